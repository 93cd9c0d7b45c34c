/*
 * Parses JSON into objects with one shared, lenient Gson. Its adapters for boxed numbers turn an
 * unreadable number into -1 instead of failing the whole parse.
 */
package com.velviria.lib.jieyizhuanqu.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonHelper {

    // 数值解析失败时返回 -1
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new JsonDeserializer<Integer>() {
                @Override
                public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                        context) {
                    try {
                        return json.getAsInt();
                    } catch (Exception e) {
                        return (-1);
                    }
                }
            })
            .registerTypeAdapter(Long.class, new JsonDeserializer<Long>() {
                @Override
                public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                        context) {
                    try {
                        return json.getAsLong();
                    } catch (Exception e) {
                        return (-1L);
                    }
                }
            })
            .registerTypeAdapter(Float.class, new JsonDeserializer<Float>() {
                @Override
                public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                        context) {
                    try {
                        return json.getAsFloat();
                    } catch (Exception e) {
                        return (-1F);
                    }
                }
            })
            .registerTypeAdapter(Double.class, new JsonDeserializer<Double>() {
                @Override
                public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                        context) {
                    try {
                        return json.getAsDouble();
                    } catch (Exception e) {
                        return (-1D);
                    }
                }
            })
            .serializeNulls()
            .setLenient()
            .create();

    /**
     * 从json转为对象
     */
    public static <T> T fromJson(String result, Type type) {
        // T is unchecked and comes from the caller. It must match type, or a ClassCastException
        // appears at the caller's assignment.
        try {
            return gson.fromJson(result, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
