/*
 * Thin static helpers over a caller-supplied MMKV instance, one encode or decode call per type;
 * each get returns the given default when the key is absent.
 */
package com.talvavan.lib.base.utils;

import com.tencent.mmkv.MMKV;

public class MmkvOps {

  public static void putLong(MMKV mmkv, String key, long value) {
    // encode is overloaded by value type, so a key written as long should be read back with
    // decodeLong.
    mmkv.encode(key, value);
  }

  public static long getLong(MMKV mmkv, String key, long defaultValue) {
    return mmkv.decodeLong(key, defaultValue);
  }

  public static void putString(MMKV mmkv, String key, String value) {
    mmkv.encode(key, value);
  }

  public static String getString(MMKV mmkv, String key, String defaultValue) {
    return mmkv.decodeString(key, defaultValue);
  }

  public static void putBoolean(MMKV mmkv, String key, boolean value) {
    mmkv.encode(key, value);
  }

  public static boolean getBoolean(MMKV mmkv, String key, boolean defaultValue) {
    return mmkv.decodeBool(key, defaultValue);
  }
}
