/*
 * When encryption is requested, packs the URL parameters into one JSON object, encrypts its string
 * form with EncryptSecretUtil, and returns new params holding only a "ciphertext" entry. If
 * encryption yields an empty result, or encryption is off, the caller's params come back
 * unchanged.
 */
package com.velviria.talvavan.login.helper;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.velviria.talvavan.login.http.EncryptSecretUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：加密
 **/
public class EncryptionUtil {

    /**
     * 对请求参数进行加密
     */
    public static HttpParams encryptionForHttpParams(HttpParams httpParams, Boolean isEncryption) {
        // isEncryption is a boxed Boolean, so passing null throws NullPointerException on
        // unboxing.
        if (isEncryption) {
            HttpParams httpParams1 = new HttpParams();
            JSONObject jsonObject = new JSONObject();
            // Only urlParamsMap is read, so other kinds of entries in httpParams are absent from
            // the new object.
            for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    try {
                        // Only the first value of each key is kept, and keys with empty lists are
                        // skipped. For example, a=[1,2] and b=[] becomes {"a":"1"}.
                        jsonObject.put(entry.getKey(), entry.getValue().get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            String cipherTxt = EncryptSecretUtil.encrypt(jsonObject.toString());
            if (!TextUtils.isEmpty(cipherTxt)) {
                httpParams1.put("ciphertext", cipherTxt);
                return httpParams1;
            } else {
                return httpParams;
            }
        } else {
            return httpParams;
        }
    }
}
