/*
 * DialogFragment base that mirrors each lifecycle callback into a LifecyclePublisher and reports
 * several callbacks to ClickTracker. Subclasses supply a layout id plus initView and initData.
 * onCreateView removes the title, inflates the layout once, calls initView and then initData, and
 * reuses that root view afterwards. onStart narrows the window to 80% of the screen width on a
 * transparent background whenever isFullWidth returns true.
 */
package com.talvavan.lib.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.lifecycle.tracker.ClickTracker;

import cn.nekocode.rxlifecycle.LifecyclePublisher;

/**
 * <p>描述：基于{@link DialogFragment}的基类，实现部分公用功能处理。</p>
 * 该类逻辑基本等同于{@link BaseFragment}。
 * <br>
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Each lifecycle callback forwards to this publisher only after the framework's super call has
     * run.
     */
    private final LifecyclePublisher lifecycleDelegate = new LifecyclePublisher();

    /**
     * Base fragment中的视图对象
     */
    protected View rootView;

    @Override
    public void onDestroy() {
        ClickTracker.trackFragmentDestroy(this);
        super.onDestroy();
        lifecycleDelegate.onDestroy();
    }

    /**
     * 返回Fragment的资源id(layout)
     */
    protected abstract int getLayoutId();

    /**
     * 是否在onStart时调整窗口宽度
     */
    protected abstract boolean isFullWidth();

    /**
     * 设置当前窗口宽度
     */
    private void setFullWidth() {
        // Called only from onStart; if the window or the host activity is missing, the size is
        // left unchanged.
        Window window = getDialog().getWindow();
        if (window == null || getActivity() == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 80% of the screen, truncated to an int: 1080 px gives 864. The height stays
        // at the current window attribute.
        window.setLayout((int) (dm.widthPixels * 0.8f), window.getAttributes().height);
        // A fully transparent background lets the layout's own shape show instead of the theme's
        // window background.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 初始化fragment中的视图数据
     */
    protected abstract void initData();

    /**
     * 初始化Fragment中的视图
     */
    protected abstract void initView();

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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.trackFragmentHidden(this, hidden);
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
    public <T extends View> T findView(@IdRes int viewId) {
        // Returns null until onCreateView has inflated the root. The cast is unchecked, so a wrong
        // T fails only at the caller's assignment.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(viewId);
    }

    /**
     * 填充rootView
     */
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        ClickTracker.trackFragmentResume(this);
        super.onResume();
        lifecycleDelegate.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // This comes first because a window feature must be requested before the dialog's content
        // is installed; requesting it later throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        lifecycleDelegate.onCreateView();
        // Inflation, initView and initData run only for the first view; a later onCreateView
        // reuses the same rootView and its state.
        if (rootView == null) {
            inflateRootView(inflater, container);
            initView();
            initData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused root may still be attached to its old container, and a view that has a parent
        // cannot be added again.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleDelegate.onStart();
        // Checked on every start, so the narrowed width is applied again each time the dialog
        // becomes visible.
        if (isFullWidth()) {
            setFullWidth();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleDelegate.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickTracker.trackFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickTracker.trackFragmentVisibility(this, isVisibleToUser);
    }
}
