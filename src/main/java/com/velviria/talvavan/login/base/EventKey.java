/*
 * Holds the string keys for login events: entering one-tap login, password login or registration,
 * tapping the submit or login-way buttons, logging out, logging in successfully and editing user
 * info.
 */
package com.velviria.talvavan.login.base;

public class EventKey {
    /**
     * 一键登录颁布
     */
    public static final String ONE_LOGIN = "plug_enter_one_login";
    /**
     * 密码登录
     */
    public static final String LOGIN = "plug_enter_login";
    /**
     * 注册
     */
    public static final String REGISTER = "plug_enter_register";
    /**
     * 密码登录相关提交按钮
     */
    public static final String LOGIN_BTN = "plug_login_btn";
    /**
     * 密码登录相关详细贝按钮
     */
    public static final String LOGIN_WAY = "plug_login_way";
    /**
     * 退出登录
     */
    public static final String LOGIN_EXIT = "plug_login_exit";
    /**
     * 登录成功
     */
    public static final String LOGIN_SUCCESS = "plug_login_success";
    /**
     * 用户信息编辑
     */
    public static final String CHANGE_USERINFO = "plug_change_userInfo";
}
