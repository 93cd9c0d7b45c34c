/*
 * Wraps android.util.Log so messages print only after setDebug(true). The flag is static and
 * starts false, so one call switches output for every caller.
 */
package com.velviria.lamandys.liba_datapick.utils;

import android.util.Log;

/**
 * 数据采集的日志, 只在调试时输出
 */
public class LogUtil {

    private static final String TAG = "LogPick";

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }
}
