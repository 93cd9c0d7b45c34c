package oms.mmc.web;

/**
 * 网页（MMCWKEventClient）调用 App 的功能；结果经 callback 回调到网页
 */
public interface IJsCallJavaCallBackV2 {

    void MMCGoto(String data, String callback);

    void MMCShare(String data, String callback);

    void MMCLogout();

    String getUserInfo(String callback);

    String getDeviceInfo(String callback);

    String getAppInfo(String callback);

    String MMCOnlineGetUserInfo(String data, String callback);

    String getLastUserInfoFromApp(String callback);

    String MMCGetCommonParams(String callback);
}
