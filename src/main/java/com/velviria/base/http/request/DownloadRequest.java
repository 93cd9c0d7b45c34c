/*
 * Writes the whole response body into the given file, then reports that file's absolute path as
 * the String result by passing a rebuilt response through StringRequest's text parsing.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 文件下载的封装
 */

public class DownloadRequest extends StringRequest {

    private File mDownloadPath;

    public DownloadRequest(HttpRequest httpRequest, File downloadPath, HttpListener<String> httpListener) {
        super(httpRequest, httpListener);
        this.mDownloadPath = downloadPath;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // 直接将返回的byte数据写到文件中
        try {
            // FileOutputStream truncates an existing file, and the body is already fully in
            // memory, so it is written in one call.
            FileOutputStream fos = new FileOutputStream(mDownloadPath);
            try {
                fos.write(response.data);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            // A write or close failure is reported as a ParseError, and no path is returned.
            return Response.error(new ParseError());
        }
        // 重新改造 response body 内容
        byte[] body = mDownloadPath.getAbsolutePath().getBytes(Charset.forName("UTF-8"));
        // Status, headers and timing are kept but the body becomes the UTF-8 path, so the parent's
        // getResponse hands the listener this path body rather than the downloaded bytes.
        NetworkResponse networkResponse = new NetworkResponse(response.statusCode, body, response.headers, response.notModified, response.networkTimeMs);
        return super.parseNetworkResponse(networkResponse);
    }
}
