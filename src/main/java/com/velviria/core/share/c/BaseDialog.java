/*
 * Base for dialogs that build their own content and animate in and out. The constructor runs
 * configWindow, inflates getLayoutId into a full-width, wrap-height root, then calls bindViews and
 * setupListeners. All of this happens inside the superclass constructor, so subclass fields
 * assigned in their own constructors or initializers are still unset during these hooks. The
 * setContentView overrides keep contentView pointing at the current root. show adds
 * showWithAnimation after the real show, and dismiss is routed to hideWithAnimation, which must
 * end in dismissDirectly for the window to close.
 */
package com.velviria.core.share.c;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class BaseDialog extends Dialog {

    /**
     * Current root view, kept up to date by the setContentView overrides; the animation hooks run
     * on it.
     */
    protected View contentView;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    protected void initDialog(Context context) {
        // 配置弹窗样式
        configWindow();
        // 填充视图布局
        @SuppressLint("InflateParams") final View root = LayoutInflater.from(context)
                .inflate(getLayoutId(), null);
        // Goes through the two-argument override below, so contentView already holds root when
        // bindViews receives it.
        setContentView(
                root,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // 初始化视图
        bindViews(contentView);
        // 设置监听
        setupListeners();
    }

    /**
     * 配置弹窗窗口
     */
    protected abstract void configWindow();

    /**
     * 获取弹窗视图布局文件 id
     *
     * @return 弹窗视图布局文件 id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 绑定弹窗视图节点
     */
    protected abstract void bindViews(View view);

    /**
     * 设置视图触发回调
     */
    protected abstract void setupListeners();

    /**
     * 带有动画效果的弹窗显示
     */
    protected abstract void showWithAnimation();

    /**
     * 带有动画效果的弹窗隐藏
     */
    protected abstract void hideWithAnimation();

    @Override
    public void dismiss() {
        // Closing only starts the hide animation; the window stays open until a subclass calls
        // dismissDirectly.
        hideWithAnimation();
    }

    protected void dismissDirectly() {
        super.dismiss();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        super.setContentView(contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void show() {
        // Keeps the enter animation from restarting on a dialog that is already visible.
        if (isShowing()) {
            return;
        }
        super.show();
        showWithAnimation();
    }
}
