/*
 * Builds a page-view record that uses the given name as the event name and always sends empty
 * properties.
 */
package app.lifecycle.tracker.request;

import org.json.JSONObject;

/**
 * 页面浏览记录，name为事件名
 */
public class ScanRequest extends TrackRequest {

    private ScanRequest(String eventId, JSONObject properties) {
        super(eventId, properties);
    }

    public static class ScanRequestBuilder {
        private String name;

        public ScanRequestBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ScanRequest build() {
            // If setName was never called, the event name reaches EventTracker.track as null.
            return new ScanRequest(name, new JSONObject());
        }
    }
}
