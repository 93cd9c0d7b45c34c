/*
 * Makes the screen's short side span design_width_in_dp from manifest meta-data by rewriting the
 * activity's display metrics.
 */
package oms.mmc.fast.base.util

import android.app.Activity
import android.content.pm.PackageManager
import android.util.DisplayMetrics

/**
 * 横屏页面的屏幕适配：以屏幕的短边对应设计稿宽度（清单的 design_width_in_dp）
 */
object AutoScreenAdaptUtil {

    @JvmStatic
    fun adaptLandscapeActivity(activity: Activity) {
        val info = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
        val designWidth = info.metaData?.getInt("design_width_in_dp", 0) ?: 0
        if (designWidth <= 0) return
        val metrics = activity.resources.displayMetrics
        // Font scale is read before density changes so the user's text size setting carries over.
        val fontScale = metrics.scaledDensity / metrics.density
        // A 1080-pixel short side with design width 360 gives density 3.0 and densityDpi 480.
        val density = minOf(metrics.widthPixels, metrics.heightPixels) * 1f / designWidth
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        metrics.scaledDensity = density * fontScale
    }
}
