/*
 * Adds to MMCVersionHelper a static lookup of the app's version name through PackageUtil.
 */
package oms.mmc.versionhelper;

import android.content.Context;

import oms.mmc.util.PackageUtil;

/**
 * 应用持有的版本管理器集合
 */
public class VersionHelper extends MMCVersionHelper {

    public static String getVersionName(Context context) {
        return PackageUtil.getVersionName(context);
    }
}
