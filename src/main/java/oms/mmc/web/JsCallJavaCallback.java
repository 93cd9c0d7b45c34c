/*
 * Because every method now has a default, an implementation compiles with no overrides at all;
 * MMCJsCallJavaV2 then hands null back to the page for each getter left alone.
 */
package oms.mmc.web;

/**
 * 网页调用客户端的回调，默认不处理任何调用、不返回数据，页面只需要其中几项时按需覆写
 */
public interface JsCallJavaCallback extends IJsCallJavaCallBackV2 {

    @Override
    default void MMCGoto(String data, String callback) {
    }

    @Override
    default void MMCShare(String data, String callback) {
    }

    @Override
    default void MMCLogout() {
    }

    /**
     * Returning null also means no page function is called back, so a page waiting on callback
     * gets nothing.
     */
    @Override
    default String getUserInfo(String callback) {
        return null;
    }

    @Override
    default String getDeviceInfo(String callback) {
        return null;
    }

    @Override
    default String getAppInfo(String callback) {
        return null;
    }

    @Override
    default String MMCOnlineGetUserInfo(String data, String callback) {
        return null;
    }

    @Override
    default String getLastUserInfoFromApp(String callback) {
        return null;
    }

    @Override
    default String MMCGetCommonParams(String callback) {
        return null;
    }
}
