/*
 * Wraps a WebView for WebFragment using WebViewHelper's setup; initSettings runs the base settings
 * first, then overrides the text zoom and layer type.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.view.View;
import android.webkit.WebView;

import oms.mmc.web.WebViewHelper;

public class WebViewConfigurator extends WebViewHelper {

    public WebViewConfigurator(WebView webView) {
        super(webView);
    }

    /**
     * 固定文字缩放比例并开启硬件加速
     */
    @Override
    public void initSettings() {
        super.initSettings();
        webSettings.setTextZoom(100);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
