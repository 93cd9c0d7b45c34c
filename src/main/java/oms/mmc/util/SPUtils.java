/*
 * Local key-value storage with two independent backends. The static get and put use the
 * "mmc_share_data" SharedPreferences file and pick the typed call from the runtime class of the
 * value or default. decodeString and encode use the default MMKV instance held by a lazily created
 * singleton. Values written through one backend cannot be read through the other. MMKV must be
 * initialized before getInstance first runs.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * 本地存储：get/put 按默认值的类型读写 SharedPreferences；decodeString/encode 读写 MMKV
 */
public class SPUtils {

    private static final String FILE_NAME = "mmc_share_data";

    /**
     * volatile plus the double check lets getInstance create the singleton once and skip the lock
     * on later calls.
     */
    private static volatile SPUtils instance;

    private final MMKV mmkv;

    private SPUtils() {
        mmkv = MMKV.defaultMMKV();
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    public static String decodeString(String key) {
        return getInstance().mmkv.decodeString(key, null);
    }

    public static boolean encode(String key, String value) {
        return getInstance().mmkv.encode(key, value);
    }

    /**
     * 按 object 的类型保存
     */
    @SuppressWarnings("unchecked")
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            // The cast is unchecked, and SharedPreferences expects every element to be a String.
            editor.putStringSet(key, (Set<String>) object);
        } else {
            // Any other type is stored as its toString: a Double 1.5 becomes "1.5". A null value
            // stores null, which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk asynchronously, but a get right after it already sees the new value
        // in memory.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，没有保存过时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defaultObject);
        }
        // A value must be read with a default of the type it was saved as; one put as a Long but
        // read with an Integer default throws ClassCastException. A null default falls through to
        // getString.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
