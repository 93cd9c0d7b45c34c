/*
 * An abstract OkGo callback that decodes the response body into T with the shared Gson instance,
 * reading it as a character stream. The response is closed afterwards, even when parsing throws.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ModelCallback<T> extends AbsCallback<T> {


    private Type type;
    private Class<T> clazz;

    public ModelCallback(Type type) {
        this.type = type;
    }

    public ModelCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public ModelCallback() {

    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        T result = null;
        try {
            Gson gson = GsonUtils.getGson();
            JsonReader jsonReader = new JsonReader(body.charStream());
            // An explicit Type wins over a Class, which wins over reflection; a Type is needed for
            // generic targets such as List<Foo>.
            if (type != null) result = gson.fromJson(jsonReader, type);
            else if (clazz != null) result = gson.fromJson(jsonReader, clazz);
            else {
                // With neither constructor argument, T is read from the subclass's declared type
                // argument. It must therefore be created as a subclass that fixes T, such as new
                // ModelCallback<Foo>() {}, or the cast to ParameterizedType fails.
                Type genType = getClass().getGenericSuperclass();
                Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                result = gson.fromJson(jsonReader, type);
            }
        } finally {
            response.close();
        }

        return result;
    }

}
