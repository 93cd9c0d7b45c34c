/*
 * Wraps a shared lenient Gson instance for converting objects to and from JSON. The instance
 * registers deserializers for boxed Integer, Long, Float and Double that map any unreadable value
 * to -1, and disables HTML escaping so characters such as < and = are written as they are.
 * fromJson returns null on a syntax error; fromJsonList instead parses the array element by
 * element with a plain Gson that lacks these adapters.
 */
package com.talvavan.lib.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

  // 数字字段无法解析时返回 -1
  private static final Gson gson = new GsonBuilder()
          .registerTypeAdapter(Integer.class, new JsonDeserializer<Integer>() {
            @Override
            public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
              try {
                // Example: a value "abc" or an object fails getAsInt and becomes -1, while the
                // string "12" parses to 12.
                return json.getAsInt();
              } catch (Exception e) {
                return -1;
              }
            }
          })
          .registerTypeAdapter(Long.class, new JsonDeserializer<Long>() {
            @Override
            public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
              try {
                return json.getAsLong();
              } catch (Exception e) {
                return -1L;
              }
            }
          })
          .registerTypeAdapter(Float.class, new JsonDeserializer<Float>() {
            @Override
            public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
              try {
                return json.getAsFloat();
              } catch (Exception e) {
                return -1.0F;
              }
            }
          })
          .registerTypeAdapter(Double.class, new JsonDeserializer<Double>() {
            @Override
            public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
              try {
                return json.getAsDouble();
              } catch (Exception e) {
                return -1.0;
              }
            }
          })
          .setLenient()
          .disableHtmlEscaping()
          .create();

  /**
   * 数据转换为json
   * @param obj 对象
   * @return json
   */
  public static String toJson(Object obj) {
    return gson != null ? gson.toJson(obj) : null;
  }

  /**
   * One bad element throws and fails the whole call, and input that is not a JSON array throws
   * from getAsJsonArray; the plain Gson here has no -1 fallbacks.
   */
  public static <T> List<T> fromJsonList(String json, Class<T> cls) {
    Gson gson = new Gson();
    List<T> list = new ArrayList<>();
    for (JsonElement elem : new JsonParser().parse(json).getAsJsonArray()) {
      list.add(gson.fromJson(elem, cls));
    }
    return list;
  }

  public static <T> T fromJson(String json, Class<T> classOfT) {
    try {
      return gson.fromJson(json, classOfT);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Exposes the configured instance for callers that need types or calls not covered here.
   */
  public static Gson getGson() {
    return gson;
  }
}
