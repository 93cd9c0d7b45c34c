/*
 * Builds a payment record that is always sent as "$Pay". Named setters and putProperty all write
 * into one JSONObject through TrackRequest.put.
 */
package app.lifecycle.tracker.request;

import org.json.JSONObject;

/**
 * 行为记录 $Pay
 */
public class RequestUpload extends TrackRequest {

    private RequestUpload(String eventId, JSONObject properties) {
        super(eventId, properties);
    }

    public static class RequestUploadBuilder {
        private final JSONObject properties = new JSONObject();

        public RequestUploadBuilder setOrderId(String orderId) {
            put(properties, "$order_id", orderId);
            return this;
        }

        public RequestUploadBuilder setDescription(String description) {
            put(properties, "$description", description);
            return this;
        }

        public RequestUploadBuilder setPrice(String price) {
            put(properties, "$price", price);
            return this;
        }

        public RequestUploadBuilder setProductId(String productId) {
            put(properties, "$product_id", productId);
            return this;
        }

        public RequestUploadBuilder setDeviceInfo(String deviceInfo) {
            put(properties, "$device_info", deviceInfo);
            return this;
        }

        public RequestUploadBuilder setPaySuccess(boolean paySuccess) {
            // The flag is stored as a JSON boolean, not a string, so a successful payment appears
            // as true rather than "true".
            put(properties, "$pay_success", paySuccess);
            return this;
        }

        public RequestUploadBuilder putProperty(String key, Object value) {
            // Writes share one object, so a key set here after a named setter replaces that
            // setter's value. For example, putProperty("$price", 0) after setPrice("9.90") sends
            // 0.
            put(properties, key, value);
            return this;
        }

        public RequestUpload build() {
            return new RequestUpload("$Pay", properties);
        }
    }
}
