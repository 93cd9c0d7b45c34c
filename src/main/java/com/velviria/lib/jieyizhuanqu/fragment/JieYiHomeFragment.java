/*
 * Home screen that shows the current user's profile header above an embedded web page, and routes
 * taps to user management, order records or a page reload. onCreate resolves the page URL and the
 * visibility flags. The base class then binds the views and, once the fragment is visible, calls
 * onInitData. That builds the WebView stack in order (helper, view client, chrome client, JS
 * bridge) before loading the page and filling the header. The embedded page never navigates by
 * itself, page callbacks switch between the loading, content and retry views, and user-change
 * broadcasts refresh the header.
 */
package com.velviria.lib.jieyizhuanqu.fragment;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseCallModel;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseClickListener;
import com.velviria.lib.jieyizhuanqu.Interface.jsbridge.JieYiWebJsBridge;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.ui.activity.JieYiDetailActivity;
import com.velviria.lib.jieyizhuanqu.util.DateFormatUtil;
import com.velviria.lib.jieyizhuanqu.util.JieYiUtil;

import oms.mmc.pay.MMCPayActivity;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.MMCWebViewClient;
import oms.mmc.web.WebViewHelper;

/**
 * 首页
 */
public class JieYiHomeFragment extends JieYiBaseFragment implements View.OnClickListener {

    /**
     * Both are fetched from JieYiManager in onInitData and stay null until then.
     */
    JieYiBaseCallModel callModel;              // 用户信息获取
    JieYiBaseClickListener clickListener;      // 点击事件

    // View
    ImageView userHeadView;                    // 头像图片
    TextView nameView;                         // 姓名
    TextView sexView;                          // 性别
    TextView birthdayView;                     // 生日
    ImageView exampleView;                     // 示例用户标识
    WebView webView;		                   // 内嵌WebView
    View loadingView;                          // 加载中提示
    View refreshView;                          // 加载失败提示
    View showView;                             // 加载成功提示

    // 基本设置
    String homeUrl;                            // 首页url

    // WebView设置
    protected WebViewHelper webViewHelper;  // WebView管理类

    /**
     * 新建实例
     * @param markLazy 是否是懒加载
     * @return 实例
     */
    public static JieYiHomeFragment newInstance(boolean markLazy) {
        // The plain instance keeps the top view hidden.
        return newInstanceWithTop(markLazy, false);
    }

    public static JieYiHomeFragment newInstanceWithTop(boolean markLazy, boolean topShow) {
        Bundle args = new Bundle();
        // Read back in onCreate. markHomeLazy makes the fragment report itself visible at
        // creation, and markNeedTop chooses whether the top view is shown.
        args.putBoolean("markHomeLazy", markLazy);
        args.putBoolean("markNeedTop", topShow);
        JieYiHomeFragment fragment = new JieYiHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 根据在线参数配置首页Url地址
     */
    private void loadHomeUrl() {

        // The online parameter replaces the URL built in onCreate only when it is non-empty. An
        // empty or missing value keeps the built URL.
        String url = OnlineData.getInstance().getParamWithContext(JieYiManager.getInstance().getContext(),"obtain_home_url", "");
        if(!TextUtils.isEmpty(url)){
            homeUrl = url;
        }
    }

    /**
     * 注册jsBridge，和js交互
     */
    protected void initJsBridge() {

        // Defaults to MMCPayActivity. A host activity implementing IGetPayActivity supplies its
        // own payment class instead.
        Class payClass = MMCPayActivity.class;
        if (getActivity() instanceof IGetPayActivity) {
            payClass = ((IGetPayActivity) getActivity()).getPayActClass();
        }
        JieYiWebJsBridge jsBridge = new JieYiWebJsBridge(getActivity(),
                payClass,
                webView,
                JieYiUtil.createWebParams(""));
        // One bridge instance backs both JavaScript interface names, so calls under either name
        // reach the same handler.
        MMCJsCallJava mmcJs = new MMCJsCallJava(jsBridge);
        webViewHelper.addJavascriptInterface(mmcJs, "lingjiWebApp");
        webViewHelper.addJavascriptInterface(new MMCJsCallJavaV2(jsBridge), "MMCWKEventClient");
    }

    /**
     * 初始化WebChromeClient
     */
    protected void initChromeClient() {

        // The callback forwards activity-result requests from the chrome client to the host
        // activity.
        WebEventCallback callback = new WebEventCallback();
        MMCWebChromeClient webChromeClient = new JieYiChromeClient(getActivity(), callback);
        webViewHelper.setWebChromeClient(webChromeClient);
    }

    /**
     * 初始化WebView
     */
    protected void initWebView() {

        // 获取WebViewHelper
        webViewHelper = new WebViewHelper(webView);

        // 设置WebView属性
        webViewHelper.initSettings();

        // 设置WebView的UA
        String userAgent = MMCUtil.buildUserAgent(getActivity(), "jieyi", false, "200");
        // A fixed suffix is appended to the generated user agent before it is applied to the
        // WebView.
        userAgent += "{zxcs_method/100}";
        webViewHelper.setUserAgent(userAgent);
    }

    /**
     * 初始化WebViewClient
     */
    protected void initWebViewClient() {

        JieYiWebViewClient webViewClient = new JieYiWebViewClient(getActivity());
        webViewHelper.setWebViewClient(webViewClient);
    }

    /**
     * View初始化
     */
    @Override
    public void onBindView(View contentView) {

        // The header views are looked up on every bind. The base class binds only once per
        // inflated root view.
        userHeadView = (ImageView) findView(contentView, R.id.baZiUserInfoHeader);
        exampleView = (ImageView) findView(contentView, R.id.baZiUserExample);
        nameView = (TextView) findView(contentView, R.id.baZiUserInfoName);
        sexView = (TextView) findView(contentView, R.id.baZiUserInfoSex);
        birthdayView = (TextView) findView(contentView, R.id.baZiUserInfoBirthday);

        // An existing WebView instance is kept rather than replaced on a later bind.
        if (webView == null) {
            webView = (WebView) findView(contentView, R.id.jieyi_webview);
        }

        // All three click targets share onClick, which dispatches by view id.
        findViewWithClick(contentView, R.id.baZiUserInfoLayout,this);
        findViewWithClick(contentView, R.id.jieyi_look_order_lt,this);
        findViewWithClick(contentView, R.id.bazi_jieyi_refresh_click,this);

        // These are the three states that the web clients switch between: content, loading and
        // retry.
        showView = findView(contentView, R.id.jieyi_show_cdl);
        loadingView = findView(contentView, R.id.jieyi_loading_rt);
        refreshView = findView(contentView, R.id.jieyi_refresh_lt);
    }

    /**
     * 懒加载布局绑定
     * @param inflater             Fragment布局
     * @param container            This fragment's container.
     * @param savedInstanceState   This fragment previously saved state.
     * @return                     View.
     */
    @Override
    public View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the base class returns this view and the fragment
        // machinery attaches it.
        return inflater.inflate(R.layout.jieyi_fragment_home, container, false);
    }

    /**
     * Fragment数据环境初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so the top-view choice made here overrides the base
        // default of false.
        Bundle args = getArguments();
        if (args != null) {
            boolean markLazy = args.getBoolean("markHomeLazy", false);
            if (markLazy) {
                // Marks the fragment visible before any view exists. The first load then starts
                // when getFragmentView calls tryInitData.
                setUserVisibleHint(true);
            }
            requestTopView(args.getBoolean("markNeedTop", false));
        }

        // 拼接URL
        homeUrl = JieYiUtils.UrlConfig.buildHomeUrl();

        // 根据配置动态设置 Url
        loadHomeUrl();
    }

    /**
     * Fragment销毁时执行
     */
    @Override
    public void onDestroy() {

        // The WebView is hidden and its child views removed before the base teardown runs. It is
        // destroyed afterwards.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
        }
        super.onDestroy();
        if (webView != null) {
            // Any Throwable from destroy is swallowed, so teardown still finishes and the field is
            // cleared.
            try{
                webView.destroy();
            }catch(Throwable ex){

            }
            if (webView != null) {
                webView = null;
            }
        }
    }

    /**
     * Fragment数据加载
     */
    @Override
    public void onInitData() {

        // Runs once, when the inflated content view first becomes visible. A recreated view is the
        // same one, with its page still loaded.
        callModel = JieYiManager.getInstance().getCallModel();
        clickListener = JieYiManager.getInstance().getClickListener();

        // WebView初始化
        initWebView();
        // This call and the two after it use webViewHelper, which initWebView creates just above,
        // so none of them can be moved before it.
        initWebViewClient();
        initChromeClient();
        initJsBridge();

        // WebView加载Url地址
        webView.loadUrl(homeUrl);

        // 刷新用户信息
        refreshUserInfo();
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {

        // The model is null until onInitData, so a user-change broadcast that arrives earlier
        // changes nothing.
        if (callModel == null) { return; }

        JieYiClientData info = callModel.getClientInfo();

        // The example badge appears only for the example user.
        exampleView.setVisibility(info.getIsExample() ? View.VISIBLE : View.GONE);

        // 判断性别
        if (info.getGender() == 1) {
            // Gender 1 selects the male label and head image. Any other value falls into the
            // female branch.
            sexView.setText("男");
            userHeadView.setImageResource(R.drawable.jieyi_person_user_head_man);
        } else {
            userHeadView.setImageResource(R.drawable.jieyi_person_user_head);
            sexView.setText("女");
        }

        // 判断姓名
        String name = info.getName();
        // An empty or null name clears the field, so a previous user's name does not stay on
        // screen after a switch.
        if (TextUtils.isEmpty(name)) {
            nameView.setText("");
        } else {
            nameView.setText(name);
        }

        // 判断生日
        String birthday = info.getBirthday();
        if (TextUtils.isEmpty(birthday)) {
            birthdayView.setText("");
        } else {
            // The formatting also depends on whether the exact birth hour is known.
            birthdayView.setText(DateFormatUtil.formatTime(birthday, info.getIsExactHour()));
        }
    }

    /**
     * 点击事件
     *
     * @param v 点击的View
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        int id = v.getId();
        if (id == R.id.baZiUserInfoLayout) {
            if (getActivity() != null) {
                // Skipped while the fragment has no activity.
                clickListener.launchUserManager(getActivity());
            }
        } else if (id == R.id.bazi_jieyi_refresh_click) {
            // The reload passes through onPageStarted, which resets the error flag and hides the
            // retry view.
            webView.reload();
        } else {
            // Any other clicked view, here the order-record entry, opens the order list.
            clickListener.launchJieYiOrder(getActivity());
        }
    }

    /**
     * 更换用户后，刷新信息
     */
    @Override
    protected void onRefresh() {
        refreshUserInfo();
    }

    /**
     * 自定义MMCWebChromeClient，可以发生回调到Activity
     */
    public class JieYiChromeClient extends MMCWebChromeClient {

        public JieYiChromeClient(Activity activity, WebViewEventCallBack webViewEventCallBack) {
            super(activity, webViewEventCallBack);
        }

        /**
         * These three overrides only delegate to MMCWebChromeClient.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // The loading indicator stays visible until progress reaches 100.
            loadingView.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * WebViewClient
     */
    public class JieYiWebViewClient extends MMCWebViewClient {

        /**
         * Set by onReceivedError and read in onPageFinished, which still runs after an error. It
         * is reset in onPageStarted so that a reload can succeed.
         */
        private boolean hasError = false;

        public JieYiWebViewClient(Context context) {
            super(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true for every URL keeps the embedded page in place. A link opens in the
            // detail screen, or for the example user only a toast appears.
            if(callModel.getClientInfo().getIsExample()){
                showToast(R.string.bazi_jieyi_toast_change_user_text);
            }else{
                // A URL containing apphideform opens the detail screen without its loading
                // indicator.
                boolean needShowLoading = !url.contains("apphideform");
                JieYiDetailActivity.startDetail(getActivity(), JieYiUtil.createWebParams(url, needShowLoading));
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // 每次刷新时，恢复设置
            hasError = false;

            // 显示加载loading ---> 隐藏其他
            loadingView.setVisibility(View.VISIBLE);
            showView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            loadingView.setVisibility(View.GONE);
            // An error reported during this load keeps the retry view in place of the content.
            if (hasError) {
                showView.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
            } else {
                showView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);

                // The page's MMCReady function is called only after a load without errors.
                webView.loadUrl("javascript:MMCReady()");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling on any SSL error aborts that load.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // The views are also switched here immediately, so the retry view appears before
            // onPageFinished runs.
            hasError = true;
            showView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
    }


    public class WebEventCallback implements MMCWebChromeClient.WebViewEventCallBack {

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // Started from the host activity, so the result is delivered to the activity rather
            // than to this fragment.
            getActivity().startActivityForResult(intent, requestCode);
        }
    }
}
