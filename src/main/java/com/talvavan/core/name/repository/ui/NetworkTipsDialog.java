/*
 * Network-error dialog with two buttons. Cancel records the click, finishes the hosting Activity
 * when the context is one, then dismisses. Refresh records the click, runs the caller's retry task
 * if one was given, then dismisses.
 */
package com.talvavan.core.name.repository.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvavan.core.name.R;
import com.talvavan.lib.base.BaseDialog;

import app.lifecycle.tracker.ClickTracker;

public class NetworkTipsDialog extends BaseDialog {

    private Context context;

    public NetworkTipsDialog(@NonNull Context context, final Runnable refreshTask) {
        super(context);
        this.context = context;
        setContentView(R.layout.name_layout_dialog_network_tips);
        bindCancelButton();
        bindRefreshButton(refreshTask);
    }

    private void bindCancelButton() {
        View cancel = findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // With a non-Activity context, such as the application, the finish is skipped and
                // the cancel button only dismisses the dialog.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                dismiss();
            }
        });
    }

    private void bindRefreshButton(final Runnable refreshTask) {
        View refresh = findViewById(R.id.btn_refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // A null task is allowed; the refresh button then only records the click and
                // dismisses.
                if (refreshTask != null) {
                    refreshTask.run();
                }
                dismiss();
            }
        });
    }
}
