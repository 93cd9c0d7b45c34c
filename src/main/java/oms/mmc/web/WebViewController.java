/*
 * Wraps one WebView and its settings. setupWebView applies a fixed setup with JavaScript, DOM
 * storage, database, file access and zoom on, and picks the cache mode from the network state at
 * that moment. setUserAgent appends a suffix to the current user agent. The client setters attach
 * the given clients and keep references to them. Activity results are forwarded only to the chrome
 * client kept by setWebChromeClient.
 */
package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oms.mmc.util.L;
import oms.mmc.util.NetUtil;

public class WebViewController {
    protected static final String TAG = "WebViewController";

    protected Context mContext;
    protected WebView mWebView;
    protected WebSettings mSettings;
    protected MMCWebChromeClient mWebChromeClient;
    protected MMCWebViewClient mWebViewClient;

    public WebViewController(WebView webView) {
        mWebView = webView;
        mContext = mWebView.getContext();
        mSettings = mWebView.getSettings();
    }

    /**
     * 初始化WebView
     */
    public void setupWebView() {
        mSettings.setSaveFormData(false); // 不保存表单数据
        mSettings.setAllowFileAccess(true);// 设置可以访问文件
        mSettings.setDatabaseEnabled(true);// 启动数据库
        mSettings.setJavaScriptEnabled(true); // 可用JS

        mSettings.setUseWideViewPort(true); // 使得图片处于可视窗口的大小
        mSettings.setDomStorageEnabled(true); //都用localstroge
        mSettings.setDisplayZoomControls(false);
        mSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mSettings.setPluginState(WebSettings.PluginState.ON);//支持插件
        mSettings.setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        mSettings.setLoadsImagesAutomatically(true); // 自动加载图片

        mSettings.setSupportZoom(true); //支持缩放
        mSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放

        /**
         * 检测网络状态来开启数据缓存加载数据
         */
        if (NetUtil.hasNetWorkStatus(mContext, false)) {
            mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // https页面只允许加载http的图片等被动资源，不加载http脚本
        mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * 给WebView的UA后追加内容
     */
    public void setUserAgent(String ua) {
        // Each call appends to the current string, so calling twice with "X" gives the default
        // agent followed by " X X".
        String oldUserAgent = mSettings.getUserAgentString();
        String newUserAgent = oldUserAgent + " " + ua;
        mSettings.setUserAgentString(newUserAgent);
        if (L.Debug) L.i(TAG, "UA------------------>" + mSettings.getUserAgentString());
    }

    /**
     * 设置WebViewClient
     *
     * @see MMCWebViewClient
     */
    public void setWebViewClient(MMCWebViewClient webViewClient) {
        // A null client is ignored, and the previously set client stays attached.
        if (webViewClient != null) {
            mWebViewClient = webViewClient;
            mWebView.setWebViewClient(mWebViewClient);
        }
    }

    /**
     * 设置WebChromeClient
     *
     * @see MMCWebChromeClient
     */
    public void setWebChromeClient(MMCWebChromeClient webChromeClient) {
        if (webChromeClient != null) {
            mWebChromeClient = webChromeClient;
            mWebView.setWebChromeClient(mWebChromeClient);
        }
    }

    /**
     * 添加js方法调用类
     * <p/>
     * js脚本中调用java方法的方法名 object.funClassName
     */
    public void addJavascriptInterface(Object object, String funClassName) {
        mWebView.addJavascriptInterface(object, funClassName);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dropped when no chrome client has been set.
        if (mWebChromeClient != null) {
            mWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }


}
