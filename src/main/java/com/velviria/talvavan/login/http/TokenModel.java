/*
 * Plain mutable holder for an access and refresh token pair with their timing; nothing here
 * computes expiry.
 */
package com.velviria.talvavan.login.http;

import java.util.List;

/**
 * 登录凭证: expireTime 为有效秒数, loginTime 为登录时刻(毫秒)
 */
public class TokenModel {

    private String accessToken;
    /**
     * The units differ from loginTime, so the expiry moment in milliseconds is loginTime +
     * expireTime * 1000: a login at 1000000 ms with 7200 here ends at 8200000 ms.
     */
    private long expireTime;
    private String refreshToken;
    private long loginTime;
    private int oldTokenOverdue;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<String> scope;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public int getOldTokenOverdue() {
        return oldTokenOverdue;
    }

    public void setOldTokenOverdue(int oldTokenOverdue) {
        this.oldTokenOverdue = oldTokenOverdue;
    }

    public List<String> getScope() {
        return scope;
    }

    public void setScope(List<String> scope) {
        this.scope = scope;
    }
}
