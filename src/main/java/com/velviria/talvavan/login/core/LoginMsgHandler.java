/*
 * Process-wide singleton that holds the login state: the token model, the user info, the
 * registered ILoginMsgClick and an image cache directory. init must run first, because it loads
 * the saved token and user JSON from LoginPreferences and sets up the cache directory; before that
 * the getters return null and isLoggedIn is false. saveToken and saveUserInfo write to both
 * preferences and memory, clearLoginData wipes both, and token refresh is handed to the registered
 * client. Many short methods are aliases that forward to the core getters and savers.
 */
package com.velviria.talvavan.login.core;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.login.helper.LoginPreferences;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginApi;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.talvavan.login.provider.TalvavanUserGot;

import java.io.File;

/**
 * 登录模块消息处理类,方便其他应用模块与登录模块进行通信
 */
public class LoginMsgHandler {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static LoginMsgHandler instance;

    private ILoginMsgClick msgClick;
    private TokenModel tokenModel;
    private TalvavanUserInFo userInfo;
    private File cacheDir;
    /**
     * One-key login provider, SHANYAN unless setOneKeyLoginType changes it.
     */
    private OneKeyLoginType oneKeyLoginType = OneKeyLoginType.SHANYAN;

    private LoginMsgHandler() {
    }

    public static LoginMsgHandler getInstance() {
        if (instance == null) {
            synchronized (LoginMsgHandler.class) {
                if (instance == null) {
                    instance = new LoginMsgHandler();
                }
            }
        }
        return instance;
    }

    public ILoginMsgClick getMsgClick() {
        return msgClick;
    }

    public String getPhone2() {
        if (isLoggedIn()) {
            String phone = getUserInfo().getPhone();
            // A phone value that CommonUtil.isInvalidToken rejects is reported as null, the same
            // as the logged-out case.
            return CommonUtil.isInvalidToken(phone) ? null : phone;
        }
        return null;
    }

    public String getAccessToken2() {
        if (getTokenModel() != null) {
            return getTokenModel().getAccessToken();
        }
        return null;
    }

    public TokenModel getTokenModel() {
        return tokenModel;
    }

    public String getSavedTokenJson(Context context) {
        return LoginPreferences.getLoginKey(context);
    }

    public String getUserId3() {
        if (isLoggedIn()) {
            return getUserInfo().getUserId();
        }
        return null;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public TalvavanUserInFo getUserInfo() {
        return userInfo;
    }

    public String getSavedUserInfoJson(Context context) {
        return LoginPreferences.getLoginUserKey(context);
    }

    public void refreshTokenIfNeeded(final Context context, final IRefresh iRefresh) {
        // When old-format login data is present, the callback gets false at once and that data is
        // cleared, so the user has to log in again.
        if (LoginPreferences.hasLoginKey(context)) {//兼容已有旧的登陆信息,则重新登陆
            iRefresh.onRefreshFinish(false);
            LoginPreferences.clearLoginKey(context);
            return;
        }
        // A refresh starts only when there is a stored but expired token and a registered client;
        // in every other case, including a still valid token, iRefresh is never called.
        if (hasToken() && !isTokenValid() && getMsgClick() != null) {
            getMsgClick().refreshToken(context, getTokenModel().getAccessToken(), getTokenModel().getRefreshToken(), iRefresh);
        }
    }

    public boolean hasToken() {
        // Both the token and the user info are required; a token alone does not count.
        return getTokenModel() != null && getUserInfo() != null;
    }

    public void init(Context context) {
        init(context, false);
    }

    public void init(Context context, boolean isDebug) {
        init(context, isDebug, false);
    }

    public void init(final Context context, boolean isDebug, boolean isAsync) {
        LoginApi.setDebug(isDebug);

        String tokenJson = getSavedTokenJson(context);
        if (!TextUtils.isEmpty(tokenJson)) {
            tokenModel = JsonResolveUtil.convertToToken(tokenJson);
        }

        String userJson = getSavedUserInfoJson(context);
        if (!TextUtils.isEmpty(userJson)) {
            userInfo = JsonResolveUtil.convertToTalvavanUser(userJson);
        }

        // The cache folder sits under the app's external files directory, and its top-level files
        // from earlier runs are deleted on each init.
        File dir = context.getExternalFilesDir(null);
        cacheDir = new File(dir, "talvavan_login");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }

        if (isAsync) {
            try {
                // With isAsync, importing login data from other apps runs on the AsyncTask pool
                // with the application context, and any exception while submitting the task is
                // swallowed.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        TalvavanUserGot.loginFromOther(context.getApplicationContext());
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public boolean isLoggedIn() {
        return hasToken() && isTokenValid();
    }

    public void logout(Context context) {
        // The logout broadcast goes out before the data is cleared.
        LoginUIHelper.broadcastLogout(context);
        LoginMsgHandler.getInstance().clearLoginData(context);
    }

    public void clearLoginData(Context context) {
        tokenModel = null;
        userInfo = null;
        LoginPreferences.clearNewLoginData(context);
    }

    /**
     * A null model is ignored, so nothing is saved; synchronized keeps the preferences write and
     * the field update together against other synchronized calls.
     */
    public synchronized void saveToken(Context context, String tokenJson, TokenModel tokenModel) {
        if (tokenModel != null) {
            LoginPreferences.saveLoginKey(context, tokenJson);
            this.tokenModel = tokenModel;
        }
    }

    public synchronized void saveUserInfo(Context context, String userInfoJson, TalvavanUserInFo userInfo) {
        if (userInfo != null) {
            LoginPreferences.saveLoginUserKey(context, userInfoJson);
            this.userInfo = userInfo;
        }
    }

    public void setMsgClick(ILoginMsgClick msgClick) {
        this.msgClick = msgClick;
    }

    public boolean isTokenValid() {
        if (getTokenModel() != null) {
            // Expire time is in seconds and login time is in milliseconds, and the token counts as
            // valid until one hour before expiry. With an expireTime of 7200, expires is 7,200,000
            // ms and the token is valid while the elapsed time is at most 3,600,000 ms; an
            // expireTime of 3600 or less makes it invalid almost at once.
            long expires = getTokenModel().getExpireTime() * 1000L;
            long loginStamp = getTokenModel().getLoginTime();
            return System.currentTimeMillis() - loginStamp <= expires - 60 * 60 * 1000;
        }
        return false;
    }

    /**
     * From here through handleRefreshToken, the methods are aliases that forward to the methods
     * above with no added logic.
     */
    public static LoginMsgHandler getMsgHandler() {
        return getInstance();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean hasInfo() {
        return hasToken();
    }

    public String getUserId() {
        return getUserId3();
    }

    public String getToken() {
        return getAccessToken2();
    }

    public String getAccessToken() {
        return getAccessToken2();
    }

    public String getPhone() {
        return getPhone2();
    }

    public TalvavanUserInFo getUserInFo() {
        return getUserInfo();
    }

    public String getUserString(Context context) {
        return getSavedUserInfoJson(context);
    }

    public ILoginMsgClick getLoginCallback() {
        return getMsgClick();
    }

    public ILoginMsgClick getLoginActions() {
        return getMsgClick();
    }

    public File getUserImgTmpDir() {
        return getCacheDir();
    }

    public void saveTokenModel(Context context, String tokenJson, TokenModel tokenModel) {
        saveToken(context, tokenJson, tokenModel);
    }

    public void saveUserInFo(Context context, String userInfoJson, TalvavanUserInFo userInfo) {
        saveUserInfo(context, userInfoJson, userInfo);
    }

    public void handleRefreshToken(Context context, IRefresh iRefresh) {
        refreshTokenIfNeeded(context, iRefresh);
    }

    public OneKeyLoginType getOneKeyLoginType() {
        return oneKeyLoginType;
    }

    public void setOneKeyLoginType(OneKeyLoginType oneKeyLoginType) {
        this.oneKeyLoginType = oneKeyLoginType;
    }

    /**
     * Receives the refresh outcome; in the default client it is true only after a new token has
     * been saved.
     */
    public interface IRefresh {
        void onRefreshFinish(boolean isSuc);
    }


}
