// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served): scales the
// display density so that the design width in dp (manifest meta-data "design_width_in_dp") fills
// the screen width.
package me.jessyan.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales only by width, reading design_width_in_dp again on each call and leaving the density
 * alone when it is absent or unreadable; the library can also adapt by a design height.
 */
public final class AutoSizeCompat {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = designWidthInDp();
        if (designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float targetDensity = metrics.widthPixels * 1.0f / designWidth;
        float scale = system.density == 0 ? 1 : system.scaledDensity / system.density;
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = targetDensity * scale;
    }

    private static int designWidthInDp() {
        try {
            android.app.Application app = android.app.ActivityThread.currentApplication();
            if (app == null) {
                return 0;
            }
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
