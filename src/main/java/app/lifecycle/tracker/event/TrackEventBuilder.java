/*
 * Builds the properties of a login record, holding only the user id. upload always sends it to
 * EventTracker under the event name "$Login".
 */
package app.lifecycle.tracker.event;

import app.lifecycle.tracker.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户行为记录：带上用户ID的登录行为
 */
public class TrackEventBuilder {

    private final JSONObject attributes;

    private TrackEventBuilder(TrackParams params) {
        // The builder's JSONObject is shared, so a setUserId call after build changes this record
        // too.
        this.attributes = params.attributes;
    }

    public void upload() {
        EventTracker.getInstance().track("$Login", attributes);
    }

    public static class TrackParams {
        private final JSONObject attributes = new JSONObject();

        public TrackParams setUserId(String userId) {
            try {
                // A null user id is stored as "", so $app_userid is always present once setUserId
                // has been called.
                attributes.put("$app_userid", userId == null ? "" : userId);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public TrackEventBuilder build() {
            return new TrackEventBuilder(this);
        }
    }
}
