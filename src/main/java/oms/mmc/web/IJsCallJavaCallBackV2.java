/*
 * Declares the callback-style calls of the MMCWKEventClient page object: each passes the name of a
 * page function for the reply, and the string getters also return their result directly. Nine
 * methods must be implemented, and the rest default to doing nothing.
 */
package oms.mmc.web;

/**
 * 网页（MMCWKEventClient）调用 App 的功能；结果经 callback 回调到网页
 */
public interface IJsCallJavaCallBackV2 {

    void MMCGoto(String data, String callback);

    void MMCShare(String data, String callback);

    void MMCLogout();

    /**
     * SimJsCallJavaImpl answers these getters both ways, calling back with status 1 and returning
     * the same JSON.
     */
    String getUserInfo(String callback);

    String getDeviceInfo(String callback);

    String getAppInfo(String callback);

    String MMCOnlineGetUserInfo(String data, String callback);

    String getLastUserInfoFromApp(String callback);

    String MMCGetCommonParams(String callback);

    // The calls below are answered only by bridges that offer them; the others ignore them.

    default void MMCLogin() {
    }

    default void MMCOpenWindow(String data, String callback) {
    }

    default void MMCCloseWindow(String callback) {
    }

    default void MMCLocalNotification(String data, String callback) {
    }

    default void MMCRegist(String callback) {
    }

    default void MMCOnlineUserInfo(String data, String callback) {
    }

    default void MMCComment(String callback) {
    }

    default void MMCDailySign(String data, String callback) {
    }
}
