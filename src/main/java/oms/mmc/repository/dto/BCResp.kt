/*
 * Fetches dialog data for a channel and display timing from the dialog endpoint of the test or
 * release host. Headers, caching and callbacks follow the ad fetches: a non-empty token is sent as
 * a header, caching is optional with a two-hour lifetime, and success, cache and error all pass
 * the parsed body, possibly null, to callback.
 */
package oms.mmc.repository.dto

import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response

import java.util.concurrent.TimeUnit

import oms.mmc.repository.dto.model.BCModel

object BCResp {

    private const val APP_HOST_API_DEBUG = "http://sandbox-api.fortune-app.example"
    private const val APP_HOST_API_RELEASE = "https://api.fortune-app.example"

    private fun getHost(isTest: Boolean): String {
        return if (isTest) {
            APP_HOST_API_DEBUG
        } else {
            APP_HOST_API_RELEASE
        }
    }

    /**
     * 获取对话框请求地址
     *
     * @param isTest 是否是测试环境
     * @return String
     */
    fun getDialogApi(isTest: Boolean): String {
        return getHost(isTest) + "/calravio-ad/modal"
    }

    /**
     * 获取中台对话框数据
     * @param isTest    是否是测试环境
     * @param channel   channel id
     * @param timing    弹框时机
     * @param accessToken  accessToken
     * @param isCache   是否使用缓存
     * @param cacheMode 默认：IF_NONE_CACHE_REQUEST 设置缓存策略
     * @param callback  回调函数
     */
    @JvmStatic
    fun getBCData(isTest: Boolean, channel: String, timing: String, accessToken: String?,
                                  isCache: Boolean = false,
                                  cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
                                  callback: (BCModel?) -> Unit) {

        // Only an empty timing aborts, silently and without a callback; an empty channel is still
        // sent. Without @JvmOverloads, Java callers see only the full signature and must pass
        // every argument.
        if (timing.isEmpty()) return
        val request = MMCHttp.get<BCModel>(getDialogApi(isTest))
                .params("channel", channel)
                .params("timing", timing)

        accessToken?.let {
            if (it.isNotEmpty()){
                request.headers("access-token", accessToken)
            }
        }

        //是否启用缓存
        if (isCache) {
            request.cacheMode(cacheMode)
            // There is no cacheKey parameter, so the key is always derived. For example, channel
            // "c1", timing "launch" and a null token give the dialog URL followed by
            // "?channel=c1,timing=launch,accessToken=null".
            request.cacheKey(getDialogApi(isTest) + "?channel=" +
                    channel + ",timing=" + timing + ",accessToken=" + accessToken)
            // 2小时有效期
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }

        request.execute(object : JsonCallback<BCModel>() {
                            override fun onSuccess(response: Response<BCModel>?) {
                                callback(response?.body())
                            }

                            override fun onCacheSuccess(response: Response<BCModel>?) {
                                callback(response?.body())
                            }

                            override fun onError(response: Response<BCModel>?) {
                                // Errors also reach callback, with whatever body the response
                                // holds, possibly null.
                                super.onError(response)
                                callback(response?.body())
                            }
                        })
    }
}
