/*
 * Handles Umeng custom and notification messages. Every message first triggers an arrival
 * broadcast carrying its title, text and action fields, with isNotify telling custom messages
 * (false) from built notifications (true). A custom message with an action then becomes a
 * big-picture notification when bigimgurl is set. Otherwise it gets an optional analytics event
 * and is dispatched directly through ActionDealWith with the agent's custom handler.
 */
package com.velviria.push.core.bizs.messagehandle.umeng;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velviria.core.action.messagehandle.ActionDealWith;
import com.velviria.push.core.MMCPushAgent;
import com.velviria.push.core.notify.NotifyUtil;
import com.velviria.push.core.util.UmengPushStatistics;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.tools.Umeng;
import oms.mmc.util.L;

// 处理自定义消息
public class UmCusMessageHandler extends UmengMessageHandler {
    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        super.dealWithCustomMessage(context, msg);
        Map<String, String> map = msg.extra;
        // The broadcast goes out before the extras check, so even messages without extras or an
        // action are announced.
        sendBroadcast(context, msg, false);
        if (map == null) return;
        String action = map.get("action");
        String actionContent = map.get("actioncontent");
        String bigimgurl = map.get("bigimgurl");
        // A missing or empty action ends handling here, after the broadcast has already been sent.
        if (TextUtils.isEmpty(action)) return;// 没有配置action则不操作
        L.i("action:" + action);
        L.i("actionContent:" + actionContent);
        L.i("bigimgurl:" + bigimgurl);
        // 带大图的消息以大图通知显示
        if (!TextUtils.isEmpty(bigimgurl) &&
                !TextUtils.isEmpty(bigimgurl.trim())) {
            NotifyUtil notifyUtil = new NotifyUtil(context, msg, getLargeIcon(context, msg), getSmallIconId(context, msg));
            notifyUtil.notifyBigPic();

        } else {
            if (!TextUtils.isEmpty(MMCPushAgent.ANALYTICS_POINT))
                Umeng.onEvent(context, MMCPushAgent.ANALYTICS_POINT, actionContent);

            ActionDealWith dealWith = new ActionDealWith();
            // false marks the action as coming from a custom message rather than a tapped
            // notification.
            dealWith.setNotification(false);
            dealWith.setiMessageHandlerBiz(MMCPushAgent.getInstance().getCustomerMagHandler());
            dealWith.dealAction(context, action, actionContent);
            MMCPayUtil.setChannelName("友盟");
        }
    }

    /**
     * 发送通知栏广播
     *
     * @param context  Context
     * @param msg      UMessage
     * @param isNotify boolean
     */
    private void sendBroadcast(Context context, UMessage msg, boolean isNotify) {
        // Arrival is counted only for messages that have a title.
        if (!TextUtils.isEmpty(msg.title)) Umeng.onEvent(context, "umeng_push_arrive", msg.title);

        Intent intent = new Intent();
        intent.setAction("com.velviria.umpush.msg.coming");
        Map<String, String> map = msg.extra;
        // Action fields are added only when extras exist and are non-empty, so receivers must
        // expect them to be absent.
        if (map != null && map.size() > 0) {
            String action = map.get("action");
            String actionContent = map.get("actioncontent");
            intent.putExtra("action", action);
            intent.putExtra("actioncontent", actionContent);
        }

        UmengPushStatistics.show(context, false);
        intent.putExtra("push_app_name", context.getPackageName());
        intent.putExtra("titletext", msg.title);
        intent.putExtra("contentext", msg.text);

        // true when called while a notification is being built, false for custom messages.
        intent.putExtra("isNotify", isNotify);

        context.sendBroadcast(intent);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        final int size = msg.builder_id;
        // Every notification Umeng builds is announced with isNotify true before the default
        // notification is returned.
        sendBroadcast(context, msg, true);
        return super.getNotification(context, msg);
    }
}
