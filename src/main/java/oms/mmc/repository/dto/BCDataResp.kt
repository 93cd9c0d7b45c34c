/*
 * Builds the ad service URLs for the test or release host and fetches page-level and section-level
 * ad data through MMCHttp GET requests. Each fetch adds the page id and its own parameters, and
 * attaches an access-token header only when a non-empty token is given. When caching is requested,
 * it sets a mode, a key and a two-hour lifetime before executing. Success, cached and error
 * results all end in the caller's callback with the parsed body, which may be null. The privacy
 * variant always caches and also trims a shared common parameter on every result path.
 */
package oms.mmc.repository.dto

import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response

import java.util.concurrent.TimeUnit

import oms.mmc.repository.dto.model.AdDataModel
import oms.mmc.repository.dto.model.AdSectionModel

import org.json.JSONArray

object BCDataResp {

    private const val APP_HOST_API_DEBUG = "http://sandbox-api.fortune-app.example"
    private const val APP_HOST_API_RELEASE = "https://api.fortune-app.example"

    /**
     * isTest picks the host; both URL builders below append their path to this value.
     */
    private fun getHost(isTest: Boolean): String {
        return if (isTest) {
            APP_HOST_API_DEBUG
        } else {
            APP_HOST_API_RELEASE
        }
    }

    /**
     * 获取广告请求地址
     *
     * @param isTest 是否是测试环境
     * @return String
     */
    fun getAdApi(isTest: Boolean): String {
        return getHost(isTest) + "/calravio-ad/ad"
    }

    /**
     * 获取板块广告请求地址
     *
     * @param isTest 是否是测试环境
     * @return String
     */
    fun getSectionAdApi(isTest: Boolean): String {
        return getHost(isTest) + "/calravio-ad/section/ad"
    }

    /**
     * 获取中台广告数据
     * @param isTest    是否是测试环境
     * @param pageId    页面标识
     * @param accessToken  accessToken
     * @param isCache   是否使用缓存
     * @param cacheMode 默认：IF_NONE_CACHE_REQUEST 设置缓存策略
     * @param cacheKey  缓存key，为空时自动生成
     * @param callback  回调函数
     */
    @JvmStatic
    @JvmOverloads
    fun getBCData(isTest: Boolean, pageId: String, accessToken: String?,
                           isCache: Boolean = false,
                           cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
                           cacheKey: String? = null,
                           callback: (AdDataModel?) -> Unit) {

        // Delegates with sections set to null, so no sections parameter is sent and the default
        // cache key has no sections part.
        getBCData(isTest, pageId, null, accessToken, isCache, cacheMode, cacheKey, callback)

    }

    /**
     * 获取中台广告数据
     * @param isTest    是否是测试环境
     * @param pageId    页面标识
     * @param sections  页面模块标识
     * @param accessToken  accessToken
     * @param isCache   是否使用缓存
     * @param cacheMode 默认：IF_NONE_CACHE_REQUEST 设置缓存策略
     * @param cacheKey  缓存key，为空时自动生成
     * @param callback  回调函数
     */
    @JvmStatic
    @JvmOverloads
    fun getBCData(isTest: Boolean, pageId: String, sections: Array<String>?, accessToken: String?,
                            isCache: Boolean = false,
                            cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
                            cacheKey: String? = null,
                            callback: (AdDataModel?) -> Unit) {

        // An empty page id returns without a request and without calling callback, so a caller
        // waiting on it gets no result.
        if (pageId.isEmpty()) return
        val request = MMCHttp.get<AdDataModel>(getAdApi(isTest))
                .params("page_id", pageId)

        if(sections != null && sections.isNotEmpty()){
            // Sections are sent as one JSON array string; for example, arrayOf("top","banner")
            // becomes ["top","banner"].
            request.params("sections", getJsonFromArray(sections))
        }

        accessToken?.let {
            if (it.isNotEmpty()){
                // Null and empty tokens both skip the header.
                request.headers("access-token", accessToken)
            }
        }

        //是否启用缓存
        if (isCache) {
            request.cacheMode(cacheMode)
            // The default key includes pageId and the token, so pages and users get separate
            // entries. A null token appears as "null". Non-empty sections are added to the key, so
            // calls that differ only in sections get separate entries unless cacheKey is given.
            request.cacheKey(if (cacheKey.isNullOrEmpty()){
                            getAdApi(isTest) + "?page_id=" +
                            pageId + ",access-token=" + accessToken +
                            (if (sections != null && sections.isNotEmpty()) ",sections=" + getJsonFromArray(sections) else "")
                        }else{
                            // A non-empty cacheKey is used unchanged, so callers that pass one
                            // decide which requests share an entry.
                            cacheKey
                        })
            // 2小时有效期
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }

        // With cache modes that deliver a cached copy and then the network reply, both
        // onCacheSuccess and onSuccess fire, so callback can run twice.
        request.execute(object : JsonCallback<AdDataModel>() {
                            override fun onSuccess(response: Response<AdDataModel>?) {
                                callback(response?.body())
                            }

                            override fun onCacheSuccess(response: Response<AdDataModel>?) {
                                callback(response?.body())
                            }

                            override fun onError(response: Response<AdDataModel>?) {
                                super.onError(response)
                                // The callback receives whatever body the failed response carries,
                                // possibly null, so callers must treat null as a failed fetch.
                                callback(response?.body())
                            }
                        })
    }

    private fun getJsonFromArray(arr: Array<String>):String{
        // JSONArray.toString quotes and escapes each element, so section names containing quotes
        // or commas stay one element each.
        return JSONArray().apply {
            arr.forEach {
                put(it)
            }
        }.toString()
    }


    /**
     * 获取中台板块广告数据
     * @param isTest    是否是测试环境
     * @param pageId    页面标识
     * @param flag  板块标识
     * @param accessToken  accessToken
     * @param isCache   是否使用缓存
     * @param cacheMode 默认：IF_NONE_CACHE_REQUEST 设置缓存策略
     * @param cacheKey  缓存key，为空时自动生成
     * @param callback  回调函数
     */
    @JvmStatic
    @JvmOverloads
    fun getBCSectionData(isTest: Boolean, pageId: String, flag: String, accessToken: String?,
                       isCache: Boolean = false,
                       cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
                       cacheKey: String? = null,
                       callback: (AdSectionModel?) -> Unit) {

        if (pageId.isEmpty()) return
        // flag is always sent, even when empty; only an empty pageId aborts.
        val request = MMCHttp.get<AdSectionModel>(getSectionAdApi(isTest))
                .params("page_id", pageId)
                .params("flag", flag)

        accessToken?.let {
            if (it.isNotEmpty()){
                request.headers("access-token", accessToken)
            }
        }

        //是否启用缓存
        if (isCache) {
            request.cacheMode(cacheMode)
            request.cacheKey(if (cacheKey.isNullOrEmpty()){
                // The default key puts flag between page id and token, so different sections of
                // one page cache separately.
                getSectionAdApi(isTest) + "?page_id=" +
                        pageId + ",flag=" + flag + ",access-token=" + accessToken
            }else{
                cacheKey
            })
            // 2小时有效期
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }

        request.execute(object : JsonCallback<AdSectionModel>() {
            override fun onSuccess(response: Response<AdSectionModel>?) {
                callback(response?.body())
            }

            override fun onCacheSuccess(response: Response<AdSectionModel>?) {
                callback(response?.body())
            }

            override fun onError(response: Response<AdSectionModel>?) {
                super.onError(response)
                callback(response?.body())
            }
        })
    }

    /**
     * 获取中台 隐私政策后的广告数据
     */
    @JvmStatic
    fun getPrivacyLikeData(isTest: Boolean, pageId: Int, appId: String, callback: (AdDataModel?) -> Unit) {
        // Unlike the other fetches, this one has no empty check and caching is always on, with
        // mode IF_NONE_CACHE_REQUEST, a key built only from page_id and a two-hour lifetime.
        // Because appId is left out of the key, calls for the same pageId within two hours share
        // one cached entry.
        val request = MMCHttp.get<AdDataModel>(getAdApi(isTest))
            .params("page_id", pageId)
            .params("mmc_appid", appId, false)
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        request.cacheKey(getAdApi(isTest) + "?page_id=" + pageId)
        request.cacheTime(TimeUnit.HOURS.toMillis(2))

        request.execute(object : JsonCallback<AdDataModel>() {
            override fun onSuccess(response: Response<AdDataModel>?) {
                // 移除公共参数中最后一个 mmc_appid
                MMCHttp.getInstance().getCommonParams().urlParamsMap.get("mmc_appid")?.removeLastOrNull()
                callback(response?.body())
            }

            override fun onCacheSuccess(response: Response<AdDataModel>?) {
                // 移除公共参数中最后一个 mmc_appid
                MMCHttp.getInstance().getCommonParams().urlParamsMap.get("mmc_appid")?.removeLastOrNull()
                callback(response?.body())
            }

            override fun onError(response: Response<AdDataModel>?) {
                // 移除公共参数中最后一个 mmc_appid
                MMCHttp.getInstance().getCommonParams().urlParamsMap.get("mmc_appid")?.removeLastOrNull()
                super.onError(response)
                callback(response?.body())
            }
        })
    }
}
