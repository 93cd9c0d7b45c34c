/*
 * Serializable holder for the profile a third-party sign-in produces; LoginApi passes it whole to
 * the third-party login, status-check and work-order requests.
 */
package com.velviria.talvavan.login.http;

import java.io.Serializable;

/**
 * 第三方登录得到的用户资料, platform: 1微信 2QQ 3新浪 4Facebook 5Google
 */
public class ThirdUserInFo implements Serializable {

    /**
     * Stays 0 until set, which matches none of the platform codes listed above.
     */
    private int platform;
    private String openid;
    private String unionid;
    private String nickName;
    private String avatar;
    /**
     * gender is a String here while TalvavanUserInFo stores an int, so moving it between the two
     * needs a conversion.
     */
    private String gender;
    private String email;
    /**
     * Not marked transient, so Java serialization writes the token along with the rest of the
     * profile.
     */
    private String token;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
