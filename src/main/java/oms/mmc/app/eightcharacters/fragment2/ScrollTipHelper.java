/*
 * Runs the same scroll tip as the fragments, as a plain object that any owner of a
 * NestedScrollView can feed through handleScroll. The constructor caches the application context,
 * default preferences and pay helper from a BaZiMainActivity. handleScroll measures the content
 * once and opens the tip dialog on a downward scroll past 1/2.5 of that height, for the example
 * user with one contact. It shares the stored show count with the fragments.
 */
package oms.mmc.app.eightcharacters.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.widget.NestedScrollView;

import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.dialog.LishiTipDialog;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;

public class ScrollTipHelper {
    protected Context context;
    protected BaZiMainActivity activity;

    public SharedPreferences preferences; // 配置信息
    private int scrollHeight = -1;
    private boolean scrollDialogShown = false; // dialog是否显示过
    public BaziPayHelper baZiManager;

    /**
     * Throws a cast error when given any activity other than BaZiMainActivity.
     */
    public ScrollTipHelper(Activity activity) {
        this.activity = (BaZiMainActivity) activity;
        this.context = this.activity.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        baZiManager = this.activity.getPayHelper();
    }

    public void handleScroll(NestedScrollView scrollView, int scrollY, int oldScrollY) {
        // Measured once; later content changes keep the first height.
        if (this.scrollHeight == -1)
            this.scrollHeight = scrollView.getChildAt(0).getMeasuredHeight();
        if (scrollY - oldScrollY > 0) {
            // Unlike the fragments, the example and contact checks use the application context
            // rather than the activity.
            if (scrollY > this.scrollHeight / 2.5 && !this.scrollDialogShown && UserTools.isExample(context) && UserTools.getContactCount(context) == 1) {
                // 范例并且向下滚动超过内容高度的1/2.5
                int i = this.preferences.getInt("shili_dialog_show_times", 0);
                if (i < 2) {
                    // 已显示次数少于2次则展示弹窗
                    LishiTipDialog lishiTipDialog = new LishiTipDialog(activity);
                    lishiTipDialog.show();
                    // Same key as the fragments, so all three share one limit of two showings.
                    this.preferences.edit().putInt("shili_dialog_show_times", i + 1).apply();
                    this.scrollDialogShown = true;
                }
            }
        }
    }
}
