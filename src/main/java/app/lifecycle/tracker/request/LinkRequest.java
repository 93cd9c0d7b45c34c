/*
 * Sends an info_link record through EventTracker with an empty JSONObject. The builder holds no
 * fields, so every request sends the same thing.
 */
package app.lifecycle.tracker.request;

import app.lifecycle.tracker.EventTracker;

import org.json.JSONObject;

/**
 * 设备与手机号的关联记录（info_link）
 */
public class LinkRequest {

    public void send() {
        EventTracker.getInstance().infoLink(new JSONObject());
    }

    public static class LinkRequestBuilder {
        public LinkRequest build() {
            return new LinkRequest();
        }
    }
}
