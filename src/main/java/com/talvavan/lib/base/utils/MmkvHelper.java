/*
 * Typed get and put wrappers that send every key to the MMKV store with ID "luopan_base",
 * delegating each encode or decode to MmkvOps.
 */
package com.talvavan.lib.base.utils;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

  public static void putLong(String key, long value) {
    MmkvOps.putLong(getMmkv(), key, value);
  }

  public static long getLong(String key, long defaultValue) {
    return MmkvOps.getLong(getMmkv(), key, defaultValue);
  }

  public static void putString(String key, String value) {
    MmkvOps.putString(getMmkv(), key, value);
  }

  public static String getString(String key, String defaultValue) {
    return MmkvOps.getString(getMmkv(), key, defaultValue);
  }

  public static void putBoolean(String key, boolean value) {
    MmkvOps.putBoolean(getMmkv(), key, value);
  }

  public static boolean getBoolean(String key, boolean defaultValue) {
    return MmkvOps.getBoolean(getMmkv(), key, defaultValue);
  }

  private static MMKV getMmkv() {
    // The store is looked up on every call instead of being cached, and MMKV must already be
    // initialized when it runs.
    return MMKV.mmkvWithID("luopan_base", 2);
  }

}
