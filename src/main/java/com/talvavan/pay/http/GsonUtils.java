/*
 * One Gson instance is shared statically, and Gson is thread-safe, so concurrent callers may use
 * it. Both fromJson overloads catch every exception and return null.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 支付模块共用的Gson；解析失败时返回null
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes a Type, such as one from a TypeToken, for generic targets like List<CouponModel> that
     * a Class cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
