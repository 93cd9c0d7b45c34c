/*
 * Returns the response body as plain text, with no decryption or parsing. A missing body gives
 * null, and T must accept a String because the cast is unchecked.
 */
package com.talvavan.core.name.repository.network.converter;

import com.lzy.okgo.convert.Converter;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class RawStringConverter<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) return null;
        return (T) body.string();
    }
}
