/*
 * Sends an HTTP PATCH request through MMCHttp and suspends the caller until the request ends with
 * a Response<T>. The optional params, headers, cache options and converter are applied to the
 * request before the blocking execute() runs on Dispatchers.IO. Outcomes are reported, not thrown:
 * a successful response, a failed response or a caught Throwable each lead to one resume, as long
 * as the continuation is still active.
 */
package oms.mmc.fast.ext

import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response

internal suspend inline fun <reified T> patchHttpModel(url: String, params: HttpParams?, header: HttpHeaders?, isUseCache: Boolean, cacheKey: String?, cacheTime: Long?, converter: Converter<T>?) =
    withContext(Dispatchers.IO) { suspendCancellableCoroutine<Response<T>> {
        val request = MMCHttp.patch<T>(url)
        if (params != null) request.params(params)
        if (header != null) request.headers(header)
        // Cache options are applied only when isUseCache is true. cacheKey is set only if it is
        // non-null.
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) {
                request.cacheKey(cacheKey)
            }

            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // Without an explicit cacheTime, entries are kept for TimeUnit.HOURS.toMillis(2) =
                // 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        // The converter is passed on as given, even when it is null.
        request.converter(converter)
        try {
            val blockingAdapter = request.adapt()
            val response: com.lzy.okgo.model.Response<T> = blockingAdapter.execute()
            val bean: Response<T>
            if (response.isSuccessful) {
                // 成功
                bean = Response(response.body(), null)
                val error = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    bean.core = error.code
                    bean.msg = error.msg
                } else {
                    // getErrorInfo returning -1 maps to core 200 and msg "成功". Any other code, for
                    // example 0, is copied together with its msg.
                    bean.core = if (error.code != -1) error.code else 200
                    bean.msg = if (error.code != -1) error.msg else "成功"
                }
                if (it.isActive) {
                    it.resume(bean)
                }
            } else {
                // 失败
                bean = Response(null, response.exception)
                // For an unsuccessful response the body is dropped and response.exception is kept.
                // core and msg are copied directly from getErrorInfo.
                val error = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    bean.core = error.code
                    bean.msg = error.msg
                } else {
                    bean.core = if (error.code != -1) error.code else 200
                    bean.msg = if (error.code != -1) error.msg else "成功"
                }
                if (it.isActive) {
                    it.resume(bean)
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Any Throwable from adapt() or execute() becomes a Response holding just that
            // throwable; core and msg are not assigned here.
            val bean: Response<T> = Response(null, ex)
            if (it.isActive) {
                it.resume(bean)
            }
        }
    } }
