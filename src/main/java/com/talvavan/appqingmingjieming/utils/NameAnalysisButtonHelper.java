/*
 * Sets the text, icon and click target of one list button on the name-analysis screen from the
 * archive's unlock flags. bindUnlockButtons starts from a default that opens the bazi section of
 * MainActivity. Outside the "jieming" page, it overrides that default for each locked list in a
 * fixed order, so the last locked list checked wins. The open helpers forward a click to a
 * NameAnalysisActivity callback only when the host is that activity; otherwise the click does
 * nothing.
 */
package com.talvavan.appqingmingjieming.utils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisActivity;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FontTextView;

public class NameAnalysisButtonHelper {

    private static void logEvent(String event) {
        EventStats.track(event);
    }

    private static void openBazi(FragmentActivity activity, UserCaseBean userCaseBean) {
        MainActivity.startMain(activity,"bazi",userCaseBean);
    }

    private static void openTianjiangList(FragmentActivity activity) {
        if (activity instanceof NameAnalysisActivity) {
            ((NameAnalysisActivity) activity).onTianjiangClick();
        }
    }

    private static void openDajiList(FragmentActivity activity) {
        if (activity instanceof NameAnalysisActivity) {
            ((NameAnalysisActivity) activity).onDajimingClick();
        }
    }

    private static void openTuijianList(FragmentActivity activity) {
        if (activity instanceof NameAnalysisActivity) {
            ((NameAnalysisActivity) activity).onTuijianClick();
        }
    }

    public static void bindUnlockButtons(FragmentActivity activity, BaseArchiveBean archiveBean,
                                         ConstraintLayout btnListLayout,
                                         AppCompatImageView btnListIcon,
                                         FontTextView btnListText,
                                         UserCaseBean userCaseBean,
                                         String archiveId,
                                         String pageName) {
        // Without archive or unlock data, the views are left untouched and no listener is set.
        if(archiveBean == null || archiveBean.getUnlock() == null) return;
        // A flag counts as unlocked only when it equals 1; any other value treats that list as
        // locked and lets it take over the button.
        boolean isDaJiUnLock = archiveBean.getUnlock().getDajiming() == 1;
        boolean isTuijianUnLock = archiveBean.getUnlock().getTuijianjiming() == 1;
        boolean isTianjiangUnLock = archiveBean.getUnlock().getTianjiangjiming() == 1;

        String buttonTxt = activity.getResources().getString(R.string.name_analysis_xiyongshen_bazi);
        // The default icon stays the tianjiang drawable even while the bazi text is shown.
        int resId = R.drawable.name_master_icon_tianjiang;

        //更多八字分析
        btnListLayout.setOnClickListener(v -> {
            openBazi(activity,userCaseBean);
            logEvent("V474_list_name_analysis_bazi|姓名分析_获取更多八字分析");
        });

        // On the "jieming" page the button always stays on the bazi analysis.
        if(!pageName.equals("jieming")){


            if(!isTianjiangUnLock) {
                //显示天降吉名跳转
                buttonTxt = activity.getResources().getString(R.string.name_analysis_go_tianjiang);
                // Unlike the bazi and daji branches, this click logs no event.
                btnListLayout.setOnClickListener(v -> {
                    openTianjiangList(activity);
                });

            }

            if(!isTuijianUnLock) {
                //显示推荐起名跳转
                buttonTxt = activity.getResources().getString(R.string.name_analysis_go_tuijian);
                resId = R.drawable.name_master_icon_tuijian;
                btnListLayout.setOnClickListener(v -> {
                    openTuijianList(activity);
                });
            }

            // This is checked last, so it has the highest priority. For example, with tianjiang
            // and daji locked and tuijian unlocked, the text, icon and click all end on the daji
            // list.
            if(!isDaJiUnLock){
                //显示大吉名跳转
                buttonTxt = activity.getResources().getString(R.string.name_analysis_go_daji);
                resId = R.drawable.name_master_icon_daji;
                btnListLayout.setOnClickListener(v -> {
                    openDajiList(activity);
                    logEvent("V474_list_name_analysis_name_daji|姓名分析_获取200个大吉名");
                });
            }

        }

        // Text and icon are applied once after all checks, matching whichever branch set them
        // last.
        btnListText.setText(buttonTxt);
        btnListIcon.setImageResource(resId);
    }


}
