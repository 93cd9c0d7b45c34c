/*
 * Holds a target module name and the data to send to it, parsed from JSON by parseModuleData,
 * which returns null on any JSON error.
 */
package com.velviria.core.action.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理模块信息的类
 *
 */
public class GoMoudleInfo {
    public String moudleName;//使用模块名称
    public String sendData;//要发送的数据

    public static GoMoudleInfo parseModuleData(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            GoMoudleInfo info = new GoMoudleInfo();
            // "modulename" is required and its absence throws, while "data" is read with optString
            // and does not fail the parse.
            info.moudleName = jsonObject.getString("modulename");
            info.sendData = jsonObject.optString("data");
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public GoMoudleInfo() {
    }

    public GoMoudleInfo(String moudleName, String sendData) {
        this.moudleName = moudleName;
        this.sendData = sendData;
    }

    public GoMoudleInfo(String moudleName) {
        this.moudleName = moudleName;
    }
}
