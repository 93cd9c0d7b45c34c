package com.velviria.core.action.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有解锁界面时要打开的模块信息
 */
public class GoMoudleWithScreenLockInfo {
    public String moudleName;//使用模块名称
    public String sendData;//要发送的数据

    /**
     * Returns null when the text is not JSON or "modulename" is missing.
     */
    public static GoMoudleWithScreenLockInfo parseModuleData(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            GoMoudleWithScreenLockInfo info = new GoMoudleWithScreenLockInfo();
            info.moudleName = jsonObject.getString("modulename");
            info.sendData = jsonObject.optString("data");
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
