/*
 * Fragment base that forwards each lifecycle callback to a LifecyclePublisher after the superclass
 * callback, and builds its view once. When no root exists, onCreateView inflates getLayoutId and
 * then calls initView and initListeners in that order. Later calls return the same root, detached
 * from any old parent, and findViewById searches only that root.
 */
package com.talvavan.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecyclePublisher;

import oms.mmc.app.fragment.BaseSupportFragment;

/**
 * <p>描述：Fragment的基类，根据应用场景实现部分公用功能处理。</p>
 * <br>
 */
public abstract class BaseFragment extends BaseSupportFragment {

    /**
     * 生命周期事件的转换、分发器
     */
    protected final LifecyclePublisher lifecycleDelegate = new LifecyclePublisher();
    /**
     * 本Fragment的视图（布局）
     */
    protected View rootView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The publisher hears destroy only after the superclass has finished its own teardown.
        lifecycleDelegate.onDestroy();
    }

    /**
     * 返回Fragment的资源id(layout)
     *
     * @return Fragment的资源id
     */
    protected abstract int getLayoutId();

    /**
     * Exposes the same publisher instance that the callbacks feed, so other code can observe this
     * fragment's lifecycle events.
     */
    public LifecyclePublisher getLifecycleDelegate() {
        return lifecycleDelegate;
    }

    /**
     * 实例化Fragment中的视图
     */
    protected abstract void initView();

    /**
     * 设置rootView（通过{@link #inflateRootView(LayoutInflater, ViewGroup)}方法实例化rootView）
     *
     * @param inflater  填充器(用于构造视图)
     * @param container 容器（父容器）
     */
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * 在initView之后调用，初始化监听器
     */
    protected abstract void initListeners();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleDelegate.onAttach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleDelegate.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        lifecycleDelegate.onCreateView();
        // rootView is kept across onDestroyView, so initView and initListeners run only for the
        // first inflation, not each time the view is recreated.
        if (rootView == null) {
            inflateRootView(inflater, container);
            initView();
            initListeners();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused root may still belong to the previous container, and adding a view that already
        // has a parent throws.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleDelegate.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lifecycleDelegate.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleDelegate.onPause();
    }

    /**
     * 查看视图（根据参数）
     *
     * @param viewId   View ID
     * @param <T> 类型
     * @return View Object
     */
    @Override
    public <T extends View> T findViewById(@IdRes int viewId) {
        // Searches only inside rootView, so every lookup returns null before onCreateView has
        // inflated it.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(viewId);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDelegate.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleDelegate.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleDelegate.onStop();
    }

}
