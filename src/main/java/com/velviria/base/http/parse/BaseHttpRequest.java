/*
 * Adapts an HttpRequest description into a Volley Request: the URL, method, headers, params,
 * content type, priority and retry policy are all read from the wrapped request. Results go either
 * to an HttpListener or to a Volley RequestFuture, depending on which constructor was used.
 * Subclasses implement parseNetworkResponse. They usually pass the raw response to notifyResponse,
 * then call readBody to get the text, and treat the literal result "ParseError" as a decode
 * failure.
 */
package com.velviria.base.http.parse;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class BaseHttpRequest<T> extends Request<T> {
    protected HttpRequest request;
    protected HttpListener<T> listener;
    /**
     * Set only by the first constructor. When it is non-null, it receives successes, and
     * deliverError sends errors to it without touching listener.
     */
    protected com.android.volley.toolbox.RequestFuture<T> volleyListener;

    public BaseHttpRequest(HttpRequest request, com.android.volley.toolbox.RequestFuture<T> volleyListener) {
        super(request.getMethod(), request.getUrl(), null);

        this.request = request;
        this.volleyListener = volleyListener;

        // Must run after request is assigned, because the overridden getRetryPolicy reads it. It
        // replaces whatever policy the superclass constructor installed.
        setRetryPolicy(getRetryPolicy());
    }

    public BaseHttpRequest(HttpRequest request, HttpListener<T> listener) {
        super(request.getMethod(), request.getUrl(), null);

        this.request = request;
        this.listener = listener;

        setRetryPolicy(getRetryPolicy());
    }

    @Override
    public String getUrl() {
        // GET requests carry their params in the query string
        if (getMethod() == Method.GET && getParams() != null && getParams().size() > 0) {
            String queries = buildQueryString();

            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(queries)) {
                // Avoids a doubled "?" when the stored URL already ends with one.
                if (!request.getUrl().endsWith("?")) {
                    sb.append("?");
                }

                sb.append(queries);
            }

            return request.getUrl() + sb.toString();
        }

        return request.getUrl();
    }

    public void notifyResponse(NetworkResponse response) {
        if (response == null) return;
        // Copies the status, raw bytes, headers, not-modified flag and timing into an HttpResponse
        // before any parsing. With the RequestFuture constructor listener is null, so nothing is
        // reported.
        HttpResponse httpResponse = new HttpResponse(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
        if (listener != null) {
            listener.onResponse(httpResponse);
        }
    }

    public String readBody(NetworkResponse response) {
        StringBuilder sb = new StringBuilder();

        String encode = response.headers.get("Content-Encoding");
        // contains("gzip") matches any header value holding that text. Without the header, the
        // bytes are taken as plain text.
        if (!TextUtils.isEmpty(encode) && encode.contains("gzip")) {
            try {
                GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(response.data));
                InputStreamReader inputStreamReader = new InputStreamReader(gzip);
                BufferedReader buffered = new BufferedReader(inputStreamReader);

                String temp;
                // readLine strips line terminators, so decompressed lines are joined with no
                // separator. The reader decodes with the platform default charset.
                while ((temp = buffered.readLine()) != null) {
                    sb.append(temp);
                }

                buffered.close();
                inputStreamReader.close();
                gzip.close();
            } catch (IOException e) {
                // Any decompression or read failure becomes this sentinel text, which subclasses
                // map to a ParseError.
                return "ParseError";
            }
        } else {
            // Uncompressed bytes are decoded with the platform default charset.
            sb.append(new String(response.data));
        }

        return sb.toString();
    }

    public String buildQueryString() {
        StringBuilder encodedParams = new StringBuilder();

        for (Map.Entry<String, String> entry : getParams().entrySet()) {
            // An entry with a null value is dropped, key and all. An empty string still produces
            // "key=".
            if (entry.getValue() == null) {
                continue;
            }
            encodedParams.append(encodeQueryPart(entry.getKey()));
            encodedParams.append('=');
            encodedParams.append(encodeQueryPart(entry.getValue()));
            encodedParams.append('&');
        }

        String s = encodedParams.toString();
        // Trims the trailing '&' left by the loop. With no usable entries the result stays "".
        if (encodedParams.length() > 0)
            s = s.substring(0, encodedParams.length() - 1);

        return s;
    }

    private String encodeQueryPart(String s) {
        try {
            return URLEncoder.encode(s, getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            // Turns the checked exception into an unchecked one. The charset comes from Volley's
            // getParamsEncoding, which defaults to UTF-8.
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }
    }

    @Override
    public String getBodyContentType() {
        return request.getContentType();
    }

    @Override
    public Map<String, String> getHeaders() {
        return request.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        return request.getParams();
    }

    @Override
    public Priority getPriority() {
        // Maps by constant name, so each constant of the wrapped request's priority must match a
        // Volley Priority name, or valueOf throws IllegalArgumentException.
        return Priority.valueOf(request.getPriority().name());
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return request.getRetryPolicy();
    }

    @Override
    public void deliverError(VolleyError error) {
        if (volleyListener != null) {
            volleyListener.onErrorResponse(error);
            return;
        }

        if (listener == null) {
            return;
        }

        if (error.networkResponse != null) { // 服务器能够根据该Error产生Response
            // The error body is decoded with the default charset and handed to
            // HttpError.parseResult as is.
            String body = new String(error.networkResponse.data);
            listener.onError(HttpError.parseResult(body));
        } else {// 服务器没有根据该Error产生Response，即客户端自己产生的error
            HttpError httpError = new HttpError();
            listener.onError(HttpError.setErrorInfo(httpError));
        }

        // onFinish follows onError in both branches, mirroring the onSuccess-then-onFinish order
        // in deliverResponse.
        listener.onFinish();
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onSuccess(response);
            listener.onFinish();
        }

        // Each constructor fills only one of the two callbacks, so in practice only one of these
        // branches runs.
        if (volleyListener != null) {
            volleyListener.onResponse(response);
        }
    }
}
