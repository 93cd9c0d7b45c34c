/*
 * Fills a RecyclerView with a three-column grid of six guide entries and handles taps on them.
 * getInstance keeps one shared controller and stores the given RecyclerView in a static field,
 * replacing any earlier one. setupGuideList therefore works on the view from the most recent
 * getInstance call and must run after it. Five positions open MiangeActivity with a "type" extra,
 * and one asks the listener to switch fragment. Every handled tap also logs an analytics event.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.MiangeActivity;
import oms.mmc.app.eightcharacters.adapter.GuideOldAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.BaseRecyclerAdapter;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.tools.AnalyticsTool;

public class GuideListController {
    /**
     * Both fields are static and shared by every caller of getInstance.
     */
    private static GuideListController instance;
    private static RecyclerView recyclerView;

    private GuideListController() {

    }

    /**
     * Creates the controller on the first call. Every call overwrites recyclerView, even when the
     * instance already exists.
     */
    public static GuideListController getInstance(RecyclerView rcv) {
        if (instance == null) {
            instance = new GuideListController();
        }
        recyclerView = rcv;
        return instance;
    }

    public void setupGuideList(final Context context, final ScrollToFragmentListen changeFragmentListen) {
        // Three spans per row lay the six entries out as two rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The order of this list defines positions 0 to 5 in the click handler, so reordering the
        // list requires the same change to the switch. The entry at position 4 has an empty title.
        List<GuideBean> list = new ArrayList<>();
        list.add(new GuideBean(R.drawable.bazi_mingge_caiyun_old, "财运分析"));
        list.add(new GuideBean(R.drawable.bazi_mingge_emotion_old, "感情分析"));
        list.add(new GuideBean(R.drawable.bazi_mingge_business_old, "事业发展"));
        list.add(new GuideBean(R.drawable.bazi_mingge_mingge_old, "命格分析"));
        list.add(new GuideBean(R.drawable.bazi_mingge_bazi, ""));
        list.add(new GuideBean(R.drawable.bazi_mingge_health_old, "健康养生"));
        BaseRecyclerAdapter<GuideBean> adapter = new GuideOldAdapter(context, list);
        recyclerView.setAdapter(adapter);
        // Positions map to type extras as follows: 0 gives 2, 1 gives 3, 2 gives 4, 3 gives 0 and
        // 5 gives 1. Position 4 starts no activity and calls the listener instead.
        adapter.setOnItemClickListener(new AdapterItemOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(context, MiangeActivity.class);
                        intent.putExtra("type", 2);
                        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called
                        // from a context that is not an Activity, so the handler works with any
                        // context passed in. The same flag is set for every entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // All entries log the same event id, with a label that tells them apart.
                        AnalyticsTool.onEvent(context, "V100_paipan_content", "排盘财运");
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, MiangeActivity.class);
                        intent1.putExtra("type", 3);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        AnalyticsTool.onEvent(context, "V100_paipan_content", "排盘感情");
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, MiangeActivity.class);
                        intent2.putExtra("type", 4);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        AnalyticsTool.onEvent(context, "V100_paipan_content", "排盘事业");
                        break;
                    case 3:
                        Intent intent3 = new Intent(context, MiangeActivity.class);
                        intent3.putExtra("type", 0);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                        AnalyticsTool.onEvent(context, "V100_paipan_content", "排盘命格");
                        break;
                    case 4:
                        // The listener receives 2. Its effect depends on the
                        // ScrollToFragmentListen implementation the caller passes in.
                        changeFragmentListen.changeFragmentListen(2);
                        AnalyticsTool.onEvent(context, "V100_paipan_content", "排盘八字");
                        break;
                    case 5:
                        Intent intent4 = new Intent(context, MiangeActivity.class);
                        intent4.putExtra("type", 1);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent4);
                        AnalyticsTool.onEvent(context, "V100_paipan_content", "排盘健康");
                        break;
                    // Positions beyond 5 do nothing and log no event.
                    default:
                        break;
                }
            }
        });
    }
}
