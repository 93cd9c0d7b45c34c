package oms.mmc.web;

import org.json.JSONObject;

/**
 * 网页（lingjiWebApp）调用 App 的功能
 */
public interface IJsCallJavaCallBack {

    void MMCGoto(String data);

    void MMCLogin(String callback);

    void MMCOnlinePay(String data, String callback);

    JSONObject getUserJson();

    String getAppInfo();
}
