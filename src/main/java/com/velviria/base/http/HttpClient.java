/*
 * Declares the calls a client offers: text, JSON, byte and file-download requests, each reported
 * to an HttpListener. It also offers cancellation by the tag given to the JSON or byte requests.
 */
package com.velviria.base.http;

import org.json.JSONObject;

import java.io.File;

/**
 * 网络请求客户端
 */
public interface HttpClient {

    void request(HttpRequest request, HttpListener<String> listener);

    void jsonObjectRequest(HttpRequest request, HttpListener<JSONObject> listener, Object tag);

    void byteRequest(HttpRequest request, HttpListener<byte[]> listener, Object tag);

    void download(HttpRequest request, File file, HttpListener<String> listener);

    void cancelRequest(Object tag);
}
