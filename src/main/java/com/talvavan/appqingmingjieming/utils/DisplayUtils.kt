/*
 * Reads the application's display metrics on each access to give screen size and dp-to-pixel
 * conversion.
 */
package com.talvavan.appqingmingjieming.utils

import android.util.DisplayMetrics

import com.talvavan.lib.base.BaseApplication

object DisplayUtils {
  val screenWidth: Int
    get() = displayMetrics2.widthPixels

  val screenHeight: Int
    get() = displayMetrics2.heightPixels

  private val displayMetrics2: DisplayMetrics
    get() = BaseApplication.getInstance().resources.displayMetrics

  fun dp(dp: Int): Int {
    val metrics = displayMetrics2
    // Adding 0.5 before truncating rounds to nearest, so density 2.75 and 5 dp give 14.25, which
    // becomes 14 px.
    return (metrics.density * dp + 0.5f).toInt()
  }
}
