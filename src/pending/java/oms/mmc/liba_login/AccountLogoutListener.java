/*
 * Handles the reply to a logout request from AccountActivity, and both paths dismiss the progress
 * indicator first. A failure toasts the localized error and logs out locally only for code 30026;
 * a success shows the logout toast and then calls exitLogin.
 */
package oms.mmc.liba_login;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 退出登录请求回调监听类
 */
class AccountLogoutListener implements ApiListener {

    final AccountActivity activity;

    AccountLogoutListener(AccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "退出登录 onFail result=" + result.toString());

        activity.dismissProgress();

        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
        if (failCode == 30026) {
            AccountActivity.exitLogin(activity);
        }
    }

    @Override
    public void onSuccess(ApiResult result) {
        activity.dismissProgress();
        LogUtil.log("[登录模块 liba_login]", "退出登录 onSuccess result=" + result.toString());

        ToastUtil.show(activity.context, R.string.liba_login_toast_logout);

        // The local exit runs only after the server confirms the logout.
        AccountActivity.exitLogin(activity);
    }

}
