/*
 * Handles taps on Umeng notifications. The three launch methods keep Umeng's default behaviour.
 * dealWithCustomAction reads action and actioncontent from the extras, records the click for
 * analytics, runs the action through ActionDealWith as notification-originated with the agent's
 * custom handler, then records the channel name.
 */
package com.velviria.push.core.bizs.messagehandle.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.core.action.messagehandle.ActionDealWith;
import com.velviria.push.core.MMCPushAgent;
import com.velviria.push.core.util.UmengPushStatistics;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.tools.Umeng;
import oms.mmc.util.L;

/**
 * 处理通知点击
 */
public class UmNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);
        Map<String, String> map = msg.extra;
        if (map == null) return;
        String action = map.get("action");
        // Messages without extras or with an empty action stop here, before any click is counted.
        if (TextUtils.isEmpty(action)) return;
        String actionContent = map.get("actioncontent");
        String bigimgurl = map.get("bigimgurl");
        L.i("action:" + action);
        L.i("actionContent:" + actionContent);
        L.i("bigimgurl:" + bigimgurl);
        // Up to two events fire: the configured analytics ID with the action content, and a click
        // event keyed by title when one exists.
        if (!TextUtils.isEmpty(MMCPushAgent.ANALYTICS_POINT))
            Umeng.onEvent(context, MMCPushAgent.ANALYTICS_POINT, actionContent);

        if (!TextUtils.isEmpty(msg.title))
            Umeng.onEvent(context, "umeng_push_click", msg.title);
        UmengPushStatistics.click(context, false);

        ActionDealWith dealWith = new ActionDealWith();
        // true matches the Getui path: the action comes from a notification that was clicked.
        dealWith.setNotification(true);
        dealWith.setiMessageHandlerBiz(MMCPushAgent.getInstance().getCustomerMagHandler());
        dealWith.dealAction(context, action, actionContent);
        // Recorded only after the action has been dispatched.
        MMCPayUtil.setChannelName("友盟");
    }
}
