/*
 * Shows a web page inside a fragment, built on the library's base web fragment. The page URL has
 * the app id, channel, app version and product id added, and it is loaded through
 * WebViewConfigurator. One JS handler is exposed under two interface names. Loading waits until
 * the fragment first becomes visible. A login broadcast receiver, registered from onCreate until
 * onDestroy, reloads a page that has already loaded when a matching login message arrives.
 */
package oms.mmc.app.eightcharacters.fragment;

import androidx.core.content.ContextCompat;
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
import oms.mmc.app.eightcharacters.web.WebJsBridge;
import oms.mmc.util.AppNameUtils;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.WebIntentParams;

/**
 * Function: 网页webView页面
 */
public class WebFragment extends oms.mmc.app.fragment.WebFragment {

    private BroadcastReceiver loginReceiver;

    /**
     * Arguments are attached only when builder is non-null; a null builder gives a fragment with
     * no arguments at all.
     */
    public static WebFragment newInstance(WebIntentParams builder) {
        WebFragment mTabFragment = new WebFragment();
        Bundle args = new Bundle();
        if (builder != null) {
            args.putParcelable("com_velviria_web_intent_params", builder);
            mTabFragment.setArguments(args);
        }
        return mTabFragment;
    }

    public boolean needsLoad = true;

    @Override
    protected void setupWebView() {
        webHelper = new WebViewConfigurator(webView);
        webHelper.initSettings();
        String url = intentParams.getUrl();
        String versionName = AppNameUtils.getVersionName(getActivity());
        // The URL is rebuilt from intentParams and the app's version name before loading.
        String newUrl = MMCUtil.buildWebUrl(getActivity(), intentParams.getAppId(), intentParams.getChannel(), url, versionName, intentParams.getProductId());
        webHelper.loadUrl(newUrl);
    }

    @Override
    protected void initJsBridge() {
        // PayActivity is the default pay screen. A host activity that implements IGetPayActivity
        // can supply its own class instead.
        Class<?> payClass = PayActivity.class;
        if (getActivity() instanceof IGetPayActivity) {
            payClass = ((IGetPayActivity) getActivity()).getPayActClass();
        }

        WebLoginJsHandler jsHelper = new WebLoginJsHandler(getActivity(), payClass, webView, intentParams);

        MMCJsCallJava mcallJava = new MMCJsCallJava(jsHelper);
        // The same WebLoginJsHandler is exposed to page scripts as "lingjiWebApp" through
        // MMCJsCallJava and as "MMCWKEventClient" through MMCJsCallJavaV2.
        webHelper.addJavascriptInterface(mcallJava, "lingjiWebApp");
        webHelper.addJavascriptInterface(new MMCJsCallJavaV2(jsHelper), "MMCWKEventClient");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerLoginReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception thrown while unregistering is printed and ignored, so onDestroy still
        // completes.
        try {
            if (loginReceiver != null) {
                getMMCApplication().unregisterReceiver(loginReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerLoginReceiver() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The broadcast is ignored when the intent is null or its "talvavan_login_pkg"
                // extra doesn't equal this app's package name.
                if (intent == null) {
                    return;
                }
                final String loginPkg = intent.getStringExtra("talvavan_login_pkg");
                if (TextUtils.isEmpty(loginPkg) || !loginPkg.equals(context.getPackageName())) {
                    return;
                }

                int msgType = intent.getIntExtra("talvavan_login_type", 0);
                LoginMsgHandler.getInstance();

                // Types 1 and 3 reload the page once it has already loaded.
                switch (msgType) {
                    case 1:
                    case 3:
                        // needsLoad is false only after setUserVisibleHint has started the first
                        // load, so a login before that point triggers no reload.
                        if (!needsLoad) {
                            reloadUrl();

                        }
                        break;
                    default:
                        break;
                }

            }
        };
        // Registered on the application object as not exported, so only broadcasts from within
        // this app with the login action are delivered.
        ContextCompat.registerReceiver(getMMCApplication(), loginReceiver, new IntentFilter("mmc.talvavan.login.action"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The field is static, so every WebFragment instance shares it. It is set to true on the first
     * visible load and back to false in any onDetach.
     */
    public static boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first time the fragment becomes visible starts the load, after which needsLoad
        // is false. Hiding the fragment later does not reset the static flag.
        if (isVisibleToUser && needsLoad) {
            WebFragment.isVisibleToUser = true; //设置静态变量为可见状态
            startLoad();
            needsLoad = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        WebFragment.isVisibleToUser = false;
    }

    private class WebLoginJsHandler extends WebJsBridge {

        public WebLoginJsHandler(Activity act, Class<?> payActivity, WebView webView, WebIntentParams mParams) {
            super(act, payActivity, webView, mParams);
        }

        @Override
        public void MMCLogin(String loginCallBack) {
            LoginMsgHandler loginMsgHandler = LoginMsgHandler.getInstance();
            // A login flow starts only when no user is logged in. If the host is a
            // WebBrowserActivity, its receiver is registered too, so it can learn about the login
            // result.
            if (!loginMsgHandler.isLoggedIn()) {
                loginMsgHandler.getMsgClick().goLogin(activity);
                if (activity instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) activity).registerLoginReceiver();
                }
            }

        }
    }

}
