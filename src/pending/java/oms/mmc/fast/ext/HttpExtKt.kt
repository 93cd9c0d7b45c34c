/*
 * Wraps OkGo HTTP calls as suspend functions that return a Response model instead of throwing.
 * Each per-verb function builds the OkGo request for its method and moves onto Dispatchers.IO. It
 * then hands off to httpModel, which applies params, headers, cache settings and a converter, then
 * runs the request synchronously. The outcome is filled in by getErrorInfo, which sets the code
 * and message on the model. The default converter is a JsonConvert built from a type captured by
 * getTypeToken, so the reified T decides how the body is parsed.
 */
package oms.mmc.fast.ext

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.util.JsonConvert
import oms.mmc.fast.vm.model.Response

suspend inline fun <reified T> getHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false, // 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	// httpModel blocks on execute(), so switching to Dispatchers.IO here keeps that blocking call
	// off the caller's thread; the other verb wrappers below do the same with only the OkGo
	// builder changed.
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.get<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}

suspend inline fun <reified T> postHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,// 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.post<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}

suspend inline fun <reified T> putHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,// 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.put<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}

suspend inline fun <reified T> headHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,// 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.head<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}

suspend inline fun <reified T> deleteHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,// 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.delete<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}

suspend inline fun <reified T> optionsHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,
	// 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.options<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}

suspend inline fun <reified T> patchHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,// 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.patch<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}

suspend inline fun <reified T> traceHttpModel(
	url: String,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,// 默认不开启缓存功能
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return withContext(Dispatchers.IO) {
		httpModel(OkGo.trace<T>(url), params, header, isUseCache, cacheKey, cacheTime, converter)
	}
}


/**
 * The anonymous TypeToken subclass keeps T's full generic signature at runtime, so a call with T =
 * List<Foo> yields a Type carrying Foo rather than a raw List, which JsonConvert needs to parse
 * nested generics.
 */
inline fun <reified T> getTypeToken(): Type {
	return object : TypeToken<T>() {}.type
}

/**
 * 自定义第三方http请求封装
 */
suspend inline fun <reified T> httpModel(
	request: Request<T, *>,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	// The request runs inside the suspend block itself, so the coroutine is resumed before this
	// block returns; the calling thread is held for the whole network call.
	return suspendCancellableCoroutine { continuation ->
		if (params != null) {
			// Params and headers are merged into the passed request only when non-null, so
			// anything already set on the request is left alone otherwise.
			request.params(params)
		}

		if (header != null) {
			request.headers(header)
		}

		if (isUseCache) {
			// IF_NONE_CACHE_REQUEST serves a stored response when one exists and only goes to the
			// network otherwise; without isUseCache no cache mode is set here at all.
			request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)

			if (cacheKey != null) {
				// Without an explicit key the request falls back to OkGo's own cache key handling.
				request.cacheKey(cacheKey)
			}

			if (cacheTime != null) {
				request.cacheTime(cacheTime)
			} else {
				// Default lifetime is 2 hours, i.e. TimeUnit.HOURS.toMillis(2) = 7,200,000 ms.
				request.cacheTime(TimeUnit.HOURS.toMillis(2))
			}
		}

		request.converter(converter)

		try {
			// adapt().execute() is the synchronous path, returning an OkGo Response whose body has
			// already been through the converter set just above.
			val response = request.adapt().execute()
			if (response.isSuccessful) {
				val success = Response(response.body(), null)
				// The model's code and message are filled from the OkGo response; the returned
				// model is ignored because getErrorInfo mutates success in place.
				success.getErrorInfo(response)
				// Resuming only while active keeps a cancelled caller from being resumed; the
				// result is then dropped.
				if (continuation.isActive) {
					continuation.resume(success)
				}
			} else {
				// On an unsuccessful response the body is null and the model carries OkGo's
				// exception instead.
				val errors = Response<T>(null, response.exception)
				errors.getErrorInfo(response)
				if (continuation.isActive) {
					continuation.resume(errors)
				}
			}
		} catch (error: Throwable) {
			error.printStackTrace()
			val errors = Response<T>(null, error)
			if (continuation.isActive) {
				continuation.resume(errors)
			}
		}
	}
}

/**
 * Same steps as the request-only overload above, which its ReplaceWith maps calls onto.
 */
@Deprecated("已废弃，用于1.3.9版本之前", ReplaceWith("httpModel(request, params, header, isUseCache, cacheKey, cacheTime, converter)"), level = DeprecationLevel.WARNING)
suspend inline fun <reified T> httpModel(
	url: String,
	request: Request<T, *>,
	params: HttpParams? = null,
	header: HttpHeaders? = null,
	isUseCache: Boolean = false,
	cacheKey: String? = null,
	cacheTime: Long? = null,
	converter: Converter<T> = JsonConvert<T>(getTypeToken<T>())
): Response<T> {
	return suspendCancellableCoroutine { continuation ->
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

			if (cacheTime != null) {
				request.cacheTime(cacheTime)
			} else {
				request.cacheTime(TimeUnit.HOURS.toMillis(2))
			}
		}

		request.converter(converter)

		try {
			val response = request.adapt().execute()
			if (response.isSuccessful) {
				val success = Response(response.body(), null)
				success.getErrorInfo(response)
				if (continuation.isActive) {
					continuation.resume(success)
				}
			} else {
				val errors = Response<T>(null, response.exception)
				errors.getErrorInfo(response)
				if (continuation.isActive) {
					continuation.resume(errors)
				}
			}
		} catch (error: Throwable) {
			error.printStackTrace()
			val errors = Response<T>(null, error)
			if (continuation.isActive) {
				continuation.resume(errors)
			}
		}
	}
}

/**
 * Mutates the receiver and returns it so calls can chain. On failure the code and message from
 * HttpErrorUtil are copied as they are. On success an info code of -1 is turned into 200 with
 * message "成功"; any other code and its message are kept. For example, a successful response whose
 * info code is -1 ends with core = 200.
 */
fun <T> Response<T>.getErrorInfo(response: com.lzy.okgo.model.Response<T>): Response<T> {
	val info = HttpErrorUtil.getErrorInfo(response)

	if (response.isSuccessful.not()) {
		this.core = info.code
		this.msg = info.msg
	} else {
		this.core = if (info.code == -1) 200 else info.code
		this.msg = if (info.code == -1) "成功" else info.msg
	}

	return this
}
