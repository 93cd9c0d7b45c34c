/*
 * Holds the device-review check URL, built by appending a path to getApiFxz().
 */
package com.talvavan.lib.base.network

object AppUrls : UrlManager() {
    //检查对应设备是否在审核中
    @JvmField
    val SHEN_HE_DEVICES: String = getApiFxz() + "/app_component/user/check"
}
