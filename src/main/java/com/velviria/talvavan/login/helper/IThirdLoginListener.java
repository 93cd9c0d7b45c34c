package com.velviria.talvavan.login.helper;

import android.content.Context;

/**
 * Defines one sign-in per third-party platform, each reporting through loginComplete. An
 * implementation may leave a platform unsupported, as ThirdLoginHandler does for Facebook and
 * Google, and then never calls the listener.
 */
public interface IThirdLoginListener {
    /**
     * 微信登录
     *
     * @param activity Context
     * @param listener IThirdLoginCompleteListener
     */
    void wxLoginHandle(Context activity, IThirdLoginCompleteListener listener);

    /**
     * QQ登录
     *
     * @param activity Context
     * @param listener IThirdLoginCompleteListener
     */
    void qqLoginHandle(Context activity, IThirdLoginCompleteListener listener);

    /**
     * 微博登录
     *
     * @param activity Context
     * @param listener IThirdLoginCompleteListener
     */
    void weiboLoginHandle(Context activity, IThirdLoginCompleteListener listener);

    /**
     * Facebook登录
     *
     * @param activity Context
     * @param listener IThirdLoginCompleteListener
     */
    void fackBookHandle(Context activity, IThirdLoginCompleteListener listener);

    /**
     * Google登录
     *
     * @param activity Context
     * @param listener IThirdLoginCompleteListener
     */
    void googleHandle(Context activity, IThirdLoginCompleteListener listener);
}
