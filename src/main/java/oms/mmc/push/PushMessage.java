/*
 * Holds the settings of one push notification, read from a JSON string by parse; a string that is
 * not a JSON object throws JSONException to the caller.
 */
package oms.mmc.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知消息: the notification's id, ring, vibration and clearable flags and its click action.
 */
public class PushMessage {

    public int ring;
    public int vibrate;
    public PushActionType actionType;
    private int n_id;
    private int clearable;

    public static PushMessage parse(String message) throws JSONException {
        JSONObject json = new JSONObject(message);
        PushMessage push = new PushMessage();
        push.n_id = json.optInt("n_id");
        // ring, vibrate and clearable default to 1 when the key is absent, while n_id defaults to
        // 0. The click action comes from the nested action object, which may be absent.
        push.ring = json.optInt("ring", 1);
        push.vibrate = json.optInt("vibrate", 1);
        push.clearable = json.optInt("clearable", 1);
        push.actionType = PushActionType.parse(json.optJSONObject("action"));
        return push;
    }

    public int getN_id() {
        return n_id;
    }

    public int getClearable() {
        return clearable;
    }
}
