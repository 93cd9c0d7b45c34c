/*
 * Base for the request classes. It holds an event name and a property object, and send passes both
 * to EventTracker.track. Subclass builders fill the object through the static put helper.
 */
package app.lifecycle.tracker.request;

import app.lifecycle.tracker.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条行为记录：事件名和属性，send时交给EventTracker
 */
class TrackRequest {

    final String eventId;
    /**
     * The object is the builder's own instance, not a copy.
     */
    final JSONObject properties;

    TrackRequest(String eventId, JSONObject properties) {
        this.eventId = eventId;
        this.properties = properties;
    }

    public void send() {
        EventTracker.getInstance().track(eventId, properties);
    }

    static void put(JSONObject properties, String key, Object value) {
        try {
            // A null value is turned into "" so that the key is still sent. Put errors are
            // swallowed, so a bad entry is simply left out.
            properties.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
        }
    }
}
