/*
 * Base fragment that connects subclasses to shared app services and shows a one-time scroll tip.
 * onCreate caches the application context, the default shared preferences and the pay helper of
 * the hosting BaZiMainActivity, and registers for user-update callbacks; onDestroy removes that
 * registration. The lifecycle overrides forward to ClickTracker. onScrollChange receives
 * NestedScrollView scroll events and may open a tip dialog for the example user, hides the guide
 * view past a height and forwards every event to FragmentScrollHelper. The pay and user-update
 * callbacks are empty hooks for subclasses.
 */
package oms.mmc.app.eightcharacters.fragment2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.dialog.LishiTipDialog;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;
import oms.mmc.versionhelper.VersionPayListener;

/**
 * 基础Fragment
 */
public class BaseFragment extends Fragment implements NestedScrollView.OnScrollChangeListener, UserTools.UpDataUserListener, VersionPayListener {
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    protected boolean userVisible;
    public SharedPreferences preferences; // 配置信息
    public Context context;
    /**
     * Height of the scroll content, measured on the first scroll event; -1 means not yet measured,
     * and it is never measured again after that.
     */
    private int scrollHeight = -1;
    /**
     * Null unless a subclass assigns it; every use here checks for null first.
     */
    protected DownGuideView downGuideView;
    /**
     * Per-instance guard, so one fragment shows the dialog at most once even when the stored count
     * would allow a second showing.
     */
    private boolean scrollDialogShown = false; // dialog是否显示过

    /**
     * The cast fails if the host activity is not a BaZiMainActivity.
     */
    protected BaziPayHelper getBaZiManager() {
        return ((BaZiMainActivity) getActivity()).getPayHelper();
    }

    /**
     * Cached in onCreate from the same source as getBaZiManager.
     */
    public BaziPayHelper baZiManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached fragment; the application context is kept so the cached reference does
        // not hold the activity.
        context = getContext().getApplicationContext();
        //拿到配置信息
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        baZiManager = ((BaZiMainActivity) getActivity()).getPayHelper();
        // Paired with the removal in onDestroy, so the listener list does not keep this fragment
        // after it is destroyed.
        UserTools.addUpdataUserListener(this);
        // Only takes effect if a subclass assigned downGuideView before calling super.onCreate.
        if (downGuideView != null) {
            downGuideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        ClickTracker.trackDestroy(this);
        super.onDestroy();
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.trackHiddenChanged(this, hidden);
    }

    /**
     * No-op pay callbacks that subclasses override.
     */
    @Override
    public void onPayCancel() {

    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void onPaySuccess(String order_id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.trackResume(this);
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The first child is the scroll content; its measured height sets the threshold for the
        // tip dialog.
        if (this.scrollHeight == -1)
            this.scrollHeight = scrollView.getChildAt(0).getMeasuredHeight();
        // Only downward scrolls, where scrollY grows, can open the dialog.
        if (scrollY - oldScrollY > 0) {
            // Division by 2.5 is done in double, so content 2500 px tall gives a threshold of
            // 1000.0 and scrollY 1001 passes; cheaper checks run before the contact lookup.
            if (scrollY > this.scrollHeight / 2.5 && !this.scrollDialogShown && UserTools.isExample(getActivity()) && UserTools.getContactCount(getContext()) == 1) {
                // 范例并且向下滚动超过内容高度的1/2.5
                int i = this.preferences.getInt("shili_dialog_show_times", 0);
                // The count persists across launches: the first showing stores 1, the second
                // stores 2, and after that the dialog is not shown again.
                if (i < 2) {
                    // 已显示次数少于2次则展示弹窗
                    LishiTipDialog lishiTipDialog = new LishiTipDialog(getActivity());
                    lishiTipDialog.show();
                    this.preferences.edit().putInt("shili_dialog_show_times", i + 1).apply();
                    this.scrollDialogShown = true;
                }
            }
        }

        // Runs on every scroll, in either direction, once DownGuideUtils reports the hide height.
        if (downGuideView != null && DownGuideUtils.isHideHeight(scrollY)) {
            downGuideView.setVisibility(View.GONE);
        }
        FragmentScrollHelper.onScrollChanged(this, scrollView, scrollY);
    }

    /**
     * No-op; subclasses override it to react to user changes.
     */
    @Override
    public void onUpdataUser() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickTracker.trackViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.trackUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // The guide view is refreshed on every visibility change, shown or hidden.
        if (downGuideView != null)
            downGuideView.refresh();
        userVisible = isVisibleToUser;
    }
}
