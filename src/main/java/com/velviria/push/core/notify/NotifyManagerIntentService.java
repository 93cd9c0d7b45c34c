/*
 * Handles intents that carry a push action: on the IntentService worker thread it reads the action
 * and its content, records a click, and hands both to ActionDealWith together with the push
 * agent's custom message handler.
 */
package com.velviria.push.core.notify;

import static com.velviria.push.core.constants.PushConstants.PUSH_ACTION;
import static com.velviria.push.core.constants.PushConstants.PUSH_ACTION_CONTENT;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.velviria.core.action.messagehandle.ActionDealWith;
import com.velviria.push.core.MMCPushAgent;
import com.velviria.push.core.util.UmengPushStatistics;

/**
 * 点击大图通知后执行通知中的动作
 */
public class NotifyManagerIntentService extends IntentService {

    public NotifyManagerIntentService() {
        super("NotifyManagerIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getStringExtra(PUSH_ACTION);
        // Intents without an action string stop here, before any click is counted.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        UmengPushStatistics.click(this, false);
        ActionDealWith dealWith = new ActionDealWith();
        dealWith.setNotification(true);
        dealWith.setiMessageHandlerBiz(MMCPushAgent.getInstance().getCustomerMagHandler());
        dealWith.dealAction(this, action, intent.getStringExtra(PUSH_ACTION_CONTENT));
    }
}
