/*
 * Handles the reply to a profile fetch for AccountActivity, and both outcomes dismiss the progress
 * indicator first. On failure it shows the localized message for the parsed code and logs the user
 * out on code 30026. On success it parses and displays the user, then refreshes the local cache
 * only when the returned JSON differs from the stored copy.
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
 * 获取账户信息请求回调监听类
 */
class AccountInfoListener implements ApiListener {

    final AccountActivity activity;

    AccountInfoListener(AccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", " 获取资料 onFail result=" + result.toString());

        activity.dismissProgress();

        int failCode = ApiResult.parseFailCode(result);
        ToastUtil.show(activity.context, ErrorCodes.getMessage(activity.context, failCode));
        // Only this code ends the session through exitLogin; every other code produces just the
        // toast.
        if (failCode == 30026) {
            AccountActivity.exitLogin(activity);
        }
    }

    @Override
    public void onSuccess(ApiResult result) {
        activity.dismissProgress();
        LogUtil.log("[登录模块 liba_login]", "获取资料 onSuccess result=" + result.toString());

        activity.userInfo = UserInfo.toUser(result.getData());
        activity.showUserInfo();

        // The cached JSON is read directly from the "sp_userinfo" preferences under "userinfo"; a
        // missing entry yields "", so any non-empty reply counts as changed on a first fetch.
        String json = UserLocalCache.getInstance(activity.context).context.getSharedPreferences("sp_userinfo", 0)
                .getString("userinfo", "");
        if (!result.getData().equals(json)) {// 如果Json和本地缓存不同，则更新
            UserLocalCache.getInstance(activity.context).saveUserJson(result.getData());
            UserLocalCache.getInstance(activity.context).notifyUserChanged();
        }
    }

}
