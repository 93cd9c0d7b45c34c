/*
 * Wraps one shared, preconfigured Gson instance behind three static helpers: two parse JSON into a
 * Class or a generic Type, and one writes an object back to JSON. When a number can't be read, the
 * parsers turn it into -1 instead of failing. When Gson reports a JSON syntax error, they return
 * null.
 */
package oms.mmc.app.eightcharacters.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 这个类用于辅助Gson解析的。
 * 数字类型解析失败时返回-1。
 */
public class GsonUtils {

  /**
   * Built once when the class loads and reused by all three helpers. The four adapters are
   * registered for the boxed Integer, Long, Float and Double types. serializeNulls makes toJson
   * write null fields as explicit nulls. setLenient lets the parser accept JSON that strict mode
   * rejects.
   */
  private static final Gson gson =
      new GsonBuilder().registerTypeAdapter(Integer.class, new JsonDeserializer<Integer>() {
                @Override
                public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

                  try {
                    // A numeric string such as "12" still parses to 12. A value such as "abc", or
                    // a JSON object, fails getAsInt and falls into the catch.
                    return json.getAsInt();
                  } catch (Exception e) {
                    // Any failure becomes -1, so callers can't tell a real -1 in the JSON from a
                    // value that couldn't be read. The Long, Float and Double adapters below
                    // follow the same rule.
                    return -1;
                  }
                }
              }).registerTypeAdapter(Long.class, new JsonDeserializer<Long>() {
            @Override
            public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

              try {
                return json.getAsLong();
              } catch (Exception e) {
                return Long.valueOf(-1);
              }
            }
          }).registerTypeAdapter(Float.class, new JsonDeserializer<Float>() {
            @Override
            public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

              try {
                return json.getAsFloat();
              } catch (Exception e) {
                return Float.valueOf(-1);
              }
            }
          }).registerTypeAdapter(Double.class, new JsonDeserializer<Double>() {
                @Override
                public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

                  try {
                    return json.getAsDouble();
                  } catch (Exception e) {
                    return Double.valueOf(-1);
                  }
                }
              }).serializeNulls()
          .setLenient()
          .create();

  /**
   * Gson解析
   *
   * @param json  解析的Json字符串
   * @param clazz 需要解析成的Bean
   * @param <T>   解析Bean的泛型
   */
  public static <T> T fromJson(String json, Class<T> clazz) {

    try {
      return gson.fromJson(json, clazz);
    } catch (JsonSyntaxException e) {
      // Only JsonSyntaxException is caught here; any other exception from Gson still reaches the
      // caller.
      e.printStackTrace();
    }
    // Null means the parse failed, so callers must check the result before using it.
    return null;
  }

  /**
   * Gson解析
   *
   * @param json   解析的Json字符串
   * @param type 需要解析成的Bean
   * @param <T>    解析Bean的泛型
   */
  public static <T> T fromJsonType(String json, Type type) {

    try {
      // Handles errors the same way as fromJson. Generic targets such as a List of beans need this
      // Type form, because a Class loses the element type to erasure.
      return gson.fromJson(json, type);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 转换成Json字符串
   *
   * @param obj 需要转换的对象
   */
  public static String toJson(Object obj) {

    return gson.toJson(obj);
  }
}
