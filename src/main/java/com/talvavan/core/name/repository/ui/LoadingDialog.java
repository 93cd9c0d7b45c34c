/*
 * Modal loading dialog whose constructor inflates the loading layout with a visible tips text
 * view. The dialog cannot be cancelled, but onBackPressed still closes it. show and dismiss start
 * and cancel an animator alongside the dialog when one is set.
 */
package com.talvavan.core.name.repository.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavan.core.name.R;

public class LoadingDialog extends Dialog {

    private TextView tipsView;
    private ObjectAnimator animator;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseSytleLoadingDialog);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.name_dialog_layout_loading, null);
        this.bindTipsView(view);
        // Inflating with a null root drops the layout root's own size attributes, so these
        // wrap-content params give the content its size.
        setContentView(view, ll);
        setCancelable(false);
    }

    private void bindTipsView(View parent) {
        tipsView = parent.findViewById(R.id.tv_loanding_tips);
        tipsView.setVisibility(View.VISIBLE);
    }

    public void setTips(CharSequence tips) {
        if (tipsView != null) {
            tipsView.setText(tips);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (animator != null) {
            animator.start();
        }
    }
}
