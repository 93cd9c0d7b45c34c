/*
 * Parses the response text, gunzipped when it is marked gzip, into an org.json JSONObject for the
 * listener, with cache metadata from HttpHeaderParser.
 */
package com.velviria.base.http.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends BaseHttpRequest<JSONObject> {
    public JsonObjectRequest(HttpRequest request, HttpListener<JSONObject> listener) {
        super(request, listener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);

        String body = readBody(response);
        if (body.equals("ParseError")) {
            return Response.error(new ParseError());
        }

        try {
            return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // An empty body, a top-level array or malformed text throws JSONException. That
            // exception becomes the cause of the returned ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
