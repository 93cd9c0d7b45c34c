/*
 * Static facade over the user-center requests: each method forwards its arguments to one
 * LoginRequestManager call. Its only state is the sandbox flag, which setDebug writes here and in
 * LoginRequestManager together. Results arrive only through the OkGo StringCallback the caller
 * passes in.
 */
package com.velviria.talvavan.login.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

/**
 * 用户中心接口(登录、注册、找回密码、资料), 请求由 LoginRequestManager 发出
 */
public class LoginApi {

    /**
     * 使用测试环境
     */
    public static boolean useSandbox;

    /**
     * Change the environment only through this method; writing useSandbox directly leaves
     * LoginRequestManager on its old setting.
     */
    public static void setDebug(boolean debug) {
        useSandbox = debug;
        LoginRequestManager.setDebug(debug);
    }

    public static void refreshToken(Context context, String accessToken, String refreshToken, StringCallback callback) {
        LoginRequestManager.reqRefreshToken(context, accessToken, refreshToken, callback);
    }

    /**
     * Takes no callback, so the caller cannot learn whether the logout request succeeded.
     */
    public static void logout(Context context, String accessToken) {
        LoginRequestManager.reqLogout(context, accessToken);
    }

    /**
     * Uses the context held by OkGo's singleton instead of a caller's, so it depends on OkGo being
     * initialised; the fixed false selects account and password.
     */
    public static void loginByPassword(String account, String password, StringCallback callback) {
        LoginRequestManager.reqLogin(OkGo.getInstance().getContext(), false, account, password, callback);
    }

    /**
     * @param phoneLogin true 为手机号加短信验证码登录, false 为账号加密码登录
     */
    public static void loginByCredentials(Context context, boolean phoneLogin, String account, String code, StringCallback callback) {
        // code carries the SMS code when phoneLogin is true and the password otherwise; both go
        // through the same request.
        LoginRequestManager.reqLogin(context, phoneLogin, account, code, callback);
    }

    public static void registerByCode(Context context, String account, String code, String password, StringCallback callback) {
        LoginRequestManager.reqRegister(context, account, code, password, account.contains("@"), callback);
    }

    /**
     * @param isAccount true 为邮箱注册, false 为手机号注册
     */
    public static void register(Context context, String account, String code, String password, boolean isAccount, StringCallback callback) {
        // Same request as registerByCode, but the caller states the account type instead of it
        // being inferred.
        LoginRequestManager.reqRegister(context, account, code, password, isAccount, callback);
    }

    public static void resetPassword(Context context, String phone, boolean isChina, String code, String password, StringCallback callback) {
        LoginRequestManager.reqForget(context, phone, isChina, code, password, callback);
    }

    /**
     * Needs both the current access token and a verification code.
     */
    public static void changePassword(Context context, String accessToken, String code, String password, StringCallback callback) {
        LoginRequestManager.reqModifiedPassword(context, accessToken, code, password, callback);
    }

    public static void getUserInfo(Context context, String accessToken, StringCallback callback) {
        LoginRequestManager.reqUserInFo(context, accessToken, callback);
    }

    public static void updateUserInfo(Context context, String accessToken, TalvavanUserInFo userInfo, StringCallback callback) {
        LoginRequestManager.reqModifiedUserInFo(context, accessToken, userInfo, callback);
    }

    /**
     * 用短信验证码修改绑定的手机号
     */
    public static void sendSmsCode(Context context, String phone, String code, StringCallback callback) {
        LoginRequestManager.reqModifyPhone(context, phone, code, callback);
    }

    /**
     * 发送短信验证码, 需要图形验证时带上图形验证的 uuid 与输入的图形码
     */
    public static void sendRegisterCode(Context context, String picVerifyToken, String picCode, String phone, boolean isChina, StringCallback callback) {
        LoginRequestManager.reqVerifyCode(context, picVerifyToken, picCode, phone, isChina, callback);
    }

    public static void sendEmailCode(String email, StringCallback callback) {
        LoginRequestManager.sendEmail(email, callback);
    }

    public static void checkRegistered(Context context, String account, StringCallback callback) {
        LoginRequestManager.reqAccountState(context, account, callback);
    }

    /**
     * 图形验证的 uuid
     */
    public static void fetchPicVerifyCode(Context context, StringCallback callback) {
        LoginRequestManager.reqUuid(context, callback);
    }

    /**
     * The uuid is the one fetchPicVerifyCode's callback delivers, so that call comes first.
     */
    public static void fetchPicVerifyImage(Context context, String uuid, StringCallback callback) {
        LoginRequestManager.reqPicVerifyCode(context, uuid, callback);
    }

    /**
     * Sends the third-party profile together with an account and SMS code in one request.
     */
    public static void thirdPartyLogin(Context context, ThirdUserInFo userInFo, String account, String smsCode, StringCallback callback) {
        LoginRequestManager.reqThirdLogin(context, userInFo, account, smsCode, callback);
    }

    /**
     * Sends only the profile, without account or code.
     */
    public static void checkThirdParty(Context context, ThirdUserInFo userInFo, StringCallback callback) {
        LoginRequestManager.reqThirdLoginState(context, userInFo, callback);
    }

    public static void submitWorkOrder(Context context, String phone, String remark, ThirdUserInFo userInFo, StringCallback callback) {
        LoginRequestManager.sendOrder(context, phone, remark, userInFo, callback);
    }
}
