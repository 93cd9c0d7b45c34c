/*
 * Creates a WeChat API object for the given context, fills a launch request with the mini
 * program's user name and optional path, and sends it for the release build.
 */
package com.talvavan.lib.base.utils

import android.content.Context
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxMiniProgramLauncher {

    @JvmStatic
    fun launchMiniProgram(context: Context, userName: String, path: String? = null) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        if (!TextUtils.isEmpty(path)) {
            req.path = path//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }
}
