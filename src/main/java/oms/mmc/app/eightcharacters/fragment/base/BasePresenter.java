/*
 * Activity-scoped copy of BaZiBaseFragment's scroll-tip and share logic. The constructor requires
 * a BaZiMainActivity and caches its application context, default preferences and pay manager.
 * dealWithScrollChange applies the same tip-dialog rules using the same persisted counter key.
 * gotoShareView forwards a bitmap to the ViewPager page fragment at the given position.
 */
package oms.mmc.app.eightcharacters.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.dialog.BaZiShiLiDialog;
import oms.mmc.app.eightcharacters.listener.NotifyAction;
import oms.mmc.app.eightcharacters.tools.UserTools;

public class BasePresenter {
    public SharedPreferences sp;
    public LibBaZiPayManager mPayService;
    protected BaZiMainActivity mActivity;
    protected Context mContext;

    /**
     * -1 until the first scroll event measures the content height; the measured value is kept
     * after that.
     */
    private int nestedScrollViewChildHeight = -1;
    private boolean isShowTipDialog;

    public BasePresenter(Activity activity) {
        // The cast throws ClassCastException for any activity that is not a BaZiMainActivity.
        mActivity = (BaZiMainActivity) activity;
        mContext = mActivity.getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        mPayService = mActivity.getPayService();
    }

    public void dealWithScrollChange(NestedScrollView v, int scrollY ,int oldScrollY){
        //动态获取高度
        if (nestedScrollViewChildHeight == -1) {
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }

        //是样例用户且只有一个联系人
        if (scrollY - oldScrollY > 0 && scrollY > nestedScrollViewChildHeight / 2.5) {
            if (!isShowTipDialog) {
                if (UserTools.isExample(mContext) && UserTools.getContactCount(mContext) == 1) {
                    // Uses the same preference key as BaZiBaseFragment, so dialogs shown from
                    // either place count toward the shared limit of two.
                    int showTimes = sp.getInt("shili_dialog_show_times", 0);
                    if (showTimes < 2) {
                        new BaZiShiLiDialog( mActivity).show();
                        sp.edit().putInt("shili_dialog_show_times", ++showTimes).apply();
                        isShowTipDialog = true;
                            }
                        }
            }

        }
    }
    public void gotoShareView(Bitmap bitmap, boolean depthCompress, int item, int type) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // Same pager tag pattern as the fragment version; a found page must implement NotifyAction
        // or the cast fails.
        Fragment fragment = fm.findFragmentByTag("android:switcher:" + R.id.baziMainViewPager + ":" + item);
        if (fragment != null) {
            ((NotifyAction) fragment).notifyToTakePhoto(bitmap, depthCompress, item, type);
        }
    }
}
