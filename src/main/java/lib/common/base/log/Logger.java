/*
 * Static helpers log debug and info messages under the fixed tag "Logger".
 */
package lib.common.base.log;

import android.util.Log;

/**
 * 日志，写到 Android 的 Log
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
