// Stand-in for Tencent push (TPNS/XG)'s notification shown result.
package com.tencent.android.tpush;

/**
 * Nothing here sets these fields, so each getter gives 0 or null; in XG the SDK fills them from
 * the push.
 */
public class XGPushShowedResult {

    private long actionType;
    private String customContent;
    private String token;

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [actionType=" + actionType + ", customContent=" + customContent + ", token=" + token + "]";
    }
}
