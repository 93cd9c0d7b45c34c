/*
 * Abstract fragment whose screen is a frame built by MMCUIController around the subclass layout,
 * with a top bar, bottom bar and ad view. onCreateView gets the layout from getFragmentView, hands
 * it to the controller, runs the bar setup hooks and then onInitView, and returns the controller's
 * container rather than the subclass layout. Each lifecycle call runs BaseFragment's version first
 * and then the controller's. The request and is methods read and set the controller's display
 * flags.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.core.BaseUIInterface;
import oms.mmc.app.core.MMCUIController;
import oms.mmc.app.core.MMCUIInterface;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * Fragment基类
 */
public abstract class BaseMMCFragment extends BaseFragment implements BaseUIInterface, MMCUIInterface {
    /**
     * Set up in onCreate with the activity and saved state, which runs before onCreateView, so it
     * is ready when the frame is built.
     */
    MMCUIController mBaseMMCController = new MMCUIController();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseMMCController.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = getFragmentView(inflater, container, savedInstanceState);
        mBaseMMCController.initContentView(contentView);
        // Bars are configured before onInitView, so subclass code there already sees the title and
        // button listeners in place.
        setupView();
        onInitView();
        // The controller's container becomes the fragment root, so getView() returns that
        // container, not the layout from getFragmentView.
        return mBaseMMCController.getBaseContainerView();
    }

    /**
     * 提供给子类实例UI的View
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return 返回的是Layout View
     */
    public abstract View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Empty hook, called once per onCreateView after the bar hooks have run.
     */
    protected void onInitView() {
    }

    protected void setupTopBarView(MMCTopBarView topBarView) {
    }

    protected void setupBottomBarView(MMCBottomBarView bottomBarView) {
    }

    public void onDestroy() {
        super.onDestroy();
        mBaseMMCController.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseMMCController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBaseMMCController.onPause();
    }

    private void setupView() {
        // The top bar is dereferenced below with no null check, so the controller must return one
        // once initContentView has run.
        MMCTopBarView topBarView = mBaseMMCController.getTopBarView();
        MMCBottomBarView bottomBarView = mBaseMMCController.getBottomBarView();

        // Whole-bar hooks run first and the title and button hooks after, so the per-widget hooks
        // can change what the bar-level hooks set.
        setupTopBarView(topBarView);
        setupBottomBarView(bottomBarView);

        setupTopTitle(topBarView.getTopTextView());
        setupTopLeftBottom(topBarView.getLeftButton());
        setupTopRightBottom(topBarView.getRightButton());
    }

    protected void setupTopTitle(TextView titleTextView) {
    }

    protected void setupTopLeftBottom(Button leftButton) {
        // Default back behaviour for the left button; a subclass override that does not call super
        // loses it.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回退栈为空时交给Activity处理返回
                if (!BaseMMCFragment.this.getFragmentManager().popBackStackImmediate()) {
                    BaseMMCFragment.this.getActivity().onBackPressed();
                }
            }

        });
    }

    protected void setupTopRightBottom(Button rightButton) {
    }

    public void requestAds(boolean isShow) {
        mBaseMMCController.requestAds(isShow);
    }

    /**
     * 设置广告比例View
     *
     * @param isShow
     */
    public void requestAdsSize(boolean isShow) {
        mBaseMMCController.requestAdsSize(isShow);
    }

    public void setFirstActivity(boolean isFirst) {
        mBaseMMCController.setFirstActivity(isFirst);
    }

    /**
     * Returns the same controller flag as isShowAdsView.
     */
    public boolean isShowingAdsView() {
        return mBaseMMCController.isShowAdsView();
    }

    public ViewGroup getBottomLayout() {
        return mBaseMMCController.getBottomLayout();
    }

    public void requestTopView(boolean isShow) {
        mBaseMMCController.requestTopView(isShow);
    }

    @Override
    public void requestBottomView(boolean isShow) {
        mBaseMMCController.requestBottomView(isShow);
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return mBaseMMCController.getTopBarView();
    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return mBaseMMCController.getBottomBarView();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Replaces BaseFragment's lookup through getView(); the search goes through the
        // controller, which holds the content view from initContentView.
        return mBaseMMCController.findViewById(id);
    }

    @Override
    public MMCAdView getAdView() {
        return mBaseMMCController.getAdView();
    }

    @Override
    public boolean isShowAdsView() {
        return mBaseMMCController.isShowAdsView();
    }

    @Override
    public boolean isShowAdsSizeView() {
        return mBaseMMCController.isShowAdsSizeView();
    }

    @Override
    public boolean isShowTopView() {
        return mBaseMMCController.isShowTopView();
    }

    @Override
    public boolean isShowBottomView() {
        return mBaseMMCController.isShowBottomView();
    }

    @Override
    public boolean isFirstActivity() {
        return mBaseMMCController.isFirstActivity();
    }

    @Override
    public void requestFloatTopView(boolean isFloatTop) {
        mBaseMMCController.requestFloatTopView(isFloatTop);
    }

}
