package com.talvavan.lib.base.net;

import com.lzy.okgo.model.HttpHeaders;
import com.talvavan.pay.order.OrderApi;

/**
 * Hosts, URLs and HMAC-signed headers of the naming API. Signing is the order client's, so the
 * HMAC name and secret set for pay sign these requests too.
 */
public class ApiClient {

    private static final String API_HOST = "api.platform.example";

    public static String getApiHost() {
        return API_HOST;
    }

    /**
     * The analysis (fxz) and pay-tab requests are served by the same host as the rest.
     */
    public static String getFxzHost() {
        return API_HOST;
    }

    public static String getPayHost() {
        return API_HOST;
    }

    /**
     * https, or http in sandbox mode, as the order client decides.
     */
    public static String buildUrl(String host, String path) {
        return OrderApi.buildUrl(path, host);
    }

    public static String buildHttpsUrl(String host, String path) {
        return "https://" + host + path;
    }

    public static String buildHttpsUrlWithPath(String host, String path) {
        return buildHttpsUrl(host, path.startsWith("/") ? path : "/" + path);
    }

    public static HttpHeaders buildHeaders(String host, String method, String path) {
        return OrderApi.buildAuthHeaders(host, method, path);
    }
}
