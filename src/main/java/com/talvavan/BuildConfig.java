package com.talvavan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "oms.mmc.fortunetelling.measuringtools.naming";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cn_huawei";
  public static final int VERSION_CODE = 649;
  public static final String VERSION_NAME = "6.4.9";
}
