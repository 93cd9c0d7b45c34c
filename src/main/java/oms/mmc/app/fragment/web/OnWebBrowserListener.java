/*
 * Callbacks a web browser forwards to its host. Each returns true when the host has handled the
 * event itself.
 */
package oms.mmc.app.fragment.web;

import android.webkit.WebView;

/**
 * WebBrowser的事件监听，返回true表示已处理
 */
public interface OnWebBrowserListener {

    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean onProgressChanged(WebView view, int progress);

    boolean onFinish();
}
