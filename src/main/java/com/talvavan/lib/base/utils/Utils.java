/*
 * Keeps one static Application for code that has no context, and names the process the code runs
 * in. init stores the application. getApp falls back on the running ActivityThread through
 * reflection when init has not run. getCurrentProcessName goes through getApp, so it also works
 * before init as far as that fallback does.
 */
package com.talvavan.lib.base.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Holds the application and tells which process the code runs in.
 */
public class Utils {

    private static Application sApp;

    /**
     * This replaces any application that getApp found earlier.
     */
    public static void init(Application app) {
        sApp = app;
    }

    /**
     * Before init the application is taken from the running ActivityThread.
     */
    public static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                // If currentApplication answers null instead, getApp returns null and tries again
                // on its next call.
                throw new IllegalStateException("Utils is not initialised", e);
            }
        }
        return sApp;
    }

    public static String getCurrentProcessName() {
        ActivityManager am = (ActivityManager) getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                // The match is by pid, because an app can run several processes that share one
                // package.
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Before Android 9, with no matching entry, the name is empty.
        return "";
    }
}
