package com.talvavan.pay.order;

import com.talvavan.pay.http.GsonUtils;

/**
 * 订单接口的JSON转换，与GsonUtils相同
 */
public class JsonUtil extends GsonUtils {
}
