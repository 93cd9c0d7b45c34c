/*
 * Applies the same text parsing as StringRequest, but is built with a RequestFuture so the caller
 * can block on the result. mHttpListener stays null, so getResponse notifies nobody, and both
 * results and errors go only to the future.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.velviria.base.http.HttpRequest;

/**
 * 同步文本的请求类
 */

public class SyncStringRequest extends RequestWrapper<String> {

    public SyncStringRequest(HttpRequest httpRequest,RequestFuture<String> listener) {
        super(httpRequest,listener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {

        getResponse(response);
        String jsonString = getResponseString(response);


        if (jsonString.equals(PARSEERROR)) {
            return Response.error(new ParseError());
        }

        return Response.success(jsonString,
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
