package oms.mmc.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 将json字符串格式化为JSONObject
     *
     * @param jsonStr json格式的字符串
     * @return 如果传入的字符串是json格式的字符串，返回JSONObject对象，否则，返回一个空的JSONObject对象
     */
    public static JSONObject toJson(String jsonStr) {
        // Malformed input yields an empty object, indistinguishable from parsing "{}".
        JSONObject json;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        return json;
    }

    /**
     * 向JSONObject中放入键值对，出错时忽略
     *
     * @param json  要放入的JSONObject
     * @param key   键
     * @param value 值
     * @return 传入的JSONObject对象
     */
    public static JSONObject optPut(JSONObject json, String key, Object value) {
         // putOpt does nothing for a null key or value, and a rejected value is dropped silently.
         // The same object is returned for chaining.
         try {
             json.putOpt(key, value);
         } catch (JSONException e) {
         }
        return json;
    }

}
