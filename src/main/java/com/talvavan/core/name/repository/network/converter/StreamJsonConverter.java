/*
 * Deserializes the response body directly from its character stream with the shared Gson instance,
 * so the text is never buffered into one String. Unlike the other converters it has no decryption
 * step, and it wraps any failure in a RuntimeException rather than a ConverterException.
 */
package com.talvavan.core.name.repository.network.converter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.talvavan.lib.base.utils.GsonUtils;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StreamJsonConverter<T> implements Converter<T> {
    private String cacheKey;
    private Type type;
    private Class<T> rawClass;

    public StreamJsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) {
        ResponseBody body = response.body();
        if (body == null) return null;
        Gson gson = GsonUtils.getGson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        try {
            Type t = type;
            if (t == null) {
                if (rawClass != null) t = rawClass;
                else {
                    Type genType = getClass().getGenericSuperclass();
                    // Here the type argument is cast to Class, so a parameterized argument such as
                    // List<Foo> throws, and the catch rethrows it as a RuntimeException.
                    t = (Class<?>) ((ParameterizedType) genType).getActualTypeArguments()[0];
                }
            }
            return gson.fromJson(jsonReader, t);
        } catch (Exception e) {
            if (cacheKey != null) {
                com.lzy.okgo.db.CacheManager.getInstance().remove(cacheKey);
            }
            // The cause is kept so callers can inspect the underlying Gson or IO error.
            throw new RuntimeException(e);
        }
    }
}
