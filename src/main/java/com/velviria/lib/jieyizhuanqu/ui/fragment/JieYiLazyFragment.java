/*
 * Delays data loading until the fragment both has a view and is visible, then calls onInitData
 * once for each newly inflated view, or once more after a forced reload is requested.
 * getFragmentView builds or reuses the root view, marks it prepared and tries to load.
 * setUserVisibleHint and onHiddenChanged feed visibility through onVisible and onInvisible, which
 * also try to load. onDestroyView clears the prepared flag. When isNeedUserReceiver returns true,
 * a receiver registered in onCreate and unregistered in onDestroy forwards each broadcast to
 * notifyUserDataChanged.
 */
package com.velviria.lib.jieyizhuanqu.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiFragUiInterface;
import com.velviria.lib.jieyizhuanqu.Util.JieYiUiUtils;
import com.velviria.lib.jieyizhuanqu.ui.base.JieYiBaseFragment;

/**
 * fragment懒加载基类
 */
public abstract class JieYiLazyFragment extends JieYiBaseFragment implements JieYiFragUiInterface {

    /**
     * Kept after onDestroyView, so a re-created view returns this same instance instead of
     * inflating again.
     */
    private View mainView;
    private boolean isFirstLoad = true; // 是否第一次加载
    private boolean forceLoad = false;  // 标记强制进行数据加载
    /**
     * In this class only onVisible and onInvisible set it, so a fragment that never gets
     * setUserVisibleHint(true) or onHiddenChanged(false) never loads.
     */
    private boolean isFragmentVisible;
    /**
     * True from getFragmentView until onDestroyView, so onInitData never runs before onBindView
     * has looked up the views.
     */
    private boolean isPrepared;

    private UserChangeReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        Bundle bundle = getArguments();
        // onBundle is skipped when the arguments are absent or hold no keys.
        if (bundle != null && bundle.size() > 0) {
            onBundle(bundle);
        }

        //如果是用户信息发生改变的接收
        if (isNeedUserReceiver()) {
            mReceiver = new UserChangeReceiver();
            // onDestroy unregisters only when mReceiver is set, so returning false from
            // isNeedUserReceiver skips both registration and removal.
            JieYiUiUtils.registerUserChangeCast(getMMCApplication(), mReceiver);
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView != null) {
            // A reused view can still be attached to its earlier container, and Android rejects
            // adding a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeView(mainView);
            }
        } else {
            mainView = onLazyCreateView(inflater, container, savedInstanceState);
            onBindView(mainView);
            // Set only for a newly inflated view: a reused view keeps the data already loaded into
            // it, so loading again would append the same rows twice.
            isFirstLoad = true;
        }
        isPrepared = true;
        // Handles visibility that arrived before the view existed: setUserVisibleHint(true) sets
        // the visible flag while isPrepared is false, so the load waits until here.
        lazyLoad();
        return mainView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    protected void onInvisible() {
        isFragmentVisible = false;
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        // Data loads only when a view exists and the fragment is visible. It loads once for the
        // inflated view, or once more after setForceLoad(true).
        if (isPrepared() && isFragmentVisible()) {
            if (forceLoad || isFirstLoad()) {
                // Both flags are cleared before onInitData, so a nested lazyLoad call made from
                // inside onInitData does not load again.
                forceLoad = false;
                isFirstLoad = false;
                onInitData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mainView is kept, so the next getFragmentView reuses it with isFirstLoad still false and
        // reloads only if forced.
        isPrepared = false;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * This does not load by itself; it makes the next lazyLoad that passes the prepared and
     * visible checks reload once.
     */
    public void setForceLoad(boolean force) {
        forceLoad = force;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            JieYiUiUtils.unRegisterUserChangeCast(getMMCApplication(), mReceiver);
        }
    }

    /**
     * 是否需要广播事件处理
     *
     * @return true 接收广播
     */
    protected boolean isNeedUserReceiver() {
        return true;
    }

    /**
     * No-op by default; subclasses refresh their user-dependent views here.
     */
    protected void notifyUserDataChanged() {

    }

    /**
     * 用户发生改变的广播接收
     */
    private class UserChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; every broadcast triggers the same hook.
            notifyUserDataChanged();
        }
    }

    public void onBundle(Bundle bundle) {
    }
}
