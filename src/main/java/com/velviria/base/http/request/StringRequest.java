/*
 * Returns the decoded response text as the result, gunzipped when Content-Encoding says gzip, and
 * fails with ParseError only when decompression fails. DownloadRequest reuses this parsing on a
 * body replaced by a file path.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

/**
 * 文本请求封装
 */

public class StringRequest extends RequestWrapper<String> {


    public StringRequest(HttpRequest httpRequest, HttpListener<String> httpListener) {
        super(httpRequest, httpListener);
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
