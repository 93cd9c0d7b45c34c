/*
 * Turns the response text into a T with Gson, using either a Class for plain types or a reflective
 * Type for generic ones such as parameterized lists. Gzip, decode and mapping failures all become
 * a Volley ParseError delivered through deliverError.
 */
package com.velviria.base.http.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import java.lang.reflect.Type;

public class GsonRequest<T> extends BaseHttpRequest<T> {

    private Gson gson;
    /**
     * Each constructor sets one of clazz and type. parseNetworkResponse uses type when it is
     * non-null and clazz otherwise.
     */
    private Class<T> clazz;
    private Type type;

    public GsonRequest(Gson gson, Class<T> clazz, HttpRequest request, HttpListener<T> listener) {
        super(request, listener);
        this.gson = gson;
        this.clazz = clazz;
    }

    public GsonRequest(Gson gson, Type type, HttpRequest request, HttpListener<T> listener) {
        super(request, listener);
        this.gson = gson;
        this.type = type;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);

        String body = readBody(response);
        if (body.equals("ParseError")) {
            return Response.error(new ParseError());
        }

        if (type == null) {
            try {
                return Response.success(gson.fromJson(body, clazz), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                e.printStackTrace();
                return Response.error(new ParseError());
            }
        } else {
            try {
                return Response.success(gson.<T>fromJson(body, type), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                e.printStackTrace();
                return Response.error(new ParseError());
            }
        }

    }
}
