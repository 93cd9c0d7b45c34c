/*
 * Handles the reply to a third-party login from LoginActivity. Both paths dismiss progress. A
 * failure toasts the localized error; a success saves the returned user, shows the login toast and
 * closes the screen.
 */
package oms.mmc.liba_login;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 第三方登录回调方法封装
 */
class ThirdPartyLoginListener implements ApiListener {

    final LoginActivity activity;

    ThirdPartyLoginListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        // The result is concatenated directly, so a null result logs as "null" rather than failing
        // in toString.
        LogUtil.log("[登录模块 liba_login]", "第三方登录 onFail result=" + result);

        activity.dismissProgress();

        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
    }

    @Override
    public void onSuccess(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "第三方登录 onSuccess result=" + result);

        activity.dismissProgress();

        LoginActivity.saveLoginUser(activity, result.getData());

        ToastUtil.show(activity.context, R.string.liba_login_toast_login_succeed);

        // Unlike LoginListener, no targetType screen is launched first; the login screen only
        // closes.
        activity.onBackPressed();
    }

}
