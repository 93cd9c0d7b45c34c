/*
 * Library logcat logger gated by DEBUG alone. The many names (debug, log, warn, error, logError,
 * logException) all forward to d, e or a logcat call. So each one is silent unless DEBUG is true,
 * and nothing is written to files.
 */
package oms.mmc.util;

import android.util.Log;

/**
 * 库内日志：只在调试开关打开时输出。DEBUG、debug、isDebug 是同一个开关，由 setDebugEnabled 一起设置。
 */
public class LogUtil {

    public static final String TAG = "MMCLib";

    /**
     * Only DEBUG is read in this class. debug and isDebug are set alongside it by setDebugEnabled,
     * but assigning them directly changes no output here.
     */
    public static boolean DEBUG = false;
    public static boolean debug = false;
    public static boolean isDebug = false;

    private static boolean signatureValid = true;

    public static void setDebugEnabled(boolean enabled) {
        DEBUG = enabled;
        debug = enabled;
        isDebug = enabled;
    }

    /**
     * 签名校验的结果
     */
    public static void setSignatureValid(boolean valid) {
        signatureValid = valid;
    }


    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message print as "null".
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * The overload with a Throwable logs at error level, while the one- and two-argument log
     * methods log at debug level.
     */
    public static void log(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    public static void error(String msg) {
        e(TAG, msg, null);
    }

    public static void error(String msg, Throwable tr) {
        e(TAG, msg, tr);
    }

    public static void error(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }

    public static void logError(String msg, Throwable tr) {
        e(TAG, msg, tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }
}
