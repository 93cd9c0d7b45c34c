/*
 * Parses the response text, gunzipped when the Content-Encoding header says gzip, into an org.json
 * JSONArray and delivers it through the listener with Volley cache metadata.
 */
package com.velviria.base.http.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends BaseHttpRequest<JSONArray> {
    public JsonArrayRequest(HttpRequest request, HttpListener<JSONArray> listener) {
        super(request, listener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);

        String body = readBody(response);
        if (body.equals("ParseError")) {
            return Response.error(new ParseError());
        }

        try {
            return Response.success(new JSONArray(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // Text that is not a JSON array, including an empty body or a JSON object, ends up
            // here. The JSONException is kept as the ParseError cause.
            return Response.error(new ParseError(e));
        }
    }
}
