/*
 * Builds a query record that is always sent as "$Query". Its only property is $type, which is
 * stored as "" when the value is null.
 */
package app.lifecycle.tracker.request;

import org.json.JSONObject;

/**
 * 行为记录 $Query
 */
public class RequestQuery extends TrackRequest {

    private RequestQuery(String eventId, JSONObject properties) {
        super(eventId, properties);
    }

    public static class RequestQueryBuilder {
        private final JSONObject properties = new JSONObject();

        public RequestQueryBuilder setType(String type) {
            put(properties, "$type", type);
            return this;
        }

        public RequestQuery build() {
            return new RequestQuery("$Query", properties);
        }
    }
}
