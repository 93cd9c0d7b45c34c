/*
 * Shows a web page in a fragment and connects it to the app's payment and JavaScript bridge
 * objects. onCreate reads the WebIntentParams argument and finishes the host activity if it or its
 * URL is missing; it creates a pay helper only when a product id is set. onViewCreated then builds
 * the WebView in code, sets it up through WebViewController, attaches the page clients and the
 * bridge, and loads the URL. The inner clients switch the progress bar, WebView and reload layout
 * as pages start, fail and finish, and pass page titles to the host activity. The bridge object
 * may be shared with the WebSupportJsControl singleton, and back presses are offered to the page
 * first.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import oms.mmc.R;
import oms.mmc.app.WebBrowserSupportActivity;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.web.WebSupportJsControl;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.versionhelper.VersionPayListener;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.MMCWebViewClient;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebPayVersionManager;
import oms.mmc.web.WebSavePhotoUtils;
import oms.mmc.web.WebViewController;
import oms.mmc.web.jscall.BaseSimJsCallJavaImpl;
import oms.mmc.widget.BaseLingJiWebView;

public class WebBrowserSupportFragment extends BaseSupportFragment implements VersionPayListener , ActivityLifeCallback {

    public static final String TAG = "WebBrowserSupportFragment";

    /**
     * Created in initView rather than inflated. It is null before then, when the arguments fail
     * the checks, and after onDestroy, which is why most methods check it.
     */
    protected WebView mWebView;
    /**
     * Shown in place of the WebView after a load error; tapping it reloads the page.
     */
    protected View mWebReloadLayout;
    protected ProgressBar mProgressBar;
    /**
     * Read from the fragment arguments in onCreate; a null value or an empty URL stops the setup.
     */
    protected WebIntentParams mIntentParams;
    /**
     * Stays null unless the params carry a non-empty product id, so every use is null-checked.
     */
    protected WebPayVersionManager mPayVersionManager;
    /**
     * Created in initWebView; the client and JavaScript setup steps after it depend on it
     * existing.
     */
    protected WebViewController mWebViewController;
    /**
     * The SSL warning dialog. It is built once and then reused, and dismissed in onDestroy.
     */
    private AlertDialog mAlertDialog;
    /**
     * Holds the most recent SSL handler. The reused dialog's buttons read this field, so they
     * always act on the latest error.
     */
    private SslErrorHandler mSslHandler;
    /**
     * Either a fresh bridge or the instance held by WebSupportJsControl, rebound to this fragment.
     */
    public SimJsCallJavaImpl jsCallJava;

    public static WebBrowserSupportFragment newInstance(WebIntentParams mIntentParams) {
        WebBrowserSupportFragment fragment = new WebBrowserSupportFragment();
        Bundle args = new Bundle();
        // With null params no arguments are set, so onCreate finishes the host activity.
        if (mIntentParams != null) {
            // This key must match the one read in onCreate.
            args.putParcelable("com_velviria_web_intent_params", mIntentParams);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Each of the three checks finishes the host activity and returns early, skipping
        // initVersionHelper and leaving mIntentParams possibly unusable.
        if (arguments == null) {
            L.i(TAG, "getArguments 参数不能为空");
            getActivity().finish();
            return;
        }
        // 获取ParcelableExtra
        mIntentParams = arguments.getParcelable("com_velviria_web_intent_params");
        if (mIntentParams == null) {
            L.i(TAG, "WebIntentParams 必须不能为空");
            getActivity().finish();
            return;
        }
        if (TextUtils.isEmpty(mIntentParams.getUrl())) {
            L.i(TAG, "Url不能为空");
            getActivity().finish();
            return;
        }

        // Runs only when the params and URL are valid.
        initVersionHelper(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds the progress bar, the reload layout and an empty container that
        // receives the WebView in initView.
        return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This repeats the onCreate checks: the view can still be created while the activity
        // finishes. Skipping initView keeps mWebView null, so later calls do nothing.
        if (mIntentParams == null || TextUtils.isEmpty(mIntentParams.getUrl())) {
            return;
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 存在分享回调时，通知网页分享成功
        if (jsCallJava != null && jsCallJava instanceof BaseSimJsCallJavaImpl) {
            if (!TextUtils.isEmpty(((BaseSimJsCallJavaImpl) jsCallJava).getShareCallback()) && mWebView != null) {
                String msg = "javascript:" + (((BaseSimJsCallJavaImpl) jsCallJava).getShareCallback()) + "('{\"status\":1}')";
                mWebView.loadUrl(msg);
                ((BaseSimJsCallJavaImpl) jsCallJava).setShareCallback("");
                Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called from onProgressChanged when progress reaches 100. It is empty here; a subclass can
     * override it.
     */
    protected void onWebLoadFinish() {
    }

    protected void initVersionHelper(Bundle savedInstanceState) {
        if (mIntentParams == null) {
            return;
        }

        // 初始化支付帮助类
        // 如果产品ID为空，说明不需要支付
        if (TextUtils.isEmpty(mIntentParams.getProductId())) {
            return;
        }

        mPayVersionManager = new WebPayVersionManager();
        mPayVersionManager.onCreate(savedInstanceState);
        mPayVersionManager.setVersionPayListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to both helpers; either one may be absent.
        if (mPayVersionManager!=null){
            mPayVersionManager.onActivityResult(requestCode,resultCode,data);
        }
        if (mWebViewController!=null){
            mWebViewController.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden and emptied before super.onDestroy. It is destroyed only after the
        // bridge's own onDestroy, and any Throwable from destroy is ignored.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
        }
        super.onDestroy();
        if (jsCallJava != null && jsCallJava instanceof BaseSimJsCallJavaImpl) {
            ((BaseSimJsCallJavaImpl) jsCallJava).onDestroy();
        }

        if (mWebView != null) {
            try {
                mWebView.destroy();
            }catch (Throwable e){

            }
            if (mWebView != null) {
                // Nulling the field makes the null checks in reloadUrl, goBack and canGoBack skip
                // the destroyed view.
                mWebView = null;
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when WebView history took the back press.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void reloadUrl() {
        // Does nothing before initView or after onDestroy.
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    protected void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        mWebReloadLayout = findViewById(R.id.web_reload_layout);
        FrameLayout mWebContainer = (FrameLayout) findViewById(R.id.web_container);

        mWebView = new BaseLingJiWebView(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added at index 0, so it is drawn before any other child the container already has.
        mWebContainer.addView(mWebView, 0, layoutParams);

        mWebReloadLayout.setVisibility(View.GONE);
        mWebReloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.reload();
            }
        });

        // Order matters: initWebView creates mWebViewController, which the next three calls use.
        // The URL loads only after the clients and the JavaScript interfaces are attached.
        initWebView();
        initWebViewClient();
        initWebChromeClient();
        initJsCallJava();
        initLoadurl();
        // The photo helper is created once and kept if initView runs again.
        if (mWebPhotoUtils == null) {
            mWebPhotoUtils = new WebSavePhotoUtils(getActivity(), mWebView);
        }
        mWebPhotoUtils.setWebPhoto();
    }

    private WebSavePhotoUtils mWebPhotoUtils;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the photo helper, which asked for them.
        if (mWebPhotoUtils != null) {
            mWebPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void initLoadurl() {
        String url = mIntentParams.getUrl();
        String channel = mIntentParams.getChannel();
        if (!TextUtils.isEmpty(channel) && !url.contains("channel")) {
            if (url.contains("?")) {
                url += ("&");
            } else {
                url += ("?");
            }
            url += ("channel=" + channel);
        }
        if (L.Debug) {
            L.i(TAG, "WebView 加载的链接：" + url);
        }
        mWebView.loadUrl(url);
    }

    /**
     * Used only by onJsAlert in debug builds; its single button just closes the dialog.
     */
    private void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * 初始化JS调用Java
     */
    protected void initJsCallJava() {
        // The bridge needs the pay activity class, so the host activity must supply it through
        // IGetPayActivity.
        if (!(getActivity() instanceof IGetPayActivity)) {
            throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
        }

        // getJsCallJavaImpl already sets the field; the assignment below repeats that for the
        // local variable of the same name.
        SimJsCallJavaImpl jsCallJava = getJsCallJavaImpl(((IGetPayActivity) getActivity()).getPayActClass());
        this.jsCallJava = jsCallJava;

        // The same bridge is exposed to the page under two JavaScript names, each through its own
        // wrapper class.
        mWebViewController.addJavascriptInterface(new MMCJsCallJava(jsCallJava), "lingjiWebApp");
        mWebViewController.addJavascriptInterface(new MMCJsCallJavaV2(jsCallJava), "MMCWKEventClient");
    }

    protected SimJsCallJavaImpl getJsCallJavaImpl(Class<?> payActClass) {
        // Reuses the singleton's bridge when one exists and rebinds it to this activity, WebView
        // and params; otherwise it builds a new one. mWebView must already exist, which initView
        // ensures.
        if (WebSupportJsControl.getInstance().getJsCallJava() == null) {
            jsCallJava = new SimJsCallJavaImpl(getActivity(), payActClass, mWebView, mIntentParams);
        } else {
            jsCallJava = WebSupportJsControl.getInstance().getJsCallJava();
            jsCallJava.setData(getActivity(), payActClass, mWebView, mIntentParams);
        }
        return jsCallJava;
    }

    /**
     * 如果在Jsbridge共享回调的时候，需要使用原来的对象
     */
    public void resetJsCallJavaFromOld() {
        // The field is replaced by the singleton's value even when that is null. Rebinding happens
        // only for a non-null bridge.
        jsCallJava = WebSupportJsControl.getInstance().getJsCallJava();
        if (jsCallJava != null) {
            if (!(getActivity() instanceof IGetPayActivity)) {
                throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
            }

            Class<?> payActClass = ((IGetPayActivity) getActivity()).getPayActClass();
            jsCallJava.setData(getActivity(), payActClass, mWebView, mIntentParams);
        }
    }

    protected void initWebChromeClient() {
        // The callback starts activities through the host activity for the chrome client.
        MWebViewEventCallBack mWebViewEventCallBack = new MWebViewEventCallBack();
        MWebChromeClient mWebChromeClient = new MWebChromeClient(getActivity(), mWebViewEventCallBack);
        mWebViewController.setWebChromeClient(mWebChromeClient);

    }

    protected void initWebViewClient() {
        MWebViewClient mWebViewClient = new MWebViewClient(getActivity());
        mWebViewController.setWebViewClient(mWebViewClient);
    }

    protected void initWebView() {
        mWebViewController = new WebViewController(mWebView);
        mWebViewController.setupWebView();
        // The user agent carries the app spelling, the gm flag, the pay version, the APK version
        // name and the nw version. The pay version is cleared when there is no product id.
        String payVersion = mIntentParams.getOnlinePayVersion();
        // 如果不需要支付，支付版本号为空
        if (TextUtils.isEmpty(mIntentParams.getProductId())) {
            payVersion = null;
        }
        String apkVersion = PackageUtil.getVersionName(getActivity());

        String ua = MMCUtil.getWebViewUa(getActivity(), mIntentParams.getAppSpell(), mIntentParams.isgm(), payVersion, apkVersion,mIntentParams.getNwVersion());
        mWebViewController.setUserAgent(ua);
    }

    public class MWebChromeClient extends MMCWebChromeClient {

        public MWebChromeClient(Activity activity, WebViewEventCallBack webViewEventCallBack) {
            super(activity, webViewEventCallBack);
        }

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            super.onReceivedTitle(view, receivedTitle);
            // A non-empty title from the params replaces the title the page reports.
            String newTitle = mIntentParams.getTitle();
            if (!TextUtils.isEmpty(newTitle)) {
                receivedTitle = newTitle;
            }
            // 将链接去掉
            if (isLink(receivedTitle)) {
                return;
            }
            final Activity activity = WebBrowserSupportFragment.this.getActivity();
            // Only a WebBrowserSupportActivity host receives the title.
            if (activity instanceof WebBrowserSupportActivity) {
                ((WebBrowserSupportActivity) activity).jsCallbackTitle(receivedTitle);
            }
        }

        private Boolean isLink(String str) {
            Pattern patt = Pattern.compile("https?://\\S+\\.\\S+\\.?\\S*");
            Matcher matt = patt.matcher(str.trim());
            return matt.matches() || str.contains("/");
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden and the load-finished hook runs; any other value shows the
            // bar and updates it.
            if (newProgress == 100) {
                onWebLoadFinish();
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The debug dialog is extra; the alert is still handled by the superclass.
            if (L.Debug) {
                showDialog("WebView Alert消息", "地址 : " + url + "\n消息 : " + message);
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    public class MWebViewClient extends MMCWebViewClient {


        /**
         * Set by onReceivedError and reset in onPageStarted, so it describes the current page load
         * only.
         */
        private boolean loadFailture =false;

        public boolean getLoadState(){
            // True while the current load has no error.
            return !loadFailture ;
        }
        public MWebViewClient(Context context) {
            super(context);
        }

        /**
         * Once set it is never cleared, so the next onPageFinished closes the activity.
         */
        private boolean isJumpWx = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // 跳转到微信小程序的微信客服，关闭页面
            if(url.startsWith("weixin://biz/ww/profile/https%3A%2F%2Fwork.weixin.qq.com")){
                isJumpWx = true;
            }
            return super.shouldOverrideUrlLoading(webView, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facicon) {
            super.onPageStarted(view, url, facicon);
            // Reset on each start so a reload after an error can show the WebView again.
            loadFailture = false ;
            mProgressBar.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            mWebReloadLayout.setVisibility(View.GONE);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);
            // An error reported between start and finish keeps the reload layout visible. On
            // success the page's MMCReady() function is called.
            if (loadFailture){
                mWebView.setVisibility(View.GONE);
                mWebReloadLayout.setVisibility(View.VISIBLE);
            }else {
                mWebView.setVisibility(View.VISIBLE);
                mWebReloadLayout.setVisibility(View.GONE);
                //完成监听
                mWebView.loadUrl("javascript:MMCReady()");
            }
            // Closes the host activity after the page following that jump finishes, if the
            // activity is still attached.
            if (isJumpWx) {
                //关闭页面
                final FragmentActivity activity = WebBrowserSupportFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // With the gm flag set, the user chooses in a dialog; otherwise the load is cancelled.
            if (mIntentParams.isgm()) {
                showProcessDialog(handler);
            } else {
                handler.cancel();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Raises the failure flag that onPageFinished checks, then shows the reload layout
            // straight away.
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailture =  true ;
            mWebView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mWebReloadLayout.setVisibility(View.VISIBLE);
        }
    }


    protected void showProcessDialog(final SslErrorHandler handler) {
        mSslHandler = handler;
        // The dialog is built once. Later errors only replace mSslHandler and show the dialog
        // again if it is hidden.
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.oms_mmc_webView_ssl_warming_title));
            builder.setMessage(getString(R.string.oms_mmc_webView_ssl_warming));
            builder.setPositiveButton(getString(R.string.oms_mmc_webView_ssl_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mSslHandler.proceed();
                }
            });
            builder.setNegativeButton(getString(R.string.oms_mmc_webView_ssl_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mSslHandler.cancel();
                }
            });

            // It cannot be dismissed without a choice, so the handler always gets proceed or
            // cancel.
            builder.setCancelable(false);
            mAlertDialog = builder.create();
        }
        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }


    public void goBack() {
        // Does nothing when the WebView is absent or destroyed.
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    public boolean canGoBack() {
        // Returns false when there is no WebView.
        if (mWebView != null) {
            return mWebView.canGoBack();
        }
        return false;
    }


    /**
     * 拦截网页返回事件
     */
    @Override
    public boolean onBackPressedSupport() {
        // Order: the page's own back handling through the bridge, then WebView history, then the
        // superclass. When the bridge can go back this returns true at once, and the activity
        // finishes later only if the page reports it did not handle the back press.
        if (jsCallJava != null && jsCallJava instanceof BaseSimJsCallJavaImpl) {
            BaseSimJsCallJavaImpl baseSimJsCallJava = (BaseSimJsCallJavaImpl) jsCallJava;
            if (baseSimJsCallJava.canGoBack()) {
                baseSimJsCallJava.goBack(boo -> {
                    if (!boo) {  // 网页未处理返回时关闭页面
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                    // The lambda implements a Kotlin function type, so it must return Unit.
                    return Unit.INSTANCE;
                });
                return true;
            }
        }
        if (canGoBack()) {
            goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }


    /**
     * The result of an activity started here goes to the host activity, not straight to this
     * fragment.
     */
    public class MWebViewEventCallBack implements MMCWebChromeClient.WebViewEventCallBack {

        @Override
        public void startActivityForResult(Intent intent, int RequestCode) {
            getActivity().startActivityForResult(intent, RequestCode);
        }

    }

    @Override
    public void onPaySuccess(String orderSr) {
        //支付成功
    }

    @Override
    public void onPayFailture() {
        // 支付失败
    }

    @Override
    public void onPayCancel() {
        // 支付取消
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }
}
