/*
 * Builds an order record that is always sent as "$Order". Named setters and putProperty all write
 * into the same JSONObject through TrackRequest.put.
 */
package app.lifecycle.tracker.request;

import org.json.JSONObject;

/**
 * 行为记录 $Order
 */
public class RequestCommon extends TrackRequest {

    private RequestCommon(String eventId, JSONObject properties) {
        super(eventId, properties);
    }

    public static class RequestCommonBuilder {
        private final JSONObject properties = new JSONObject();

        public RequestCommonBuilder setOrderId(String orderId) {
            put(properties, "$order_id", orderId);
            return this;
        }

        public RequestCommonBuilder setDescription(String description) {
            put(properties, "$description", description);
            return this;
        }

        public RequestCommonBuilder setPrice(String price) {
            // The price is kept as the caller's string, for example "9.90", not as a number.
            put(properties, "$price", price);
            return this;
        }

        public RequestCommonBuilder setDeviceType(String deviceType) {
            put(properties, "$device_type", deviceType);
            return this;
        }

        public RequestCommonBuilder putProperty(String key, Object value) {
            // Calls run in order on one JSONObject. For example, setOrderId("A1") followed by
            // putProperty("$order_id", "B2") sends "B2".
            put(properties, key, value);
            return this;
        }

        public RequestCommon build() {
            return new RequestCommon("$Order", properties);
        }
    }
}
