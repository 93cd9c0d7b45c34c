/*
 * Login-expired prompt whose view binding is inflated in the constructor, so the button handlers
 * are wired before the dialog is created and onCreate only sets the binding's root as the content.
 * Each button first dismisses the dialog and then calls the matching listener method, if a
 * listener is set. hideTitle and setContent change the bound views directly.
 */
package com.talvavan.lib.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import com.talvavan.lib.base.BaseDialog;
import com.talvavan.lib.base.databinding.ActivityLoginTipDialogBinding;

/**
 * Tells the user that the login has expired: a message with cancel and confirm (log in again).
 * Either button closes the dialog.
 */
public class LoginTipDialog extends BaseDialog {

    public interface IClickButtonListener {
        void onCancelButtonClick();

        void onConfirmButtonClick();
    }

    private final ActivityLoginTipDialogBinding binding;
    private IClickButtonListener clickListener;

    public LoginTipDialog(Context context) {
        super(context);
        // Inflated without a parent and attached only in onCreate, so hideTitle, setContent and
        // setClickListener already take effect when they are called before the dialog is shown.
        binding = ActivityLoginTipDialogBinding.inflate(LayoutInflater.from(context));
        binding.nameLoginDialogCancel.setOnClickListener(v -> {
            // Dismissing before the callback means the listener runs with the dialog already
            // closing, whatever the listener does next.
            dismiss();
            if (clickListener != null) {
                clickListener.onCancelButtonClick();
            }
        });
        binding.nameLoginDialogConfirm.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirmButtonClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    public void hideTitle() {
        binding.nameTitleLoginDialog.setVisibility(View.GONE);
    }

    public void setContent(@StringRes int content) {
        binding.nameContentLoginDialog.setText(content);
    }

    /**
     * A null listener is allowed: the buttons then only close the dialog.
     */
    public void setClickListener(IClickButtonListener listener) {
        this.clickListener = listener;
    }
}
