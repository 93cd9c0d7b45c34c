/*
 * Sends debug and info messages to Android's Log under the single tag "LG".
 */
package com.velviria.core.log;

import android.util.Log;

/**
 * 日志，写到 Android 的 Log
 */
public class LG {

    private static final String TAG = "LG";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
