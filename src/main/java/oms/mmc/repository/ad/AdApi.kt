/*
 * Requests the ad blocks for one page from the ad service through OkGo and hands the parsed
 * AdDataModel to a Kotlin callback. isDevServer picks the host, the page goes out as the page_id
 * query parameter, and a token, when present, goes out as an access-token header. Caching is
 * opt-in: cache mode, key and lifetime are set only when needCache is true.
 */
package oms.mmc.repository.ad

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response
import oms.mmc.repository.dto.model.AdDataModel
import java.util.concurrent.TimeUnit

object AdApi {

    private fun baseUrl(isDevServer: Boolean): String =
        if (isDevServer) "http://sandbox-api.adservice.example" else "https://api.adservice.example"

    private fun buildAdUrl(isDevServer: Boolean): String =
        baseUrl(isDevServer) + "/calravio-ad/ad"

    @JvmStatic
    fun fetchAd(
        isDevServer: Boolean,
        pageId: String,
        token: String?,
        needCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        callback: (AdDataModel?) -> Unit
    ) {
        // An empty pageId sends nothing and never calls the callback.
        if (pageId.isEmpty()) return
        val request = OkGo.get<AdDataModel>(buildAdUrl(isDevServer))
            .params("page_id", pageId)
        if (!token.isNullOrEmpty()) {
            request.headers("access-token", token)
        }
        if (needCache) {
            request.cacheMode(cacheMode)
            // The key includes the token, so each token keeps its own cache entry; entries last 2
            // hours (7,200,000 ms).
            request.cacheKey(buildAdUrl(isDevServer) + "?page_id=$pageId,access-token=$token")
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
        // Cached, fresh and error results all reach the same callback, so a caller cannot tell
        // them apart; a null response gives null.
        request.execute(object : JsonCallback<AdDataModel>() {
            override fun onCacheSuccess(response: Response<AdDataModel>?) {
                callback(response?.body())
            }

            override fun onError(response: Response<AdDataModel>?) {
                super.onError(response)
                callback(response?.body())
            }

            override fun onSuccess(response: Response<AdDataModel>?) {
                callback(response?.body())
            }
        })
    }
}
