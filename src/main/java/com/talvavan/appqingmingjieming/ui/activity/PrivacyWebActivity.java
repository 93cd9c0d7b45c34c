/*
 * Shows one of two agreement pages in a WebView, picked by the int extra "index". A value of 1,
 * which is also the default when the extra is absent, loads the serve page with the app name and
 * sets the user-agreement title. Any other value loads the agreement-detail page with both app and
 * company names and sets the other title. onCreate reads the extra and the channel properties,
 * builds the URL, applies the WebView settings and then loads the page.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.utils.ChannelHelper;

import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.fastlist.view.TopBarView;

@Route(path = "/appqingmingjieming/privacy")
public class PrivacyWebActivity extends AppCompatActivity {
    /**
     * Page selector read from the intent in onCreate: 1 picks the serve page, every other value
     * picks the detail page.
     */
    private int pageType = 1;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void configureWebSettings(WebView myWebview) {
        WebSettings setting = myWebview.getSettings();
        // The mixed-content mode setter exists only from Lollipop, so older devices keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        setting.setSaveFormData(false);
        setting.setAllowFileAccess(true);
        setting.setDatabaseEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        // setDisplayZoomControls exists only from Honeycomb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setting.setDisplayZoomControls(false);
        }
        setting.setLoadWithOverviewMode(true);
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setLoadsImagesAutomatically(true);
        setting.setSupportZoom(true);
        setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        setting.setBuiltInZoomControls(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FastListHelper.initActivity(this);
        setContentView(R.layout.name_activity_easy_web_view);

        // A missing extra yields 1, so the serve page is the default; for example, index 2 or 0
        // selects the detail page.
        pageType = this.getIntent().getIntExtra("index", 1);

        // Both values are put into the query string exactly as read from the channel properties.
        String appName = ChannelHelper.getProperty(this, "APP_NAME");
        String companyName = ChannelHelper.getProperty(this, "COMPANY_NAME");

        String webUrl;

        TopBarView mTopBar = this.findViewById(R.id.EasyWeb_topBar);
        if (pageType == 1) {
            webUrl = "https://protocol.example/ljms/serve.html?app_name=" + appName;
            mTopBar.setTitle(getString(R.string.name_user_xieyi));
        } else {
            webUrl = "https://protocol.example/ljms/agreementdetail.html?app_name=" + appName
                    + "&company=" + companyName;
            mTopBar.setTitle(getString(R.string.name_yinsi_xieyi));
        }
        WebView myWebView = this.findViewById(R.id.EasyWeb_webView);
        // Settings are applied before loadUrl, so the first load already runs with JavaScript and
        // storage enabled.
        configureWebSettings(myWebView);
        myWebView.loadUrl(webUrl);
    }
}
