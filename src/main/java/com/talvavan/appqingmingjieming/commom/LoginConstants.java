/*
 * Collects string keys and integer type codes for login, logout, registration and profile-change
 * messages, plus keys for account and profile fields. Nothing here reads them, so each side of the
 * exchange must use these same constants.
 */
package com.talvavan.appqingmingjieming.commom;

public class LoginConstants {
    /**
     * 登录广播的action
     */
    public static final String MMC_TALVAVAN_LOGIN_ACTION = "mmc.talvavan.login.action";

    /**
     * 登录方包名的key
     */
    public static final String TALVAVAN_LOGIN_PKG = "talvavan_login_pkg";

    /**
     * 登录action类型的key
     */
    public static final String TALVAVAN_LOGIN_TYPE = "talvavan_login_type";

    /**
     * Sent under TALVAVAN_LOGIN_TYPE. Receivers compare against 1–4, so renumbering breaks existing
     * senders.
     */
    public static final int TALVAVAN_LOGIN_TYPE_LOGIN = 1; // 登录Type
    public static final int TALVAVAN_LOGIN_TYPE_LOGOUT = 2; // 注销Type
    public static final int TALVAVAN_LOGIN_TYPE_REGISTER = 3; // 注册Type
    public static final int TALVAVAN_LOGIN_TYPE_MODIFIED = 4; // 修改个人信息Type

    /**
     * These are the profile field keys, all lowercase; renaming a constant is harmless, but
     * changing a string breaks existing readers.
     */
    public static final String ACCOUNT = "account";
    public static final String NICKNAME = "nickname";
    public static final String GENDER = "gender";
    public static final String BIRTHDAY = "birthday";
    public static final String AVATAR = "avatar";

    /**
     * ACCESS_TOKEN and TOKEN are separate keys, so a value stored under one is not found under the
     * other.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String CODE = "code";
    public static final String PHONE = "phone";
    public static final String APP_ACCOUNT = "app_account";
    public static final String STATUS = "status";
    public static final String MARRIAGE = "marriage";
    public static final String JOB = "job";
    public static final String PASSWORD = "password";
    public static final String TOKEN = "token";

    public static final String UUID = "uuid";
}
