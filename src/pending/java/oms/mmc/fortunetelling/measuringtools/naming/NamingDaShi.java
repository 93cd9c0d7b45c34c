/*
 * Opens a URL passed in the intent inside a WebView, and turns the user info from the intent into
 * JSON through buildUserJson. onCreate reads both extras and then, only if a network is available,
 * sets up the WebView: a user agent with the app's version, zoom and caching, a progress bar, two
 * JavaScript interfaces and a web view client. After that it loads the URL. onDestroy tears the
 * WebView down.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velviria.core.log.LogUtils;

import oms.mmc.app.BaseTitleActivity;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.naming.iml.HelperWebViewClient;
import oms.mmc.naming.iml.ProgressChromeClient;
import oms.mmc.naming.iml.WebViewController;
import oms.mmc.naming.iml.WebViewHelper;
import oms.mmc.naming.modul.UserInfo;
import oms.mmc.util.AppUtils;
import oms.mmc.util.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NamingDaShi extends BaseTitleActivity {

    private UserInfo userInfo;
    WebView webView;
    private ProgressBar progressBar;

    boolean isLoaded = false;
	private String openUrl;

    /**
     * Needs userInfo, which onCreate sets. Only the family name is used. Gender is flipped: sex 0
     * gives 1, and any other value gives 0. For example, sex 0 born at 08:30 gives gender 1 and
     * birthTime "08:30". A JSONException returns "{}".
     */
    public final String buildUserJson() {
        String name = String.valueOf(userInfo.name.familyName);
        int sex = userInfo.sex == 0 ? 1 : 0;
        String birthday = userInfo.birthDay.getSolarDataString("yyyy-MM-dd");
        String birthTime = userInfo.birthDay.getSolarDataString("HH:mm");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("gender", sex);
            jsonObject.put("birthday", birthday);
            jsonObject.put("birthTime", birthTime);
        } catch (JSONException e) {
            return "{}";
        }
        new StringBuilder("用戶信息：").append(jsonObject.toString());
        return jsonObject.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_qinsuan_web);

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras holding "user_info" (a Serializable UserInfo) and
        // "open_url". Without extras, getExtras returns null and this line throws.
        userInfo = (UserInfo) bundle.getSerializable("user_info");
		openUrl = bundle.getString("open_url");
		
        webView = (WebView) findViewById(R.id.name_qinsuan_webview);
        progressBar = (ProgressBar) findViewById(R.id.name_qinsuan_progressbar);
        // The bar is 20 px high, and the -7 top margin pulls it up over the edge of the layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
        params.setMargins(0, -7, 0, 0);
        progressBar.setLayoutParams(params);

        // With no network, nothing is set up or loaded, and the page stays blank.
        if (SystemUtil.isNetworkAvailable(this)) {
            WebViewHelper avatarHandler = new WebViewHelper(this, webView);
            ProgressBar progressBar = this.progressBar;

            WebViewController controller = new WebViewController(avatarHandler.activity, avatarHandler.webView);
            avatarHandler.controller = controller;
            Activity activity = controller.activity;
            WebSettings webSettings = controller.webView.getSettings();
            String userAgent = webSettings.getUserAgentString();
            activity.getApplication();
            // Adds an app tag and the version name to the default agent, so the server can tell
            // requests from this app.
            String newUserAgent = userAgent + " examplesoft qiming cn/" + AppUtils.getVersionName(activity);
            if (LogUtils.isDebug) { // 调试
            	LogUtils.debug("WebViewController", "user-agent----->" + newUserAgent);
            }
            webSettings.setUserAgentString(newUserAgent);

            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDatabaseEnabled(true);
            // The app cache is capped at 5 × 1024 × 1024 = 5,242,880 bytes.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            if (SystemUtil.hasHoneycomb()) {
                webSettings.setDisplayZoomControls(false);
            }
            webSettings.setUseWideViewPort(true);
            if (SystemUtil.isHighVersion()) {
                webSettings.setLoadWithOverviewMode(true);
            }
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            if (null != progressBar) avatarHandler.webView.setWebChromeClient(new ProgressChromeClient(avatarHandler, progressBar));
            avatarHandler.webView.setWebViewClient(new HelperWebViewClient(avatarHandler));
            avatarHandler.controller.addJsInterface(avatarHandler.new WebAppJsInterface());

            WebViewController callback = avatarHandler.controller != null ? avatarHandler.controller : null;

            callback.addJsInterface(new DaShiJsCallback(this));

            // This replaces the HelperWebViewClient set a few lines earlier; only the last web
            // view client set is used.
            this.webView.setWebViewClient(new DaShiWebViewClient(this));
            this.webView.loadUrl(openUrl);
            
            
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Child views are removed before destroy so the WebView releases its resources with
            // the activity.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    //隐藏右上角按钮
    @Override
    protected final void setupRightButton(Button rightBtn) {
        rightBtn.setVisibility(View.GONE);
    }
}
