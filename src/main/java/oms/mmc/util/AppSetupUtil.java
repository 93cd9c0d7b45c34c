/*
 * Stores app settings as strings and ints in one MMKV instance with the id app_setup. Every read
 * and write goes through store, which first initializes MMKV with the given Context if there is
 * one. Overloads without a Context use the Application saved by init, so they depend on init
 * having run. prepare and setup do nothing before that.
 */
package oms.mmc.util;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 应用设置的存取，存在 MMKV 里（id 为 app_setup）。init 之后不带 Context 的方法才可用。
 */
public class AppSetupUtil {

    private static final String MMKV_ID = "app_setup";
    /**
     * Set only by init; while null, store skips initializing and prepare does nothing.
     */
    private static Application application;

    /**
     * 启动时最先调用：确保 MMKV 已初始化
     */
    public static void prepare() {
        if (application != null) {
            MMKV.initialize(application);
        }
    }

    public static void setup() {
        prepare();
    }

    public static void init(Application app) {
        application = app;
        MMKV.initialize(app);
    }

    private static MMKV store(Context context) {
        if (context != null) {
            MMKV.initialize(context);
        }
        // Looked up by id on each call; SINGLE_PROCESS_MODE means the values are not shared with
        // other processes.
        return MMKV.mmkvWithID(MMKV_ID, MMKV.SINGLE_PROCESS_MODE);
    }

    public static String getString(String key, String defaultValue) {
        return getString(application, key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return store(context).decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        putString(application, key, value);
    }

    public static void putString(Context context, String key, String value) {
        store(context).encode(key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static Object get(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static Object get(Context context, String key, int defaultValue) {
        // Returns a boxed Integer, while the String overload returns a String, so callers cast
        // according to the overload they called.
        return store(context).decodeInt(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void put(Context context, String key, int value) {
        store(context).encode(key, value);
    }

    public static void remove(String key) {
        store(application).removeValueForKey(key);
    }
}
