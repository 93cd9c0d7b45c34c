/*
 * Reads sizes from the context's resources, so they follow the current orientation; the top-level
 * getScreenWidth forwards to the object.
 */
package oms.mmc.fastlist.util

import android.content.Context

/**
 * 屏幕尺寸(px)
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

fun getScreenWidth(context: Context): Int = ScreenUtils.getScreenWidth(context)
