/*
 * Base for the payment dialogs. Every constructor calls initWindow, which removes the title bar,
 * gives the window a transparent background drawable and keeps a reference to the window's layout
 * params. Two constructors then size the window as a fraction of the screen and write the params
 * back to the window.
 */
package com.talvavan.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class PayBaseDialog extends Dialog {
    /**
     * The context passed to the constructor, kept for subclasses.
     */
    protected Context context;
    /**
     * The params object the window returned. The scaled constructors change it and then pass it
     * back through setAttributes.
     */
    protected WindowManager.LayoutParams layoutParams;

    public PayBaseDialog(Context context) {
        super(context);
        initWindow(context);
    }

    public PayBaseDialog(Context context, int theme) {
        super(context, theme);
        initWindow(context);
    }

    public PayBaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow(context);
    }

    /**
     * 宽度为屏幕宽度的widthScale倍
     */
    public PayBaseDialog(Context context, float widthScale, int theme) {
        super(context, theme);
        initWindow(context);
        // Width is the screen width in pixels times the scale, truncated by the int cast. For
        // example, 1080 px at 0.8 gives 864.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 宽高分别为屏幕宽高的widthScale、heightScale倍
     */
    public PayBaseDialog(Context context, float widthScale, float heightScale) {
        super(context);
        initWindow(context);
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        // Height follows the same rule, so 1920 px at 0.5 gives 960. Both values reach the window
        // together in the next call.
        layoutParams.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightScale);
        getWindow().setAttributes(layoutParams);
    }

    /***
     * dialog参数设置
     */
    private void initWindow(Context context) {
        // dialog无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The requestWindowFeature call above has to come before any setContentView. That is why
        // it runs here, in the constructor path, before any subclass inflates its layout.
        getWindow().setBackgroundDrawableResource(R.drawable.pay_transparent_bg);
        this.context = context;
        Window window = getWindow();
        layoutParams = window.getAttributes();
        // 不透明
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }
    }

}
