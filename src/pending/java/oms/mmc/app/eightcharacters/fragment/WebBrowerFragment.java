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
import oms.mmc.app.fragment.WebFragment;
import oms.mmc.util.AppInfoUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.WebIntentParams;

public class WebBrowerFragment extends WebFragment {
    public static WebBrowerFragment newInstance(WebIntentParams params) {
        WebBrowerFragment f = new WebBrowerFragment();
        Bundle filmBundle = new Bundle();
        if (params != null) {
            filmBundle.putParcelable("com_velviria_web_intent_params", params);
            f.setArguments(filmBundle);
        }
        return f;
    }

    public boolean needsLoad = true;// 需要加载

    @Override
    protected void initJsBridge() {
        Class clz = PayActivity.class;
        Activity activity = getActivity();
        if (activity != null && activity instanceof IGetPayActivity) {
            clz = ((IGetPayActivity) activity).getPayActClass();
        }
        FslDaShiSimJsCallJavaIml mJsCallJava = new FslDaShiSimJsCallJavaIml(getActivity(), clz, webView, intentParams);
        MMCJsCallJava mMCJsCallJava = new MMCJsCallJava(mJsCallJava);
        webHelper.addJavascriptInterface(mMCJsCallJava, "lingjiWebApp");
        MMCJsCallJavaV2 wkClient = new MMCJsCallJavaV2(mJsCallJava);
        webHelper.addJavascriptInterface(wkClient, "MMCWKEventClient");
    }

    private class FslDaShiSimJsCallJavaIml extends FslpSimJsCallJavaImpl {
        public FslDaShiSimJsCallJavaIml(Activity activity, Class<?> payClass, WebView webview, WebIntentParams intentParams) {
            super(activity, payClass, webview, intentParams);
        }

        @Override
        public void MMCLogin(String url) {
            LoginMsgHandler loginMsgHandler = LoginMsgHandler.getInstance();
            if (!loginMsgHandler.isLoggedIn()) {
                loginMsgHandler.getMsgClick().goLogin(activity);
                if (activity instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) activity).registerLoginReceiver();
                }
            }
        }
    }

    @Override
    protected void setupWebView() {
        webHelper = new WebViewHelper(webView);
        webHelper.initSettings();
        String uid = intentParams.getUserId();
        String aliasLoginId = TextUtils.isEmpty(intentParams.getToken()) ? null : uid;
        String clientInfo = AppInfoUtil.getClientInfo(getActivity());
        String url = MMCUtil.buildWebUrl(getActivity(), intentParams.getUrl(), intentParams.getChannel(), aliasLoginId, clientInfo, intentParams.getAppId());
        webHelper.loadUrl(url);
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
                if (TextUtils.isEmpty(pkgname) || !pkgname.equals(context.getPackageName())) {
                    return;
                }
                int code = intent.getIntExtra("talvavan_login_type", 0);
                LoginMsgHandler msgHandler = LoginMsgHandler.getInstance();
                reloadUrl();
                if ((code == 1 || code == 3)) {
                    if (!needsLoad) {
                        reloadUrl();
                    }

                }
            }

        };
        getMMCApplication().registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needsLoad) {
            startLoad();
            needsLoad = false;
        }
    }
}
