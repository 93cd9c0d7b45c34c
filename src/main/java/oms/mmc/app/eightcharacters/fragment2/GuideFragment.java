/*
 * Fragment with the same scroll tip, guide-view hiding and ClickTracker forwarding as
 * BaseFragment, but without the pay helper and without the pay callbacks. Because it never casts
 * its host activity, it works in any activity. onCreate caches the application context and
 * preferences and registers for user updates; onDestroy removes that registration.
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
import oms.mmc.app.eightcharacters.dialog.LishiTipDialog;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;

/**
 * 基础Fragment
 */
public class GuideFragment extends Fragment implements NestedScrollView.OnScrollChangeListener, UserTools.UpDataUserListener {
    protected boolean userVisible;
    public SharedPreferences preferences; // 配置信息
    public Context context;
    /**
     * Content height measured once on the first scroll event; -1 means not yet measured.
     */
    private int scrollHeight = -1;
    /**
     * Null unless a subclass sets it; each use checks for null.
     */
    protected DownGuideView downGuideView;
    private boolean scrollDialogShown = false; // dialog是否显示过

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext().getApplicationContext();
        //拿到配置信息
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Removed again in onDestroy.
        UserTools.addUpdataUserListener(this);
        // Has effect only when a subclass set downGuideView before super.onCreate.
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


    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.trackResume(this);
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Later changes in content height do not change the threshold.
        if (this.scrollHeight == -1)
            this.scrollHeight = scrollView.getChildAt(0).getMeasuredHeight();
        // Upward scrolls and scroll events with no vertical change skip the dialog logic.
        if (scrollY - oldScrollY > 0) {
            // For content 1000 px tall the threshold is 400.0, so the dialog can open from scrollY
            // 401 for an example user with exactly one contact.
            if (scrollY > this.scrollHeight / 2.5 && !this.scrollDialogShown && UserTools.isExample(getActivity()) && UserTools.getContactCount(getContext()) == 1) {
                // 范例并且向下滚动超过内容高度的1/2.5
                int i = this.preferences.getInt("shili_dialog_show_times", 0);
                // Uses the same preference key as BaseFragment, so showings from either class
                // count toward one shared limit of two.
                if (i < 2) {
                    // 已显示次数少于2次则展示弹窗
                    LishiTipDialog lishiTipDialog = new LishiTipDialog(getActivity());
                    lishiTipDialog.show();
                    this.preferences.edit().putInt("shili_dialog_show_times", i + 1).apply();
                    // Blocks further showings from this instance even while the stored count is
                    // still below two.
                    this.scrollDialogShown = true;
                }
            }
        }

        if (downGuideView != null && DownGuideUtils.isHideHeight(scrollY)) {
            downGuideView.setVisibility(View.GONE);
        }
        // Forwarded on every scroll event, whatever its direction.
        FragmentScrollHelper.onScrollChanged(this, scrollView, scrollY);
    }

    /**
     * No-op hook for subclasses.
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
        if (downGuideView != null)
            downGuideView.refresh();
        userVisible = isVisibleToUser;
    }
}
