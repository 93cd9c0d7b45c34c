/*
 * Builds a single dialog from the JSON in the actionContent extra and finishes at once if that
 * extra is missing or not JSON. The custom title view takes its text, optional color and size from
 * the JSON, and the message and button label come from the same object. Tapping the button runs
 * the nested action through a new ActionDealWith wired to PushCustomerEvent's handler. Any
 * dismissal finishes the activity.
 */
package com.velviria.core.action.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.velviria.core.action.constants.ActionConstants;
import com.velviria.core.action.messagehandle.ActionDealWith;
import com.velviria.core.action.messagehandle.PushCustomerEvent;

import org.json.JSONObject;

/**
 * 自定义事件的弹窗(动作108, id为1): content_title(颜色、字号可配)与 content,
 * 点按钮时用 PushCustomerEvent.messageHandlerBiz 执行 action/actioncontent
 */
public class PushTipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject data;
        try {
            // A null or malformed extra throws, and the catch below ends the activity before any
            // view is built.
            data = new JSONObject(getIntent().getStringExtra("actionContent"));
        } catch (Exception e) {
            finish();
            return;
        }
        TextView title = new TextView(this);
        // 20dp is converted to pixels; for example, at density 2 the padding is 40px on the left,
        // top and right.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, 0);
        title.setText(data.optString(ActionConstants.PUSH_CONTENT_TITLE));
        String color = data.optString(ActionConstants.PUSH_CONTENT_TITLE_COLOR);
        if (!TextUtils.isEmpty(color)) {
            try {
                // A color that parseColor rejects is ignored, so the title keeps the default text
                // color.
                title.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // With no size key, 18 is used; setTextSize(float) reads it in sp.
        int textSize = data.optInt(ActionConstants.PUSH_CONTENT_TITLE_TEXT_SIZE, 18);
        title.setTextSize(textSize);
        final String action = data.optString(ActionConstants.PUSH_ACTION);
        final String actionContent = data.optString(ActionConstants.PUSH_ACTION_CONTENT);
        // With no button key, the platform's localized OK text is used.
        String button = data.optString(ActionConstants.PUSH_BUTTON, getString(android.R.string.ok));
        new AlertDialog.Builder(this)
                .setCustomTitle(title)
                .setMessage(data.optString(ActionConstants.PUSH_CONTENT))
                .setPositiveButton(button, (dialog, which) -> {
                    if (!TextUtils.isEmpty(action)) {
                        ActionDealWith dealWith = new ActionDealWith();
                        // A fresh dispatcher is used so that the handler from PushCustomerEvent
                        // applies, instead of the one on the shared instance.
                        dealWith.setiMessageHandlerBiz(PushCustomerEvent.messageHandlerBiz);
                        // The application context is used because the dismiss listener finishes
                        // this activity right after the click.
                        dealWith.dealAction(getApplicationContext(), action, actionContent);
                    }
                })
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
