/*
 * Has one static helper that gets a page title by trying three sources in turn, using the package
 * manager's record of the activity as the second source.
 */
package com.velviria.lamandys.liba_datapick.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 自动埋点的页面信息
 */
public class AutoTrackUtil {

    /**
     * 页面标题: Activity 的标题, 没有时用清单中的 label, 再没有时用 defaultTitle
     */
    public static String getPageTitle(Activity activity, String defaultTitle) {
        CharSequence title = activity.getTitle();
        // TextUtils.isEmpty treats null and "" alike, so a missing title goes on to the label
        // lookup.
        if (!TextUtils.isEmpty(title)) {
            return title.toString();
        }
        try {
            // NameNotFoundException is caught, so an unknown component falls through to
            // defaultTitle instead of failing.
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            CharSequence label = info.loadLabel(activity.getPackageManager());
            if (!TextUtils.isEmpty(label)) {
                return label.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return defaultTitle;
    }
}
