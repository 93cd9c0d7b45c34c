// Stand-in for Tencent push (TPNS/XG)'s registration result.
package com.tencent.android.tpush;

/**
 * Nothing here sets these fields, so each getter gives 0 or null; in XG the SDK fills them on
 * registration.
 */
public class XGPushRegisterResult {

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
        return "XGPushRegisterResult [actionType=" + actionType + ", customContent=" + customContent + ", token=" + token + "]";
    }
}
