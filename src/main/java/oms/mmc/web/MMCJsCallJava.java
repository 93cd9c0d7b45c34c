/*
 * Only its four @JavascriptInterface methods can be called from page script, and each hands its
 * arguments unchanged to the wrapped callback, so the other IJsCallJavaCallBack methods can't be
 * reached through this object.
 */
package oms.mmc.web;

import android.webkit.JavascriptInterface;

/**
 * 以 lingjiWebApp 的名字交给网页的对象，把网页的调用转给 IJsCallJavaCallBack
 */
public class MMCJsCallJava {

    private final IJsCallJavaCallBack callBack;

    public MMCJsCallJava(IJsCallJavaCallBack callBack) {
        // callBack must not be null, because every method dereferences it.
        this.callBack = callBack;
    }

    @JavascriptInterface
    public void MMCGoto(String data) {
        callBack.MMCGoto(data);
    }

    @JavascriptInterface
    public void MMCLogin(String callback) {
        callBack.MMCLogin(callback);
    }

    @JavascriptInterface
    public void MMCOnlinePay(String data, String callback) {
        callBack.MMCOnlinePay(data, callback);
    }

    @JavascriptInterface
    public String getAppInfo() {
        return callBack.getAppInfo();
    }
}
