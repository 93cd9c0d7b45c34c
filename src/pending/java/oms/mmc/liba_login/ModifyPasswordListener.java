/*
 * Handles the reply to a password change from ModifyActivity. Both paths dismiss the progress
 * indicator. A failure shows the localized message for the parsed code; a success passes control
 * to onPasswordModified.
 */
package oms.mmc.liba_login;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 修改密码请求回调封装类
 */
class ModifyPasswordListener implements ApiListener {

    final ModifyActivity activity;

    ModifyPasswordListener(ModifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "修改密码 onFail result=" + result.toString());

        activity.dismissProgress();

        // Even though this change needs a logged-in account, code 30026 gets no logout here, only
        // the toast.
        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
    }

    @Override
    public void onSuccess(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "修改密码 onSuccess result=" + result.toString());

        activity.dismissProgress();

        activity.onPasswordModified();
    }

}
