/*
 * A WebView subclass created in code from a Context alone.
 */
package oms.mmc.widget;

import android.content.Context;
import android.webkit.WebView;

/**
 * 灵机网页的 WebView
 */
public class BaseLingJiWebView extends WebView {

    public BaseLingJiWebView(Context context) {
        super(context);
    }
}
