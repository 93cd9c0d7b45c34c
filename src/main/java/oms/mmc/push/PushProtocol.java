package oms.mmc.push;

import org.json.JSONObject;

import oms.mmc.util.StringUtils;

/**
 * 推送自定义内容的协议头: the push type that picks the action, and the message id.
 */
public class PushProtocol {

    public int type;
    public long msgId;

    /**
     * Null for empty or unreadable content.
     */
    public static PushProtocol parser(String customContent) {
        if (StringUtils.isEmpty(customContent)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(customContent);
            PushProtocol protocol = new PushProtocol();
            protocol.type = json.optInt("type", BasePublicPushAction.PUBLIC_PUSH_TYPE);
            protocol.msgId = json.optLong("msgId", System.currentTimeMillis() / 1000);
            return protocol;
        } catch (Exception e) {
            return null;
        }
    }
}
