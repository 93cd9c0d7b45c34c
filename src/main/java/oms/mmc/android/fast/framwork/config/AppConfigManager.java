/*
 * Keeps one application-level Context in a static field for the whole process; init must run
 * before getContext, which throws a NullPointerException until then.
 */
package oms.mmc.android.fast.framwork.config;

import android.content.Context;

/**
 * Config管理器
 *
 */
public class AppConfigManager {

    private static Context context;

    private AppConfigManager() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 要使用{@link #getContext()}，务必先调用该方法
     *
     * @param context applicationContext
     */
    public static void init(Context context) {
        // Storing the application context, not the caller's Activity or Service, keeps this static
        // field from holding a shorter-lived component.
        AppConfigManager.context = context.getApplicationContext();
    }

    /**
     * 获得有效的Context
     *
     * @return Application
     */
    public static Context getContext() {
        if (context != null) {
            return context;
        } else {
            throw new NullPointerException("u should init first");
        }
    }
}
