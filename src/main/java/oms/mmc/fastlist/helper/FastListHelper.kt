/*
 * init makes the status bar transparent with content laid out beneath it, then switches its icons
 * dark; the other four methods are aliases of init.
 */
package oms.mmc.fastlist.helper

import android.app.Activity
import oms.mmc.fastlist.util.StatusBarUtil

/**
 * 页面初始化：透明状态栏，浅色背景下的深色状态栏文字
 */
object FastListHelper {

    @JvmStatic
    fun init(activity: Activity) {
        StatusBarUtil.setStatusBarTranslucent(activity)
        StatusBarUtil.setStatusBarLightMode(activity)
    }

    @JvmStatic
    fun initActivity(activity: Activity) = init(activity)

    @JvmStatic
    fun setup(activity: Activity) = init(activity)

    @JvmStatic
    fun setupActivity(activity: Activity) = init(activity)

    @JvmStatic
    fun setupWindow(activity: Activity) = init(activity)
}
