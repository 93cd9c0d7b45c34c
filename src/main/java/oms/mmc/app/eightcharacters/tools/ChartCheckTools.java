/*
 * Fetches the body of a URL as text over one shared OkHttp client. Every failure path ends in null
 * rather than an exception.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络内容读取
 */
public class ChartCheckTools {

    /**
     * One client is shared by all calls so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GET 请求 url（params 加在查询串上），按 charset 读出内容；请求失败时为 null
     */
    public static String getUrlContent(String url, Map<String, String> params, String charset) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // An address that HttpUrl cannot parse gives null before any request is made.
            return null;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes keys and values, so callers pass them raw. A
                // null params map simply adds nothing.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).build();
        // The call is synchronous, so this must not run on the main thread. Try-with-resources
        // closes the response on every path.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // An unknown charset name throws UnsupportedEncodingException, which the catch below
            // also turns into null.
            return new String(response.body().bytes(), charset);
        } catch (Exception e) {
            return null;
        }
    }
}
