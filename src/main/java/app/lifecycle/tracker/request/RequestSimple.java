/*
 * Constructing an instance starts page timing through EventTracker.startScan(page). The object
 * keeps no state of its own.
 */
package app.lifecycle.tracker.request;

import app.lifecycle.tracker.EventTracker;

/**
 * 开始记录一个页面的浏览时长，页面结束时由EventTracker.endScan带上时长
 */
public class RequestSimple {

    public RequestSimple(String page) {
        EventTracker.getInstance().startScan(page);
    }
}
