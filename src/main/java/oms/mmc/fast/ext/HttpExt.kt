/*
 * Three suspend helpers send GET, DELETE and HEAD requests through MMCHttp and wrap each outcome
 * in a Response carrying the body or the failure. Each one switches to Dispatchers.IO and builds
 * the request from the optional params, headers, cache settings and converter. It then runs the
 * call synchronously inside suspendCancellableCoroutine and resumes with one Response. A
 * successful call fills core and msg from HttpErrorUtil, with 200 and a fixed success message when
 * the error code is -1. A failed call keeps the response exception, and an exception thrown by
 * execution is caught and returned inside the Response instead of being rethrown.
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
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response

/**
 * Sends a GET request and suspends until it finishes. The result's body is non-null only when the
 * response is successful.
 */
suspend inline fun <reified T> getHttpModel(
        url: String,
        params: HttpParams?,
        header: HttpHeaders?,
        isUseCache: Boolean,
        cacheKey: String?,
        cacheTime: Long?,
        converter: Converter<T>?): Response<T?> = withContext(Dispatchers.IO) {
        // The lambda runs the blocking call right away on the IO thread, so the continuation is
        // resumed before the lambda returns.
        suspendCancellableCoroutine { continuation: CancellableContinuation<Response<T?>> ->

            val request = MMCHttp.get<T>(url)
            // Null params or headers are skipped, so the request keeps whatever MMCHttp sets up by
            // default.
            if (params != null) {
                request.params(params)
            }
            if (header != null) {
                request.headers(header)
            }

            // Caching is set only when asked for. With IF_NONE_CACHE_REQUEST, a stored entry is
            // used when one exists, and the network is hit otherwise.
            if (isUseCache) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    request.cacheKey(cacheKey)
                }

                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    // Without an explicit cacheTime, entries live two hours, which is 7,200,000
                    // ms.
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
            }

            // The converter is passed through even when null, so the body type depends on how
            // MMCHttp treats a missing converter.
            request.converter(converter)

            try {

                // execute() blocks the current IO thread until the response, or an exception,
                // arrives.
                val response = request.adapt().execute()
                if (response.isSuccessful) {
                    val oMSResponse = Response<T?>(response.body(), null)
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        // An error code of -1 is read as "no error info", so core becomes 200. For
                        // example, -1 gives core 200 with the success message, while 401 gives
                        // core 401 with HttpErrorUtil's message.
                        oMSResponse.core = if (errorInfo.code != -1) errorInfo.code else 200
                        oMSResponse.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        oMSResponse.core = errorInfo.code
                        oMSResponse.msg = errorInfo.msg
                    }

                    // The continuation is resumed only if the coroutine is still active, so a call
                    // that was cancelled while blocked does not get a result.
                    if (continuation.isActive) {
                        continuation.resume(oMSResponse)
                    }
                } else {
                    // A failed response carries no body and keeps the exception the response
                    // reports. core and msg come straight from HttpErrorUtil.
                    val oMSResponse = Response<T?>(null as T?, response.exception)
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        oMSResponse.core = if (errorInfo.code != -1) errorInfo.code else 200
                        oMSResponse.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        oMSResponse.core = errorInfo.code
                        oMSResponse.msg = errorInfo.msg
                    }

                    if (continuation.isActive) {
                        continuation.resume(oMSResponse)
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from executing the request is turned into a Response with a null
                // body and that exception. core and msg keep the values the Response starts with.
                e.printStackTrace()
                val oMSResponse = Response<T?>(null, e)
                if (continuation.isActive) {
                    continuation.resume(oMSResponse)
                }
            }

        }
}

/**
 * Sends a DELETE request with the same building, caching and result mapping as the GET helper.
 */
suspend inline fun <reified T> deleteHttpModel(
        url: String,
        params: HttpParams?,
        header: HttpHeaders?,
        isUseCache: Boolean,
        cacheKey: String?,
        cacheTime: Long?,
        converter: Converter<T>?): Response<T?> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation: CancellableContinuation<Response<T?>> ->

            val request = MMCHttp.delete<T>(url)
            if (params != null) {
                request.params(params)
            }
            if (header != null) {
                request.headers(header)
            }

            // Cache settings apply to DELETE as well, so a cached entry can answer a delete
            // without a network call.
            if (isUseCache) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    request.cacheKey(cacheKey)
                }

                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
            }

            request.converter(converter)

            try {
                // This blocking call runs on Dispatchers.IO, set up by the withContext wrapper.
                val response = request.adapt().execute()
                if (response.isSuccessful) {
                    val oMSResponse = Response<T?>(response.body(), null)
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        // Uses the same -1 to 200 mapping as the GET path, so callers can compare
                        // core across all three helpers.
                        oMSResponse.core = if (errorInfo.code != -1) errorInfo.code else 200
                        oMSResponse.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        oMSResponse.core = errorInfo.code
                        oMSResponse.msg = errorInfo.msg
                    }

                    if (continuation.isActive) {
                        continuation.resume(oMSResponse)
                    }
                } else {
                    // The body is cast to null of type T to fit the Response<T?> constructor.
                    val oMSResponse = Response<T?>(null as T?, response.exception)
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        oMSResponse.core = if (errorInfo.code != -1) errorInfo.code else 200
                        oMSResponse.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        oMSResponse.core = errorInfo.code
                        oMSResponse.msg = errorInfo.msg
                    }

                    if (continuation.isActive) {
                        continuation.resume(oMSResponse)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                val oMSResponse = Response<T?>(null, e)
                // Only an active continuation is resumed, so a cancelled caller does not get a
                // result.
                if (continuation.isActive) {
                    continuation.resume(oMSResponse)
                }
            }

        }
}

/**
 * Sends a HEAD request with the same steps as the GET helper. Any body in the result is whatever
 * the converter produces from a HEAD response.
 */
suspend inline fun <reified T> headHttpModel(
        url: String,
        params: HttpParams?,
        header: HttpHeaders?,
        isUseCache: Boolean,
        cacheKey: String?,
        cacheTime: Long?,
        converter: Converter<T>?): Response<T?> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation: CancellableContinuation<Response<T?>> ->

            val request = MMCHttp.head<T>(url)
            if (params != null) {
                request.params(params)
            }
            if (header != null) {
                request.headers(header)
            }

            if (isUseCache) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    request.cacheKey(cacheKey)
                }

                // An explicit cacheTime overrides the two-hour default.
                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
            }

            request.converter(converter)

            try {
                // Both the success and failure branches below resume exactly once, each guarded by
                // isActive.
                val response = request.adapt().execute()
                if (response.isSuccessful) {
                    val oMSResponse = Response<T?>(response.body(), null)
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        // As above, the error code -1 becomes 200 and the fixed success message.
                        oMSResponse.core = if (errorInfo.code != -1) errorInfo.code else 200
                        oMSResponse.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        oMSResponse.core = errorInfo.code
                        oMSResponse.msg = errorInfo.msg
                    }

                    if (continuation.isActive) {
                        continuation.resume(oMSResponse)
                    }
                } else {
                    // The exception reported by the response is kept, so callers can inspect why
                    // the call failed.
                    val oMSResponse = Response<T?>(null as T?, response.exception)
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        oMSResponse.core = if (errorInfo.code != -1) errorInfo.code else 200
                        oMSResponse.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        oMSResponse.core = errorInfo.code
                        oMSResponse.msg = errorInfo.msg
                    }

                    if (continuation.isActive) {
                        continuation.resume(oMSResponse)
                    }
                }
            } catch (e: Throwable) {
                // The stack trace is printed before the failure is wrapped and returned, so
                // nothing is rethrown to the caller.
                e.printStackTrace()
                val oMSResponse = Response<T?>(null, e)
                if (continuation.isActive) {
                    continuation.resume(oMSResponse)
                }
            }

        }
}
