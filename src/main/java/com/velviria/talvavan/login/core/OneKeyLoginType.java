/*
 * A closed set of two provider constants, SHANYAN and UVERIFY.
 */
package com.velviria.talvavan.login.core;

/**
 * 一键登录所用的运营商认证服务
 */
public enum OneKeyLoginType {
    SHANYAN,
    UVERIFY
}
