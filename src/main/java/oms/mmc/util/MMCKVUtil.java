/*
 * Wraps MMKV in static save, read and remove helpers that take the MMKV instance as an argument,
 * so callers choose which store to use. init must run before any MMKV instance is obtained. Java
 * picks each overload from the static type of the value or default, so a write and its later read
 * should use the same type.
 */
package oms.mmc.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV工具类
 */
public class MMCKVUtil {

    /**
     * Runs once, before the first MMKV instance is requested, usually when the application starts.
     */
    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static void saveData(MMKV mmkv, String key, boolean value) {
        mmkv.encode(key, value);
    }

    /**
     * The literal decides the overload: saveData(kv, "n", 5) stores an int and saveData(kv, "n",
     * 5L) a long. The value should then be read back with getData(kv, "n", 0) or getData(kv, "n",
     * 0L) to match.
     */
    public static void saveData(MMKV mmkv, String key, int value) {
        mmkv.encode(key, value);
    }

    public static void saveData(MMKV mmkv, String key, long value) {
        mmkv.encode(key, value);
    }

    public static void saveData(MMKV mmkv, String key, float value) {
        mmkv.encode(key, value);
    }

    public static void saveData(MMKV mmkv, String key, double value) {
        mmkv.encode(key, value);
    }

    public static void saveData(MMKV mmkv, String key, byte[] value) {
        mmkv.encode(key, value);
    }

    public static void saveData(MMKV mmkv, String key, String value) {
        mmkv.encode(key, value);
    }

    public static void saveData(MMKV mmkv, String key, Set<String> value) {
        mmkv.encode(key, value);
    }


    public static boolean getData(MMKV mmkv, String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static int getData(MMKV mmkv, String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static long getData(MMKV mmkv, String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public static float getData(MMKV mmkv, String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    public static double getData(MMKV mmkv, String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    /**
     * This is the only reader without a default argument, so it is the only two-parameter getData.
     */
    public static byte[] getData(MMKV mmkv, String key) {
        return mmkv.decodeBytes(key);
    }

    public static String getData(MMKV mmkv, String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static Set<String> getData(MMKV mmkv, String key, Set<String> defaultValue) {
        return mmkv.decodeStringSet(key, defaultValue);
    }

    /**
     * Takes any number of keys; calling it with none passes an empty array.
     */
    public static void remove(MMKV mmkv, String... keys) {
        mmkv.removeValuesForKeys(keys);
    }
}
