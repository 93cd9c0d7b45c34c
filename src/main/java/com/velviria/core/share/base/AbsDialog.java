/*
 * Base dialog that builds its content view from a subclass-supplied layout during construction and
 * routes showing and closing through subclass animation hooks. Each constructor calls init, which
 * runs onLayoutBefore, inflates onLayoutId, installs the view, then calls onFindView and
 * onLayoutAfter, in that order. Every setContentView overload also stores the installed view in
 * mContentView, so getContentView returns the view currently installed. dismiss only starts
 * animateHide; the dialog closes only when a subclass calls startDismissDialog.
 */
package com.velviria.core.share.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbsDialog extends Dialog {

    public AbsDialog(Context context) {
        super(context);
        init(context);
    }

    public AbsDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected AbsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Runs from the superclass constructor, so subclass field initializers have not run yet when
     * these hooks fire. The hooks must not rely on fields that the subclass sets in its own
     * declarations or constructor.
     */
    protected void init(Context context) {
        onLayoutBefore();
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(onLayoutId(), null);
        // The view fills the window width and takes only the height its content needs.
        setContentView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onFindView(mContentView);
        onLayoutAfter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(layoutResID, null);
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void show() {
        // Guards against a second show call, which would otherwise restart animateShow on a dialog
        // that is already visible.
        if (isShowing()) {
            return;
        }
        // The window must be showing before animateShow runs, so that the animation acts on
        // attached views.
        super.show();
        animateShow();
    }

    @Override
    public void dismiss() {
        // The dialog stays open here; an animateHide implementation must end by calling
        // startDismissDialog, or the dialog never closes.
        animateHide();
    }

    /**
     * 开始关闭对话框
     * <p>
     * 注意，这里只能给自己的子类调用！！！
     */
    protected void startDismissDialog() {
        // Calls Dialog.dismiss directly and bypasses the overridden dismiss, which would otherwise
        // start the hide animation again.
        super.dismiss();
    }

    /**
     * 回收此次Dialog的对象
     */
    public abstract void recycle();

    protected abstract int onLayoutId();

    protected abstract void onFindView(View contentView);

    protected abstract void onLayoutBefore();

    protected abstract void onLayoutAfter();

    protected abstract void animateShow();

    protected abstract void animateHide();

    protected View mContentView;
}
