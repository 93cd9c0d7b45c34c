/*
 * Collects user profile fields into a JSONObject through the EventParams builder. upload then
 * sends them to EventTracker as an info_update when the type is INFOUPDATE, and as an info record
 * otherwise.
 */
package app.lifecycle.tracker.event;

import app.lifecycle.tracker.EventTracker;

import com.velviria.lamandys.liba_datapick.enums.LogType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户资料记录（info / info_update）
 */
public class InfoEventBuilder {

    private final LogType type;
    private final JSONObject attributes;

    private InfoEventBuilder(EventParams params) {
        this.type = params.type;
        // The builder's JSONObject is shared, not copied. A setter called on the same EventParams
        // after build still changes what this instance uploads.
        this.attributes = params.attributes;
    }

    public void upload() {
        // Any type other than INFOUPDATE, including null, is sent through info.
        if (type == LogType.INFOUPDATE) {
            EventTracker.getInstance().infoUpdate(attributes);
        } else {
            EventTracker.getInstance().info(attributes);
        }
    }

    public static class EventParams {
        private final LogType type;
        /**
         * All setters write into this single object. Setting the same key twice keeps the last
         * value.
         */
        private final JSONObject attributes = new JSONObject();

        public EventParams(LogType type) {
            this.type = type;
        }

        private EventParams put(String key, String value) {
            try {
                // A null value is stored as "" so that the key is always present. The
                // JSONException is swallowed; every key passed here is a constant string.
                attributes.put(key, value == null ? "" : value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public EventParams setUserId(String userId) {
            return put("$app_userid", userId);
        }

        public EventParams setPre(String pre) {
            return put("$pre", pre);
        }

        public EventParams setNickName(String nickName) {
            return put("$nickname", nickName);
        }

        public EventParams setPhone(String phone) {
            return put("$phone", phone);
        }

        public EventParams setBindType(String bindType) {
            return put("$bind_type", bindType);
        }

        public EventParams setEmail(String email) {
            return put("$email", email);
        }

        public EventParams setLoginType(String loginType) {
            return put("$login_type", loginType);
        }

        public EventParams setUserType(String userType) {
            return put("$user_type", userType);
        }

        public EventParams setAccount(String account) {
            return put("$account", account);
        }

        public InfoEventBuilder build() {
            return new InfoEventBuilder(this);
        }
    }
}
