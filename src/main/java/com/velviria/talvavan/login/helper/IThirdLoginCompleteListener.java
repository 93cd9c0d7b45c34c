package com.velviria.talvavan.login.helper;

import com.velviria.talvavan.login.http.ThirdUserInFo;

/**
 * 第三方登录完成回调
 */
public interface IThirdLoginCompleteListener {
    /**
     * 登录完成，返回第三方用户信息
     *
     * @param userInfo 用户信息
     */
    void loginComplete(ThirdUserInFo userInfo);
}
