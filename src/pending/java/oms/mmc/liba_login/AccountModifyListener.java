/*
 * Handles the reply to a profile edit from AccountActivity. A failure dismisses progress, toasts
 * the localized error and ends the session on code 30026. A success toasts, replaces the
 * activity's userInfo with the parsed reply and redraws it, then stores the raw reply JSON in the
 * local cache and notifies cache listeners.
 */
package oms.mmc.liba_login;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.model.UserInfo;
import oms.mmc.liba_login.model.UserLocalCache;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 修改资料请求回调监听类
 */
class AccountModifyListener implements ApiListener {

    final AccountActivity activity;

    AccountModifyListener(AccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "修改资料 onFail result=" + result.toString());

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
        LogUtil.log("[登录模块 liba_login]", "修改资料 onSuccess result=" + result.toString());

        ToastUtil.show(activity.context, R.string.liba_login_toast_account_modify);

        activity.userInfo = UserInfo.toUser(result.getData());
        activity.showUserInfo();

        // Unlike the profile fetch, this step overwrites the cache without comparing it against
        // the stored JSON.
        UserLocalCache.getInstance(activity.context).saveUserJson(result.getData());
        UserLocalCache.getInstance(activity.context).notifyUserChanged();
    }

}
