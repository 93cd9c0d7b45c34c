/*
 * Adds an MMCUIController to the action-bar base. The controller wraps the caller's content in a
 * container that carries a top bar, a bottom bar and an ad view. Requests and queries about ads
 * and bars are forwarded to it, and lifecycle calls reach it after the parent's handling. Every
 * setContentView overload ends in the (View, LayoutParams) form. That form gives the view to the
 * controller, installs the controller's container in the window and then runs the bar hooks.
 * Subclasses customize the bars through onTopBarCreated, onBottomBarCreated and the three init
 * methods, and by default the left button finishes the activity.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.R;
import oms.mmc.app.core.MMCUIController;
import oms.mmc.app.core.MMCUIInterface;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCActionBarActivity extends BaseActionBarActivity implements MMCUIInterface {

    /**
     * Controller that owns the wrapping container and bars; it is given this activity in onCreate.
     */
    MMCUIController mmcDelegate = new MMCUIController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate, so the base helper and analytics registration are done
        // before the controller sees the activity.
        mmcDelegate.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mmcDelegate.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mmcDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mmcDelegate.onPause();
    }

    @Override
    public void requestAds(boolean isShow) {
        mmcDelegate.requestAds(isShow);
    }

    @Override
    public void requestBottomView(boolean isShow) {
        mmcDelegate.requestBottomView(isShow);
    }

    @Override
    public MMCAdView getAdView() {
        return mmcDelegate.getAdView();
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Looked up by id in the installed layout, so this returns null until setContentView has
        // put in a container that holds that id.
        return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public void requestAdsSize(boolean isShow) {
        mmcDelegate.requestAdsSize(isShow);
    }

    @Override
    public boolean isShowAdsSizeView() {
        return mmcDelegate.isShowAdsSizeView();
    }

    @Override
    public void setFirstActivity(boolean is) {
        mmcDelegate.setFirstActivity(is);
    }

    @Override
    public boolean isFirstActivity() {
        return mmcDelegate.isFirstActivity();
    }

    @Override
    public boolean isShowAdsView() {
        return mmcDelegate.isShowAdsView();
    }

    @Override
    public boolean isShowBottomView() {
        return mmcDelegate.isShowBottomView();
    }

    @Override
    public void requestTopView(boolean isShow) {
        mmcDelegate.requestTopView(isShow);
    }

    @Override
    public boolean isShowTopView() {
        return mmcDelegate.isShowTopView();
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return mmcDelegate.getTopBarView();
    }

    @Override
    public void requestFloatTopView(boolean isShow) {
        mmcDelegate.requestFloatTopView(isShow);
    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return mmcDelegate.getBottomBarView();
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, so the layout root's own layout params are dropped and the
        // view is laid out with MATCH_PARENT both ways by the next overload.
        View view = inflater.inflate(layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The controller gets the caller's view first, and what goes to the window is the
        // controller's container, not the caller's view.
        mmcDelegate.initContentView(view);
        super.setContentView(mmcDelegate.getBaseContainerView(), params);
        // Runs on every setContentView call, so the hooks and the button listeners are applied
        // again each time the content is replaced.
        initTopAndBottomViews();
    }

    /**
     * The two created hooks run before the text view and buttons are fetched, so any change a hook
     * makes to the top bar is in place when they are read.
     */
    private void initTopAndBottomViews() {
        MMCTopBarView topView = mmcDelegate.getTopBarView();
        MMCBottomBarView bottomBarView = mmcDelegate.getBottomBarView();
        onTopBarCreated(topView);
        onBottomBarCreated(bottomBarView);
        TextView topTextView = topView.getTopTextView();
        initTopTextView(topTextView);
        Button leftButton = topView.getLeftButton();
        initLeftButton(leftButton);
        Button rightButton = topView.getRightButton();
        initRightButton(rightButton);
    }

    protected void onTopBarCreated(MMCTopBarView topView) {
    }

    protected void onBottomBarCreated(MMCBottomBarView bottomBarView) {
    }

    /**
     * Default back action: the click is recorded with ClickTracker, then the activity finishes.
     */
    protected void initLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                finish();
            }
        });
    }

    /**
     * Empty by default, so the right button keeps whatever the top bar gives it.
     */
    protected void initRightButton(Button rightButton) {

    }

    protected void initTopTextView(TextView topTextView) {

    }

    @Override
    public void setTitle(CharSequence title) {
        // The controller gets the title first; only when it returns false, for example with no top
        // bar to show it, does the framework title get set.
        if (!mmcDelegate.setTitle(title)) {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (!mmcDelegate.setTitle(titleId)) {
            super.setTitle(titleId);
        }
    }
}
