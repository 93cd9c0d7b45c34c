// Stand-in for OkGo's HttpUtils (company fork of OkGo 3, not served).
package com.lzy.okgo.utils;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static helpers that turn request parts into OkHttp ones: parameters appended as an encoded URL
 * query, a header map copied into a Request.Builder, parameters and files made into a form or
 * multipart body, and a download's file name taken from Content-Disposition, else the URL path,
 * else the current time.
 */
public class HttpUtils {

    /**
     * Appends the parameters to the URL, URL-encoded: url?a=1&b=2 (or &a=1 when it already has a
     * query).
     */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            for (Map.Entry<String, List<String>> urlParams : params.entrySet()) {
                List<String> urlValues = urlParams.getValue();
                for (String value : urlValues) {
                    String urlValue = URLEncoder.encode(value, "UTF-8");
                    sb.append(urlParams.getKey()).append("=").append(urlValue).append("&");
                }
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    public static Request.Builder appendHeaders(Request.Builder builder, HttpHeaders headers) {
        if (headers.headersMap.isEmpty()) {
            return builder;
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        builder.headers(headerBuilder.build());
        return builder;
    }

    /**
     * A form body, or a multipart body when there are files or isMultipart is set.
     */
    public static RequestBody generateMultipartRequestBody(HttpParams params, boolean isMultipart) {
        if (params.fileParamsMap.isEmpty() && !isMultipart) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (String key : params.urlParamsMap.keySet()) {
                for (String value : params.urlParamsMap.get(key)) {
                    bodyBuilder.add(key, value);
                }
            }
            return bodyBuilder.build();
        }
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> stringListEntry : params.urlParamsMap.entrySet()) {
            for (String value : stringListEntry.getValue()) {
                multipartBodyBuilder.addFormDataPart(stringListEntry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper fileWrapper : entry.getValue()) {
                RequestBody fileBody = RequestBody.create(fileWrapper.contentType, fileWrapper.file);
                multipartBodyBuilder.addFormDataPart(entry.getKey(), fileWrapper.fileName, fileBody);
            }
        }
        return multipartBodyBuilder.build();
    }

    /**
     * The file name from Content-Disposition, else from the URL, else a time-based name.
     */
    public static String getNetFileName(Response response, String url) {
        String fileName = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int index = disposition.indexOf("filename=");
            if (index >= 0) {
                fileName = disposition.substring(index + "filename=".length()).replace("\"", "").trim();
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            String path = url;
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            fileName = path.substring(path.lastIndexOf('/') + 1);
            try {
                fileName = URLDecoder.decode(fileName, "UTF-8");
            } catch (Exception ignored) {
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "unknownfile_" + System.currentTimeMillis();
        }
        return fileName;
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
