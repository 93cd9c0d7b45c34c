package com.talvavan.appqingmingjieming.ui.dialog;

import android.view.View;

/**
 * The submit button of {@link NameFixDialogFragment}: hands the entered family name to the
 * dialog's listener of the moment and closes the dialog.
 */
public class NameFixSubmitListener implements View.OnClickListener {

    private final NameFixDialogFragment fragment;

    public NameFixSubmitListener(NameFixDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        NameFixDialogFragment.CallBackListener listener = fragment.getCallBackListener();
        if (listener != null) {
            listener.onGetFramilyName(fragment.familyNameEdit.getText().toString());
        }
    }
}
