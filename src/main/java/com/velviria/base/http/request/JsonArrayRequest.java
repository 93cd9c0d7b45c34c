/*
 * Parses the response text into an org.json JSONArray after passing the raw HttpResponse to any
 * async listener. A failed gunzip or text that is not a JSON array becomes a Volley ParseError.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * jsonArray的请求封装
 */

public class JsonArrayRequest extends RequestWrapper<JSONArray> {


    public JsonArrayRequest(HttpRequest httpRequest, HttpListener<JSONArray> httpListener) {
        super(httpRequest, httpListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {

        getResponse(response);

        String jsonString = getResponseString(response);

        if (jsonString.equals(PARSEERROR)) {
            return Response.error(new ParseError());
        }

        try {
            return Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // Empty text or a JSON object also throws here, and the JSONException is kept as the
            // error's cause.
            return Response.error(new ParseError(e));
        }

    }
}
