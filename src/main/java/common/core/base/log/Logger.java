/*
 * Static helpers log under the fixed tag "Logger": debug at debug level, and warn and error with
 * the throwable's stack trace attached.
 */
package common.core.base.log;

import android.util.Log;

/**
 * 日志，写到 Android 的 Log
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg, Throwable tr) {
        Log.w(TAG, msg, tr);
    }

    public static void error(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
