/*
 * Turns an HTTP response whose JSON envelope carries an encrypted payload in its data field into a
 * typed object for the OkGo request pipeline. convertResponse parses the body as DataApiBean,
 * AES-decrypts the data string, then deserializes the plaintext with the shared Gson instance into
 * the target type. Every failure after the body is read removes the OkGo cache entry for cacheKey
 * before throwing ConverterException, so a bad response is not served again from the cache.
 */
package com.talvavan.core.name.repository.network.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvavan.core.name.repository.network.AesDecryptor;
import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.lib.base.name.bean.DataApiBean;
import com.talvavan.lib.base.utils.GsonUtils;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DataWrappedJsonConverter<T> implements Converter<T> {
    /**
     * OkGo cache entry removed on any conversion failure; when null, nothing is removed.
     */
    private String cacheKey;
    /**
     * Target type for Gson; when null, the first type argument of this class's generic superclass
     * is used instead.
     */
    private Type type;
    private Class<T> rawClass;

    public DataWrappedJsonConverter(Type type, String cacheKey) {
        this.type = type;
        this.cacheKey = cacheKey;
    }

    private void clearCache() {
        if (cacheKey != null) {
            com.lzy.okgo.db.CacheManager.getInstance().remove(cacheKey);
        }
    }

    @Override
    public T convertResponse(Response response) throws IOException, ConverterException {
        ResponseBody body = response.body();
        if (body == null) return null;
        Gson gson = GsonUtils.getGson();
        // body.string() consumes the body, so it can be read only once; a JSON null body makes
        // fromJson return null, which falls into the empty-data branch below.
        DataApiBean dataApiBean = gson.fromJson(body.string(), DataApiBean.class);
        String jsonData = dataApiBean == null ? null : dataApiBean.getData();
        // A missing envelope and an empty data string both count as empty, e.g. {"data":""}.
        if (TextUtils.isEmpty(jsonData)) {
            clearCache();
            throw new ConverterException(ConverterException.CLIENT_ERROR_MSG_EMPTY_STRING, ConverterException.CLIENT_ERROR_CODE_EMPTY_STRING);
        }
        //解密响应数据
        String decryptedData = AesDecryptor.decrypt(jsonData, "abcdefghijklmnop", "abcdefghijklmnop");
        if (decryptedData == null || TextUtils.isEmpty(decryptedData)) {
            clearCache();
            throw new ConverterException(ConverterException.CLIENT_ERROR_MSG_DECRYPT, ConverterException.CLIENT_ERROR_CODE_DECRYPT);
        }
        try {
            Type t = type;
            if (t == null) {
                if (rawClass != null) return gson.fromJson(decryptedData, rawClass);
                // This works only for anonymous subclasses such as new
                // DataWrappedJsonConverter<Foo>(null, key){}, whose superclass is parameterized;
                // otherwise the cast throws and the catch reports a Gson error.
                Type genType = getClass().getGenericSuperclass();
                t = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }
            return gson.fromJson(decryptedData, t);
        } catch (Exception e) {
            clearCache();
            throw new ConverterException(ConverterException.CLIENT_ERROR_MSG_FROM_GSON, ConverterException.CLIENT_ERROR_CODE_FROM_GSON);
        }
    }
}
