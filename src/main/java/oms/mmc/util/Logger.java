/*
 * Static debug logging that writes everything at Android's error level, and only while DEBUG is
 * true. The e and error methods use LogUtil.TAG, while the log overloads take a caller-supplied
 * tag.
 */
package oms.mmc.util;

/**
 * 日志，同 LogUtil 的开关
 */
public class Logger {

    /**
     * This is a mutable global switch that starts false, so nothing is logged until some caller
     * sets it. String.valueOf in each method turns a null message into the text "null".
     */
    public static boolean DEBUG = false;

    public static void e(String msg) {
        if (DEBUG) {
            android.util.Log.e(LogUtil.TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable tr) {
        if (DEBUG) {
            android.util.Log.e(LogUtil.TAG, String.valueOf(msg), tr);
        }
    }

    public static void log(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            android.util.Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
