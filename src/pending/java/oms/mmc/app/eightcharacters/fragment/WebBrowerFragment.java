/*
 * Web fragment built on BaseWebFragment that defers loading and reacts to login broadcasts.
 * newInstance stores WebIntentParams in the arguments, setupWebView builds the final URL from them
 * and loads it, and setupJsInterfaces exposes one JavaScript-to-Java bridge under two JavaScript
 * names. lazyLoad is called the first time setUserVisibleHint reports the fragment visible, which
 * also clears needsLoad; a login broadcast arriving after that reloads the URL. The receiver is
 * registered on the application in onCreate and unregistered in onDestroy.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.talvavan.pay.PayActivity;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.implement.FslpSimJsCallJavaImpl;
import oms.mmc.app.fragment.BaseWebFragment;
import oms.mmc.util.AppInfoUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.WebIntentParams;

public class WebBrowerFragment extends BaseWebFragment {
    public static WebBrowerFragment newInstance(WebIntentParams params) {
        WebBrowerFragment f = new WebBrowerFragment();
        Bundle filmBundle = new Bundle();
        // With null params no arguments are set at all, so the base class gets no WebIntentParams
        // bundle.
        if (params != null) {
            filmBundle.putParcelable("com_velviria_web_intent_params", params);
            f.setArguments(filmBundle);
        }
        return f;
    }

    /**
     * Stays true until the first visible setUserVisibleHint call runs lazyLoad; the login receiver
     * reloads only once it is false, so a login before the first load does not trigger a reload.
     */
    public boolean needsLoad = true;// 需要加载

    @Override
    protected void setupJsInterfaces() {
        // PayActivity is the default payment screen; a host activity that implements
        // IGetPayActivity supplies its own class instead.
        Class clz = PayActivity.class;
        Activity activity = getActivity();
        if (activity != null && activity instanceof IGetPayActivity) {
            clz = ((IGetPayActivity) activity).getPayActClass();
        }
        FslDaShiSimJsCallJavaIml mJsCallJava = new FslDaShiSimJsCallJavaIml(getActivity(), clz, webView, webIntentParams);
        // The same bridge object is wrapped twice, so page scripts calling either lingjiWebApp or
        // MMCWKEventClient reach one handler.
        MMCJsCallJava mMCJsCallJava = new MMCJsCallJava(mJsCallJava);
        webViewHelper.addJavascriptInterface(mMCJsCallJava, "lingjiWebApp");
        MMCJsCallJavaV2 wkClient = new MMCJsCallJavaV2(mJsCallJava);
        webViewHelper.addJavascriptInterface(wkClient, "MMCWKEventClient");
    }

    private class FslDaShiSimJsCallJavaIml extends FslpSimJsCallJavaImpl {
        public FslDaShiSimJsCallJavaIml(Activity activity, Class<?> payClass, WebView webview, WebIntentParams intentParams) {
            super(activity, payClass, webview, intentParams);
        }

        @Override
        public void MMCLogin(String url) {
            LoginMsgHandler loginMsgHandler = LoginMsgHandler.getInstance();
            // Only a logged-out user is sent to the login screen; when a user is already logged in
            // the call does nothing, and url is not used here.
            if (!loginMsgHandler.isLogin()) {
                loginMsgHandler.getLoginCallback().goLogin(activity);
                if (activity instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) activity).onLoginStarted();
                }
            }
        }
    }

    @Override
    protected void setupWebView() {
        webViewHelper = new WebViewHelper(webView);
        webViewHelper.init();
        String uid = webIntentParams.getUserId();
        // The user id goes to the URL builder as the alias login id only when a token is present;
        // otherwise null is passed.
        String aliasLoginId = TextUtils.isEmpty(webIntentParams.getToken()) ? null : uid;
        String clientInfo = AppInfoUtil.getClientInfo(getActivity());
        String url = MMCUtil.buildWebUrl(getActivity(), webIntentParams.getUrl(), webIntentParams.getChannel(), aliasLoginId, clientInfo, webIntentParams.getAppId());
        webViewHelper.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLoginReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loginReceiver != null) {
                // Registration went through the application, so unregistering must use the same
                // context; the try/catch keeps a failing unregister from breaking destruction.
                getMMCApplication().unregisterReceiver(loginReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private BroadcastReceiver loginReceiver;

    public void registerLoginReceiver(){
        loginReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String pkgname = intent.getStringExtra("talvavan_login_pkg");
                // Broadcasts for other packages are ignored; unlike the activity's receiver, this
                // one does not check login state, only the type 1 or 3 and whether the first load
                // has happened.
                if (TextUtils.isEmpty(pkgname) || !pkgname.equals(context.getPackageName())) {
                    return;
                }
                int code = intent.getIntExtra("talvavan_login_type", 0);
                LoginMsgHandler msgHandler = LoginMsgHandler.getInstance();
                if ((code == 1 || code == 3)) {
                    if (!needsLoad) {
                        reloadUrl();
                    }

                }
            }

        };
        // Registered on the application rather than on the hosting activity, so the receiver stays
        // active until onDestroy removes it.
        getMMCApplication().registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // needsLoad is cleared right after lazyLoad so later visibility changes do not load the
        // page again.
        if (isVisibleToUser && needsLoad) {
            lazyLoad();
            needsLoad = false;
        }
    }
}
