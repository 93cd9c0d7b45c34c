/*
 * Encrypts outgoing OkHttp requests and decrypts their responses with one AES cipher string,
 * through `MMCAES`. `encryptRequestParams` first adds an `encryption=yes` flag to query or body,
 * then decrypts any `ciphertext` already present and merges its fields back. It then packs the
 * parameters into a single encrypted `ciphertext` field, and finally does the same for the custom
 * headers. One `HttpUrl.Builder` is created per call and mutated in turn by each GET step, so
 * those steps must run in that order. `decryptResponseData` only touches responses whose request
 * carries the header `encryption: yes`, which `handleHeaders` sets.
 */
package com.lzy.okgo.interceptor

import android.util.Log

import com.lzy.okgo.request.base.ProgressRequestBody

import kotlin.jvm.JvmStatic

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import oms.mmc.util.MMCAES
import oms.mmc.util.toJSONObject

import org.json.JSONObject

/**
 * 全接口加解密辅助类
 */
object MMCFullEncDecHelper {

    private const val PARAMS_CIPHERTEXT_KEY = "ciphertext"
    private const val PARAMS_ENCRYPTION_KEY = "encryption"
    private const val ENCRYPTION_VALUE = "yes"
    private const val HEADERS_DEVICE_KEY = "mmc-devicesn"
    private const val RESPONSE_CODE_KEY = "code"
    private const val RESPONSE_DATA_KEY = "data"

    /**
     * The single cipher string passed to every encrypt and decrypt call below, so request and
     * response handling always use the same mode and padding.
     */
    private const val CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding"

    private const val PATH_ALGORITHM = "/algorithm/"
    private const val PATH_FILE = "/file/"
    private const val PATH_FORWARD_DOMAIN = "/api/forward_domain"

    /**
     * Matched as substrings of the whole URL string, so a listed path anywhere in the URL, query
     * included, counts.
     */
    private val whitelistUrls = setOf(
        PATH_ALGORITHM,
        PATH_FORWARD_DOMAIN
    )

    private const val PARAMS_DEVICE_KEY = "mmc_devicesn"
    private const val PARAMS_FILE_KEY = "file"

    private fun isWhitelistUrl(url: String): Boolean = whitelistUrls.any { url.contains(it) }

    private fun isApkDownloadUrl(url: String): Boolean = url.contains(PATH_FILE) && url.contains(".apk")

    /**
     * 加密请求参数
     */
    @JvmStatic
    fun encryptRequestParams(request: Request): Request {
        // Any failure in the chain is logged and the untouched original request is sent, so a
        // broken step never blocks the call.
        return try {
            val httpUrl = request.url
            val builder = httpUrl.newBuilder()
            val req = request.newBuilder().build()
            
            // The same `builder` is passed to every step, so URL edits made by earlier steps are
            // seen by later ones.
            val newRequest = when (req.method.uppercase()) {
                "GET" -> handleGetRequest(req, builder, httpUrl)
                else -> handleOtherRequest(req, builder, httpUrl)
            }
            handleHeaders(newRequest)
        } catch (e: Throwable) {
            Log.e("MMCFullEncDecHelper", "加密请求参数失败", e)
            request
        }
    }

    /**
     * The flag is added before encryption so that `encryption=yes` itself ends up inside the
     * encrypted query JSON.
     */
    private fun handleGetRequest(request: Request, builder: HttpUrl.Builder, httpUrl: HttpUrl): Request {
        var newRequest = handleEncryptionFlag(request, builder, httpUrl)
        newRequest = handleExistingCiphertext(newRequest, builder, httpUrl)
        return encryptGetParameters(newRequest, builder)
    }

    private fun handleOtherRequest(request: Request, builder: HttpUrl.Builder, httpUrl: HttpUrl): Request {
        var newRequest = handleEncryptionFlag(request, builder, httpUrl)
        newRequest = handleExistingCiphertext(newRequest, builder, httpUrl)
        return encryptOtherParameters(newRequest, builder)
    }

    private fun handleEncryptionFlag(request: Request, builder: HttpUrl.Builder, httpUrl: HttpUrl): Request {
        return when {
            // Whitelisted and APK URLs get no flag in query or body, but the later ciphertext and
            // encryption steps still run on them.
            isWhitelistUrl(httpUrl.toString()) || isApkDownloadUrl(httpUrl.toString()) -> request
            else -> when (request.method.uppercase()) {
                "GET" -> handleGetEncryptionFlag(request, builder, httpUrl)
                else -> handleNonGetEncryptionFlag(request)
            }
        }
    }

    private fun handleGetEncryptionFlag(request: Request, builder: HttpUrl.Builder, httpUrl: HttpUrl): Request {
        val encryptionValue = httpUrl.queryParameter(PARAMS_ENCRYPTION_KEY)
        // A missing or different value is replaced; an existing `yes` is left in place, so
        // repeated calls don't duplicate it.
        if (encryptionValue != ENCRYPTION_VALUE) {
            builder.removeAllQueryParameters(PARAMS_ENCRYPTION_KEY)
            builder.addQueryParameter(PARAMS_ENCRYPTION_KEY, ENCRYPTION_VALUE)
        }
        return request.newBuilder().url(builder.build()).build()
    }

    private fun handleNonGetEncryptionFlag(request: Request): Request {
        val originalBody = request.body ?: return request
        // A bare `MultipartBody` fails this check, so the multipart branches below only see bodies
        // wrapped in `ProgressRequestBody`, and their casts rely on that.
        if (!isValidRequestBody(originalBody)) return request
        
        val realBody = getRealityRequestBody(originalBody)
        return when (realBody) {
            is FormBody -> handleFormBodyEncryptionFlag(request, realBody)
            is MultipartBody -> handleMultipartBodyEncryptionFlag(request, originalBody as ProgressRequestBody<String>, realBody)
            else -> request
        }
    }

    /**
     * Accepts a plain `FormBody`, or a `ProgressRequestBody` wrapping a form or multipart body;
     * any other body type is left untouched by every body step.
     */
    private fun isValidRequestBody(requestBody: RequestBody): Boolean {
        return requestBody is FormBody || 
               (requestBody is ProgressRequestBody<*> && 
                (requestBody.realityRequestBody is FormBody || 
                 requestBody.realityRequestBody is MultipartBody))
    }

    private fun getRealityRequestBody(requestBody: RequestBody): RequestBody {
        return if (requestBody is ProgressRequestBody<*>) {
            requestBody.realityRequestBody
        } else {
            requestBody
        }
    }

    private fun handleFormBodyEncryptionFlag(request: Request, formBody: FormBody): Request {
        // Fields are copied still encoded, so values are not encoded twice; each `encryption`
        // field, duplicates included, is rewritten to `yes` in its original position.
        val builder = FormBody.Builder()
        var hasEncryptionKey = false
        
        for (i in 0 until formBody.size) {
            val key = formBody.encodedName(i)
            val value = formBody.encodedValue(i)
            if (key == PARAMS_ENCRYPTION_KEY) {
                builder.add(PARAMS_ENCRYPTION_KEY, ENCRYPTION_VALUE)
                hasEncryptionKey = true
            } else {
                builder.addEncoded(key, value)
            }
        }
        
        if (!hasEncryptionKey) {
            builder.add(PARAMS_ENCRYPTION_KEY, ENCRYPTION_VALUE)
        }
        
        return request.newBuilder().method(request.method, builder.build()).build()
    }

    /**
     * The rebuilt body is wrapped again in a `ProgressRequestBody` with the old callback, so
     * upload progress reporting survives the rewrite.
     */
    private fun handleMultipartBodyEncryptionFlag(request: Request, progressRequestBody: ProgressRequestBody<String>, multipartBody: MultipartBody): Request {
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(multipartBody.type)
        
        var hasEncryptionKey = false
        val parts = multipartBody.parts
        
        for (part in parts) {
            val name = getName(part)
            // getValue runs only for the encryption part, so file parts are not read here.
            val value by lazy { getValue(part) }
            if (name == PARAMS_ENCRYPTION_KEY) {
                if (value != ENCRYPTION_VALUE) {
                    multipartBuilder.addPart(MultipartBody.Part.createFormData(PARAMS_ENCRYPTION_KEY, ENCRYPTION_VALUE))
                } else {
                    multipartBuilder.addPart(part)
                }
                hasEncryptionKey = true
            } else {
                multipartBuilder.addPart(part)
            }
        }
        
        if (!hasEncryptionKey) {
            multipartBuilder.addPart(MultipartBody.Part.createFormData(PARAMS_ENCRYPTION_KEY, ENCRYPTION_VALUE))
        }
        
        val body = ProgressRequestBody(multipartBuilder.build(), progressRequestBody.callback)
        return request.newBuilder().method(request.method, body).build()
    }

    private fun getName(part: MultipartBody.Part): String {
        val contentDisposition = part.headers?.get("Content-Disposition") ?: ""
        // E.g. `form-data; name="file"; filename="a.png"` yields `file`: the lazy group stops at
        // the first closing quote followed by `;` or the end. A header without `name=` yields an
        // empty string.
        val match: MatchResult = Regex("name=\"?(.*?)\"?($|;)").find(contentDisposition, 0) ?: return ""
        return match.groupValues[1]
    }

    private fun getValue(part: MultipartBody.Part): String {
        return string(part.body)
    }

    private fun string(requestBody: RequestBody?): String {
        // An unknown length (-1) or an empty body both give "", so such a part reads as an empty
        // value rather than being streamed.
        return if (requestBody != null && requestBody.contentLength() > 0) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            // The raw bytes are URL-decoded; a null result makes `!!` throw, which ends in the
            // caller's catch and the original request being returned.
            MMCAES.urlDecode(buffer.readUtf8())!!
        } else {
            ""
        }
    }
    
    private fun handleExistingCiphertext(request: Request, builder: HttpUrl.Builder, httpUrl: HttpUrl): Request {
        return when (request.method.uppercase()) {
            "GET" -> handleGetExistingCiphertext(request, builder, httpUrl)
            else -> handleNonGetExistingCiphertext(request)
        }
    }
    
    private fun handleGetExistingCiphertext(request: Request, builder: HttpUrl.Builder, httpUrl: HttpUrl): Request {
        val ciphertext = httpUrl.queryParameter(PARAMS_CIPHERTEXT_KEY)
        // Decryption runs before encryption so that an already encrypted query is opened, its
        // fields merged into the URL and then re-encrypted together with the plain ones.
        return if (!ciphertext.isNullOrEmpty()) {
            try {
                val decryptData = MMCAES.decrypt(CIPHER_ALGORITHM, ciphertext, true) ?: return request
                val data = decryptData.toJSONObject() ?: return request
                
                builder.removeAllQueryParameters(PARAMS_CIPHERTEXT_KEY)
                // Decrypted keys are appended after the remaining parameters; a key already
                // present is added again rather than replaced.
                data.keys().forEach { key -> builder.addQueryParameter(key, data.getString(key)) }
                request.newBuilder().url(builder.build()).build()
            } catch (_: Throwable) {
                request
            }
        } else {
            request
        }
    }
    
    private fun handleNonGetExistingCiphertext(request: Request): Request {
        val originalBody = request.body ?: return request
        if (!isValidRequestBody(originalBody)) return request
        
        val realBody = getRealityRequestBody(originalBody)
        return when (realBody) {
            is FormBody -> handleFormBodyExistingCiphertext(request, realBody)
            is MultipartBody -> handleMultipartBodyExistingCiphertext(request, originalBody as ProgressRequestBody<String>, realBody)
            else -> request
        }
    }
    
    private fun handleFormBodyExistingCiphertext(request: Request, formBody: FormBody): Request {
        // The value is passed still URL-encoded, as it appears in the form. Without a `ciphertext`
        // field the request is returned as is.
        val ciphertext = findCiphertextInFormBody(formBody) ?: return request
        return try {
            val decryptData = MMCAES.decrypt(CIPHER_ALGORITHM, ciphertext, true) ?: return request
            val data = decryptData.toJSONObject() ?: return request
            
            val allParams = FormBody.Builder()
            for (i in 0 until formBody.size) {
                val key = formBody.encodedName(i)
                if (key != PARAMS_CIPHERTEXT_KEY) {
                    allParams.addEncoded(key, formBody.encodedValue(i))
                }
            }
            // `add` encodes the decrypted values, whereas the kept fields above were copied
            // already encoded.
            data.keys().forEach { key -> allParams.add(key, data.getString(key)) }
            request.newBuilder().method(request.method, allParams.build()).build()
        } catch (_: Throwable) {
            request
        }
    }
    
    private fun findCiphertextInFormBody(formBody: FormBody): String? {
        for (i in 0 until formBody.size) {
            if (formBody.encodedName(i) == PARAMS_CIPHERTEXT_KEY) {
                return formBody.encodedValue(i)
            }
        }
        return null
    }
    
    private fun handleMultipartBodyExistingCiphertext(
        request: Request,
        progressRequestBody: ProgressRequestBody<String>,
        multipartBody: MultipartBody
    ): Request {
        val parts = multipartBody.parts
        val ciphertextPart = parts.firstOrNull { getName(it) == PARAMS_CIPHERTEXT_KEY }
        val ciphertext = ciphertextPart?.let { getValue(it) } ?: return request
        
        // An empty ciphertext part, for example one with unknown length, leaves the request
        // unchanged.
        return if (!ciphertext.isEmpty()) {
            try {
                val decryptData = MMCAES.decrypt(CIPHER_ALGORITHM, ciphertext, true) ?: return request
                val data = decryptData.toJSONObject() ?: return request
                
                val multipartBuilder = MultipartBody.Builder()
                // The rebuilt body is always `multipart/form-data`, whatever type the original
                // multipart body had.
                multipartBuilder.setType(MultipartBody.FORM)
                
                parts.forEach { part ->
                    val name = getName(part)
                    if (name != PARAMS_CIPHERTEXT_KEY) {
                        multipartBuilder.addPart(part)
                    }
                }
                
                data.keys().forEach { key ->
                    multipartBuilder.addPart(MultipartBody.Part.createFormData(key, data.getString(key)))
                }
                
                val body = ProgressRequestBody(multipartBuilder.build(), progressRequestBody.callback)
                request.newBuilder().method(request.method, body).build()
            } catch (_: Throwable) {
                request
            }
        } else {
            request
        }
    }

    private fun encryptGetParameters(request: Request, builder: HttpUrl.Builder): Request {
        return try {
            request.newBuilder().url(encryptRequestUrlBuilder(builder).build()).build()
        } catch (_: Throwable) {
            request
        }
    }

    /**
     * Mutates and returns the given builder. E.g. `?a=1&b=2&encryption=yes` becomes
     * `?ciphertext=<enc>` where `<enc>` encrypts `{"a":"1","b":"2","encryption":"yes"}`; only the
     * first value of a repeated name is kept.
     */
    private fun encryptRequestUrlBuilder(builder: HttpUrl.Builder): HttpUrl.Builder {
        val httpUrl = builder.build()
        return when {
            // Forward-domain URLs keep their query in clear and only lose the device parameter.
            PATH_FORWARD_DOMAIN in httpUrl.toString() -> {
                builder.removeAllQueryParameters(PARAMS_DEVICE_KEY)
                builder
            }

            else -> {
                val jsonObject = JSONObject()
                val parameterNames = httpUrl.queryParameterNames
                parameterNames.forEach { key ->
                    httpUrl.queryParameter(key)?.let { value ->
                        jsonObject.put(key, MMCAES.urlDecodeCiphertext(value))
                    }
                }

                // If encryption returns null the builder is returned unmodified, so the request
                // goes out with its plain query.
                val data = MMCAES.encrypt(
                    CIPHER_ALGORITHM,
                    jsonObject.toString()
                ) ?: return builder

                parameterNames.forEach { key -> builder.removeAllQueryParameters(key) }
                builder.addQueryParameter(PARAMS_CIPHERTEXT_KEY, data)
                builder
            }
        }
    }

    private fun encryptOtherParameters(request: Request, builder: HttpUrl.Builder): Request {
        val originalBody = request.body ?: return request
        if (!isValidRequestBody(originalBody)) return request
        
        val realBody = getRealityRequestBody(originalBody)
        return when (realBody) {
            is FormBody -> encryptFormBodyOtherParameters(request, builder, realBody)
            is MultipartBody -> encryptMultipartBodyOtherParameters(request, builder, originalBody as ProgressRequestBody<String>, realBody)
            else -> request
        }
    }

    private fun encryptFormBodyOtherParameters(request: Request, builder: HttpUrl.Builder, formBody: FormBody): Request {
        // The URL is only encrypted when it has query parameters; null here means the request
        // keeps its current URL.
        val modifiedUrlBuilder = try {
            val httpUrl = builder.build()
            if (httpUrl.queryParameterNames.isNotEmpty()) {
                encryptRequestUrlBuilder(builder)
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }
        return try {
            val jsonObject = JSONObject()
            val count = formBody.size
            // Each form field becomes a JSON entry keyed by its encoded name; a repeated name
            // keeps only its last value.
            for (i in 0 until count) {
                val key = formBody.encodedName(i)
                val value = formBody.encodedValue(i)
                jsonObject.put(key, MMCAES.urlDecodeCiphertext(value))
            }

            val encryptedData = MMCAES.encrypt(
                CIPHER_ALGORITHM,
                jsonObject.toString()
            ) ?: return request

            // The whole form is replaced by one `ciphertext` field.
            val newBody = FormBody.Builder().apply {
                add(PARAMS_CIPHERTEXT_KEY, encryptedData)
            }.build()

            request.newBuilder()
                .apply {
                    modifiedUrlBuilder?.let { url(it.build()) }
                }
                .method(request.method, newBody)
                .build()
        } catch (_: Throwable) {
            request
        }
    }

    /**
     * Parts named `file` are kept as binary parts. Every other part is read, URL-decoded and
     * folded into one JSON object, which is appended as a final `ciphertext` part.
     */
    private fun encryptMultipartBodyOtherParameters(
        request: Request,
        builder: HttpUrl.Builder,
        progressRequestBody: ProgressRequestBody<String>,
        multipartBody: MultipartBody
    ): Request {
        val modifiedUrlBuilder = try {
            val httpUrl = builder.build()
            if (httpUrl.queryParameterNames.isNotEmpty()) {
                encryptRequestUrlBuilder(builder)
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }
        return try {
            val jsonObject = JSONObject()
            val usableMultipartBuilder = MultipartBody.Builder().apply {
                setType(multipartBody.type)
            }

            val parts = multipartBody.parts
            parts.forEach { part ->
                val name = getName(part)
                // Only the exact name `file` is exempt, so other file uploads under different
                // names are read into the JSON as text.
                if (name != PARAMS_FILE_KEY) {
                    jsonObject.put(
                        name,
                        MMCAES.urlDecodeCiphertext(getValue(part))
                    )
                } else {
                    usableMultipartBuilder.addPart(part)
                }
            }

            val data = MMCAES.encrypt(
                CIPHER_ALGORITHM,
                jsonObject.toString()
            ) ?: return request

            usableMultipartBuilder.addPart(
                MultipartBody.Part.createFormData(
                    PARAMS_CIPHERTEXT_KEY,
                    data
                )
            )

            // Rewrapping keeps the original progress callback for the new body.
            val body = ProgressRequestBody<String>(
                usableMultipartBuilder.build(),
                progressRequestBody.callback
            )

            request.newBuilder()
                .apply {
                    modifiedUrlBuilder?.let { url(it.build()) }
                }
                .method(request.method, body)
                .build()
        } catch (_: Throwable) {
            request
        }
    }

    private fun handleHeaders(request: Request): Request {
        val headers: okhttp3.Headers = request.headers
        // A request with no headers gets neither `encryption` nor `ciphertext` headers, so its
        // response is never decrypted by `decryptResponseData`.
        return if (headers.size == 0) request
        else {
            val newRequestBuilder = request.newBuilder()
            val url = request.url.toString()

            // Forward-domain requests send headers in clear and only lose the device header.
            return if (PATH_FORWARD_DOMAIN in url) newRequestBuilder.apply { removeHeader(HEADERS_DEVICE_KEY) }.build()
            else {
                try {
                    val jsonObject = JSONObject()
                    val skipHeaders = setOf(
                        "Accept-Language",
                        "User-Agent",
                        "Content-Type",
                        "Content-Length",
                        "Host",
                        "Date",
                        "Authorization"
                    )

                    // E.g. headers `User-Agent: x`, `mmc-devicesn: d`, `token: t` give
                    // `{"mmc-devicesn":"d","token":"t"}`; skipped standard headers stay in clear.
                    for (i in 0 until headers.size) {
                        val name = headers.name(i)
                        if (name !in skipHeaders) {
                            val value = headers.value(i)
                            jsonObject.put(name, value)
                        }
                    }

                    // If only skipped headers are present, nothing is encrypted and no
                    // `encryption` header is added.
                    if (jsonObject.length() == 0) return request

                    val encryptedData = MMCAES.encrypt(
                        CIPHER_ALGORITHM,
                        jsonObject.toString()
                    ) ?: return request

                    // Headers are removed only after encryption succeeded, so a null result above
                    // leaves all of them in place.
                    for (name in headers.names()) {
                        if (name !in skipHeaders) {
                            newRequestBuilder.removeHeader(name)
                        }
                    }

                    // This header is what `decryptResponseData` checks, so whitelisted and APK
                    // requests get responses back untouched.
                    if (!isWhitelistUrl(url) && !isApkDownloadUrl(url)) {
                        newRequestBuilder.header(PARAMS_ENCRYPTION_KEY, ENCRYPTION_VALUE)
                    }

                    newRequestBuilder.header(PARAMS_CIPHERTEXT_KEY, encryptedData).build()
                } catch (_: Throwable) {
                    request
                }
            }
        }
    }

    /**
     * 解密响应数据
     */
    @JvmStatic
    fun decryptResponseData(response: Response): Response {
        return try {
            // The check reads the request headers set by `handleHeaders`, not the query or body
            // flag.
            if (response.request.headers[PARAMS_ENCRYPTION_KEY] != ENCRYPTION_VALUE) {
                return response
            }

            val originalBody = response.body ?: return response
            // `string()` consumes the body, so every path after this must build a new body, even
            // when the content is unchanged.
            val responseContent = originalBody.string()
            val mediaType = originalBody.contentType()
                ?: "application/json; charset=utf-8".toMediaTypeOrNull()

            val jsonObject = responseContent.toJSONObject()
            
            // E.g. `{"code":200,"data":"<enc>"}` becomes the decrypted `data` text alone, without
            // the envelope. A non-JSON body, a missing or non-200 code, or a missing, empty or
            // undecryptable `data` all keep the original text.
            val decryptedContent = when {
                jsonObject == null || !jsonObject.has(RESPONSE_CODE_KEY) ||
                jsonObject.optInt(RESPONSE_CODE_KEY) != 200 -> {
                    responseContent
                }
                !jsonObject.has(RESPONSE_DATA_KEY) -> {
                    responseContent
                }
                else -> {
                    val data = jsonObject.optString(RESPONSE_DATA_KEY)
                    if (data.isEmpty()) {
                        responseContent
                    } else {
                        MMCAES.decrypt(CIPHER_ALGORITHM, data, true) ?: responseContent
                    }
                }
            }

            // The body is rebuilt from the text with the original media type, or JSON UTF-8 when
            // the response had none.
            val newResponseBody = decryptedContent.toResponseBody(mediaType)
            response.newBuilder().body(newResponseBody).build()
        } catch (e: Throwable) {
            Log.e("MMCFullEncDecHelper", "解密响应体失败", e)
            response
        }
    }
}
