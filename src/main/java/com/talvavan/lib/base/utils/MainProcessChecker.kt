package com.talvavan.lib.base.utils

/**
 * 检测当前 APP 是否在主进程
 */
object MainProcessChecker {
    /**
     * 当前 APP 是否在主进程
     */
    @JvmStatic
    val isMainProcess: Boolean
        get() = Utils.getApp().packageName == Utils.getCurrentProcessName()
}
