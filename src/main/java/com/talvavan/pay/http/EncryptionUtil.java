/*
 * When the flag is true, the request's URL parameters are folded into one JSON object, passed
 * through MMCAES.encrypt, and sent alone under the "ciphertext" key. Otherwise, or when encryption
 * returns an empty string, the original parameters go out unchanged.
 */
package com.talvavan.pay.http;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import oms.mmc.util.MMCAES;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *   description:加密相关
 */

public class EncryptionUtil {


    public static final String ALGORITHM_TYPE = "AES/CBC/PKCS7Padding";



    public static HttpParams encryptionForHttpParams(HttpParams httpParams, Boolean isTest) {
        if (isTest) {
            HttpParams params = new HttpParams();
            JSONObject jsonObject = new JSONObject();
            // Only the first value of each key is kept, and keys with no values are dropped, so
            // {"a":["1","2"],"b":[]} becomes {"a":"1"}.
            for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap.entrySet()) {
                List<String> list = entry.getValue();
                if (!list.isEmpty() ) {
                    try {
                        jsonObject.put(entry.getKey(),list.get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
           String ciphertext = MMCAES.encrypt(ALGORITHM_TYPE, jsonObject.toString());
            if(!TextUtils.isEmpty(ciphertext)){
                params.put("ciphertext",ciphertext);
                return params;
            }
        }
        return httpParams;
    }



}
