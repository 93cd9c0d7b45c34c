/*
 * Handles the reply to a registration from RegisterActivity. Both paths dismiss the progress
 * indicator. A failure shows the localized message for the parsed code; a success passes control
 * to onRegistered.
 */
package oms.mmc.liba_login;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 注册回调方法封装类
 */
class RegisterListener implements ApiListener {

    final RegisterActivity activity;

    RegisterListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        // Progress is dismissed before logging here, the reverse of the order in the other
        // listeners.
        activity.dismissProgress();

        LogUtil.log("[登录模块 liba_login]", "注册 onFail result=" + result.toString());

        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
    }

    @Override
    public void onSuccess(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "注册 onSuccess result=" + result.toString());

        activity.dismissProgress();

        activity.onRegistered();
    }

}
