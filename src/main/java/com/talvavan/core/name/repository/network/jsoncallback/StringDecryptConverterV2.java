/*
 * Unwraps the data string from a DataApiBean envelope, decrypts it with AesDecryptor and returns
 * the decrypted text itself as T, with no JSON parsing. An empty or missing data field drops the
 * cache entry named by keyCache, when set, and throws a ConverterException with the empty-string
 * code.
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

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StringDecryptConverterV2<T> implements Converter<T> {

    private String keyCache;

    private Type type;
    private Class<T> clazz;

    public StringDecryptConverterV2() {
    }

    public StringDecryptConverterV2(Type type) {
        this.type = type;
    }

    public StringDecryptConverterV2(Class<T> clazz) {
        this.clazz = clazz;
    }

    public StringDecryptConverterV2(Type type, String key) {
        this.type = type;
        this.keyCache = key;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody value = response.body();
        if (value == null) return null;

        Gson gson = GsonUtils.getGson();
        String apiResponse = value.string();
        // This parse is not guarded by a try, so a malformed envelope escapes as Gson's exception
        // and the cache stays in place.
        DataApiBean apiBean = gson.fromJson(apiResponse, DataApiBean.class);
        String data = apiBean == null ? null : apiBean.getData();
        if (TextUtils.isEmpty(data)) {
            removeCache();
            // 此处可以根据自己的业务处理错误状态码
            throw new ConverterException(ConverterException.CLIENT_ERROR_MSG_EMPTY_STRING, ConverterException.CLIENT_ERROR_CODE_EMPTY_STRING);
        }
        // The cast is unchecked, so nothing is verified here; T must be String for callers, and a
        // null decryption result is returned as null without clearing the cache.
        return (T) AesDecryptor.decrypt(data, "abcdefghijklmnop", "abcdefghijklmnop");
    }


    private void removeCache() {
        if (keyCache != null) {
            CacheManager.getInstance().remove(keyCache);
        }
    }
}
