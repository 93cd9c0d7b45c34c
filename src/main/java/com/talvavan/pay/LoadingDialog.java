/*
 * Shows a loading layout in a dialog that back press and outside taps cannot close, so the caller
 * has to dismiss it.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public class LoadingDialog extends PayBaseDialog {

    public LoadingDialog(Activity context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View layout = LayoutInflater.from(getContext())
                .inflate(R.layout.pay_dialog_loading, null);
        setContentView(layout);
        setCancelable(false);
    }
}
