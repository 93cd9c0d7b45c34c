/*
 * Hosts a web page whose URL, header visibility and user-agent details come from a
 * JieYiWebIntentParams passed in the arguments bundle. onCreate checks those arguments and
 * finishes the host activity when they are incomplete. onInitData builds the WebViewHelper,
 * attaches the page and chrome clients, registers the JavaScript interfaces and loads the URL; the
 * order matters because each later step uses the helper made first. The inner clients switch
 * between the loading, content and refresh layouts as a page starts, fails and finishes. Payment
 * results that reach onActivityResult are reported to the JieYi click listener, and a successful
 * payment also triggers the server-side order unlock.
 */
package com.velviria.lib.jieyizhuanqu.fragment;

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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;
import com.talvavan.pay.TalvavanPayListener;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.model.PayOrderModel;
import com.velviria.lib.jieyizhuanqu.Interface.jsbridge.JieYiWebJsBridge;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.lib.jieyizhuanqu.bean.JieYiWebIntentParams;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.net.OrderApiFacade;
import com.velviria.lib.jieyizhuanqu.util.UserInfoFormatter;
import com.velviria.lib.jieyizhuanqu.view.NestedWebView;

import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.WebFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.util.PayLogUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.MMCWebViewClient;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.WebSavePhotoUtils;
import oms.mmc.web.WebViewHelper;
import app.lifecycle.tracker.ClickTracker;

// 打开方式，启动配置 WebIntentParams 里面进行配置
public class WebViewFragment extends JieYiBaseFragment implements ActivityLifeCallback, View.OnClickListener {
    /**
     * Log tag used when onCreate rejects incomplete arguments.
     */
    public static final String TAG = WebFragment.class.getSimpleName();
    protected NestedWebView webView;
    /**
     * Created in initWebViewUrl. The client setters and interface registration in onInitData need
     * it to exist first, and onActivityResult skips it while it is still null.
     */
    protected WebViewHelper jsBridge;// js 桥接
    protected JieYiWebIntentParams intentParams; // 启动时传递的参数

    /**
     * Built on the first SSL error and reused for every later one.
     */
    private AlertDialog sslDialog; // ssl 警告
    /**
     * Replaced on each SSL error, and the dialog buttons read this field at click time, so a click
     * always proceeds or cancels the most recent handler.
     */
    private SslErrorHandler sslHandler; // 当前待处理的 ssl 回调
    /**
     * Created once in onInitData; permission results are forwarded to it only after that.
     */
    private WebSavePhotoUtils mmcWebHelper;  // 动态申请权限
    private AppBarLayout appBarLayout;
    /**
     * Toggled by the inner clients: showLayout holds the page, refreshLayout is the retry view
     * shown after an error, and loadingLayout is the progress overlay.
     */
    View showLayout, refreshLayout, loadingLayout;
    TextView titleView;
    TextView userDetailView;


    /**
     * Reads the client info held by JieYiManager and turns the numeric gender into text. It shows
     * the formatted name, gender, birthday and exact-hour flag in the header, so userDetailView
     * must already be bound by onBindView.
     */
    private void setUserDetail(){
        JieYiClientData clientData = JieYiManager.getInstance().getCallModel().getClientInfo();

        String name =clientData.getName();
        String birthday = clientData.getBirthday();
        int gender = clientData.getGender();
        boolean isExactHour = clientData.getIsExactHour();
        String gendarText = JieYiUtils.GenderFormatter.toGenderText(gender);
        String formattedUserInfo = UserInfoFormatter.formatUserInfo(
                name,
                gendarText,
                birthday,
                isExactHour
        );
        userDetailView.setText(formattedUserInfo);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(true);
        Bundle arguments = getArguments();
        String message;
        // Each failed check sets its own log message. Only a params object with a non-empty URL
        // returns early; every other path falls through to the log and finish below.
        if (arguments == null) {
            message = "getArguments 参数不能为空";
        } else {
            // The key must match the one newInstance writes.
            intentParams = (JieYiWebIntentParams) arguments.getParcelable("jieyi_web_intent_params");
            if (intentParams == null) {
                message = "WebIntentParams 必须不能为空";
            } else {
                if (!TextUtils.isEmpty(intentParams.getUrl())) {
                    return;
                }
                message = "Url不能为空";
            }
        }
        // 参数不完整时记录并关闭页面
        PayLogUtil.log(TAG, message);
        // The fragment itself stays attached until the activity finishes, so later callbacks may
        // still run with null params.
        getActivity().finish();
    }

    @Override
    public void onBindView(View rootView) {
        userDetailView = (TextView) findView(rootView, R.id.jieyi_user_detail_tv);
        appBarLayout = (AppBarLayout) findView(rootView, R.id.appLayout);
        webView = (NestedWebView) findView(rootView, R.id.jieyi_webview);
        showLayout = findView(rootView, R.id.jieyi_show_lt);
        loadingLayout = findView(rootView, R.id.jieyi_loading_rt);
        refreshLayout = findView(rootView, R.id.jieyi_refresh_lt);
        titleView = (TextView) findView(rootView, R.id.jieyi_detail_top_title_tv);
        findViewWithClick(rootView,R.id.bazi_jieyi_refresh_click,this);
        findViewWithClick(rootView,R.id.jieyi_detail_top_left_ft,this);
    }

    /**
     * Stores the params under the key onCreate reads. With null params no arguments are set, so
     * onCreate will log "getArguments" and finish the activity.
     */
    public static WebViewFragment newInstance(JieYiWebIntentParams webIntentParams) {
        WebViewFragment f = new WebViewFragment();
        Bundle args = new Bundle();
        if (webIntentParams != null) {
            args.putParcelable("jieyi_web_intent_params", webIntentParams);
            f.setArguments(args);
        }
        return f;
    }

    @Override
    public void onDestroy() {
        // Dismissed before teardown so the dialog is not left attached to a window that is going
        // away.
        if (sslDialog != null) {
            sslDialog.dismiss();
        }
        if (webView != null) {
            // Hidden and emptied before the base teardown runs; the WebView itself is destroyed
            // only after super.onDestroy returns.
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
        }
        super.onDestroy();
        if (webView != null) {
            // Any error thrown while destroying is swallowed. The reference is then cleared, so
            // code that checks webView for null sees the fragment as torn down.
            try {
                webView.destroy();
            } catch (Throwable ignored) {
                // 销毁失败时忽略
            }
            if (webView != null) {
                webView = null;
            }
        }
    }

    @Override
    public void onRestart() {

    }

    // 不使用
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after stepping back in the page's history so the press is consumed; false
        // leaves the back press to the host.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.jieyi_fragment_detail, container, false);
        return root;
    }

    /**
     * 主要是 javaObj 为 MMCJsCallJava,webView 中必须有 lingjiWebApp 与之交互
     */
    protected void initJsBridge() {
        // 默认使用 MMCPayActivity 做支付；
        // 不能全局替换，如需要替换，配置 IGetPayActivity 的 getPayActClass 接口；
        Class payClass = MMCPayActivity.class;
        // The host activity may swap the payment screen by implementing IGetPayActivity; otherwise
        // MMCPayActivity is used.
        if (getActivity() instanceof IGetPayActivity) {
            payClass = ((IGetPayActivity) getActivity()).getPayActClass();
        }
        JieYiWebJsBridge jsBridge = new JieYiWebJsBridge(getActivity(), payClass, webView, intentParams);
        MMCJsCallJava javaObj = new MMCJsCallJava(jsBridge);
        // The same bridge is exposed to the page under two names: lingjiWebApp wraps it in the
        // older call object and MMCWKEventClient in the V2 one. Page scripts call into the app
        // through these names.
        this.jsBridge.addJavascriptInterface(javaObj, "lingjiWebApp");
        this.jsBridge.addJavascriptInterface(new MMCJsCallJavaV2(jsBridge), "MMCWKEventClient");
    }

    protected void loadPageUrl() {
        String url = intentParams.getUrl();
        String channel = intentParams.getChannel();
        if (!TextUtils.isEmpty(channel) && !url.contains("channel")) {// Channel;
            url += url.contains("?") ? "&" : "?";
            url += "channel=" + channel;
        }
        if (LogUtil.DEBUG) {
            String logText = "WebView 加载的链接：" + url;
        }
        // Load state from here on is reported through WebViewClientImpl and WebChromeClientImpl.
        webView.loadUrl(url);
    }

    protected void initWebChromeClient() {
        // The chrome client starts activities, such as choosers, through this callback, which
        // launches them from the host activity.
        ActivityResultCallback resultCallback = new ActivityResultCallback();
        WebChromeClientImpl chromeClient = new WebChromeClientImpl(getActivity(), resultCallback);
        jsBridge.setWebChromeClient(chromeClient);
    }

    protected void initWebViewUrl() {
        // Must run before the other init methods in onInitData, since they all use the helper
        // created here.
        jsBridge = new WebViewHelper(webView);
        jsBridge.initSettings();
        // The online pay version is what goes into the user agent as the product id, but null is
        // passed instead whenever the params carry an empty product id.
        String productId = intentParams.getOnlinePayVersion();
        // 清空
        if (TextUtils.isEmpty(intentParams.getProductId())) {
            productId = null;
        }
        String loadingUrl = MMCUtil.buildUserAgent(getActivity(),
                intentParams.getAppSpell(), intentParams.isgm(), productId);
        // A fixed marker is appended after the built user agent string.
        jsBridge.setUserAgent(loadingUrl + "{zxcs_method/100}");
    }

    protected void initWebViewClient() {
        WebViewClientImpl webViewClient = new WebViewClientImpl(getActivity());
        jsBridge.setWebViewClient(webViewClient);
    }

    protected void showSslDialog(final SslErrorHandler handler) {
        // Each call only swaps in the new handler and shows the dialog if it is not already
        // showing. The dialog cannot be cancelled, so the load waits until the user picks continue
        // or cancel.
        sslHandler = handler;
        if (sslDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(oms.mmc.R.string.oms_mmc_webView_ssl_warming_title))
                    .setMessage(getString(oms.mmc.R.string.oms_mmc_webView_ssl_warming))
                    .setPositiveButton(getString(oms.mmc.R.string.oms_mmc_webView_ssl_continue), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClickTracker.onDialogClick(dialog, which);
                            sslHandler.proceed();
                        }
                    }).setNegativeButton(getString(oms.mmc.R.string.oms_mmc_webView_ssl_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClickTracker.onDialogClick(dialog, which);
                    sslHandler.cancel();
                }
            }).setCancelable(false);
            sslDialog = builder.create();
        }
        if (sslDialog != null && !sslDialog.isShowing()) {
            sslDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry data go to the pay manager. The WebView helper below gets every
        // result, including those with null data.
        if (data != null) {
            PayManager2.onRequestResult(requestCode, resultCode, data, new TalvavanPayListener() {

                /**
                 * 获取支付结果
                 */
                @Override
                public void onPayFail(PayOrderModel payOrderModel) {
                    // A null order model skips the listener; the debug toast still shows.
                    if (payOrderModel != null) {
                        // 用于和H5交互现在使用的是订单id
                        JieYiManager.getInstance().getClickListener().onPayFailure(payOrderModel.getOrderId());
                    }
                    if (LogUtil.DEBUG) {
                        Toast.makeText(getActivity(), "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPaySuccess(PayOrderModel payOrderModel) {
                    // Nothing is reported or unlocked without an order model.
                    if (payOrderModel != null) {
                        // 用于和H5交互现在使用的是订单id
                        JieYiManager.getInstance().getClickListener().onPaySuccess(payOrderModel.getOrderId());
                        // After the listener is told, the order is unlocked on the server through
                        // the facade, which sends a PUT with the user params and this order id.
                        OrderApiFacade.getInstance().requestUnLockOrder(payOrderModel.getOrderId());
                    }
                    if (LogUtil.DEBUG) {
                        Toast.makeText(getActivity(), "支付成功！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if (jsBridge != null) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int
                                                   requestCode, String[] permissions, int[] grantResults) {
        if (mmcWebHelper != null) {
            mmcWebHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tracked click is recorded before it is dispatched.
        ClickTracker.onViewClick(v);
        int id = v.getId();
         // Only two views are given this listener in onBindView, so any other id here is the
         // top-left close view, and it finishes the activity.
         if (id == R.id.bazi_jieyi_refresh_click) {// 刷新
            reloadUrl();
        } else { // 关闭 Activity
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * 重新加载
     */
    @Override
    public void reloadUrl() {
        webView.reload();
    }


    /**
     * Activity 回调
     */
    public class ActivityResultCallback implements MMCWebChromeClient.WebViewEventCallBack {

        @Override
        public void startActivityForResult(Intent startIntent, int fileChooserId) {
            // Started from the activity rather than the fragment, so Android delivers the result
            // to the activity's onActivityResult with the request code unchanged.
            getActivity().startActivityForResult(startIntent, fileChooserId);
        }
    }

    /**
     * 页面加载状态回调
     */
    public class WebViewClientImpl extends MMCWebViewClient {
        /**
         * Set by onReceivedError and reset at every page start, so onPageFinished can tell a
         * failed load from a good one.
         */
        private boolean hasError = false;

        public WebViewClientImpl(Context context) {
            super(context);
        }


        /**
         * 加载完成回调
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingLayout.setVisibility(View.GONE);
            // After an error the retry view replaces the page; otherwise the page is shown and the
            // retry view hidden.
            if (hasError) {
                showLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                showLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);

                // The page's MMCReady() function is called only after a load that finished without
                // an error.
                webView.loadUrl("javascript:MMCReady()");
            }
        }

        /**
         * 开始回调
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared here so an error from an earlier load does not hide a later, successful one.
            hasError = false;
            loadingLayout.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        }

        /**
         * 错误回调
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The retry view is shown straight away; onPageFinished later keeps the same state
            // because hasError stays true.
            hasError = true;
            showLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        /**
         * ssl 错误回调，由用户决定是否继续
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Instead of cancelling at once, the handler is passed to the shared dialog so the
            // user can choose.
            showSslDialog(handler);
        }

        /**
         * 重定向链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            return false;
        }
    }

    /**
     * 事件回调
     */
    public class WebChromeClientImpl extends MMCWebChromeClient {


        public WebChromeClientImpl(Activity activity, WebViewEventCallBack callBack) {
            super(activity, callBack);
        }

        /**
         * alert
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * confirm
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        /**
         * prompt 输入
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String
                defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * 进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The overlay is hidden only at exactly 100 and shown again for any lower value, so it
            // reappears while a reload is in progress.
            if (newProgress == 100) {
                loadingLayout.setVisibility(View.GONE);
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Null or empty titles are ignored, so the header keeps the last non-empty title.
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

        }

    }


    @Override
    protected boolean shouldRegisterReceiver() {
        return false;
    }

    @Override
    public void onInitData() {
        // 配置是否需要自定义的 header
        if (intentParams.isNeedHead()) {// 是否显示 顶部部布局
            // The header bar is shown only when the params ask for it.
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
        // The order matters. initWebViewUrl creates the jsBridge helper the next three calls use,
        // and the page loads only after both clients and the JavaScript interfaces are attached.
        initWebViewUrl();
        initWebViewClient();
        initWebChromeClient();
        initJsBridge();
        loadPageUrl();
        // Filled after loading starts; it depends only on JieYiManager's client info, not on the
        // page.
        setUserDetail();
        // The photo helper is created once and its web-photo setup is run on each init.
        if (mmcWebHelper == null) {
            mmcWebHelper = new WebSavePhotoUtils(getActivity(), webView);
        }
        mmcWebHelper.setWebPhoto();
    }


}
