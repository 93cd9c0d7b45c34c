/*
 * A fragment that shows a WebView page. onCreate reads the WebIntentParams from the arguments.
 * onViewCreated finds the views and, if a load was asked for or the fragment is visible, calls
 * startLoad. startLoad runs setupWebView and then initJsBridge once per view, so the page loads
 * before subclass JS interfaces are added. Destroying the view destroys the WebView and clears the
 * loaded flag, so a recreated view loads again.
 */
package oms.mmc.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import oms.mmc.R;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.util.L;
import oms.mmc.web.MMCWebViewClient;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebViewHelper;

/**
 * 网页：加载 WebIntentParams 中的地址。子类在 setupWebView 中换用自己的 WebViewHelper 与地址，
 * 在 initJsBridge 中加入 JS 接口；页面在 startLoad 时加载，默认在界面建好且可见时。
 */
public class WebFragment extends BaseFragment implements ActivityLifeCallback {

    public static final String TAG = "WebFragment";

    protected WebView webView;
    protected WebViewHelper webHelper;
    protected WebIntentParams intentParams;
    protected ProgressBar progressBar;
    /**
     * Set when startLoad is called before the view exists. It is never cleared, so every later
     * view creation loads at once.
     */
    private boolean loadRequested;
    /**
     * This guards against loading twice for the same WebView.
     */
    private boolean loaded;

    public static WebFragment newInstance(WebIntentParams params) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        // With null params no arguments are set, and onCreate falls back to an empty
        // WebIntentParams.
        if (params != null) {
            args.putParcelable("com_velviria_web_intent_params", params);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            intentParams = getArguments().getParcelable("com_velviria_web_intent_params");
        }
        if (intentParams == null) {
            L.i(TAG, "WebIntentParams 必须不能为空");
            // The empty params keep the later intentParams.getUrl() call from hitting null.
            intentParams = new WebIntentParams();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.oms_mmc_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // getUserVisibleHint is true by default, so a fragment not inside a pager usually loads as
        // soon as its view is built.
        if (loadRequested || getUserVisibleHint()) {
            startLoad();
        }
    }

    public void initView() {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.web_progressbar);
        webView.setWebViewClient(new MMCWebViewClient(getActivity()));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 percent and shows again for any lower value, so it
                // reappears on the next load.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
    }

    protected void setupWebView() {
        webHelper = new WebViewHelper(webView);
        webHelper.initSettings();
        // Subclasses that override this replace both the helper and the address.
        webHelper.loadUrl(intentParams.getUrl());
    }

    protected void initJsBridge() {
    }

    /**
     * 加载页面，只加载一次；界面还没建好时，等建好后再加载
     */
    public void startLoad() {
        if (webView == null) {
            loadRequested = true;
            // The request is remembered, and onViewCreated acts on it after initView.
            return;
        }
        if (loaded) {
            return;
        }
        loaded = true;
        // setupWebView comes before initJsBridge, so a subclass bridge can rely on webHelper
        // already existing.
        setupWebView();
        initJsBridge();
    }

    @Override
    public void reloadUrl() {
        // Before the view exists or after it is destroyed this does nothing.
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the WebView has history to go back through. Otherwise the host
        // handles back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the helper only after setupWebView has created it.
        if (webHelper != null) {
            webHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView is destroyed and dropped here, so reloadUrl and onBackPressed see null
            // until a new view is built.
            webView.destroy();
            webView = null;
        }
        // Resetting this lets the next onViewCreated load the page into the new WebView.
        loaded = false;
        super.onDestroyView();
    }
}
