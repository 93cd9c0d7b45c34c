/*
 * Converts between dp and pixels and reports screen size, reading the application's display
 * metrics anew on every call so results follow the current configuration.
 */
package com.talvavan.appqingmingjieming.utils

import android.content.res.Resources
import android.util.DisplayMetrics

import com.talvavan.lib.base.BaseApplication

object DeviceUtils {

    private val displayMetrics: DisplayMetrics
    get() {
        val resources: Resources = BaseApplication.getApplication().resources
        val displayMetrics = resources.displayMetrics
        return displayMetrics
    }

    /**
     * 获取屏幕的宽度px
     *
     * @return 屏幕宽px
     */
    fun getScreenWidth(): Int {
        return displayMetrics.widthPixels
    }

    /**
     * 获取屏幕的高度px
     *
     * @return 屏幕高px
     */
    fun getScreenHeight(): Int {
        return displayMetrics.heightPixels
    }

    /**
     * dip转pixel
     *
     * @param dp dp
     * @return pixel
     */
    fun dp2px(dp: Int): Int {
        // Adds 0.5 before truncating to round positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    /**
     * pixel转dip
     *
     * @param px px
     * @return dp
     */
    fun px2dp(px: Int): Int {
        // Truncates rather than rounds, so 28 px at 2.75 gives 10 dp.
        return (px / displayMetrics.density).toInt()
    }
}
