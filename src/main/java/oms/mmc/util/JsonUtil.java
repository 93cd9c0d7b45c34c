/*
 * Parses text into a JSONObject. Null, malformed or non-object input gives null instead of
 * throwing, and parse and parseObject are the same call.
 */
package oms.mmc.util;

import org.json.JSONObject;

/**
 * JSON 文本转对象，不是 JSON 对象时为 null
 */
public class JsonUtil {

    public static JSONObject toJSONObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject parse(String json) {
        return toJSONObject(json);
    }

    public static JSONObject parseObject(String json) {
        return toJSONObject(json);
    }
}
