/*
 * Picks a short location string out of sampled main-thread stacks for an ANR report. It scans the
 * lines of the first non-empty stack for one that starts with this process's name. It returns the
 * text inside that line's parentheses, or falls back to the parenthesised text of the first line.
 * The process name is looked up once through ActivityManager and cached in static fields.
 */
package oms.mmc.performance.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 从主线程卡顿栈中提取本进程相关行括号内的位置信息
 */
public final class AnrStackExtractor {
    private static String processName;
    private static boolean initialized;

    /**
     * Uses the first '(' and the first ')'. If either is missing, the whole string comes back
     * unchanged; for example, "a.B.c(B.java:12)" gives "B.java:12".
     */
    private static String extractBetweenParentheses(String str) {
        String ret = str;
        int start = str.indexOf('(');
        int end = str.indexOf(')');
        if (start >= 0 && end >= 0) {
            ret = str.substring(start + 1, end);
        }
        return ret;
    }

    /**
     * Resolves the process name on first use only. If that lookup returns null, no line ever
     * matches and callers fall back to the first line.
     */
    private static String matchProcessLine(Context context, String line) {
        if (!initialized) {
            initialized = true;
            processName = getCurrentProcessName(context);
        }
        if (processName != null && line.startsWith(processName)) {
            return extractBetweenParentheses(line);
        }
        return null;
    }

    /**
     * Only the first non-empty stack is examined, because both branches return from inside the
     * loop. An empty list, or one where every stack is empty, yields "".
     */
    public static String extractStackTrace(Context context, AnrRecord record) {
        for (String stackTrace : record.stackTraces) {
            if (!TextUtils.isEmpty(stackTrace)) {
                String[] lines = stackTrace.split("\n");
                for (String line : lines) {
                    String result = matchProcessLine(context, line);
                    if (result != null) {
                        return result;
                    }
                }
                return extractBetweenParentheses(lines[0]);
            }
        }
        return "";
    }

    /**
     * Returns null when the running-process list is null, is empty, or has no entry for this pid.
     */
    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
        if (processInfos != null && !processInfos.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo != null && processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }
}
