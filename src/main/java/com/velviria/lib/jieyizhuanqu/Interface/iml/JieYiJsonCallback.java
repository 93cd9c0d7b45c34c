/*
 * OkGo callback that reads the response body as JSON and converts it with GsonHelper into the
 * target type.
 */
package com.velviria.lib.jieyizhuanqu.Interface.iml;

import com.lzy.okgo.callback.AbsCallback;
import com.velviria.lib.jieyizhuanqu.util.GsonHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The target type comes from the first source that is set, in this order: an explicit Type, then a
 * Class, then the subclass's generic argument.
 */
public abstract class JieYiJsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;
    private String dbCacheKey;

    public JieYiJsonCallback() {
    }

    public JieYiJsonCallback(Type type) {
        this.type = type;
    }

    public JieYiJsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // A missing body yields a null result and no parse is attempted.
        ResponseBody body = response.body();
        if (body == null)
            return null;
        T data = null;
        // Reading the body with string() consumes it, so it can be read only once per response.
        String json = body.string();
        if (type != null) {
            data = GsonHelper.fromJson(json, type);
        } else if (clazz != null) {
            data = GsonHelper.fromJson(json, clazz);
        } else {
            // 从子类声明的泛型参数中取得目标类型
            Type type = getClass().getGenericSuperclass();
            // This requires the direct superclass to be parameterized. For example, new
            // JieYiJsonCallback<Foo>(){} has the superclass JieYiJsonCallback<Foo>, which resolves
            // to Foo. A class that is not parameterized makes the cast fail.
            Type tempType = ((ParameterizedType) type).getActualTypeArguments()[0];
            data = GsonHelper.fromJson(json, tempType);
        }
        return data;
    }
}
