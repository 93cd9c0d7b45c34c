/*
 * Bridge base that keeps its own WebView field; getUserJson delegates to getUserInfo, so
 * overriding getUserInfo changes every user reply that SimJsCallJavaImpl sends.
 */
package oms.mmc.web;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 持有网页 WebView 的 js 桥基类，网页取到的用户信息由 getUserInfo() 给出
 */
public class BaseJsBridge extends SimJsCallJavaImpl {

    protected WebView webView;

    public BaseJsBridge(Activity activity, Class<?> payActClass, WebView webView, WebIntentParams intentParams) {
        super(activity, payActClass, webView, intentParams);
        this.webView = webView;
    }

    public JSONObject getUserInfo() {
        return new JSONObject();
    }

    @Override
    public JSONObject getUserJson() {
        return getUserInfo();
    }

    @Override
    public void MMCGoto(String data, String callback) {
        // The callback is dropped: only the url in data is opened, and the page gets no reply.
        super.MMCGoto(data);
    }
}
