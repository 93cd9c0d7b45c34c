/*
 * Receives Getui push callbacks and turns pass-through payloads into app actions. A payload is
 * decoded as JSON and its action and actioncontent fields are read. An analytics event is sent
 * when MMCPushAgent.ANALYTICS_POINT is set, and an ActionDealWith marked as
 * notification-originated then runs the action with the agent's custom handler. The other
 * callbacks have empty bodies.
 */
package com.velviria.push.core.bizs.messagehandle.getui;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.velviria.core.action.messagehandle.ActionDealWith;
import com.velviria.push.core.MMCPushAgent;

import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.tools.Umeng;
import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 接收透传数据
     *
     * @param context         Context
     * @param gtTransmitMessage GTTransmitMessage
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload == null)
            L.i("push", "payload == null");
        else {
            // Decoded with the platform default charset, which on Android is UTF-8.
            String result = new String(payload);
            L.i("push", "payload == " + result);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                // getString throws JSONException when the key is missing, so a payload without
                // action or actioncontent falls to the catch and nothing runs; the isEmpty check
                // covers a key present with an empty value.
                String action = jsonObject.getString("action");
                if (TextUtils.isEmpty(action)) return;// 没有配置action则不操作
                String actionContent = jsonObject.getString("actioncontent");
                L.i("action:" + action);
                L.i("actionContent:" + actionContent);
                // The action content is passed along with the configured event ID.
                if (!TextUtils.isEmpty(MMCPushAgent.ANALYTICS_POINT))
                    Umeng.onEvent(context, MMCPushAgent.ANALYTICS_POINT, actionContent);

                ActionDealWith dealWith = new ActionDealWith();
                // Unlike the Umeng custom-message path, this one flags the action as coming from a
                // notification.
                dealWith.setNotification(true);
                dealWith.setiMessageHandlerBiz(MMCPushAgent.getInstance().getCustomerMagHandler());
                dealWith.dealAction(context, action, actionContent);
                // The channel name is recorded only after the action is dispatched, and not at all
                // on a parse failure.
                MMCPayUtil.setChannelName("个推");
            } catch (JSONException e) {
                // Malformed JSON is printed and dropped; nothing is dispatched for that payload.
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回cid
     *
     * @param context Context
     * @param clientid String
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        L.i("push", "个推 onReceiveClientId：" + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }
}
