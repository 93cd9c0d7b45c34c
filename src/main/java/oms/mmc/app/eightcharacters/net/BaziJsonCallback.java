/*
 * Parses an OkGo response body into T with Gson. The target type is chosen in this order: an
 * explicit Type, then a Class, then the type argument of the subclass. A null body gives a null
 * result, which onSuccess handlers must allow for.
 */
package oms.mmc.app.eightcharacters.net;

import com.talvavan.pay.http.GsonUtils;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaziJsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;
    private String dbCacheKey;

    public BaziJsonCallback() {
    }

    public BaziJsonCallback(Type type) {
        this.type = type;
    }

    public BaziJsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        String responseJson = body.string();
        T data;
        if (type != null) {
            data = GsonUtils.fromJson(responseJson, type);
        } else if (clazz != null) {
            data = GsonUtils.fromJson(responseJson, clazz);
        } else {
            // 未指定类型时使用子类声明的泛型参数
            Type superclassType = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            data = GsonUtils.fromJson(responseJson, superclassType);
        }
        return data;
    }


}
