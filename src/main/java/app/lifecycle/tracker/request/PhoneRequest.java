/*
 * Builds a record whose event name is whatever the caller passes in. Its properties go into one
 * JSONObject, and send hands both to EventTracker.track.
 */
package app.lifecycle.tracker.request;

import org.json.JSONObject;

/**
 * 以给定事件名记录的行为
 */
public class PhoneRequest extends TrackRequest {

    private PhoneRequest(String eventId, JSONObject properties) {
        super(eventId, properties);
    }

    public static class PhoneRequestBuilder {
        private final String eventId;
        private final JSONObject properties = new JSONObject();

        public PhoneRequestBuilder(String eventId) {
            // The name is not checked. A null eventId reaches EventTracker.track as null.
            this.eventId = eventId;
        }

        public PhoneRequestBuilder putProperty(String key, Object value) {
            // A null value is stored as "". A repeated key keeps the last value.
            put(properties, key, value);
            return this;
        }

        public PhoneRequest build() {
            return new PhoneRequest(eventId, properties);
        }
    }
}
