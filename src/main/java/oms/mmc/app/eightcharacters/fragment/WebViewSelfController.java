/*
 * Extends the base controller's WebView setup to fix text zoom at 100 percent and render the
 * WebView on a hardware layer.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.view.View;
import android.webkit.WebView;

import oms.mmc.web.WebViewController;

public class WebViewSelfController extends WebViewController {

    public WebViewSelfController(WebView webView) {
        super(webView);
    }

    @Override
    public void setupWebView(){
        super.setupWebView();
        mSettings.setTextZoom(100);
        //开启硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
