/*
 * Declares the calls the lingjiWebApp page object can make; implementers must provide five of
 * them, while the rest do nothing or return null by default. MMCJsCallJava forwards only four of
 * them to the page.
 */
package oms.mmc.web;

import org.json.JSONObject;

/**
 * 网页（lingjiWebApp）调用 App 的功能
 */
public interface IJsCallJavaCallBack {

    void MMCGoto(String data);

    void MMCLogin(String callback);

    void MMCOnlinePay(String data, String callback);

    /**
     * Supplies the user object that SimJsCallJavaImpl also reuses for its last-user and
     * online-user replies.
     */
    JSONObject getUserJson();

    String getAppInfo();

    // The calls below are answered only by bridges that offer them; the others ignore them.

    default void postMessage(String data) {
    }

    default void MMCShare(String data) {
    }

    default void MMCOpenWindow(String data) {
    }

    default void MMCCloseWindow() {
    }

    default String getDeviceInfo() {
        return null;
    }

    default String getLastUserInfoFromApp() {
        return null;
    }

    default String MMCGetCommonParams() {
        return null;
    }

    default void MMCLocalNotification(String data) {
    }

    default void MMCRegist() {
    }

    default void MMCOnlineUserInfo(String data) {
    }

    default String MMCOnlineGetUserInfo(String data) {
        return null;
    }

    default void MMCOnlinePay(String data) {
    }

    default void MMCComment() {
    }

    default void MMCDailySign(String data) {
    }
}
