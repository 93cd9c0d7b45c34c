/*
 * Handles the reply to a request for a phone-binding code from BindPhoneActivity. Both paths
 * dismiss progress. A failure toasts the localized error; a success toasts that the code was sent
 * and then calls onCodeSent.
 */
package oms.mmc.liba_login;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 绑定手机之获取验证码回调方法封装类
 */
class BindPhoneCodeListener implements ApiListener {

    final BindPhoneActivity activity;

    BindPhoneCodeListener(BindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "绑定手机获取验证码 onFail int result=" + result.toString());

        activity.dismissProgress();

        // Code 30026 gets no logout here; it is only shown as a message.
        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
    }

    @Override
    public void onSuccess(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "绑定手机获取验证码 onSuccess result=" + result.toString());

        activity.dismissProgress();

        ToastUtil.show(activity.context, R.string.liba_login_toast_code_send);

        // This runs only after the server has accepted the send, because failures never reach this
        // method.
        activity.onCodeSent();
    }

}
