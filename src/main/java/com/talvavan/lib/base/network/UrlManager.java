package com.talvavan.lib.base.network;

import com.lzy.okgo.model.HttpHeaders;
import com.talvavan.lib.base.net.ApiClient;

/**
 * Hosts, URLs and HMAC-signed headers of the naming API, as the repositories name them; the hosts
 * and the signing are ApiClient's.
 */
public class UrlManager {

    public static String getHost() {
        return ApiClient.getApiHost();
    }

    public static String getNameHost() {
        return ApiClient.getApiHost();
    }

    public static String getFxzHost() {
        return ApiClient.getFxzHost();
    }

    /**
     * The analysis (fxz) host with its scheme, the base of its endpoint URLs.
     */
    public static String getApiFxz() {
        return genUrl(getFxzHost(), "");
    }

    public static String genUrl(String host, String path) {
        return ApiClient.buildUrl(host, path);
    }

    public static HttpHeaders getHamcHeaders(String host, String method, String path) {
        return ApiClient.buildHeaders(host, method, path);
    }
}
