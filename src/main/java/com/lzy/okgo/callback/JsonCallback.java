/*
 * Parses an HTTP response body as JSON into T with Gson, first converting the text to traditional
 * characters when the MMCHttp singleton asks for it.
 */
package com.lzy.okgo.callback;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import oms.mmc.util.FontConversion;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        T data = null;
        Gson gson = new Gson();
        String webStr = body.string();
        if (MMCHttp.getInstance().isTurnToTraditional()) {
            webStr = FontConversion.simpleToCompl(webStr);
        }
        // An explicit Type wins over a Class. With neither, T is read from the generic superclass,
        // which works only for a subclass that fixes T, such as new JsonCallback<MMCHostBean>(){}.
        if (type != null) {
            data = gson.fromJson(webStr, type);
        } else if (clazz != null) {
            data = gson.fromJson(webStr, clazz);
        } else {
            Type genType = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            data = gson.fromJson(webStr, type);
        }
        // Reached only after parsing succeeds.
        response.close();
        return data;
    }
}
