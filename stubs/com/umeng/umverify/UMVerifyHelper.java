// Stand-in for Umeng verify's UMVerifyHelper (com.umeng.umsdk:uverify, a sign-in service, not
// served). Plain stand-in: no carrier can vouch for the phone number here, so every token request
// fails (code 600011) and no token is ever issued.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * Ignores the key and every page setting, and posts a failure on the main looper for each check,
 * pre-login and token request, where the Umeng SDK asks the carrier for a login token.
 */
public class UMVerifyHelper {

    private static final String FAILED = "{\"code\":\"600011\",\"msg\":\"one-key login is not available\"}";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        authListener = listener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        }
        return instance;
    }

    public void setAuthSDKInfo(String secretKey) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onTokenFailed("", FAILED));
        }
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    private void fail() {
        UMTokenResultListener listener = authListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onTokenFailed(FAILED));
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
