/*
 * Adapts the login library's click callbacks to this app: it fixes the app name, app id and
 * channel, turns off every third-party login button shown here, and routes customer service,
 * external links and privacy pages to this app's own screens. Most navigation methods simply defer
 * to the default implementation it extends. The channel is read from the Umeng channel of the
 * shared application context, with a built-in fallback. Customer service is given the signed-in
 * user id, or a visitor id when nobody is signed in.
 */
package com.talvavan.lib.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.talvavan.appqingmingjieming.ui.activity.PrivacyWebActivity;
import com.velviria.talvavan.login.core.DefaultLoginMsgClickImpl;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.tools.Umeng;
import oms.mmc.util.KeFuUtil;
import oms.mmc.util.LtvUtil;

/**
 * 登录的处理类（供登录lib调用）
 */
public class LoginMsgClickHandle extends DefaultLoginMsgClickImpl {
    @Override
    public void goRelogin(Context context) {
        // An expired session tells the user first, then starts login through the handler's
        // registered click object rather than by calling this class's goLogin directly.
        Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_LONG).show();
        LoginMsgHandler.getMsgHandler().getMsgClick().goLogin(context);
    }

    /**
     * 登陆
     */
    @Override
    public void goLogin(Context context) {
        // Login is routed to the parent's old-style login flow instead of the parent's default
        // goLogin.
        super.goOldLogin(context);
    }

    @Override
    public void goProfile(Context context, boolean finishLogin) {
        super.goProfile(context, finishLogin);
    }

    @Override
    public void goUserOrder(Context context) {
        super.goUserOrder(context);
    }

    @Override
    public void goAppMain(Context context) {
        super.goAppMain(context);
    }

    @Override
    public String getAppName(Context context) {
        // Fixed app name reported to the login library, independent of the context passed in.
        return "Android_qimingjieming";
    }

    @Override
    public String getAppAccount(Context context, boolean isDebug) {
        return super.getAppAccount(context, isDebug);
    }

    @Override
    public ArrayMap<String, String> getOtherPackages(Context context) {
        return super.getOtherPackages(context);
    }

    @Override
    public String getAppid() {
        return "1001";
    }

    @Override
    public String getChannel() {
        // Fallback channel, kept if reading the Umeng channel throws.
        String channel = "qimingjieming";
        try {
            channel = Umeng.getUmengChannel(oms.mmc.fast.base.util.ContextProvider.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    @Override
    public boolean enableWXLogin(Context context) {
        // Returning false here and in the next three methods turns off WeChat, QQ, Facebook and
        // Google login for this app.
        return false;
    }

    @Override
    public boolean enableQQLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableFacebookLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableGoogleLogin(Context context) {
        return false;
    }

    /**
     * 客服
     */
    @Override
    public void goKeFu(Context context) {
        KeFuUtil.goKeFu(context, getKeFuUid());
    }

    /**
     * Picks the id that customer service sees: the signed-in user id when the handler reports a
     * login, otherwise the visitor id taken from the shared application context.
     */
    private String getKeFuUid() {
        if (LoginMsgHandler.getMsgHandler().isLogin()) {
            return LoginMsgHandler.getMsgHandler().getUserId();
        } else {
            return LtvUtil.getInstance().getVisitorId(oms.mmc.fast.base.util.ContextProvider.getInstance().context);
        }
    }

    /**
     * 外部链接
     */
    @Override
    public void goToWeb(Context context, String url) {
        // External links open in the in-app web browser with an empty title.
        PluginAppController.gotoOnlineListPage(context, url);
    }


    @Override
    public void goToPrivacyActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, PrivacyWebActivity.class);
        // Type 1 maps to page index 1; any other type, including 0 or a negative value, maps to
        // index 2.
        if (type == 1) {
            intent.putExtra("index", 1);
        } else {
            intent.putExtra("index", 2);
        }
        activity.startActivity(intent);
    }
}
