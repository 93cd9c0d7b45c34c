/*
 * Parses the response body straight into T with the shared Gson, streaming it through a JsonReader
 * instead of reading it into a String, with no decryption step. Any exception while parsing drops
 * the cache entry named by keyCache, when set, and is rethrown unchanged.
 */
package com.talvavan.core.name.repository.network.jsoncallback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.talvavan.pay.http.GsonUtils;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.db.CacheManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConverter<T> implements Converter<T> {

    private String keyCache;

    private Type type;
    private Class<T> clazz;

    public JsonConverter() {
    }

    public JsonConverter(Type type) {
        this.type = type;
    }

    public JsonConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConverter(Type type, String key) {
        this.type = type;
        this.keyCache = key;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody value = response.body();
        if (value == null) return null;
        Gson gson = GsonUtils.getGson();
        JsonReader jsonReader = new JsonReader(value.charStream());
        try {
            if (type != null) return gson.fromJson(jsonReader, type);

            if (clazz != null) return gson.fromJson(jsonReader, clazz);

            Type genType = getClass().getGenericSuperclass();
            // The cast to Class<?> means the subclass type argument must be a plain class; an
            // argument such as List<Foo> makes the cast throw, which the catch rethrows after
            // clearing the cache.
            Type type = (Class<?>) ((ParameterizedType) genType).getActualTypeArguments()[0];
            return gson.fromJson(jsonReader, type);
        } catch (Exception e) {
            if (keyCache != null) {
                CacheManager.getInstance().remove(keyCache);
            }
            throw e;
        }
    }
}
