/*
 * Packs the first value of each URL parameter into a JSON object and AES-encrypts it. It then
 * returns new params that hold only the result, under the name ciphertext.
 */
package com.talvavan.lib.base.utils

import com.lzy.okgo.model.HttpParams
import oms.mmc.util.MMCAES
import org.json.JSONObject

object EncryptionUtil {
    fun encryptionForHttpParams(oldParams: HttpParams, isEncryption: Boolean = true): HttpParams {
        if (isEncryption) {
            val httpParams = HttpParams()
            val jsonObject = JSONObject()
            val urlParamsMap = oldParams.urlParamsMap
            for ((key, value) in urlParamsMap) {
                if (value.isNotEmpty()) {
                    jsonObject.put(key, value[0])
                }
            }
            val encrypt = MMCAES.encrypt("AES/CBC/PKCS7Padding", jsonObject.toString())
            // The original params are returned unchanged when the result is null or empty, or when
            // isEncryption is false.
            if (encrypt != null && encrypt.isNotEmpty()) {
                httpParams.put("ciphertext", encrypt)
                return httpParams
            }
        }
        return oldParams
    }
}
