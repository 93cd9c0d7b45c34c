/*
 * Wraps WebViewController for one WebView, exposing its view and settings under shorter names and
 * forwarding setup and loading.
 */
package oms.mmc.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的设置与加载
 */
public class WebViewHelper extends WebViewController {

    protected WebView webView;
    protected WebSettings webSettings;

    public WebViewHelper(WebView webView) {
        super(webView);
        // Copied after super(), so both pairs of names refer to the same view and settings
        // objects.
        this.webView = mWebView;
        this.webSettings = mSettings;
    }

    /**
     * 初始化WebView设置
     */
    public void initSettings() {
        setupWebView();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
