/*
 * Runs WeChat, QQ and Weibo authorization through ShareSDK and reports the resulting profile, or
 * null on failure or cancel, to one IThirdLoginCompleteListener. Each login method stores the
 * context, and authorize stores the listener, in fields that the later callbacks read, so a new
 * login replaces those of any pending one. Facebook and Google requests only show a toast and
 * never call the listener.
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

import com.talvavan.pay.ToastUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import java.util.HashMap;

/**
 * 第三方授权登录
 */
public class ThirdLoginHandler implements PlatformActionListener, IThirdLoginListener {
    /**
     * Read by onError, which casts it to Activity to reach the UI thread, so callers must pass an
     * Activity.
     */
    private Context context;
    private IThirdLoginCompleteListener listener;

    @Override
    public void wxLoginHandle(Context activity, IThirdLoginCompleteListener listener) {
        this.context = activity;
        authorize(activity, Wechat.NAME, listener);
    }

    @Override
    public void qqLoginHandle(Context activity, IThirdLoginCompleteListener listener) {
        this.context = activity;
        authorize(activity, QQ.NAME, listener);
    }

    @Override
    public void weiboLoginHandle(Context activity, IThirdLoginCompleteListener listener) {
        this.context = activity;
        authorize(activity, SinaWeibo.NAME, listener);
    }

    @Override
    public void fackBookHandle(Context activity, IThirdLoginCompleteListener listener) {
        ToastUtil.showToast(activity, "CN版本不提供FaceBook登录");
    }

    @Override
    public void googleHandle(Context activity, IThirdLoginCompleteListener listener) {
        ToastUtil.showToast(activity, "CN版本不提供Google登录");
    }

    protected void authorize(Context context, String platformName, IThirdLoginCompleteListener listener) {
        this.listener = listener;
        // If ShareSDK has no platform for the name, nothing is launched and the listener is never
        // called.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform != null) {
            // A still-valid earlier authorization is removed first, so the user goes through
            // authorization again.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
            platform.SSOSetting(false);
            // 设置事件回调
            platform.setPlatformActionListener(this);
            // 授权并获取用户资料
            platform.showUser(null);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> resultObj) {
        ThirdUserInFo userInfo = buildUserInfo(platform, resultObj);
        // On a null profile the toast and removeAccount run only when a context is stored, while
        // the listener still receives null.
        if (userInfo == null) {
            if (context != null) {
                ToastHelper.getInstance().showToast(context, R.string.talvavan_login_hint_third_error);
                platform.removeAccount(true);
            }
            if (listener != null) {
                listener.loginComplete(userInfo);
            }
        } else if (listener != null) {
            listener.loginComplete(userInfo);
        }
    }

    private ThirdUserInFo buildUserInfo(Platform platform, HashMap<String, Object> resultObj) {
        PlatformDb platformDb = platform.getDb();//获取数据库数据

        String accessToken = platformDb.getToken();
        String openId = platformDb.getUserId();//一些第三方授权账号体系的应用，获取唯一标识的方式就是这个getUserId
        String name = platformDb.getUserName();
        String gender = platformDb.getUserGender();
        String icon = platformDb.getUserIcon();


        ThirdUserInFo userInfo = new ThirdUserInFo();
        // Platform codes are 1 for WeChat, 2 for QQ and 3 for Weibo. Any other platform leaves the
        // code unset.
        if (platform.getName().equals(Wechat.NAME)) {
            userInfo.setPlatform(1);
        } else if (platform.getName().equals(QQ.NAME)) {
            userInfo.setPlatform(2);
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            userInfo.setPlatform(3);
        }

        userInfo.setToken(accessToken);
        userInfo.setOpenid(openId);
        userInfo.setNickName(name);
        // Only "m" maps to "1"; any other value, including null, becomes "0".
        userInfo.setGender("m".equals(gender) ? "1" : "0");
        userInfo.setAvatar(icon);
        // unionid comes from the raw result map, not from the stored account data, and is set only
        // when that key exists.
        if (resultObj.containsKey("unionid")) {
            userInfo.setUnionid((String) resultObj.get("unionid"));
        }

        return userInfo;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().showToast(context, R.string.talvavan_login_hint_third_error);
                    platform.removeAccount(true);

                    if (listener != null) {
                        listener.loginComplete(null);
                    }
                }
            });
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Here the listener is told of the cancel with null even when no context is stored.
        if (context != null) {
            ToastHelper.getInstance().showToast(context, R.string.talvavan_login_hint_third_cancel);
            platform.removeAccount(true);
        }
        if (listener != null) {
            listener.loginComplete(null);
        }

    }

}
