/*
 * Full-width confirmation dialog with one commit button. A click is recorded, the dialog is
 * dismissed, and then the listener's onClickCommit runs. setTips replaces the message text.
 */
package com.talvavan.core.name.repository.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvavan.core.name.R;
import com.talvavan.lib.base.BaseDialog;

import app.lifecycle.tracker.ClickTracker;

public class TipsConfirmDialog extends BaseDialog {

    public TipsConfirmDialog(@NonNull Context context, final OnPingJialListener commitListener) {
        super(context);
        setContentView(R.layout.name_layout_dialog_tips_confirm);
        // Stretches the window to the full screen width, centred, with the dialog animation style.
        adjustWindow();
        setCommitListener(commitListener);
    }

    private void setCommitListener(final OnPingJialListener commitListener) {
        View commit = findViewById(R.id.naming_jm_pingjia_btn_commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Dismisses before the callback, so the dialog is already closing when
                // onClickCommit runs; a null listener just closes it.
                dismiss();
                if (commitListener != null) {
                    commitListener.onClickCommit();
                }
            }
        });
    }

    public void setTips(String tips) {
        // The view is looked up on every call, which works at any time after the constructor has
        // set the content.
        TextView tv_tips = findViewById(R.id.naming_tv_tips);
        tv_tips.setText(tips);
    }

    public interface OnPingJialListener {

        void onClickCommit();
        void onClickCancel();

    }
}
