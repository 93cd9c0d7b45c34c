/*
 * Shows a web page, passed in through fragment arguments, inside an embedded WebView, with an
 * optional header that shows the configured client's details plus loading and refresh overlays.
 * onCreate checks the arguments and closes the host activity when they are unusable. onInitData
 * then sets up the WebViewController, its clients and JavaScript bridges before loading the URL.
 * WebView client callbacks switch the loading, content and refresh views. Activity results go
 * first to the payment helper and then to the controller, and onDestroy dismisses the SSL dialog
 * and destroys the WebView.
 */
package com.velviria.lib.jieyizhuanqu.ui.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.talvavan.pay.TalvavanPayListener;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.model.PayOrderModel;
import com.velviria.lib.jieyizhuanqu.Interface.iml.JieYiJsCallJavaImpl;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.Util.CharUtil;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.lib.jieyizhuanqu.bean.JieYiWebIntentParams;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;
import com.velviria.lib.jieyizhuanqu.model.JieYiConstants;
import com.velviria.lib.jieyizhuanqu.net.JieYiNetClientProxy;
import com.velviria.lib.jieyizhuanqu.view.NestedWebView;

import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.util.PayLog;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.MMCWebViewClient;
import oms.mmc.web.WebSavePhotoUtils;
import oms.mmc.web.WebViewController;

public class JieYiDetailFragment extends JieYiLazyFragment implements ActivityLifeCallback, View.OnClickListener {
    /**
     * Uses WebBrowserFragment's simple name, so log lines from this fragment appear under that
     * class's name.
     */
    public static final String TAG = WebBrowserFragment.class.getSimpleName();

    protected NestedWebView mWebView;
    protected WebViewController mWebViewController;
    private AlertDialog mAlertDialog;

    protected JieYiWebIntentParams mIntentParams;

    TextView mTitleTv;
    TextView mUserTv;


    View mShowVw;
    View mLoadVw;
    View mRefreshVw;
    private AppBarLayout mUserALt;
    private WebSavePhotoUtils mWebPhotoUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(true);
        Bundle bundle = getArguments();
        // Every failed check here finishes the host activity. A fragment made by newInstance(null)
        // has no arguments, so it always ends up in this branch.
        if (bundle == null) {
            PayLog.i(TAG, "getArguments 参数不能为空");
            getActivity().finish();
            return;
        }
        mIntentParams = bundle.getParcelable("jieyi_web_intent_params");
        if (mIntentParams == null) {
            PayLog.i(TAG, "WebIntentParams 必须不能为空");
            getActivity().finish();
            return;
        }
        // A null or empty URL also finishes the host; this is the last check, so nothing further
        // runs in onCreate.
        if (TextUtils.isEmpty(mIntentParams.getUrl())) {
            PayLog.i(TAG, "Url不能为空");
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onLazyCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jieyi_fragment_detail, container, false);
    }

    /**
     * The two three-argument findView calls pass this fragment as the click target; onClick tells
     * them apart by view id.
     */
    @Override
    public void onBindView(View parent) {
        mUserTv = findView(parent, R.id.jieyi_user_detail_tv);
        mUserALt = findView(parent, R.id.appLayout);

        mWebView = findView(parent, R.id.jieyi_webview);
        mShowVw = findView(parent, R.id.jieyi_show_lt);
        mLoadVw = findView(parent, R.id.jieyi_loading_rt);
        mRefreshVw = findView(parent, R.id.jieyi_refresh_lt);
        mTitleTv = findView(parent, R.id.jieyi_detail_top_title_tv);


        findView(parent, R.id.bazi_jieyi_refresh_click, this);
        findView(parent, R.id.jieyi_detail_top_left_ft, this);
    }

    /**
     * Only the refresh id reloads; any other clicked view, in practice the top-left one, closes
     * the host activity if it is still attached.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bazi_jieyi_refresh_click) {
            reloadUrl();
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * initWebView must run first because it creates mWebViewController, which the client and
     * JavaScript setup below dereference. The bridges are registered before initLoadurl so the
     * first page load can already see them. The photo helper is created once and reused if this
     * method runs again.
     */
    @Override
    public void onInitData() {
        if (mIntentParams.isNeedHead()) {
            mUserALt.setVisibility(View.VISIBLE);
        } else {
            mUserALt.setVisibility(View.GONE);
        }

        initWebView();
        initWebViewClient();
        initWebChromeClient();
        initJsCallJava();
        initLoadurl();
        initUserInfo();
        if (mWebPhotoUtils == null) {
            mWebPhotoUtils = new WebSavePhotoUtils(getActivity(), mWebView);
        }
        mWebPhotoUtils.setWebPhoto();
    }

    /**
     * Permission results reach the photo helper only after onInitData has created it; before that
     * they are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mWebPhotoUtils != null) {
            mWebPhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reads the client record from the JieYiConfigure singleton, turns the numeric gender into
     * text through JieYiConstants, and formats everything with CharUtil into the header line.
     */
    private void initUserInfo() {
        final JieYiClientData data = JieYiConfigure.getInstant().getCallModel().getClientInfo();

        String userName = data.getName();
        String birthDay = data.getBirthday();
        int gender = data.getGender();
        boolean isHour = data.getIsExactHour();
        mUserTv.setText(CharUtil.getWebUserInfoFormat(userName, JieYiConstants.UserGender.getGenderStr(gender), birthDay, isHour));
    }

    /**
     * Arguments are attached only when params is non-null, so a null call yields a fragment that
     * onCreate will close.
     */
    public static JieYiDetailFragment newInstance(JieYiWebIntentParams params) {
        JieYiDetailFragment detailFragment = new JieYiDetailFragment();
        final Bundle bundle = new Bundle();
        if (params != null) {
            bundle.putParcelable("jieyi_web_intent_params", params);
            detailFragment.setArguments(bundle);
        }
        return detailFragment;
    }

    @Override
    public void onRestart() {

    }

    /**
     * Results that carry data are handed to PayHelper as possible payment results. On success the
     * configured listener is told the order id and an unlock request is sent for that order. On
     * failure only the listener is told. Toasts appear only in debug builds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            PayHelper.handlePayResult(requestCode, resultCode, data, new TalvavanPayListener() {
                @Override
                public void onPaySuccess(PayOrderModel payOrderModel) {
                    if (payOrderModel != null) {
                        JieYiConfigure.getInstant().getClickListener().onPaySuccess(payOrderModel.getOrderId());
                        JieYiNetClientProxy.getInstant().requestUnLockOrder(payOrderModel.getOrderId());
                    }
                    if (L.Debug) {
                        Toast.makeText(getActivity(), "支付成功！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPayFail(PayOrderModel payOrderModel) {
                    if (payOrderModel != null) {
                        JieYiConfigure.getInstant().getClickListener().onPayFailure(payOrderModel.getOrderId());
                    }
                    if (L.Debug) {
                        Toast.makeText(getActivity(), "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Every result, with or without data, is still forwarded to the WebView controller after
        // the payment handling.
        if (mWebViewController != null) {
            mWebViewController.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Returning true means the press was used to go back in WebView history; false lets the host
     * handle it, for example by closing.
     */
    @Override
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void reloadUrl() {
        mWebView.reload();
    }

    /**
     * Appends the channel only when one is set and the URL has no "channel" substring anywhere.
     * For example, "page?a=1" with channel "x" becomes "page?a=1&channel=x", while "page" becomes
     * "page?channel=x".
     */
    protected void initLoadurl() {
        String url = mIntentParams.getUrl();
        String channel = mIntentParams.getChannel();
        if (!TextUtils.isEmpty(channel) && !url.contains("channel")) {
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += "channel=" + channel;
        }
        if (L.Debug) {
            L.i(TAG, "WebView 加载的链接：" + url);
        }
        mWebView.loadUrl(url);
    }

    /**
     * Builds a new one-button dialog on every call; the confirm button only dismisses it.
     */
    private void showDialog(String title,String message)
    {
        AlertDialog.Builder alert=new AlertDialog.Builder(getActivity());
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton(oms.mmc.R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    /**
     * The payment activity class defaults to MMCPayActivity unless the host activity implements
     * IGetPayActivity and supplies its own. One JieYiJsCallJavaImpl is shared by both wrappers, so
     * pages reach the same handler under either JavaScript name.
     */
    protected void initJsCallJava() {
        Class payClass = MMCPayActivity.class;
        if (getActivity() instanceof IGetPayActivity) {
            payClass = ((IGetPayActivity) getActivity()).getPayActClass();
        }
        JieYiJsCallJavaImpl jsCallJava = new JieYiJsCallJavaImpl(getActivity(), payClass, mWebView,mIntentParams);
        MMCJsCallJava mcJava = new MMCJsCallJava(jsCallJava);
        mWebViewController.addJavascriptInterface(mcJava, "lingjiWebApp");
        MMCJsCallJavaV2 javaV2 = new MMCJsCallJavaV2(jsCallJava);
        mWebViewController.addJavascriptInterface(javaV2, "MMCWKEventClient");
    }

    /**
     * The chrome client gets a callback that starts activities through the host activity.
     */
    protected void initWebChromeClient() {
        MWebViewEventCallBack callBack = new MWebViewEventCallBack();
        MWebChromeClient webChromeClient = new MWebChromeClient(getActivity(), callBack);
        mWebViewController.setWebChromeClient(webChromeClient);
    }

    protected void initWebViewClient() {
        MWebViewClient webViewClient = new MWebViewClient(getActivity());
        mWebViewController.setWebViewClient(webViewClient);
    }

    /**
     * The pay version is dropped, passed as null, when the params have no product id. The fixed
     * "{zxcs_method/100}" suffix is then appended to the user agent built by MMCUtil.
     */
    protected void initWebView() {
        mWebViewController = new WebViewController(mWebView);
        mWebViewController.setupWebView();
        String payVersion = mIntentParams.getOnlinePayVersion();
        if (TextUtils.isEmpty(mIntentParams.getProductId())) {
            payVersion = null;
        }
        String webUa = MMCUtil.getWebViewUa(getActivity(), mIntentParams.getAppSpell(), mIntentParams.isgm(), payVersion) + "{zxcs_method/100}";
        mWebViewController.setUserAgent(webUa);

    }

    /**
     * A new dialog is built only when none exists or the old one is hidden. While one is showing,
     * a later call just leaves it up, and its buttons stay bound to the handler from the call that
     * built it. The dialog cannot be cancelled, so the user must choose either proceed or cancel.
     */
    protected void showProcessDialog(final SslErrorHandler handler) {
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(getString(oms.mmc.R.string.oms_mmc_webView_ssl_warming_title));
            builder.setMessage(getString(oms.mmc.R.string.oms_mmc_webView_ssl_warming));
            builder.setPositiveButton(getString(oms.mmc.R.string.oms_mmc_webView_ssl_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(getString(oms.mmc.R.string.oms_mmc_webView_ssl_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            builder.setCancelable(false);

            mAlertDialog = builder.create();
        }

        if (mAlertDialog != null) {
            if (!mAlertDialog.isShowing()) {
                mAlertDialog.show();
            }
        }


    }

    /**
     * Sends the chrome client's startActivityForResult requests through the host activity.
     */
    public class MWebViewEventCallBack implements MMCWebChromeClient.WebViewEventCallBack {

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    public class MWebChromeClient extends MMCWebChromeClient {

        public MWebChromeClient(Activity activity, WebViewEventCallBack callBack) {
            super(activity, callBack);

        }

        /**
         * Shows the loading view at any progress below 100 and hides it at 100.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mLoadVw.setVisibility(View.GONE);
            } else {
                mLoadVw.setVisibility(View.VISIBLE);
            }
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
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Keeps the previous header title when the page reports a null or empty title.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mTitleTv != null && !TextUtils.isEmpty(title)) {
                mTitleTv.setText(title);
            }
        }
    }

    /**
     * loadFailture is cleared in onPageStarted, set in onReceivedError and read in onPageFinished.
     * An error reported before the page finishes therefore makes the page show the refresh view
     * instead of the content.
     */
    public class MWebViewClient extends MMCWebViewClient {
        private boolean loadFailture = false;

        public MWebViewClient(Context context) {
            super(context);
        }

        public boolean getLoadState() {
            return !loadFailture;
        }

        /**
         * Returns exactly what the base client decides; no URL is intercepted here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Resetting the flag here lets a reload after a failure show the content again if the
            // new load succeeds.
            super.onPageStarted(view, url, favicon);
            loadFailture = false;

            mLoadVw.setVisibility(View.VISIBLE);
            mShowVw.setVisibility(View.VISIBLE);
            mRefreshVw.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The loading view is hidden whichever way the load ended.
            mLoadVw.setVisibility(View.GONE);

            if (loadFailture) {
                mShowVw.setVisibility(View.GONE);
                mRefreshVw.setVisibility(View.VISIBLE);
            } else {
                mShowVw.setVisibility(View.VISIBLE);
                mRefreshVw.setVisibility(View.GONE);
                // After a successful load, calls the page's global MMCReady JavaScript function so
                // the page knows the native side is ready.
                mWebView.loadUrl("javascript:MMCReady()");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
            // Let the user decide instead of silently accepting an invalid certificate
            showProcessDialog(handler);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The flag is set, and the views are switched at once, without waiting for
            // onPageFinished.
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailture = true;

            mShowVw.setVisibility(View.GONE);
            mLoadVw.setVisibility(View.GONE);
            mRefreshVw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is dismissed and the WebView hidden and emptied before super.onDestroy. The
     * WebView is destroyed only afterwards, with any Throwable from destroy ignored, and the field
     * is then cleared so later calls see null.
     */
    @Override
    public void onDestroy() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
        }
        super.onDestroy();
        if (mWebView != null) {
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
            if (mWebView != null) {
                mWebView = null;
            }
        }
    }

    @Override
    protected boolean isNeedUserReceiver() {
        return false;
    }
}
