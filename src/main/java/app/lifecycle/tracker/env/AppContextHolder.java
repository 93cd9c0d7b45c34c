/*
 * Supplies the current process's Application as the tracker's Context. It looks it up through
 * reflection on every call and returns null when that lookup fails in any way.
 */
package app.lifecycle.tracker.env;

import android.content.Context;

/**
 * 埋点用的应用Context：当前进程的Application
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    public static AppContextHolder instance() {
        return instance;
    }

    public Context getContext() {
        try {
            // Any reflection failure, such as a missing class or method, gives null. Every caller
            // here treats null as "no context".
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
