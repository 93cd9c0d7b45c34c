/*
 * Handles the reply to a request for a registration code from RegisterActivity. A failure
 * dismisses progress and toasts the localized error. A success toasts that the code was sent,
 * dismisses progress, then calls onCodeSent.
 */
package oms.mmc.liba_login;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 注册页获取验证码回调方法封装类
 */
class RegisterCodeListener implements ApiListener {

    final RegisterActivity activity;

    RegisterCodeListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "获取验证码 onFail result=" + result.toString());

        activity.dismissProgress();

        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
    }

    @Override
    public void onSuccess(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "获取验证码 onSuccess result=" + result.toString());

        // Here the toast comes before dismissProgress, the reverse of the phone-binding code
        // listener; the activity callback still comes last.
        ToastUtil.show(activity.context, R.string.liba_login_toast_code_send);

        activity.dismissProgress();

        activity.onCodeSent();
    }

}
