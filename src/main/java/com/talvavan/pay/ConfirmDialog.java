/*
 * Shows a confirmation dialog that back press and outside taps cannot close. Its close icon
 * dismisses it, while the confirm and cancel buttons do nothing until a caller supplies listeners
 * through the setters. The constructor inflates the layout, wires the views and shrinks the window
 * to its content, so the setters can be called as soon as the constructor returns.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

public class ConfirmDialog extends PayBaseDialog implements View.OnClickListener {

    private TextView contentView;
    private TextView sureView;
    private TextView cancelView;
    private ImageView closeView;

    public ConfirmDialog(Activity context) {
        super(context);
        initViews();
    }

    /**
     * Runs from the constructor after the base class has already requested the no-title feature,
     * which has to happen before setContentView here. setCancelable(false) stops back press and
     * outside taps from closing the dialog.
     */
    private void initViews() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog_sure_false, null);
        closeView = layout.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        sureView = layout.findViewById(R.id.tv_sure);
        cancelView = layout.findViewById(R.id.tv_cancel);
        contentView = layout.findViewById(R.id.tv_content);
        contentView.setTextIsSelectable(true);
        setContentView(layout);
        setCancelable(false);
        adjustWindowSize();
    }

    /**
     * Runs after setContentView so the wrap-content width and height apply to the inflated layout.
     */
    private void adjustWindowSize() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setContentText(int content) {
        contentView.setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }

    /**
     * Every click routed here is first reported to the tracker. The dialog is dismissed only when
     * the clicked view is the close icon, which is the one view this class registers with itself.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v == closeView) {
            dismiss();
        }
    }
}
