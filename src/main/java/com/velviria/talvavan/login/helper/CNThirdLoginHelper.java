/*
 * Routes WeChat, QQ and Weibo login requests to otherLoginHandle with a platform name, keeping the
 * context and completion listener on the instance, while Facebook and Google requests only show a
 * toast saying this CN build does not offer them. As shown, otherLoginHandle stores the listener
 * and does not call it.
 */
package com.velviria.talvavan.login.helper;

import android.content.Context;

import com.talvavan.pay.ToastUtil;

public class CNThirdLoginHelper implements IThirdLoginListener {

    private IThirdLoginCompleteListener mLoginSucc;

    private Context mContext;

    @Override
    public void wxLoginHandle(Context context, IThirdLoginCompleteListener listener) {
        mContext = context;
        // The platform string is the only thing that tells the three domestic paths apart once
        // they reach otherLoginHandle.
        otherLoginHandle(context, "Wechat", listener);
    }

    @Override
    public void qqLoginHandle(Context context, IThirdLoginCompleteListener listener) {
        mContext = context;
        otherLoginHandle(context, "QQ", listener);
    }

    @Override
    public void weiboLoginHandle(Context context, IThirdLoginCompleteListener listener) {
        mContext = context;
        otherLoginHandle(context, "SinaWeibo", listener);
    }

    @Override
    public void fackBookHandle(Context context, IThirdLoginCompleteListener listener) {
        // The listener is never called on this path, so a caller waiting for loginComplete gets no
        // result.
        ToastUtil.showToast(context, "CN版本不提供FaceBook登录");
    }

    @Override
    public void googleHandle(Context context, IThirdLoginCompleteListener listener) {
        ToastUtil.showToast(context, "CN版本不提供Google登录");
    }

    /**
     * @param context  上下文
     * @param platform 登录的平台
     */
    protected void otherLoginHandle(Context context, String platform, IThirdLoginCompleteListener listener) {
        mLoginSucc = listener;
    }
}
