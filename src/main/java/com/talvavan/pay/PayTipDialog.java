/*
 * Builds a confirm/cancel prompt dialog on top of PayBaseDialog. Every constructor inflates
 * pay_dialog_sure_false, wires the close icon to dismiss, makes the dialog non-cancelable and
 * sizes the window to wrap its content; callers then fill in the text and attach the sure and
 * cancel click handlers.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带有确定，取消按钮的提示dialog
 */

public class PayTipDialog extends PayBaseDialog implements View.OnClickListener {

    /**
     * These views are bound in initView, which every constructor calls right after super, so the
     * setters work on any instance.
     */
    private TextView mTvContent;
    private ImageView mIvClose;
    private TextView mTvSure;
    private TextView mTvCancel;

    public PayTipDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public PayTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public PayTipDialog(Context context) {
        super(context);
        initView();
    }

    public PayTipDialog(Activity activity) {
        super(activity);
        initView();
    }

    public PayTipDialog(Context context, float widthScale, int theme) {
        super(context, widthScale, theme);
        initView();
    }

    /**
     * 设置文案
     *
     * @param content String
     */
    public void setContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * 设置文案
     *
     * @param contentResId int
     */
    public void setContent(int contentResId) {
        mTvContent.setText(contentResId);
    }

    /**
     * 确定监听器
     *
     * @param listener OnClickListener
     */
    public void setSureListener(View.OnClickListener listener) {
        // The sure and cancel buttons have no default action, so the dialog stays open unless the
        // supplied listener dismisses it. Only the close icon dismisses on its own.
        mTvSure.setOnClickListener(listener);
    }

    /**
     * 取消监听器
     *
     * @param listener OnClickListener
     */
    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.pay_dialog_sure_false, null);

        mIvClose = root.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mTvSure = root.findViewById(R.id.tv_sure);
        mTvCancel = root.findViewById(R.id.tv_cancel);
        mTvContent = root.findViewById(R.id.tv_content);
        // The content text is selectable so the user can copy it.
        mTvContent.setTextIsSelectable(true);

        setContentView(root);

        // Non-cancelable blocks dismissal by back press and by touching outside, leaving the close
        // icon and the caller's listeners as the only ways out.
        setCancelable(false);
        setSize();
    }

    private void setSize() {
        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Both dimensions wrap the layout's own size. If the window is null, sizing is left
            // untouched.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvClose) {
            dismiss();
        }
    }
}
