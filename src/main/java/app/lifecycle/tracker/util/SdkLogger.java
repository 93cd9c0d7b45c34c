/*
 * Forwards tracker messages to L.d. log and write behave the same, and debug uses the fixed tag
 * "SdkLogger".
 */
package app.lifecycle.tracker.util;

import oms.mmc.util.L;

/**
 * 埋点SDK的日志
 */
public class SdkLogger {

    public static void log(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void write(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void debug(String msg) {
        L.d("SdkLogger", msg);
    }
}
