/*
 * Shows a dialog built from the JSON in the PUSH_DATA extra, with title, message and button, and
 * finishes at once if the extra is missing or not JSON. A button tap passes the nested action and
 * action content to the shared ActionDealWith instance. Any dismissal finishes the activity.
 */
package com.velviria.core.action.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.velviria.core.action.constants.ActionConstants;
import com.velviria.core.action.messagehandle.ActionDealWith;

import org.json.JSONObject;

/**
 * 推送的提示窗口(动作107): data 中的 title、content、button,点按钮时执行 data 中的 action/actioncontent
 */
public class TipDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject data;
        try {
            // A null extra or invalid JSON throws here, and the activity ends without showing
            // anything.
            data = new JSONObject(getIntent().getStringExtra(ActionConstants.PUSH_DATA));
        } catch (Exception e) {
            finish();
            return;
        }
        final String action = data.optString(ActionConstants.PUSH_ACTION);
        final String actionContent = data.optString(ActionConstants.PUSH_ACTION_CONTENT);
        // Falls back to the platform's OK label when the JSON has no button text.
        String button = data.optString(ActionConstants.PUSH_BUTTON, getString(android.R.string.ok));
        new AlertDialog.Builder(this)
                .setTitle(data.optString(ActionConstants.PUSH_TITLE))
                .setMessage(data.optString(ActionConstants.PUSH_CONTENT))
                .setPositiveButton(button, (dialog, which) -> {
                    if (!TextUtils.isEmpty(action)) {
                        // An empty action skips dispatch, so the button then only closes the
                        // dialog.
                        ActionDealWith.getInstance().dealAction(getApplicationContext(), action, actionContent);
                    }
                })
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
