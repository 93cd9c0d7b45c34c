/*
 * Builds a record that is always sent as "$Account". The description and any extra properties go
 * into one JSONObject, and send in TrackRequest passes it on.
 */
package app.lifecycle.tracker.request;

import org.json.JSONObject;

/**
 * 行为记录 $Account
 */
public class AccountRequest extends TrackRequest {

    private AccountRequest(String eventId, JSONObject properties) {
        super(eventId, properties);
    }

    public static class AccountRequestBuilder {
        private final JSONObject properties = new JSONObject();

        public AccountRequestBuilder setDescription(String description) {
            put(properties, "$description", description);
            return this;
        }

        public AccountRequestBuilder putProperty(String key, Object value) {
            // The helper put stores null as "". A key that was already set, including
            // "$description", is overwritten by the later call.
            put(properties, key, value);
            return this;
        }

        public AccountRequest build() {
            return new AccountRequest("$Account", properties);
        }
    }
}
