/*
 * Starts third-party login in one of two ways: by handing the caller's listener to the
 * MmcSdkLoginHelper or AltSdkLoginHelper singleton, or through a ShareSDK platform (QQ, Weibo,
 * WeChat). On the ShareSDK path, this object receives the platform callbacks itself and converts
 * the authorized user data into a ThirdUserInFo for the stored listener. Cancellation gives that
 * listener null, and so does an error when a context is stored. The context passed to a login call
 * is kept for hint messages and is cast to Activity, so callers must pass an Activity.
 */
package com.velviria.talvavan.login.helper;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.LoginMessageHelper;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import java.util.HashMap;

public class ThirdLoginHelper implements PlatformActionListener {
    /**
     * The last context passed to a login method; it is used for hint messages and cast to Activity
     * in onError.
     */
    private Context context;
    /**
     * Set only by loginWithPlatform, so the SDK-based logins leave whatever an earlier platform
     * login stored here.
     */
    private IThirdLoginListener loginListener;

    /**
     * Reads the token, id, name, gender and icon from the platform's stored data and copies them
     * into a new ThirdUserInFo.
     */
    private ThirdUserInFo buildThirdUser(Platform platform, HashMap<String, Object> res) {
        PlatformDb platDB = platform.getDb();
        String userToken = platDB.getToken(); // 获取授权token
        String userId = platDB.getUserId(); // 获取用户账号
        String userName = platDB.getUserName(); // 获取用户名字
        String gender = platDB.getUserGender(); // 获取用户性别
        String userIcon = platDB.getUserIcon(); // 获取用户头像

        ThirdUserInFo user = new ThirdUserInFo();
        // Platform codes are WeChat 1, QQ 2 and Weibo 3; any other platform name leaves the
        // platform unset.
        if (platform.getName().equals(Wechat.NAME)) {
            user.setPlatform(1);
        } else if (platform.getName().equals(QQ.NAME)) {
            user.setPlatform(2);
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            user.setPlatform(3);
        }
        user.setToken(userToken);
        user.setOpenid(userId);
        user.setNickName(userName);
        // A gender of "m" maps to "1"; anything else, including null, maps to "0".
        user.setGender("m".equals(gender) ? "1" : "0");
        user.setAvatar(userIcon);

        // The unionid comes only from the raw result map, and is set only when that key is
        // present.
        if (res.containsKey("unionid")) {
            String unionid = (String)res.get("unionid");
            user.setUnionid(unionid);
        }

        return user;
    }

    public void loginWithMmcSdk(Context context, final IThirdLoginListener listener) {
        this.context = context;
        MmcSdkLoginHelper.getInstance().init(context, listener);
        MmcSdkLoginHelper.getInstance().login((Activity)context);
    }

    public void loginWithAltSdk(Context context, IThirdLoginListener listener) {
        this.context = context;
        AltSdkLoginHelper.getInstance().init(context, listener);
        AltSdkLoginHelper.getInstance().login((Activity)context);
    }

    /**
     * 登录三方平台
     *
     * @param platform 指定平台
     */
    protected void loginWithPlatform(Context context, String platform, IThirdLoginListener listener) {
        this.loginListener = listener;

        Platform plat = ShareSDK.getPlatform(platform);
        // Any existing valid authorization is removed before the new request is made.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        // Registering this object before showUser(null) routes the result to onComplete, onCancel
        // or onError below.
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    /**
     * 使用QQ授权登录
     */
    public void loginWithQq(Context context, IThirdLoginListener listener) {
        this.context = context;
        loginWithPlatform(context, QQ.NAME, listener);
    }

    /**
     * 使用微博授权登录
     */
    public void loginWithWeibo(Context context, IThirdLoginListener listener) {
        this.context = context;
        loginWithPlatform(context, SinaWeibo.NAME, listener);
    }

    /**
     * 使用微信授权登录
     */
    public void loginWithWechat(Context context, IThirdLoginListener listener) {
        this.context = context;
        loginWithPlatform(context, Wechat.NAME, listener);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // The message and account removal need a context, but the listener is told of the cancel
        // with null either way.
        if (context != null) {
            LoginMessageHelper.getInstance().showMessage(context, R.string.talvavan_login_hint_third_cancel);
            platform.removeAccount(true);
        }
        if (this.loginListener != null) {
            this.loginListener.loginComplete(null);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        final ThirdUserInFo user = buildThirdUser(platform, res);
        if (user != null) {
            if (this.loginListener != null) {
                this.loginListener.loginComplete(user);
            }
        } else {
            if (context != null) {
                LoginMessageHelper.getInstance().showMessage(context, R.string.talvavan_login_hint_third_error);
                platform.removeAccount(true);
            }
            if (this.loginListener != null) {
                this.loginListener.loginComplete(null);
            }
        }
    }

    @Override
    public void onError(final Platform platform, int i, Throwable throwable) {
        // The callback runs on the UI thread through the stored Activity; with no stored context,
        // nothing happens and the listener is not called.
        if (context != null) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginMessageHelper.getInstance().showMessage(context, R.string.talvavan_login_hint_third_error);
                    platform.removeAccount(true);
                    if (loginListener != null) {
                        loginListener.loginComplete(null);
                    }
                }
            });
        }
    }

    /**
     * Receives the converted user on success, or null when the login is cancelled or fails.
     */
    public interface IThirdLoginListener {
        void loginComplete(ThirdUserInFo thirdUser);
    }
}
