/*
 * Parses a response into the concrete subclass's type argument through DataWrappedJsonConverter,
 * then closes the response.
 */
package com.talvavan.lib.base.net;

import com.lzy.okgo.callback.AbsCallback;
import com.talvavan.core.name.repository.network.converter.DataWrappedJsonConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Callback for responses whose "data" field holds the AES-encrypted JSON of T.
 */
public abstract class EncryptedJsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        // This needs a class that fixes T directly, such as an anonymous new
        // EncryptedJsonCallback<Foo>() {}; otherwise the cast or the index fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new DataWrappedJsonConverter<T>(type, null).convertResponse(response);
        response.close();
        return data;
    }
}
