/*
 * Shows a dialog built from the name_baby_main_dialog layout, where the name_seesee and name_close
 * views each record the click with ClickTracker and then dismiss the dialog, with no other action.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.view.View;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.BaseDialog;

public class BabyMainDialog extends BaseDialog {

    private Context context;

    public BabyMainDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.name_baby_main_dialog);


        // Both views must exist in the layout: findViewById returns null otherwise, and setting
        // the listener would throw.
        View seesee = findViewById(R.id.name_seesee);
        seesee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                BabyMainDialog.this.dismiss();
            }
        });
        View close = findViewById(R.id.name_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                BabyMainDialog.this.dismiss();
            }
        });
    }
}
