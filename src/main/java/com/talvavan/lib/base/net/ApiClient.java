package com.talvavan.lib.base.net;

import com.lzy.okgo.model.HttpHeaders;
import com.talvavan.pay.order.OrderApi;
import com.velviria.talvavan.login.core.LoginMsgHandler;

/**
 * Hosts, URLs and HMAC-signed headers of the naming API. Signing is the order client's, so the
 * HMAC name and secret set for pay sign these requests too.
 */
public class ApiClient {

    private static final String API_HOST = "api.platform.example";

    /**
     * Endpoints of the older naming API, whose whole answer body is encrypted.
     */
    public static final String qimingUrl = "https://" + API_HOST + "/qiming/names";
    public static final String jiemingUrl = "https://" + API_HOST + "/qiming/jieming";
    public static final String baziUrl = "https://" + API_HOST + "/qiming/bazi";
    public static final String jixiongUrl = "https://" + API_HOST + "/qiming/jixiong";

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

    /**
     * A logged-in user is named by the access token, as the app's other requests to this host send it.
     */
    public static HttpHeaders buildHeaders(String host, String method, String path) {
        HttpHeaders headers = OrderApi.buildAuthHeaders(host, method, path);
        if (LoginMsgHandler.getMsgHandler().isLogin()) {
            headers.put("access_token", LoginMsgHandler.getMsgHandler().getToken());
        }
        return headers;
    }
}
