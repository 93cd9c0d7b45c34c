// Stand-in for the fork's PackageUtil (company fork of OkGo 3, not served).
package com.lzy.okgo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtil {

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
