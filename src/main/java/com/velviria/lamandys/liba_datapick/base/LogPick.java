/*
 * Base class holding log properties in an ArrayMap, which orders keys by hash rather than
 * insertion. getContentMap returns the live map, so changes made through it alter this object.
 */
package com.velviria.lamandys.liba_datapick.base;

import androidx.collection.ArrayMap;

/**
 * 基类
 */

public class LogPick {

    private ArrayMap<String, String> mapContent;

    public LogPick() {
        mapContent = new ArrayMap<>();
    }

    public void putContent(String key, String value) {
        mapContent.put(key, value);
    }

    protected String getValueByKey(String key) {
        return mapContent.get(key);
    }

    public ArrayMap<String, String> getContentMap() {
        return mapContent;
    }

    protected void cleanAllContent() {
        mapContent.clear();
    }

}
