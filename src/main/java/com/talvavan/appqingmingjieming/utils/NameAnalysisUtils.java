/*
 * Configures the "nothing more" prompt on the name analysis screen, choosing its visibility, text,
 * icon and click target. The choice depends on which paid name products are unlocked and on the
 * tind mode. Clicks are routed back to NameAnalysisActivity handlers or to the main screen's bazi
 * tab, and some clicks report an analytics event.
 */
package com.talvavan.appqingmingjieming.utils;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisActivity;
import com.talvavan.lib.base.event.EventHandle;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FontTextView;

public class NameAnalysisUtils {

    public static void setupButton(FragmentActivity activity, BaseArchiveBean recommendArchiveBean, ConstraintLayout llNothing,
                                   AppCompatImageView ivNothing,
                                   FontTextView tvNothing, UserCaseBean userBean, String payPointId, String tind) {

        // Without unlock data the views are left completely untouched.
        if (recommendArchiveBean == null || recommendArchiveBean.getUnlock() == null) {
            return;
        }

        // Only a flag equal to 1 counts as unlocked; any other value is treated as locked.
        boolean isDaJiOpen = recommendArchiveBean.getUnlock().getDajiming() == 1;
        boolean isTuiJianOpen = recommendArchiveBean.getUnlock().getTuijianjiming() == 1;
        boolean isTianJiangOpen = recommendArchiveBean.getUnlock().getTianjiangjiming() == 1;
        int iconId = R.drawable.name_master_icon_tianjiang;
        String tipText = activity.getResources().getString(R.string.name_analysis_xiyongshen_bazi);
        // The bazi destination is the default. The branches below replace this listener when a
        // product is locked.
        llNothing.setOnClickListener(v -> {
            goBaZi(activity, userBean);
            clickEvent("V474_list_name_analysis_bazi|姓名分析_获取更多八字分析");
        });

        // A null mode returns before the text and icon are set, so the views keep whatever they
        // showed before and only the bazi click is installed.
        if (tind == null) {
            return;
        }
        // In the "jieming" mode the prompt is hidden, but the default bazi text and icon are still
        // applied below.
        if (tind.equals("jieming")) {
            llNothing.setVisibility(View.GONE);

        } else {
            // The three checks run in order and each later locked product overwrites the earlier
            // one, so the priority is daji over tuijian over tianjiang. For example, daji=1,
            // tuijian=0, tianjiang=0 shows the tuijian prompt; when all three are 1 the prompt
            // stays hidden.
            if (!isTianJiangOpen) {
                llNothing.setVisibility(View.VISIBLE);
                tipText = activity.getResources().getString(R.string.name_analysis_go_tianjiang);
                iconId = R.drawable.name_master_icon_tianjiang;
                llNothing.setOnClickListener(v -> goTianJiang(activity));
            } else {
                llNothing.setVisibility(View.GONE);
            }
            if (!isTuiJianOpen) {
                llNothing.setVisibility(View.VISIBLE);
                tipText = activity.getResources().getString(R.string.name_analysis_go_tuijian);
                iconId = R.drawable.name_master_icon_tuijian;
                llNothing.setOnClickListener(v -> goTuiJian(activity));
            }

            if (!isDaJiOpen) {
                llNothing.setVisibility(View.VISIBLE);
                tipText = activity.getResources().getString(R.string.name_analysis_go_daji);
                iconId = R.drawable.name_master_icon_daji;
                llNothing.setOnClickListener(v -> {
                    goDaJi(activity);
                    clickEvent("V474_list_name_analysis_name_daji|姓名分析_获取200个大吉名");
                });
            }
        }
        // Text and icon are applied once, after the final branch has decided them.
        tvNothing.setText(tipText);
        ivNothing.setImageResource(iconId);

    }

    /**
     * Does nothing unless the host is a NameAnalysisActivity. The same holds for goTuiJian and
     * goTianJiang.
     */
    private static void goDaJi(FragmentActivity activity) {
        if (activity instanceof NameAnalysisActivity) {
            ((NameAnalysisActivity) activity).onDajimingClick();
        }

    }

    private static void goTuiJian(FragmentActivity activity) {
        if (activity instanceof NameAnalysisActivity) {
            ((NameAnalysisActivity) activity).onTuijianClick();
        }
    }

    private static void goTianJiang(FragmentActivity activity) {
        if (activity instanceof NameAnalysisActivity) {
            ((NameAnalysisActivity) activity).onTianjiangClick();
        }

    }

    /**
     * Opens the main screen on its "bazi" tab, passing the user's case along.
     */
    public static void goBaZi(FragmentActivity activity, UserCaseBean caseBean) {
        MainActivity.startMain(activity, "bazi", caseBean);
    }


    /**
     * Event strings take the form "key|label" and are passed through unchanged.
     */
    private static void clickEvent(String eventType) {
        EventHandle.onEvent(eventType);
    }
}
