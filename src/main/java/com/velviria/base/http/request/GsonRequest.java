/*
 * Turns the response text into a T using a Gson instance supplied by the caller. Each constructor
 * sets either a Class or a reflective Type, and parseNetworkResponse chooses the target by
 * checking whether mType is null. Only a Type can carry generic arguments, such as the element
 * type of a list. A failed gunzip and any exception thrown by Gson both end as a Volley
 * ParseError.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import java.lang.reflect.Type;

/**
 * Gson解析请求类
 */

public class GsonRequest<T> extends RequestWrapper<T> {

    private Gson mGson;
    /**
     * Null when the Class constructor is used; when it is set, it wins over mClass.
     */
    private Type mType;
    private Class<T> mClass;


    public GsonRequest(Gson gson, Class<T> clazz, HttpRequest httpRequest, HttpListener<T> httpListener) {
        super(httpRequest, httpListener);
        this.mGson = gson;
        this.mClass = clazz;
    }

    public GsonRequest(Gson gson, Type type, HttpRequest httpRequest, HttpListener<T> httpListener) {
        super(httpRequest, httpListener);
        this.mGson = gson;
        this.mType = type;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        getResponse(response);

        String jsonString = getResponseString(response);

        // getResponseString returns this sentinel when gunzipping fails.
        if (jsonString.equals(PARSEERROR)) {
            return Response.error(new ParseError());
        }

        if (mType == null) {
            try {
                return Response.success(mGson.fromJson(jsonString, mClass),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception from Gson, not only malformed JSON, becomes a ParseError with no
                // cause attached; the stack trace is printed.
                e.printStackTrace();
                return Response.error(new ParseError());
            }
        } else {
            try {
                return Response.success(mGson.<T>fromJson(jsonString, mType),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                e.printStackTrace();
                return Response.error(new ParseError());
            }

        }
    }
}
