/*
 * Exposes the nine required IJsCallJavaCallBackV2 methods to page script and forwards each call
 * unchanged. Interface defaults such as MMCLogin have no counterpart here, so page calls to them
 * find nothing. Getter return values go straight back to the calling script.
 */
package oms.mmc.web;

import android.webkit.JavascriptInterface;

/**
 * 以 MMCWKEventClient 的名字交给网页的对象，把网页的调用转给 IJsCallJavaCallBackV2
 */
public class MMCJsCallJavaV2 {

    private final IJsCallJavaCallBackV2 callBack;

    public MMCJsCallJavaV2(IJsCallJavaCallBackV2 callBack) {
        // callBack must not be null, because each method dereferences it.
        this.callBack = callBack;
    }

    @JavascriptInterface
    public void MMCGoto(String data, String callback) {
        callBack.MMCGoto(data, callback);
    }

    @JavascriptInterface
    public void MMCShare(String data, String callback) {
        callBack.MMCShare(data, callback);
    }

    @JavascriptInterface
    public void MMCLogout() {
        callBack.MMCLogout();
    }

    @JavascriptInterface
    public String getUserInfo(String callback) {
        // WebView runs these methods on its own background thread, so an implementation must post
        // any view work to the UI thread, as SimJsCallJavaImpl does.
        return callBack.getUserInfo(callback);
    }

    @JavascriptInterface
    public String getDeviceInfo(String callback) {
        return callBack.getDeviceInfo(callback);
    }

    @JavascriptInterface
    public String getAppInfo(String callback) {
        return callBack.getAppInfo(callback);
    }

    @JavascriptInterface
    public String MMCOnlineGetUserInfo(String data, String callback) {
        return callBack.MMCOnlineGetUserInfo(data, callback);
    }

    @JavascriptInterface
    public String getLastUserInfoFromApp(String callback) {
        return callBack.getLastUserInfoFromApp(callback);
    }

    @JavascriptInterface
    public String MMCGetCommonParams(String callback) {
        return callBack.MMCGetCommonParams(callback);
    }
}
