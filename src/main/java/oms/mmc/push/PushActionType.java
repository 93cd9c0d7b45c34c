package oms.mmc.push;

import org.json.JSONObject;

/**
 * 通知点击后的动作: 1 opens an activity (or the launcher), 2 a url, 3 an intent uri.
 */
public class PushActionType {

    public int actionType;
    public String activity;
    public String url;
    public String intent;
    public AtyAttr atyAttr;

    static PushActionType parse(JSONObject json) {
        PushActionType type = new PushActionType();
        if (json == null) {
            type.actionType = 1;
            return type;
        }
        type.actionType = json.optInt("action_type", 1);
        type.activity = json.optString("activity");
        type.url = json.optString("browser_url", json.optString("url"));
        type.intent = json.optString("intent");
        JSONObject attr = json.optJSONObject("aty_attr");
        if (attr != null) {
            type.atyAttr = new AtyAttr();
            type.atyAttr.if_ = attr.optInt("if");
            type.atyAttr.pf_ = attr.optInt("pf");
        }
        return type;
    }

    /**
     * Intent flags (if) and PendingIntent flags (pf) of the activity to open.
     */
    public static class AtyAttr {
        public int if_;
        public int pf_;
    }
}
