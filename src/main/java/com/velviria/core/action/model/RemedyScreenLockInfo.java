/*
 * Parses a JSON string into the single "import_type" value, returning null on any failure.
 */
package com.velviria.core.action.model;

import org.json.JSONObject;

/**
 * 封装锁屏消息实体类
 */
public class RemedyScreenLockInfo {
    /**
     * 导入类型
     */
    public String importType;

    /**
     * @param data 参数字符串
     * @return 返回封装对象
     */
    public static RemedyScreenLockInfo parseRemedyScreenLockInfo(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            RemedyScreenLockInfo importDataInfo = new RemedyScreenLockInfo();
            importDataInfo.importType = jsonObject.getString("import_type");
            return importDataInfo;
        } catch (Exception e) {
            // A missing key or malformed JSON gives null without logging, so callers must check
            // for null.
            return null;
        }
    }
}
