package com.talvavan.lib.base.network;

import com.lzy.okgo.callback.AbsCallback;
import com.talvavan.core.name.repository.network.converter.DataWrappedJsonConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Callback of the algorithm API, whose answer carries its JSON AES-encrypted in the data field: the
 * body is decrypted and parsed into the callback's type argument.
 */
public abstract class AesJsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new DataWrappedJsonConverter<T>(type, null).convertResponse(response);
        response.close();
        return data;
    }
}
