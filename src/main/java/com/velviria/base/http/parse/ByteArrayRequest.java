/*
 * Delivers the response bytes exactly as received, with no gzip handling or text decoding. The raw
 * response goes to notifyResponse first, and cache metadata comes from HttpHeaderParser.
 */
package com.velviria.base.http.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

public class ByteArrayRequest extends BaseHttpRequest<byte[]> {
    public ByteArrayRequest(HttpRequest request, HttpListener<byte[]> listener) {
        super(request, listener);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
