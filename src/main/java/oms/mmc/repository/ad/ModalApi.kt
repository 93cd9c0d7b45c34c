/*
 * Fetches the modal for a channel and timing from the ad service through OkGo and passes the
 * parsed BCModel to a callback. It follows the same steps as AdApi: isDevServer picks the host,
 * channel and timing are sent as query parameters, a token goes out as an access-token header only
 * when it is non-empty, and cache settings apply only when needCache is true. Here needCache and
 * cacheMode have no defaults, so callers must pass both.
 */
package oms.mmc.repository.ad

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response
import oms.mmc.repository.dto.model.BCModel
import java.util.concurrent.TimeUnit

object ModalApi {

    private fun baseUrl(isDevServer: Boolean): String =
        if (isDevServer) "http://sandbox-api.adservice.example" else "https://api.adservice.example"

    private fun buildModalUrl(isDevServer: Boolean): String =
        baseUrl(isDevServer) + "/calravio-ad/modal"

    @JvmStatic
    fun fetchModal(
        isDevServer: Boolean,
        channel: String,
        timing: String,
        token: String?,
        needCache: Boolean,
        cacheMode: CacheMode,
        callback: (BCModel?) -> Unit
    ) {
        // Only an empty timing aborts, silently and without a callback; an empty channel is still
        // sent.
        if (timing.isEmpty()) return
        val request = OkGo.get<BCModel>(buildModalUrl(isDevServer))
            .params("channel", channel)
            .params("timing", timing)
        if (!token.isNullOrEmpty()) {
            request.headers("access-token", token)
        }
        if (needCache) {
            request.cacheMode(cacheMode)
            // A null token is written into the key as the text null, so it gets an entry apart
            // from any real token.
            request.cacheKey(buildModalUrl(isDevServer) + "?channel=$channel,timing=$timing,accessToken=" + token)
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
        request.execute(object : JsonCallback<BCModel>() {
            override fun onCacheSuccess(response: Response<BCModel>?) {
                callback(response?.body())
            }

            override fun onError(response: Response<BCModel>?) {
                super.onError(response)
                val body = response?.body()
                callback(body)
            }

            override fun onSuccess(response: Response<BCModel>?) {
                callback(response?.body())
            }
        })
    }
}
