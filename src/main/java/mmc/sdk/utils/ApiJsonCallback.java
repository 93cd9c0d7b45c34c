/*
 * Turns an OkGo HTTP response into a typed object by first passing the body text through
 * AesDecryptor and then parsing it with Gson. The target type comes from whichever constructor was
 * used: a Type, a Class, or, with the no-argument constructor, the type argument that a subclass
 * supplies.
 */
package mmc.sdk.utils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.talvavan.core.name.repository.network.AesDecryptor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ApiJsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public ApiJsonCallback() {
    }

    public ApiJsonCallback(Type type) {
        this.type = type;
    }

    public ApiJsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body, or a null result from decryption, yields null rather than an exception.
        if (body == null) return null;
        Gson gson = new Gson();
        String string = body.string();
        string = AesDecryptor.decrypt(string, "abcdefghijklmnop", "abcdefghijklmnop");
        if (string == null) {
            return null;
        }
        T data = null;
        try {
            if (type != null) {
                data = gson.fromJson(string, type);
            } else if (clazz != null) {
                data = gson.fromJson(string, clazz);
            } else {
                // Works only when the runtime class directly extends ApiJsonCallback with a
                // concrete type argument, as in new ApiJsonCallback<User>(){}; otherwise the cast
                // to ParameterizedType throws.
                Type genType = getClass().getGenericSuperclass();
                Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                data = gson.fromJson(string, type);
            }
        } catch (Exception e) {
            throw e;

        }
        return data;

    }
}
