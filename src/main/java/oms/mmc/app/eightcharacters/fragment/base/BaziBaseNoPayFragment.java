/*
 * Base fragment that listens to NestedScrollView scrolling and to user changes from UserTools. It
 * registers with UserTools in onCreate and unregisters in onDestroy. Each scroll event may show
 * the example-user tip dialog, hides the down guide once past its height, and hands the position
 * to ScrollChangeHelper. gotoShareView passes a screenshot to a sibling page of the main
 * ViewPager.
 */
package oms.mmc.app.eightcharacters.fragment.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.dialog.BaZiShiLiDialog;
import oms.mmc.app.eightcharacters.listener.NotifyAction;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;

public class BaziBaseNoPayFragment extends Fragment implements


        NestedScrollView.OnScrollChangeListener
        , UserTools.UpDataUserListener {


    /**
     * 上下文
     */
    public Context mContext;

    /**
     * Set once the tip dialog has been shown, so that it appears at most once for each fragment
     * instance.
     */
    private boolean isShowTipDialog;

    /**
     * Holds the last value passed to setUserVisibleHint, for subclasses to read.
     */
    protected boolean mIsVisibleToUser;

    /**
     * Null until a subclass assigns it, so every use here checks for null first.
     */
    protected DownGuideView mDownGuideView;

    /**
     * Preferences
     */
    public SharedPreferences sp;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the application context, so the field does not hold a reference to the host
        // activity.
        mContext = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Paired with the removal in onDestroy, so updates stop reaching this fragment once it is
        // destroyed.
        UserTools.addUpdataUserListener(this);
        if (mDownGuideView != null) {
            mDownGuideView.setVisibility(View.GONE);
        }
    }


    /**
     * 截图
     * 并带截图数据跳转并加数据到自己的Fragment
     */
    public void gotoShareView(Bitmap screenBitmap, boolean shareServer, int getRVPositoin, int uid) {
        // A page is looked up by the tag format "android:switcher:<pager id>:<position>", which
        // FragmentPagerAdapter gives its pages. A page that is found must implement NotifyAction
        // for the cast to succeed.
        Fragment page = getActivity().getSupportFragmentManager().
                findFragmentByTag("android:switcher:" + R.id.baziMainViewPager + ":" + getRVPositoin);
        if (page != null) {
            ((NotifyAction) page).notifyToTakePhoto(screenBitmap, shareServer, getRVPositoin, uid);
        }
    }


    /**
     * NestedScrollView 子视图的高度，-1 表示尚未测量
     */
    private int nestedScrollViewChildHeight = -1;


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The -1 sentinel means the child is measured on the first scroll event only. Later
        // changes to the child's height are not picked up.
        if (nestedScrollViewChildHeight == -1) {
            View child = v.getChildAt(0);
            nestedScrollViewChildHeight = child.getMeasuredHeight();
        }
        // Only a downward scroll counts. For example, with a child height of 1000 the threshold is
        // 400, so scrolling from 380 to 420 passes this check.
        if (scrollY - oldScrollY > 0 && scrollY > nestedScrollViewChildHeight / 2.5

                && !isShowTipDialog && UserTools.isExample(getActivity()) && UserTools.getContactCount(getContext()) == 1) {
            // The stored count survives restarts, so the dialog is shown at most twice over all
            // fragment instances.
            int times = sp.getInt("shili_dialog_show_times", 0);
            if (times < 2) {
                BaZiShiLiDialog baZiShiLiDialog = new BaZiShiLiDialog(getActivity());
                baZiShiLiDialog.show();
                sp.edit().putInt("shili_dialog_show_times", ++times).apply();
                isShowTipDialog = true;
            }


        }


        if (mDownGuideView != null && DownGuideUtils.isHideHeight(scrollY)) {
            mDownGuideView.setVisibility(View.GONE);
        }


        ScrollChangeHelper.setTopAndBottom(this, v, scrollY);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onUpdataUser() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The guide view is refreshed whenever visibility changes, in either direction.
        super.setUserVisibleHint(isVisibleToUser);
        if (mDownGuideView != null) {
            mDownGuideView.refresh();
        }
        mIsVisibleToUser = isVisibleToUser;
    }
}
