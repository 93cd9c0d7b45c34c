/*
 * Fills the RecyclerView handed to getInstance with a three-column grid of six guide entries and
 * routes taps: five entries open MiangeActivity with a type extra, and entry 4 asks the
 * ScrollToFragmentListen to switch to fragment 2. Each tap also sends a Umeng event under
 * V100_paipan_content with a label naming the entry. getInstance must run before setData, since
 * recRef stays null until the first getInstance call.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.MiangeActivity;
import oms.mmc.app.eightcharacters.adapter.GuideOldAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.tools.Umeng;

/**
 * Singleton that holds its RecyclerView weakly. setData always works on the view passed to the latest
 * getInstance call.
 */
public class MingPanBottomTool {
    private static MingPanBottomTool mingPanBottomTool;
    /**
     * Static, so the reference set by one caller is replaced whenever a later caller passes
     * another view.
     */
    private static WeakReference<RecyclerView> recRef;

    private MingPanBottomTool() {
    }

    public static MingPanBottomTool getInstance(RecyclerView recycler) {
        if (mingPanBottomTool == null) {
            mingPanBottomTool = new MingPanBottomTool();
        }
        recRef = new WeakReference<>(recycler);
        return mingPanBottomTool;
    }

    public void setData(Context context, ScrollToFragmentListen sf) {
        RecyclerView rec = recRef.get();
        // Only a weak reference is held, so the view may already be collected; setData then does
        // nothing.
        if (rec == null) {
            return;
        }
        rec.setLayoutManager(new GridLayoutManager(context, 3));
        // List order fixes the tap positions used in the switch below, so reordering entries means
        // updating the cases.
        List<GuideBean> list = new ArrayList<>();
        list.add(new GuideBean(R.drawable.bazi_mingge_caiyun_old, "财运分析"));
        list.add(new GuideBean(R.drawable.bazi_mingge_emotion_old, "感情分析"));
        list.add(new GuideBean(R.drawable.bazi_mingge_business_old, "事业发展"));
        list.add(new GuideBean(R.drawable.bazi_mingge_mingge_old, "命格分析"));
        // Entry 4 carries an empty label and is the only entry that does not start MiangeActivity.
        list.add(new GuideBean(R.drawable.bazi_mingge_bazi, ""));
        list.add(new GuideBean(R.drawable.bazi_mingge_health_old, "健康养生"));
        GuideOldAdapter pAdapter = new GuideOldAdapter(context, list);
        rec.setAdapter(pAdapter);
        pAdapter.setOnItemClickListener(new AdapterItemOnClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The type extra does not follow list order: positions 0, 1, 2, 3 and 5 send types
                // 2, 3, 4, 0 and 1.
                switch (position) {
                    case 0:
                        //财运
                        Intent intent02 = new Intent(context, MiangeActivity.class);
                        intent02.putExtra("type", 2);
                        // NEW_TASK lets startActivity run when context is not an Activity, as
                        // Android requires for such contexts.
                        intent02.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent02);
                        // The event id is shared by all entries; only the label tells them apart.
                        Umeng.onEvent(context, "V100_paipan_content", "排盘财运");
                        break;
                    case 1:
                        //感情
                        Intent intent03 = new Intent(context, MiangeActivity.class);
                        intent03.putExtra("type", 3);
                        intent03.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent03);
                        Umeng.onEvent(context, "V100_paipan_content", "排盘感情");
                        break;
                    case 2:
                        //事业
                        Intent intent04 = new Intent(context, MiangeActivity.class);
                        intent04.putExtra("type", 4);
                        intent04.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent04);
                        Umeng.onEvent(context, "V100_paipan_content", "排盘事业");
                        break;
                    case 3:
                        //命格
                        Intent intent01 = new Intent(context, MiangeActivity.class);
                        intent01.putExtra("type", 0);
                        intent01.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent01);
                        Umeng.onEvent(context, "V100_paipan_content", "排盘命格");
                        break;
                    case 4:
                        //八字
                        sf.changeFragmentListen(2);
                        Umeng.onEvent(context, "V100_paipan_content", "排盘八字");
                        break;
                    case 5:
                        //健康
                        Intent intent06 = new Intent(context, MiangeActivity.class);
                        intent06.putExtra("type", 1);
                        intent06.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent06);
                        Umeng.onEvent(context, "V100_paipan_content", "排盘健康");
                        break;
                }
            }
        });
    }
}
