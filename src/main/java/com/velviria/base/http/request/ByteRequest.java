/*
 * Returns the response body as raw bytes, with no text decoding or gzip handling, after first
 * giving any async listener the HttpResponse through getResponse; the cache entry is built from
 * the response headers.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

/**
 * 字节请求类
 */

public class ByteRequest extends RequestWrapper<byte[]> {


    public ByteRequest(HttpRequest httpRequest, HttpListener<byte[]> httpListener) {
        super(httpRequest, httpListener);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        getResponse(response);

        return Response.success(response.data,
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
