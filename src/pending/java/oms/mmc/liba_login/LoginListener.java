/*
 * Handles the reply to an account login from LoginActivity. A failure dismisses progress and
 * toasts the localized error. A success saves the returned user, toasts, and opens the screen
 * selected by LoginActivity.targetType. It then closes the login screen.
 */
package oms.mmc.liba_login;

import android.app.Activity;
import android.content.Context;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.model.UserLocalCache;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 登录回调方法封装类
 */
class LoginListener implements ApiListener {

    final LoginActivity activity;

    LoginListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "登录 onFail result=" + result.toString());

        activity.dismissProgress();

        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
    }

    @Override
    public void onSuccess(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "登录 onSuccess result=" + result.toString());

        activity.dismissProgress();

        // This must run before the switch, because cases 2, 5 and 6 read the account or user id
        // from UserLocalCache.
        LoginActivity.saveLoginUser(activity, result.getData());

        ToastUtil.show(activity.context, R.string.liba_login_toast_login_succeed);

        // targetType is static and shared by the class; values 1 to 6 each open one screen, and
        // any other value, 0 for example, opens nothing.
        switch (LoginActivity.targetType) {// 根据传过来的类型跳转到指定类型的界面
            case 1:
                AccountActivity.launch(activity);
                break;
            case 2:
                ModifyActivity.launch(activity, UserLocalCache.getInstance(activity).getAccount());
                break;
            case 3:
                FindActivity.launch(activity);
                break;
            case 4:
                RegisterActivity.launch((Context) activity);
                break;
            case 5:
                // The phone-binding screen opens only when the activity is an Activity; otherwise
                // case 5 falls through to the closing step.
                if (activity instanceof Activity)
                    BindPhoneActivity.launch((Activity) activity, UserLocalCache.getInstance(activity).getUserId());
                break;
            case 6:
                BindEmailActivity.launch(activity, UserLocalCache.getInstance(activity).getUserId());
                break;
            default:
                break;
        }

        // This runs after every case, so the login screen closes whether or not a target was
        // launched.
        activity.onBackPressed();
    }

}
