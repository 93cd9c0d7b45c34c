/*
 * Shows a login prompt from one shared DialogFragment instance. Its cancel button dismisses it,
 * while its confirm button only forwards to the registered OnSureClickListener, which must close
 * the dialog if needed. Touching outside or pressing back cannot close it. Each lifecycle step
 * also reports to ClickTracker. Because the instance is shared, a listener stays attached for
 * later showings until it is replaced.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;

public class YiQiWenLoginDialog extends DialogFragment implements View.OnClickListener {
    private static YiQiWenLoginDialog instance;

    /**
     * Lazily creates the single instance with double-checked locking, so every caller gets the
     * same fragment and its listener.
     */
    public static YiQiWenLoginDialog getInstance() {
        if (instance == null) {
            synchronized (YiQiWenLoginDialog.class) {
                if (instance == null) {
                    instance = new YiQiWenLoginDialog();
                }
            }
        }
        return instance;
    }

    private Button cancelButton;
    private Button sureButton;

    public void setSureClickListener(OnSureClickListener sureClickListener){
        this.sureClickListener = sureClickListener;
    }

    public OnSureClickListener sureClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NameOMSMMCBLACKDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, which together with
                // setCancelable(false) keeps the dialog open. Other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.name_layout_dialog_yiqiwen_login, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ClickTracker.trackFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.btn_login_cancel);
        cancelButton.setOnClickListener(this);
        sureButton = view.findViewById(R.id.btn_login_sure);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        if (v == cancelButton) {
            dismiss();
        } else if (v == sureButton) {
            if (sureClickListener != null) {
                sureClickListener.onSureClick();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClickTracker.trackFragmentDestroy(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.trackFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickTracker.trackFragmentUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnSureClickListener {
        void onSureClick();
    }
}
