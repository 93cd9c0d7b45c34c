/*
 * Shows a non-cancelable loading dialog from pay_dialog_loading with an editable tip text. Only
 * the scale constructor also sizes the window, to 70% of the display width and 25% of its height.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 支付等待
 */

public class PayWaitDialog extends PayBaseDialog {

    private TextView mLoadingTip;

    public PayWaitDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public PayWaitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public PayWaitDialog(Context context) {
        super(context);
        initView();
    }

    public PayWaitDialog(Activity activity) {
        super(activity);
        initView();
    }

    /**
     * setSize runs after initView and applies fixed display fractions. For example, a 1080x2400
     * display gives a 756x600 window.
     */
    public PayWaitDialog(Context context, float widthScale, int heightScale) {
        super(context, widthScale, heightScale);
        initView();
        setSize();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.pay_dialog_loading, null);

        setContentView(root);

        mLoadingTip = root.findViewById(R.id.vPayLoadingTipTv);

        setCancelable(false);
    }

    private void setSize() {
        Window window = getWindow();

        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The display size comes from the default display, and both products are truncated to int
        // pixels.
        lp.width = (int) (point.x * 0.7f);
        lp.height = (int) (point.y * 0.25f);

        window.setAttributes(lp);
    }

    /**
     * 设置等待Loading提示文案
     *
     * @param loadingTip 提示文案
     */
    public void setLoadingTip(String loadingTip) {
        // The null check covers a layout that lacks vPayLoadingTipTv.
        if (mLoadingTip != null) {
            mLoadingTip.setText(loadingTip);
        }
    }

}
