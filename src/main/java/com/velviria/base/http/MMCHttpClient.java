/*
 * Keeps one process-wide Volley RequestQueue, backed by a disk cache and HurlStack, and started as
 * soon as it is built. Each public call wraps the HttpRequest and listener in a request type that
 * matches the result type, then hands it to add. add sets the optional tag before queueing, and
 * cancelRequest later uses that tag to cancel every request that shares it.
 */
package com.velviria.base.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.velviria.base.http.request.ByteRequest;
import com.velviria.base.http.request.DownloadRequest;
import com.velviria.base.http.request.JsonObjectRequest;
import com.velviria.base.http.request.StringRequest;

import org.json.JSONObject;

import java.io.File;

/**
 * 基于 Volley 请求队列的网络请求客户端(单例)
 */
public class MMCHttpClient implements HttpClient {

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile MMCHttpClient instance;

    private final RequestQueue requestQueue;

    private MMCHttpClient(Context context) {
        // Volley's cache lives in a "volley" folder inside the app's cache directory.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // Without start(), the queue accepts requests but never dispatches them.
        requestQueue.start();
    }

    /**
     * Only the first call's context is used; later calls return the existing client and ignore
     * their argument.
     */
    public static MMCHttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (MMCHttpClient.class) {
                // The second check stops two threads that both saw null from building two queues.
                if (instance == null) {
                    instance = new MMCHttpClient(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void request(HttpRequest request, HttpListener<String> listener) {
        // Sent without a tag, so cancelRequest cannot reach it; the overload below accepts one.
        add(new StringRequest(request, listener), null);
    }

    public void request(HttpRequest request, HttpListener<String> listener, Object tag) {
        add(new StringRequest(request, listener), tag);
    }

    @Override
    public void jsonObjectRequest(HttpRequest request, HttpListener<JSONObject> listener, Object tag) {
        add(new JsonObjectRequest(request, listener), tag);
    }

    @Override
    public void byteRequest(HttpRequest request, HttpListener<byte[]> listener, Object tag) {
        add(new ByteRequest(request, listener), tag);
    }

    @Override
    public void download(HttpRequest request, File file, HttpListener<String> listener) {
        // Downloads are queued untagged and are not matched by cancelRequest.
        add(new DownloadRequest(request, file, listener), null);
    }

    @Override
    public void cancelRequest(Object tag) {
        requestQueue.cancelAll(tag);
    }

    private void add(Request<?> request, Object tag) {
        if (tag != null) {
            // A null tag leaves the request's tag unset rather than setting it to null.
            request.setTag(tag);
        }
        requestQueue.add(request);
    }
}
