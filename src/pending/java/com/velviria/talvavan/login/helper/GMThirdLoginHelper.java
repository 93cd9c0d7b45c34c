/*
 * Login handling for the GM build, where only Facebook and Google are offered. WeChat, QQ and
 * Weibo requests show a toast and never call the listener. Facebook and Google each pass the
 * listener to that helper's shared instance through init, then call signIn on the same instance.
 */
package com.velviria.talvavan.login.helper;

import android.app.Activity;
import android.content.Context;

import com.talvavan.pay.ToastUtil;

public class GMThirdLoginHelper implements IThirdLoginListener {


    @Override
    public void wxLoginHandle(Context context, IThirdLoginCompleteListener listener) {
        ToastUtil.show(context, "GM版本不提供微信登录");
    }

    @Override
    public void qqLoginHandle(Context context, IThirdLoginCompleteListener listener) {
        ToastUtil.show(context, "GM版本不提供QQ登录");
    }

    @Override
    public void weiboLoginHandle(Context context, IThirdLoginCompleteListener listener) {
        ToastUtil.show(context, "GM版本不提供微博登录");
    }

    @Override
    public void fackBookHandle(Context context, IThirdLoginCompleteListener listener) {
        FaceBookLoginHelper.getInstance().init(context, listener);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        // The result comes back later, through the helper's listener.
        FaceBookLoginHelper.getInstance().signIn((Activity) context);
    }

    @Override
    public void googleHandle(Context context, IThirdLoginCompleteListener listener) {
        GoogleSignInHelper.getInstance().init(context, listener);
        // init runs before signIn, because signIn returns without doing anything while the
        // helper's client is unset.
        GoogleSignInHelper.getInstance().signIn((Activity) context);
    }

}
