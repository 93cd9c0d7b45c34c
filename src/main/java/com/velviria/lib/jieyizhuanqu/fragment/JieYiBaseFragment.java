/*
 * Defers data loading until this fragment's view exists and the user can see it. Visibility comes
 * from FragmentManager show/hide through onHiddenChanged or from a ViewPager hint through
 * setUserVisibleHint, and both reach onUserVisible. View creation arrives through getFragmentView.
 * Both paths call tryInitData, so whichever condition is met last triggers onInitData. The root
 * view is inflated once and reused across view recreations, and a receiver registered in onCreate
 * forwards user-change broadcasts to onRefresh until onDestroy.
 */
package com.velviria.lib.jieyizhuanqu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiFragUiInterface;
import com.velviria.lib.jieyizhuanqu.util.JieYiUtil;

/**
 * Fragment - 基类，支持懒加载
 *
 * 1、采用 show/hide 方式切换时，由 onHiddenChanged 触发数据初始化
 * 2、采用 viewpager 加 fragment 时，由 setUserVisibleHint 触发数据初始化
 */
public abstract class JieYiBaseFragment extends com.velviria.lib.jieyizhuanqu.ui.base.JieYiBaseFragment implements JieYiFragUiInterface {

    private RefreshReceiver refreshReceiver;

    /**
     * True at start and when the root view is inflated. Cleared just before onInitData runs.
     */
    private boolean needsInit = true;
    private View rootView ;
    private boolean pendingInit = false;

    private boolean userVisible;

    /**
     * Shared by both switching styles. If the view does not exist yet, tryInitData does nothing
     * here, and the later getFragmentView call starts the load instead.
     */
    protected void onUserVisible() {
        userVisible = true;
        tryInitData();
    }

    protected void onUserHidden() {
        userVisible = false;
    }

    /**
     * Set when getFragmentView returns a view and cleared in onDestroyView, so tryInitData never
     * loads while no view exists.
     */
    private boolean viewCreated;

    public boolean isViewCreated() {
        return viewCreated;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = onLazyCreateView(inflater, container, savedInstanceState);
            onBindView(rootView);
            // Marks data for loading, so onInitData runs once for the inflated view once the user
            // can see it. A reused view keeps its data; loading again would append it twice.
            needsInit = true;
        } else {
            // A reused root view may still be attached to the container from the previous view
            // creation. A view can have only one parent, so it is detached before being returned
            // again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        viewCreated = true;
        // Covers a fragment that was marked visible before its view existed, such as a ViewPager
        // hint or a subclass calling setUserVisibleHint in onCreate.
        tryInitData();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 是否需要设置上面的view
        requestTopView(false);

        // 绑定参数
        Bundle b = getArguments();
        // A missing or empty argument bundle skips handleArguments entirely.
        if (b != null && b.size() > 0) {
            handleArguments(b);
        }

        // 注册接收
        if (shouldRegisterReceiver()) {
            refreshReceiver = new RefreshReceiver();
            // Registered against the application, so broadcasts arrive whether or not the view
            // currently exists.
            JieYiUtil.registerUserChangeReceiver(getMMCApplication(), refreshReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 销毁接收
        if (refreshReceiver != null) {
            // A receiver exists only when shouldRegisterReceiver returned true in onCreate, so
            // only then is anything unregistered.
            JieYiUtil.unregisterUserChangeReceiver(getMMCApplication(), refreshReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // FragmentManager show/hide
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onUserVisible();
        } else {
            onUserHidden();
        }
    }

    public boolean isNeedInit() {
        return needsInit;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // viewPager + fragment
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onUserVisible();
        } else {
            onUserHidden();
        }
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    // 是否接收广播，切换用户时能够更新UI
    protected boolean shouldRegisterReceiver() {
        return true;
    }

    // 接收Fragment的参数传递
    public void handleArguments(Bundle b) {

    }

    // 数据初始化提供给实现类
    protected void tryInitData() {
        // All three conditions must hold: the view is created, the user can see it, and a load is
        // outstanding. needsInit is cleared before onInitData runs, so later visibility changes on
        // the same view do not load again. Only a newly inflated root view sets it back.
        if (isViewCreated() && isUserVisible() && (pendingInit || isNeedInit())) {
            pendingInit = false;
            needsInit = false;
            onInitData();
        }
    }

    // 广播接收器
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each user-change broadcast even before onInitData. Overrides of onRefresh
            // therefore have to cope with data that is not loaded yet.
            onRefresh();
        }
    }

    //接收广播后刷新操作
    protected void onRefresh(){

    }
}
