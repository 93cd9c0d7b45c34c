/*
 * Holds one named event and its string properties. Callers set the event name and properties, then
 * call logConvertJson. That method adds empty strings for any keys expected for that event name
 * that were never set. It then passes the name and a JSONObject built from the content map to
 * LogPickController.track.
 */
package com.velviria.lamandys.liba_datapick.base;

import androidx.collection.ArrayMap;

import com.velviria.lamandys.liba_datapick.LogPickController;

import org.json.JSONObject;

/**
 * 事件日志对象
 */

public class EventLog extends LogPick {

    private String eventName;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }


    /**
     * Each array lists the keys expected for one event name; an empty array adds nothing.
     */
    private static final String[] registerKeyList = {"$regist_way"};
    private static final String[] editProfileKeyList = {};
    private static final String[] loginKeyList = {"$login_way"};
    private static final String[] logoutKeyList = {};
    private static final String[] scanKeyList = {"$title", "$url", "$scan_time"};
    private static final String[] payKeyList = {"$goods_name", "$pay_result", "$pay_way", "$pay_price"};
    private static final String[] payDetailKeyList = {"$order_id", "$goods_name", "$goods_price", "$goods_amount"};
    private static final String[] clickKeyList = {"$module"};
    private static final String[] endAppKeyList = {"$leave_page"};
    private static final String[] startAppKeyList = {"$start_way"};
    private static final String[] frontAppKeyList = {};
    private static final String[] backAppKeyList = {"$leave_page"};
    private static final String[] orderKeyList = {"$order_id", "$goods_name", "$order_price"};
    private static final String[] orderDetailKeyList = {"$order_id", "$goods_name", "$goods_price", "$goods_amount"};


    /**
     * Adds only keys that are missing, so a key already present keeps its value, even an empty
     * one. For "$Pay" with only "$pay_price" set, "$goods_name", "$pay_result" and "$pay_way" are
     * added as "". Names not in the switch leave keyList null and add nothing. A null event name
     * makes the String switch throw NullPointerException, so the name must be set first.
     */
    private void checkIsNullAndAddDefault(ArrayMap<String, String> map, String eventName) {
        String[] keyList = null;
        switch (eventName) {
            case "$Login":
                keyList = loginKeyList;
                break;
            case "$Logout":
                keyList = logoutKeyList;
                break;
            case "$Scan":
                keyList = scanKeyList;
                break;
            case "$Pay":
                keyList = payKeyList;
                break;
            case "$PayDetail":
                keyList = payDetailKeyList;
                break;
            case "$Order":
                keyList = orderKeyList;
                break;
            case "$OrderDetail":
                keyList = orderDetailKeyList;
                break;

            case "$Regist":
                keyList = registerKeyList;
                break;
            case "$Click":
                keyList = clickKeyList;
                break;

            case "$EditProfile":
                keyList = editProfileKeyList;
                break;
            case "$StartApp":
                keyList = startAppKeyList;
                break;
            case "$FrontApp":
                keyList = frontAppKeyList;
                break;
            case "$BackApp":
                keyList = backAppKeyList;
                break;
            case "$EndApp":
                keyList = endAppKeyList;
                break;
        }
        if (keyList != null && keyList.length > 0) {
            for (String key : keyList) {
                if (!map.containsKey(key)) {
                    map.put(key, "");
                }
            }
        }
    }

    /**
     * The content map is changed in place before it is converted, so the added defaults stay in
     * this object afterwards.
     */
    public void logConvertJson() {
        checkIsNullAndAddDefault(getContentMap(), getEventName());
        LogPickController.getInstance().track(getEventName(), new JSONObject(getContentMap()));
    }

}
