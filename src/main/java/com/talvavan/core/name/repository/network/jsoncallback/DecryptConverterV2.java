/*
 * Works like DecryptConverter, but the response body is first read as a DataApiBean envelope, and
 * only its data string is decrypted and parsed into T with the shared Gson. Empty data, an empty
 * decryption result or a parse failure each drop the cache entry named by keyCache, when set, and
 * then throw a ConverterException with a code for that stage.
 */
package com.talvavan.core.name.repository.network.jsoncallback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.lib.base.name.bean.DataApiBean;
import com.talvavan.core.name.repository.network.AesDecryptor;
import com.talvavan.pay.http.GsonUtils;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.db.CacheManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DecryptConverterV2<T> implements Converter<T> {

    private String keyCache;

    private Type type;
    private Class<T> clazz;

    public DecryptConverterV2() {
    }

    public DecryptConverterV2(Type type) {
        this.type = type;
    }

    public DecryptConverterV2(Class<T> clazz) {
        this.clazz = clazz;
    }

    public DecryptConverterV2(Type type, String key) {
        this.type = type;
        this.keyCache = key;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody value = response.body();
        if (value == null) return null;

        Gson gson = GsonUtils.getGson();
        String apiResponse = value.string();
        // This envelope parse sits outside the try, so malformed JSON here escapes as Gson's own
        // exception and leaves the cache untouched.
        DataApiBean apiBean = gson.fromJson(apiResponse, DataApiBean.class);
        // Gson returns null for an empty body, so an empty response ends up here with data null
        // and is reported as the empty-string error.
        String data = apiBean == null ? null : apiBean.getData();
        if (TextUtils.isEmpty(data)) {
            removeCache();
            // 此处可以根据自己的业务处理错误状态码
            throw new ConverterException(ConverterException.CLIENT_ERROR_MSG_EMPTY_STRING, ConverterException.CLIENT_ERROR_CODE_EMPTY_STRING);
        }

        String dataDecoded = AesDecryptor.decrypt(data, "abcdefghijklmnop", "abcdefghijklmnop");
        if (dataDecoded == null || TextUtils.isEmpty(dataDecoded)) {
            removeCache();
            throw new ConverterException(ConverterException.CLIENT_ERROR_MSG_DECRYPT, ConverterException.CLIENT_ERROR_CODE_DECRYPT);
        }

        try {
            if (type != null) return gson.fromJson(dataDecoded, type);

            if (clazz != null) return gson.fromJson(dataDecoded, clazz);

            // Without a Type or Class, only an anonymous subclass carries the type argument;
            // otherwise the cast fails and the catch reports it as a parse error.
            Type genType = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            return gson.fromJson(dataDecoded, type);
        } catch (Exception e) {
            removeCache();
            // 此处可以根据自己的业务处理错误状态码
            throw new ConverterException(ConverterException.CLIENT_ERROR_MSG_FROM_GSON, ConverterException.CLIENT_ERROR_CODE_FROM_GSON);
        }
    }


    private void removeCache() {
        if (keyCache != null) {
            CacheManager.getInstance().remove(keyCache);
        }
    }
}
