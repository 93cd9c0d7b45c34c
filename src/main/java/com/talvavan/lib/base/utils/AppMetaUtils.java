/*
 * Reads string values from the app's manifest meta-data through the package manager, for the
 * company names and the channel. Each lookup fetches the ApplicationInfo with GET_META_DATA and
 * returns null when the context or package manager is missing or any exception is thrown.
 * isVivoChannel builds on the channel lookup and needs that value to be present.
 */
package com.talvavan.lib.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public class AppMetaUtils {

  private static String getUmengChannel(Context context) {
    try {
      if (context != null && context.getPackageManager() != null) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // If the manifest has no meta-data, metaData is null and the resulting exception is
        // caught, so the method returns null.
        return appInfo.metaData.getString("UMENG_CHANNEL");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static String getMetaString(Context context, String metaString) {
    try {
      if (context != null && context.getPackageManager() != null) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return appInfo.metaData.getString(metaString);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String getCompanyName(Context context) {
    return getMetaString(context, "COMPANY_NAME");
  }

  public static String getSimpleCompanyName(Context context) {
    return getMetaString(context, "SIMPLE_COMPANY");
  }

  public static boolean isVivoChannel(Context context) {
    // requireNonNull throws NullPointerException when the channel is absent; the match is a
    // case-sensitive substring, so "vivo_store" matches but "VIVO" does not.
    return Objects.requireNonNull(getUmengChannel(context)).contains("vivo");
  }
}
