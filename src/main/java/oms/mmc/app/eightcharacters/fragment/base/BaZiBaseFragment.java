/*
 * Base for the module's fragments. onCreate caches the application context, the default
 * SharedPreferences and the pay manager taken from the hosting BaZiMainActivity, and registers the
 * fragment as a user-update listener, which onDestroy removes again. onScrollChange, when attached
 * to a NestedScrollView, may show a tip dialog once the user scrolls down past a fraction of the
 * content, hides the download guide, and hands floating header/footer placement to
 * ScrollChangeHelper. gotoShareView passes a captured bitmap to the ViewPager page fragment at a
 * given position. The pay and user-update callbacks do nothing here.
 */
package oms.mmc.app.eightcharacters.fragment.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.dialog.BaZiShiLiDialog;
import oms.mmc.app.eightcharacters.listener.NotifyAction;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;
import oms.mmc.versionhelper.VersionPayListener;

/**
 * Description:
 * 八字模块所有fragment的基类封装
 */
public class BaZiBaseFragment extends Fragment implements NestedScrollView.OnScrollChangeListener, VersionPayListener, UserTools.UpDataUserListener {
    public Context mContext;
    public LibBaZiPayManager mPayService;

    public SharedPreferences sp;
    /**
     * -1 marks the content height as not yet measured; it is read on the first scroll event and
     * kept after that.
     */
    private int nestedScrollViewChildHeight = -1;
    /**
     * Per-instance flag so this fragment opens the tip dialog at most once, on top of the stored
     * show count.
     */
    private boolean isShowTipDialog;

    protected boolean mIsVisibleToUser;

    protected DownGuideView mDownGuideView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The cast requires the host to be a BaZiMainActivity; any other activity throws
        // ClassCastException here.
        BaZiMainActivity activity = (BaZiMainActivity) getActivity();
        mPayService = activity.getPayService();
        UserTools.addUpdataUserListener(this);
        if (null != mDownGuideView) {
            mDownGuideView.setVisibility(View.GONE);
        }
    }

    public void gotoShareView(Bitmap bitmap, boolean depthCompress, int item, int type) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The tag follows FragmentPagerAdapter's "android:switcher:<viewPagerId>:<position>"
        // pattern, so item is the page position inside baziMainViewPager; a found fragment must
        // implement NotifyAction or the cast fails.
        Fragment fragment = fm.findFragmentByTag("android:switcher:" + R.id.baziMainViewPager + ":" + item);
        if (fragment != null) {
            ((NotifyAction) fragment).notifyToTakePhoto(bitmap, depthCompress, item, type);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //动态获取高度
        if (nestedScrollViewChildHeight == -1) {
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }

        //是样例用户且只有一个联系人
        if (scrollY - oldScrollY > 0 && scrollY > nestedScrollViewChildHeight / 2.5) {
            if (!isShowTipDialog) {
                if (UserTools.isExample(getActivity()) && UserTools.getContactCount(getContext()) == 1) {
                    // The count is persisted, so across launches the dialog appears at most twice:
                    // 0 becomes 1, 1 becomes 2, and then it is never shown again.
                    int showTimes = sp.getInt("shili_dialog_show_times", 0);
                    if (showTimes < 2) {
                        new BaZiShiLiDialog(getActivity()).show();
                        sp.edit().putInt("shili_dialog_show_times", ++showTimes).apply();
                        isShowTipDialog = true;
                    }
                }
            }
        }
        // Runs on every scroll event, independent of the dialog branch above.
        if (null != mDownGuideView && DownGuideUtils.isHideHeight(scrollY)) {
            mDownGuideView.setVisibility(View.GONE);
        }
        //悬浮
        ScrollChangeHelper.setTopAndBottom(this, v, scrollY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onPaySuccess(@Nullable String url) {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (null != mDownGuideView) {
            mDownGuideView.refresh();
        }
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Reads the pay manager from the host again rather than using the cached mPayService; the same
     * BaZiMainActivity cast rule applies.
     */
    protected LibBaZiPayManager getPayService() {
        BaZiMainActivity activity = (BaZiMainActivity) getActivity();
        return activity.getPayService();
    }

    @Override
    public void onUpdataUser() {

    }
}
