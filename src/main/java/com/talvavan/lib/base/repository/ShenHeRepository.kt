/*
 * Asks the server whether the current device is under review and reports the answer as a boolean
 * through a callback. The request skips the cache and carries a fixed id header. When the user is
 * logged in with a non-empty token, it also carries that token.
 */
package com.talvavan.lib.base.repository

import android.text.TextUtils
import com.talvavan.lib.base.bean.ShenHeBean
import com.talvavan.lib.base.network.AppUrls
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.core.LoginMsgHandler

object ShenHeRepository {

    /**
     * 当前设备是否在审核中
     */
    fun getIsShenHe(callback: (isShenHe: Boolean) -> Unit) {
        val headers = HttpHeaders()
        if (LoginMsgHandler.getMsgHandler().isLogin && !TextUtils.isEmpty(
                LoginMsgHandler.getMsgHandler().token
            )
        ) {
            headers.put("access-token", LoginMsgHandler.getMsgHandler().token)
        }
        headers.put("mmc-v3-id", "YOUR_MMC_V3_ID")
        MMCHttp.get<ShenHeBean?>(AppUrls.SHEN_HE_DEVICES)
            .headers(headers)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : JsonCallback<ShenHeBean?>() {
                override fun onSuccess(response: Response<ShenHeBean?>?) {
                    // Only a data status of exactly 1 means under review. A null response, body,
                    // data or status, or any other value, reports false.
                    if (response?.body()?.data?.status == 1) {
                        callback(true)
                    } else {
                        callback(false)
                    }
                }

                override fun onError(response: Response<ShenHeBean?>?) {
                    super.onError(response)
                    //网络请求失败的时候，保持审核状态为开启状态
                    callback(true)
                }
            })
    }

}
