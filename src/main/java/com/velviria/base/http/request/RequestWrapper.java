/*
 * Adapts the project's HttpRequest to a Volley Request, reading method, URL, headers, params,
 * content type, priority and retry policy from it. Subclasses implement parseNetworkResponse,
 * normally calling getResponse to hand the raw HttpResponse to the async listener and
 * getResponseString for the decoded text. Each constructor sets only one result target, an async
 * HttpListener or a sync RequestFuture, and deliverResponse and deliverError route to whichever is
 * present.
 */
package com.velviria.base.http.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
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

/**
 * Request 的抽象封装基类
 */

public abstract class RequestWrapper<T> extends Request<T> {

    /**
     * 解析错误时的指示
     */
    protected static final String PARSEERROR = "ParseError";

    /**
     * 请求体
     */
    protected HttpRequest mHttpRequest;

    /**
     * 异步请求监听器
     */
    protected HttpListener<T> mHttpListener;

    /**
     * 同步请求监听器
     */
    protected RequestFuture<T> mSyncHttpListener;

    /**
     * 异步请求的构造方法
     */
    public RequestWrapper(HttpRequest request, HttpListener<T> httpListener) {
        // No Volley error listener is passed, because deliverError is overridden and notifies the
        // listeners itself.
        super(request.getMethod(),request.getUrl(),null);
        this.mHttpRequest = request;
        this.mHttpListener = httpListener;
        // getRetryPolicy reads from mHttpRequest, so this copies that policy into Volley's own
        // field.
        setRetryPolicy(getRetryPolicy());
    }

    /**
     * 同步请求的构造方法
     */
    public RequestWrapper(HttpRequest request, RequestFuture<T> listener){
        super(request.getMethod(),request.getUrl(),null);
        this.mHttpRequest = request;
        this.mSyncHttpListener = listener;
        setRetryPolicy(getRetryPolicy());
    }

    @Override
    public String getUrl() {

        try {
            if (getMethod() == Request.Method.GET &&  null != getParams() && getParams().size() > 0) {
                String urlParams = getUrlParams();
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(urlParams)) {
                    // A URL already ending in '?' gets no second one; if every value is null,
                    // urlParams is empty and the URL is left unchanged.
                    if (!mHttpRequest.getUrl().endsWith("?")) {
                        sb.append("?");
                    }
                    sb.append(urlParams);
                }
                return mHttpRequest.getUrl() + sb.toString();
            }
        } catch (AuthFailureError e) {
        }
        // Also reached when getParams throws AuthFailureError.
        return mHttpRequest.getUrl();
    }

    public String getUrlParams() throws AuthFailureError {
        final StringBuilder encodedParams = new StringBuilder();

        // Keys are appended as given and values are URL-encoded. Entries with null values are dropped.
        for (Map.Entry<String, String> entry : getParams().entrySet()) {
            if (entry.getValue()==null){
                continue;
            }
            encodedParams.append(entry.getKey());
            encodedParams.append('=');
            try {
                encodedParams.append(URLEncoder.encode(entry.getValue(), getParamsEncoding()));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
            }
            encodedParams.append('&');
        }

        // Drops the trailing '&': {a:"1", b:null, c:"x&y"} builds "a=1&c=x%26y&" and returns
        // "a=1&c=x%26y", while no entries gives "".
        if (encodedParams.length() > 0) {
            return encodedParams.substring(0, encodedParams.length() - 1);
        }
        return encodedParams.toString();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHttpRequest.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mHttpRequest.getParams();
    }

    @Override
    public String getBodyContentType() {
        return mHttpRequest.getContentType();
    }

    @Override
    public Priority getPriority() {
        // The mapping goes by enum name, so an HttpRequest priority with no Volley constant of the
        // same name makes valueOf throw IllegalArgumentException.
        return Priority.valueOf(mHttpRequest.getPriority().name());
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return mHttpRequest.getRetryPolicy();
    }

    /**
     * 获取HTTP响应结果
     */
    public void getResponse(NetworkResponse networkResponse){

        if (networkResponse==null){
            return;
        }

        // Subclasses call this before parsing, so the listener's onResponse comes before
        // onSuccess; sync requests have no mHttpListener, so nobody is notified.
        HttpResponse httpResponse = new HttpResponse(networkResponse.statusCode,networkResponse.data,networkResponse.headers,networkResponse.notModified,networkResponse.networkTimeMs);
        if (mHttpListener!=null){
            mHttpListener.onResponse(httpResponse);
        }

    }

    /**
     * 获取HTTP响应的文本
     */
    public String getResponseString(NetworkResponse response){

        StringBuilder entityContentBuilder = new StringBuilder();

        // Decompresses only when Content-Encoding contains "gzip"; in every other case the raw
        // bytes are decoded as they are.
        String contentEncoding = response.headers.get("Content-Encoding");
        if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
            // gzip处理
            try {
                GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                InputStreamReader isr = new InputStreamReader(gzipInputStream);
                BufferedReader br = new BufferedReader(isr);

                String line;
                // readLine strips line terminators, so a multi-line body is joined into one line,
                // decoded with the platform default charset.
                while ((line = br.readLine()) != null) {
                    entityContentBuilder.append(line);
                }

                br.close();
                isr.close();
                gzipInputStream.close();

            } catch (IOException e) {
                // Callers test the result with equals, so this sentinel and a body that reads
                // exactly "ParseError" are treated the same.
                return PARSEERROR;
            }

        } else {
            entityContentBuilder.append(new String(response.data));
        }

        return entityContentBuilder.toString();
    }

    /**
     * Async listeners get onSuccess followed by onFinish, and a sync future is completed with the
     * result.
     */
    @Override
    protected void deliverResponse(T response) {
        if (null != mHttpListener) {
            mHttpListener.onSuccess(response);
            mHttpListener.onFinish();
        }
        if (null != mSyncHttpListener){
            mSyncHttpListener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The sync future receives the raw VolleyError, with no HttpError conversion and no
        // onFinish.
        if(mSyncHttpListener!=null){
            mSyncHttpListener.onErrorResponse(error);
            return;
        }
        if (mHttpListener == null) {
            return;
        }

        // A server error body is decoded with the default charset and given to
        // HttpError.parseResult; with no response, a new HttpError goes through setErrorInfo. Both
        // paths end with onFinish.
        if(error.networkResponse!=null){
            NetworkResponse networkResponse = error.networkResponse;
            // 从错误响应体中解析错误信息
            String result = new String(networkResponse.data);
            HttpError httpError = HttpError.parseResult(result);
            mHttpListener.onError(httpError);
            mHttpListener.onFinish();
        }else{
            HttpError httpError = new HttpError();
            httpError = HttpError.setErrorInfo(httpError);
            mHttpListener.onError(httpError);
            mHttpListener.onFinish();
        }
    }
}
