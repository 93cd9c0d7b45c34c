/*
 * Immutable record of one verification-code check: the five final fields are set once by the
 * constructor and never change.
 */
package com.velviria.talvavan.login.http;

/**
 * 验证码校验结果
 */
public class VerifyModel {

    private final String taskId;
    private final String phone;
    private final boolean status;
    private final String code;
    private final String msg;

    public VerifyModel(String taskId, String phone, boolean status, String code, String msg) {
        this.taskId = taskId;
        this.phone = phone;
        this.status = status;
        this.code = code;
        this.msg = msg;
    }
}
