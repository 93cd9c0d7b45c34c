/*
 * Sends an HTTP PUT through MMCHttp on the IO dispatcher and reports both HTTP failures and thrown
 * errors inside the returned Response rather than throwing them. Optional params, headers and
 * cache settings are applied before a blocking execute. The result is wrapped with the body on
 * success, or with the response exception or caught throwable on failure, plus a status code and
 * message.
 */
package oms.mmc.fast.ext

import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.PutRequest
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response

internal suspend inline fun <reified T> putHttpModel(
    url: String,
    params: HttpParams?,
    header: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: Converter<T>?
): Response<T> = withContext(Dispatchers.IO) {
    val put: PutRequest<T> = MMCHttp.put(url)
    // No cancellation handler is registered, so cancelling the caller does not stop the blocking
    // call; the isActive checks only drop its result.
    suspendCancellableCoroutine { coroutine ->
        params?.let {
            put.params(params)
        }
        header?.let {
            put.headers(header)
        }
        if (isUseCache) {
            put.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let {
                put.cacheKey(it)
            }
            // Without an explicit cache time the cached response is kept for two hours
            cacheTime?.let {
                put.cacheTime(it)
            } ?: put.cacheTime(TimeUnit.HOURS.toMillis(2L))
        }

        // The converter is set even when it is null, unlike the optional settings above, which are
        // applied only when non-null.
        put.converter(converter)
        try {
            val response = put.adapt().execute()
            if (response.isSuccessful) {
                val body = response.body()
                val model = Response<T>(body, null)
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    model.core = errorInfo.code
                    model.msg = errorInfo.msg
                } else {
                    // When HttpErrorUtil reports -1, core falls back to 200 and msg to the fixed
                    // success text; any other code, such as 201, is kept with its own message.
                    val core = if (errorInfo.code != -1) errorInfo.code else 200
                    model.core = core
                    val msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    model.msg = msg
                }
                if (coroutine.isActive) coroutine.resume(model)
            } else {
                val exception = response.exception
                // A failed response keeps no body; its exception is stored, and core and msg come
                // directly from HttpErrorUtil.
                val model = Response<T>(null, exception)
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    model.core = errorInfo.code
                    model.msg = errorInfo.msg
                } else {
                    val core = if (errorInfo.code != -1) errorInfo.code else 200
                    model.core = core
                    val msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    model.msg = msg
                }
                if (coroutine.isActive) coroutine.resume(model)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any throwable from setup or execution is returned with a null body, leaving core and
            // msg unset.
            val model = Response<T>(null, e)
            if (coroutine.isActive) coroutine.resume(model)
        }
    }
}
