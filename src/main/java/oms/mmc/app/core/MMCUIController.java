/*
 * Wraps an activity's own content view in a shared base layout that holds a top bar, a bottom bar
 * and two ad views, and lets callers show or hide each part. Visibility flags may be set before
 * initContentView, which reads them to set the first visibility and, for the floating top bar, to
 * choose the layout. The request methods later update both the flag and the view. The lifecycle
 * methods forward pause, resume and destroy to whichever ad views the layout contained.
 */
package oms.mmc.app.core;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.R;
import oms.mmc.app.MMCApplication;
import oms.mmc.util.Util;
import oms.mmc.widget.MMCAdSizeView;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class MMCUIController implements MMCUIInterface {
    Activity mActivity;
    View mBaseContainerView;
    View mMainView;
    MMCTopBarView mTopBarView;
    MMCBottomBarView mBottomBarView;
    MMCAdView mAdView;
    ViewGroup mContainerView;
    MMCAdSizeView mAdsSizeView;

    boolean isCheckUpdate = true;
    // 是否显示广告位
    boolean isShowAdsView = true;
    // 是否显示广告位
    boolean isShowAdsSizeView = true;
    // 是否显示顶部
    boolean isShowTopView = true;
    // 是否显示底部
    boolean isShowBottomView = false;
    // 是否是第一个Activity
    boolean isFirstActivity = false;
    // 是否使用悬浮顶部View
    boolean isFloatTopView = false;

    /**
     * Only stores the activity; inflation is deferred to initContentView so that flags set in
     * between still take effect.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mActivity = activity;
    }

    public void initContentView(View main) {
        // isFloatTopView is read only here, so requestFloatTopView must be called before this
        // method to change the layout.
        int layoutId = R.layout.oms_mmc_base_layout;
        if (isFloatTopView) {
            layoutId = R.layout.oms_mmc_base_layout_float_top;
        }
        // Every findViewById below searches this tree, so it must be assigned before them.
        mBaseContainerView = LayoutInflater.from(mActivity).inflate(layoutId, null);

        this.mMainView = main;
        mTopBarView = findViewById(R.id.oms_mmc_bottom_mmtopbarview);
        mContainerView = findViewById(R.id.oms_mmc_base_container_layout);
        mBottomBarView = findViewById(R.id.oms_mmc_bottom_mmbottombarview);
        mAdView = findViewById(R.id.oms_mmc_bottom_mm_adview);
        mAdsSizeView = findViewById(R.id.oms_mmc_ads_size);

        // Moves the main view's background onto the base layout root so it spans the bars and ads
        // too, and clears it on the main view so it is not drawn twice.
        Drawable backgroundDrawable = mMainView.getBackground();
        if (backgroundDrawable != null) {
            // setBackground exists only from Jelly Bean on; older versions use the deprecated
            // setBackgroundDrawable.
            if (Util.hasJellyBean()) {
                findViewById(R.id.oms_mmc_base_layout).setBackground(backgroundDrawable);
                mMainView.setBackground(null);
            } else {
                findViewById(R.id.oms_mmc_base_layout).setBackgroundDrawable(backgroundDrawable);
                mMainView.setBackgroundDrawable(null);
            }
        }

        LinearLayout.LayoutParams mainLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContainerView.addView(mMainView, mainLp);

        // Applies the flags as they stand now; setViewVisibility skips any view the chosen layout
        // lacks.
        setViewVisibility(mAdView, isShowAdsView);
        setViewVisibility(mAdsSizeView, isShowAdsSizeView);
        setViewVisibility(mTopBarView, isShowTopView);
        setViewVisibility(mBottomBarView, isShowBottomView);
    }

    /**
     * The null checks cover calls made before initContentView and layouts that lack an ad view.
     */
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.onDestroy();
        }

        if (mAdsSizeView != null) {
            mAdsSizeView.onDestroy();
        }
    }

    public void onPause() {
        if (mAdView != null) {
            mAdView.onPause();
        }

        if (mAdsSizeView != null) {
            mAdsSizeView.onPause();
        }
    }

    public void onResume() {
        if (mAdView != null) {
            mAdView.onResume();
        }

        if (mAdsSizeView != null) {
            mAdsSizeView.onResume();
        }
    }

    /**
     * Returns false when there is no top bar, either because initContentView has not run or
     * because the layout has none.
     */
    public boolean setTitle(CharSequence title) {
        if (mTopBarView != null) {
            mTopBarView.getTopTextView().setText(title);
            return true;
        }
        return false;
    }

    public boolean setTitle(int titleId) {
        if (mTopBarView != null) {
            mTopBarView.getTopTextView().setText(titleId);
            return true;
        }
        return false;
    }

    public View getBaseContainerView() {
        return mBaseContainerView;
    }

    /**
     * The generic cast lets callers assign without an explicit cast; a wrong target type fails
     * with ClassCastException at the call site. Returns null until initContentView has inflated
     * the base layout.
     */
    public <T extends View> T findViewById(int id) {
        if (mBaseContainerView != null) {
            return (T) mBaseContainerView.findViewById(id);
        }

        return null;
    }

    public ViewGroup getContainerView() {
        return mContainerView;
    }

    public View getMainView() {
        return mMainView;
    }

    @Override
    public MMCAdView getAdView() {
        return mAdView;
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return mTopBarView;
    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return mBottomBarView;
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Unlike findViewById, this dereferences the base view directly, so initContentView must
        // have run first.
        return (ViewGroup) mBaseContainerView.findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public boolean isShowAdsView() {
        return isShowAdsView;
    }

    @Override
    public boolean isShowAdsSizeView(){
        return isShowAdsSizeView;
    }

    @Override
    public boolean isShowTopView() {
        return isShowTopView;
    }

    @Override
    public boolean isShowBottomView() {
        return isShowBottomView;
    }

    @Override
    public boolean isFirstActivity() {
        return isFirstActivity;
    }

    @Override
    public void setFirstActivity(boolean isFirstActivity) {
        this.isFirstActivity = isFirstActivity;
    }

    @Override
    public void requestTopView(boolean isShowTopView) {
        this.isShowTopView = isShowTopView;
        setViewVisibility(mTopBarView, isShowTopView);
        // Also toggles the top shadow view together with the bar.
        setViewVisibility(findViewById(R.id.oms_mmc_top_shadowview), isShowTopView);
    }

    @Override
    public void requestBottomView(boolean isShowBottomView) {
        this.isShowBottomView = isShowBottomView;
        setViewVisibility(mBottomBarView, isShowBottomView);
    }

    @Override
    public void requestAds(boolean isShowAdsView) {
        this.isShowAdsView = isShowAdsView;
        setViewVisibility(mAdView, isShowAdsView);
    }

    @Override
    public void requestAdsSize(boolean isShowAdsSizeView) {
        this.isShowAdsSizeView = isShowAdsSizeView;
        setViewVisibility(mAdsSizeView, isShowAdsSizeView);
    }

    private void setViewVisibility(View view, boolean isShow) {
        if (view != null) {
            // Hidden views use GONE so they take no space and the main content expands into it.
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void requestFloatTopView(boolean isFloat) {
        // Only records the flag; it takes effect on the next initContentView call, not on a layout
        // that is already built.
        this.isFloatTopView = isFloat;
    }

    MMCApplication getMMCApplication() {
        // Uses getApplication and returns null if the application is not an MMCApplication.
        Application application = mActivity.getApplication();
        if (application instanceof MMCApplication) {
            return (MMCApplication) application;
        }
        return null;
    }
}
