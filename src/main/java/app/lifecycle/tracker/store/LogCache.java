/*
 * Keeps two strings of tracker logs, pending and failed, in private SharedPreferences. When there
 * is no application context, every read returns "" and every write is dropped.
 */
package app.lifecycle.tracker.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.tracker.env.AppContextHolder;

/**
 * 埋点日志的本地缓存：未上传的日志和上传失败的日志
 */
public class LogCache {

    private static final LogCache shared = new LogCache();

    public static LogCache shared() {
        return shared;
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.instance().getContext();
        // The preferences are looked up again on every read and write, so a context that becomes
        // available later is picked up.
        return context == null ? null : context.getSharedPreferences("tracker_log_cache", Context.MODE_PRIVATE);
    }

    private String read(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private void write(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply updates the in-memory value at once and writes to disk in the background, so
            // readCache sees the new value immediately.
            prefs.edit().putString(key, value).apply();
        }
    }

    public String readCache() {
        return read("cache");
    }

    public void appendCache(String logs) {
        // The given text replaces the stored cache rather than being added to it. A caller that
        // wants to add must pass the old and new logs together.
        write("cache", logs);
    }

    public void clearCache() {
        // Clearing stores "", which readers cannot tell apart from a key that was never written.
        write("cache", "");
    }

    public String readFailed() {
        return read("failed");
    }

    public void saveFailed(String logs) {
        write("failed", logs);
    }

    public void clearFailed() {
        write("failed", "");
    }
}
