/*
 * Builds and sends GET requests for name analysis, full-name analysis, sancaiwuge and bazi
 * xiyongshen data, and passes each result to the caller's callback. Each method signs headers for
 * its own host and path through RequestHeaderBuilder, puts its arguments into HttpParams and hands
 * the request to OkGo. Nothing is returned, so results arrive asynchronously. Two of the calls set
 * a ten-minute cache.
 */
package com.talvavan.core.name.repository.network

import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.name.bean.ApiNameAnalysisResponseBean
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean
import com.talvavan.lib.base.name.bean.NameFullAnalysisBean
import com.talvavan.lib.base.name.bean.NameSanCaiWuGeBean
import com.talvavan.lib.base.net.ApiClient
import com.talvavan.lib.base.net.EncryptedJsonCallback
import com.talvavan.lib.base.utils.RequestHeaderBuilder
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpParams

/**
 * 姓名解析 API
 * 处理姓名相关的 API 请求
 */
object NameAnalysisApi {

    fun getNameAnalysis(
        name: String,
        birthday: String,
        gender: String,
        mingCount: Int,
        isXiyongshenMatch: Int,
        callback: JsonCallback<ApiNameAnalysisResponseBean>
    ) {
        val httpsParams = HttpParams()
        val path = "/qmjm/baobaoqiming/jiexi"
        // Headers are built from the same host and path as the URL below, so both must change
        // together.
        val headers = RequestHeaderBuilder.buildSignedHeaders(
            BaseApplication.getInstance(),
            ApiClient.getFxzHost(),
            path
        )

        httpsParams.apply {
            put("name", name)
            put("birthday", birthday)
            put("gender", gender)
            // The mingCount argument is sent as mingNum and isXiyongshenMatch as type.
            put("mingNum", mingCount)
            put("type", isXiyongshenMatch)
        }
        // Uses the Fxz host with buildHttpsUrl, while getFullNameAnalysis uses the API host with
        // buildHttpsUrlWithPath.
        OkGo.get<ApiNameAnalysisResponseBean>(ApiClient.buildHttpsUrl(ApiClient.getFxzHost(), path))
            .headers(headers)
            .params(httpsParams)
            .execute(callback)
    }

    fun getFullNameAnalysis(
        familyName: String,
        givenName: String,
        birthday: String,
        gender: Int,
        callback: JsonCallback<NameFullAnalysisBean>
    ) {
        val path = "/qmjm/jieming/zhangsan"
        val headers = RequestHeaderBuilder.buildSignedHeaders(BaseApplication.getInstance(), ApiClient.getApiHost(), path)
        val params = HttpParams().apply {
            put("birthday", birthday)
            put("familyName", familyName)
            put("givenName", givenName)
            put("gender", gender)
        }

        // With IF_NONE_CACHE_REQUEST, OkGo answers from its cache when an entry exists and
        // otherwise requests; cacheTime is 10 * 60 * 1000 ms, that is 600,000 ms or ten minutes.
        OkGo.get<NameFullAnalysisBean>(ApiClient.buildHttpsUrlWithPath(ApiClient.getApiHost(), path))
            .headers(headers)
            .params(params)
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(10 * 60 * 1000L)
            .execute(callback)
    }

    fun getSanCaiWuGe(
        familyName: String,
        givenName: String,
        callback: EncryptedJsonCallback<NameSanCaiWuGeBean>
    ) {
        val path = "/algorithm/common/sancaiwuge"
        val headers = RequestHeaderBuilder.buildSignedHeaders(BaseApplication.getInstance(), ApiClient.getFxzHost(), path)
        val params = HttpParams().apply {
            put("family_name", familyName)
            put("given_name", givenName)
            put("type", "all")
            // encryption=yes goes with the EncryptedJsonCallback that receives the response.
            put("encryption", "yes")
        }

        OkGo.get<NameSanCaiWuGeBean>(ApiClient.buildHttpsUrl(ApiClient.getFxzHost(), path))
            .headers(headers)
            .params(params)
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(10 * 60 * 1000L)
            .execute(callback)
    }

    fun getBaziXiyongshen(
        familyName: String?,
        born: String?,
        gender: String,
        callback: EncryptedJsonCallback<ApiXiyongshenBean>
    ) {
        val path = "/algorithm/v2/bazi/base"
        val headers = RequestHeaderBuilder.buildSignedHeaders(BaseApplication.getInstance(), ApiClient.getFxzHost(), path)
        val params = HttpParams().apply {
            // The familyName argument is sent under the key name.
            put("name", familyName)
            put("birthday", born)
            put("gender", gender)
            // A comma-separated list of the result sections requested.
            put("filter", "baseinfo,bazipaipan,wuxing,xiyongshen")
        }

        OkGo.get<ApiXiyongshenBean>(ApiClient.buildHttpsUrl(ApiClient.getFxzHost(), path))
            .headers(headers)
            .params(params)
            .execute(callback)
    }
}
