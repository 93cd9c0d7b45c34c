/*
 * Shared constants for the login module: string keys for account and profile fields, an action
 * string, and the numeric login type codes 1 to 4.
 */
package com.velviria.talvavan.login.core;

public class LoginConstants {

    /**
     * Holds one of the int codes below, as its name suggests; the pkg key is a separate string
     * key.
     */
    public static final String TALVAVAN_LOGIN_TYPE = "talvavan_login_type";
    public static final String TALVAVAN_LOGIN_PKG = "talvavan_login_pkg";
    /**
     * 1:登录 2:登出 3:注册 4:修改
     */
    public static final int TALVAVAN_LOGIN_TYPE_LOGIN = 1;
    public static final int TALVAVAN_LOGIN_TYPE_LOGOUT = 2;
    public static final int TALVAVAN_LOGIN_TYPE_REGISTER = 3;
    public static final int TALVAVAN_LOGIN_TYPE_MODIFIED = 4;


    /**
     * Action name string; unlike the keys below, it is a dotted name.
     */
    public static final String MMC_TALVAVAN_LOGIN_ACTION = "mmc.talvavan.login.action";

    /**
     * Plain field-name keys; each value is just the lowercase field name.
     */
    public static final String UUID = "uuid";
    public static final String APP_ACCOUNT = "app_account";
    public static final String EMAIL = "email";
    public static final String NICKNAME = "nickname";
    public static final String AVATAR = "avatar";
    public static final String CODE = "code";
    public static final String PASSWORD = "password";
    public static final String PHONE = "phone";
    public static final String TOKEN = "token";

    public static final String ACCESS_TOKEN = "access_token";
    public static final String STATUS = "status";
    public static final String ACCOUNT = "account";
    public static final String BIRTHDAY = "birthday";
    public static final String JOB = "job";
    public static final String MARRIAGE = "marriage";
    public static final String GENDER = "gender";


}
