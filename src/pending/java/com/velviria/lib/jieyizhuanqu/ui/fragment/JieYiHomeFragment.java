/*
 * Shows a home screen with the current user's profile header above a web page in a WebView.
 * onCreate reads the lazy and top-bar flags from the arguments and picks the page URL, replacing
 * it with the online-config value "obtain_home_url" when that value is non-empty. When the lazy
 * base calls onInitData, the fragment takes the call model and click listener from the
 * JieYiConfigure singleton. It then sets up the WebView controller, its clients and two JavaScript
 * bridges, loads the URL and fills the header. Links tapped in the page open a detail activity, or
 * show a toast for an example user. Loading, content and retry views switch with page progress and
 * errors, and user-change broadcasts redraw the header.
 */
package com.velviria.lib.jieyizhuanqu.ui.fragment;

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

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseCallModel;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseClickListener;
import com.velviria.lib.jieyizhuanqu.Interface.iml.JieYiJsCallJavaImpl;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.Util.JieYiDateUtils;
import com.velviria.lib.jieyizhuanqu.Util.JieYiUiUtils;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;
import com.velviria.lib.jieyizhuanqu.model.JieYiConstants;
import com.velviria.lib.jieyizhuanqu.ui.activity.JieYiDetailActivity;

import oms.mmc.pay.MMCPayActivity;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.MMCWebViewClient;
import oms.mmc.web.WebViewController;

/**
 * 八字解意主页
 */
public class JieYiHomeFragment extends JieYiLazyFragment implements View.OnClickListener {

    TextView mUserInfoTv;
    TextView mUserSexTv;
    TextView mUserBirthTv;
    ImageView mHeadIv;
    ImageView mExampleIv;
    View mRefreshVw;
    View mLoadVw;
    View mShowVw;
    /**
     * Both are fetched in onInitData, so they are null until the first load.
     */
    JieYiBaseClickListener mClickListener;
    JieYiBaseCallModel mCallModel;
    String mMainUrl;
    /**
     * Looked up only while null, so the first WebView found is kept across view rebinding.
     */
    WebView mWebView;
    /**
     * Created in initWebView; the client setters and initJsCallJava all go through it, so
     * initWebView must run first.
     */
    protected WebViewController mWebViewController;

    public static JieYiHomeFragment newInstance(boolean markHomeLazy) {
        return newInstance(markHomeLazy, false);
    }

    /**
     * These keys are read back in onCreate.
     */
    public static JieYiHomeFragment newInstance(boolean markHomeLazy, boolean markNeedTop) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("markHomeLazy", markHomeLazy);
        bundle.putBoolean("markNeedTop", markNeedTop);
        JieYiHomeFragment mJieYiHomeFragment = new JieYiHomeFragment();
        mJieYiHomeFragment.setArguments(bundle);
        return mJieYiHomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first, so its requestTopView(false) is replaced here by the "markNeedTop"
        // value.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean indexLazy = bundle.getBoolean("markHomeLazy", false);
            // Marking the fragment visible now lets the first getFragmentView load data without
            // waiting for a later visibility call.
            if (indexLazy) {
                setUserVisibleHint(true);
            }
            requestTopView(bundle.getBoolean("markNeedTop", false));
        }
        mMainUrl = JieYiConstants.JieYiApiUrl.getJieyiHomeWebUrl();
        // Runs after the default is set, so a non-empty online value wins and an empty one keeps
        // the default.
        setOnlineParams();
    }

    private void setOnlineParams() {
        String url = OnlineData.getInstance().getKey(JieYiConfigure.getInstant().getContext(), "obtain_home_url", "");
        if (!TextUtils.isEmpty(url)) {
            mMainUrl = url;
        }
    }

    @Override
    public View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jieyi_fragment_home, container, false);
    }

    @Override
    public void onBindView(View bindView) {
        mHeadIv = (ImageView) findView(bindView, R.id.baZiUserInfoHeader);    //头像
        mExampleIv = (ImageView) findView(bindView, R.id.baZiUserExample);    //例
        mUserInfoTv = (TextView) findView(bindView, R.id.baZiUserInfoName);   //姓名
        mUserSexTv = (TextView) findView(bindView, R.id.baZiUserInfoSex);     //性别
        mUserBirthTv = (TextView) findView(bindView, R.id.baZiUserInfoBirthday);  //生日
        if (mWebView == null) {
            mWebView = (WebView) findView(bindView, R.id.jieyi_webview);    //首页解意连接
        }
        // The three views registered with this are the ones onClick tells apart by id.
        findView(bindView, R.id.baZiUserInfoLayout, this);    //用户编辑
        findView(bindView, R.id.jieyi_look_order_lt, this); //查看所有订单
        findView(bindView, R.id.bazi_jieyi_refresh_click, this); //重试
        mShowVw = findView(bindView, R.id.jieyi_show_cdl);
        mLoadVw = findView(bindView, R.id.jieyi_loading_rt);
        mRefreshVw = findView(bindView, R.id.jieyi_refresh_lt);
    }

    @Override
    public void onInitData() {
        mCallModel = JieYiConfigure.getInstant().getCallModel();
        mClickListener = JieYiConfigure.getInstant().getClickListener();
        // The controller must exist before the clients and bridges are added. loadUrl comes last
        // because Android exposes JavaScript interfaces only to pages loaded after they are added.
        initWebView();
        initWebViewClient();
        initWebChromeClient();
        initJsCallJava();
        mWebView.loadUrl(mMainUrl);
        // Runs after mCallModel is assigned, since initUserInfo returns early while it is null.
        initUserInfo();
    }

    @Override
    protected void notifyUserDataChanged() {
        initUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void initUserInfo() {
        // Before onInitData there is no model, so a user-change broadcast that arrives earlier
        // leaves the header unchanged.
        if (mCallModel == null) {
            return;
        }
        JieYiClientData baZiUserInfo = mCallModel.getClientInfo();
        if (baZiUserInfo.getIsExample()) {
            mExampleIv.setVisibility(View.VISIBLE);
        } else {
            mExampleIv.setVisibility(View.GONE);
        }
        // Only gender 1 takes the male text and head; any other value, 0 included, takes the other
        // branch.
        if (baZiUserInfo.getGender() == 1) {    //男
            mUserSexTv.setText("男");
            mHeadIv.setImageResource(R.drawable.jieyi_person_user_head_man);
        } else {    //女
            mHeadIv.setImageResource(R.drawable.jieyi_person_user_head);
            mUserSexTv.setText("女");
        }
        String name = baZiUserInfo.getName();
        // Both branches set the text, so a null or empty name shows an empty label.
        if (TextUtils.isEmpty(name)) {
            name = "";
            mUserInfoTv.setText(name);
        } else {
            mUserInfoTv.setText(name);
        }
        String birthdayStr = baZiUserInfo.getBirthday();
        if (TextUtils.isEmpty(birthdayStr)) {
            mUserBirthTv.setText("");
        } else {
            // The birthday string is formatted together with the exact-hour flag; a missing
            // birthday shows an empty label.
            mUserBirthTv.setText(JieYiDateUtils.getHomeUserBirth(birthdayStr, baZiUserInfo.getIsExactHour()));
        }
    }

    /**
     * JS方法
     */
    protected void initJsCallJava() {
        // The default payment activity is used unless the host activity supplies its own through
        // IGetPayActivity.
        Class payClass = MMCPayActivity.class;
        if (getActivity() instanceof IGetPayActivity) {
            payClass = ((IGetPayActivity) getActivity()).getPayActClass();
        }
        JieYiJsCallJavaImpl mMMCJsCallJavaImpl = new JieYiJsCallJavaImpl(getActivity(), payClass, mWebView, JieYiUiUtils.getWebParams(""));
        MMCJsCallJava mMMCJsCallJava = new MMCJsCallJava(mMMCJsCallJavaImpl);
        // The same implementation is exposed under two JavaScript names, once through each bridge
        // class.
        mWebViewController.addJavascriptInterface(mMMCJsCallJava, "lingjiWebApp");

        MMCJsCallJavaV2 mMMCJsCallJavaV2 = new MMCJsCallJavaV2(mMMCJsCallJavaImpl);
        mWebViewController.addJavascriptInterface(mMMCJsCallJavaV2, "MMCWKEventClient");
    }

    @Override
    public void onClick(View v) {
        // Any id other than the first two falls to the last branch; of the three registered views,
        // only the order entry reaches it.
        int id = v.getId();
        if (id == R.id.baZiUserInfoLayout) { //用户信息修改界面
            if (getActivity() != null) {
                mClickListener.launchUserManager(getActivity());
            }
        } else if (id == R.id.bazi_jieyi_refresh_click) { //重试点击
            // Retries the current page; onPageStarted then clears the failure flag and restores
            // the loading views.
            mWebView.reload();
        } else {        //查看所有订单
            mClickListener.launchJieYiOrder(getActivity());
        }
    }

    /**
     * 对webview进行控件，并且加载URL
     */
    protected void initWebView() {
        mWebViewController = new WebViewController(mWebView);
        mWebViewController.setupWebView();

        String ua = MMCUtil.getWebViewUa(getActivity(), "jieyi", false, "200");
        // The marker is appended after the base user agent is built, so it always ends the string.
        ua += "{zxcs_method/100}"; // 加上标志
        mWebViewController.setUserAgent(ua);
    }

    protected void initWebViewClient() {
        MWebViewClient mWebViewClient = new MWebViewClient(getActivity());
        mWebViewController.setWebViewClient(mWebViewClient);
    }

    protected void initWebChromeClient() {
        MWebViewEventCallBack callBack = new MWebViewEventCallBack();
        MWebChromeClient mWebChromeClient = new MWebChromeClient(getActivity(), callBack);
        mWebViewController.setWebChromeClient(mWebChromeClient);
    }

    public class MWebViewClient extends MMCWebViewClient {
        /**
         * Covers one page load: onPageStarted clears it, onReceivedError sets it, and
         * onPageFinished reads it.
         */
        private boolean loadFailture = false;

        public MWebViewClient(Context context) {
            super(context);
        }

        public boolean getLoadState() {
            return !loadFailture;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, so the home WebView never navigates away; links open
            // elsewhere, or only show a toast for an example user.
            if (mCallModel.getClientInfo().getIsExample()) {
                toastShow(R.string.bazi_jieyi_toast_change_user_text);
            } else {
                // hideForm is true when the URL lacks "apphideform"; for example, a URL ending in
                // "?apphideform=1" gives false.
                boolean hideForm = !url.contains("apphideform");
                JieYiDetailActivity.goBrowser(getActivity(), JieYiUiUtils.getWebParams(url, hideForm));
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadFailture = false;
            mLoadVw.setVisibility(View.VISIBLE);
            mShowVw.setVisibility(View.VISIBLE);
            mRefreshVw.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mLoadVw.setVisibility(View.GONE);
            if (loadFailture) { //加载失败
                mShowVw.setVisibility(View.GONE);
                mRefreshVw.setVisibility(View.VISIBLE);
            } else {    //加载成功
                mShowVw.setVisibility(View.VISIBLE);
                mRefreshVw.setVisibility(View.GONE);
                // Calls the page's MMCReady function only after a load with no reported error.
                mWebView.loadUrl("javascript:MMCReady()");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Setting the flag makes the onPageFinished call that follows keep the retry view
            // instead of showing the content.
            loadFailture = true;
            mShowVw.setVisibility(View.GONE);
            mLoadVw.setVisibility(View.GONE);
            mRefreshVw.setVisibility(View.VISIBLE);
        }
    }

    public class MWebChromeClient extends MMCWebChromeClient {
        public MWebChromeClient(Activity activity, WebViewEventCallBack callBack) {
            super(activity, callBack);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only 100 hides the loading view; any lower value shows it again, even after an
            // earlier finish.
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
    }

    public class MWebViewEventCallBack implements MMCWebChromeClient.WebViewEventCallBack {

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // Forwarding to the host activity means the result arrives at the activity's
            // onActivityResult, not this fragment's.
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden and emptied of child views before super.onDestroy. It is destroyed
        // afterwards, with any Throwable from destroy ignored, and then the reference is cleared
        // so the fragment no longer holds it.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
        }
        super.onDestroy();
        //销毁 mWebView 的声明周期方法
        if (mWebView != null) {
            try {
                mWebView.destroy();
            } catch (Throwable localThrowable) {
            }
            if (mWebView != null) {
                mWebView = null;
            }
        }
    }
}
