package com.talvavan.lib.base.utils;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.talvavan.pay.order.OrderApi;

/**
 * Headers of a signed GET request: the app's common headers plus the HMAC signature of the path.
 */
public class RequestHeaderBuilder {

    public static HttpHeaders buildSignedHeaders(Context context, String host, String path) {
        HttpHeaders headers = OrderApi.buildCommonHeaders(context);
        headers.put(OrderApi.buildAuthHeaders(host, "GET", path));
        return headers;
    }
}
