/*
 * Holds one raw HTTP result: the status code, body bytes, response headers, whether the server
 * answered not-modified, and the network time in milliseconds, all fixed at construction.
 */
package com.velviria.base.http;

import java.util.Map;

/**
 * HTTP 原始响应
 */
public class HttpResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;
    public final long networkTimeMs;

    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }
}
