/*
 * Parses the response body string with GsonUtils into T, and returns null for a missing body. The
 * target type is chosen in order: the type field, then clazz, then the subclass's type argument.
 */
package oms.mmc.app.eightcharacters.api;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    @Override
    public T convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) return null;
        String string = body.string();

        if (type == null) {
            if (clazz == null) {
                // 未指定类型时使用子类声明的泛型参数
                Type genType = getClass().getGenericSuperclass();
                // Needs a direct subclass that names its type, as new
                // JsonCallback<ObtainContactBean>(){} does; a deeper subclass makes this cast
                // throw ClassCastException.
                Type genericType = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return GsonUtils.fromJsonType(string, genericType);
            } else {
                return GsonUtils.fromJson(string, clazz);
            }
        } else {
            return GsonUtils.fromJsonType(string, type);
        }

    }
}
