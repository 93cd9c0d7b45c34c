/*
 * Holds a WebView together with its Context, which is read from the view at construction, and a
 * chrome-client field that callers assign directly.
 */
package oms.mmc.naming.util;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView控制器
 */
public final class WebViewController {

    public WebView webView;

    public WebChromeClient chromeClient;

    Context context;

    public WebViewController(WebView webView) {
        super();
        this.webView = webView;
        this.context = this.webView.getContext();
    }
}
