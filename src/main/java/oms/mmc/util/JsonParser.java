package oms.mmc.util;

import org.json.JSONObject;

/**
 * JSON 文本转对象，不是 JSON 对象时为 null
 */
public class JsonParser {

    public static JSONObject toJsonObject(String json) {
        return JsonUtil.toJSONObject(json);
    }
}
