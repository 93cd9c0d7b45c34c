/*
 * Sends an HTTP TRACE request through MMCHttp on the IO dispatcher in the same way as the PUT
 * helper. Optional params and headers are set, caching with a key and lifetime is enabled only
 * when requested, and the request is executed synchronously. Outcomes are wrapped in a Response
 * carrying the body on success, the response exception on an unsuccessful reply, or the caught
 * throwable when execution fails, so callers check the model instead of catching.
 */
package oms.mmc.fast.ext

import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.TraceRequest
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response

internal suspend inline fun <reified T> traceHttpModel(
    url: String?,
    params: HttpParams?,
    header: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: Converter<T>?
): Response<T> = withContext(Dispatchers.IO) {
    val trace: TraceRequest<T> = MMCHttp.trace(url)
    // The request runs inside this block on the IO thread; with no cancellation handler, a
    // cancelled caller only causes the result to be skipped at resume.
    suspendCancellableCoroutine { coroutine ->
        params?.let {
            trace.params(params)
        }
        header?.let {
            trace.headers(header)
        }
        if (isUseCache) {
            trace.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let {
                trace.cacheKey(it)
            }
            // Without an explicit cache time the cached response is kept for two hours
            cacheTime?.let {
                trace.cacheTime(it)
            } ?: trace.cacheTime(TimeUnit.HOURS.toMillis(2L))
        }

        trace.converter(converter)
        try {
            // execute() blocks until the reply or cached entry is available.
            val response = trace.adapt().execute()
            if (response.isSuccessful) {
                val body = response.body()
                val model = Response<T>(body, null)
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    model.core = errorInfo.code
                    model.msg = errorInfo.msg
                } else {
                    // A -1 code from HttpErrorUtil is replaced by 200 with the success text, so a
                    // plain successful reply reads as core 200.
                    val core = if (errorInfo.code != -1) errorInfo.code else 200
                    model.core = core
                    val msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    model.msg = msg
                }
                if (coroutine.isActive) coroutine.resume(model)
            } else {
                val exception = response.exception
                // Unsuccessful replies have no body; core and msg are taken unchanged from
                // HttpErrorUtil.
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
            // Only the throwable is recorded here; core and msg are not assigned.
            val model = Response<T>(null, e)
            if (coroutine.isActive) coroutine.resume(model)
        }
    }
}
