// Stand-in for OkGo's Converter (company fork of OkGo 3, not served).
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    /**
     * Runs on the network thread and turns the raw response into the result.
     */
    T convertResponse(Response response) throws Throwable;
}
