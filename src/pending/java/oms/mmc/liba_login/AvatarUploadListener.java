/*
 * Handles the reply to an avatar upload from AccountActivity and keeps the local image path that
 * was sent. A failure dismisses progress, toasts the error and logs out on code 30026. A success
 * shows the local image, copies only the avatar field from the reply into the existing userInfo,
 * and writes that merged user back to the cache.
 */
package oms.mmc.liba_login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import oms.mmc.liba_login.http.ApiListener;
import oms.mmc.liba_login.http.ApiResult;
import oms.mmc.liba_login.http.ErrorCodes;
import oms.mmc.liba_login.model.UserInfo;
import oms.mmc.liba_login.model.UserLocalCache;
import oms.mmc.liba_login.util.LogUtil;
import oms.mmc.liba_login.util.ToastUtil;

/**
 * 上传头像请求回调监听类
 */
class AvatarUploadListener implements ApiListener {

    final AccountActivity activity;
    final String path;

    AvatarUploadListener(AccountActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onFail(ApiResult result) {
        LogUtil.log("[登录模块 liba_login]", "上传头像 onFail result=" + result.toString());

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
        LogUtil.log("[登录模块 liba_login]", "上传头像 onSuccess result=" + result.toString());

        ToastUtil.show(activity.context, R.string.liba_login_toast_upload_complete);

        // 上传完成之后，更换头像信息
        Bitmap bm = BitmapFactory.decodeFile(path);
        // decodeFile gives null when the file cannot be decoded, and in that case the view keeps
        // its old image.
        if (bm != null) {
            activity.avatarView.setImageBitmap(bm);
        }
        UserInfo user = UserInfo.toUser(result.getData());
        // Only the avatar is taken from the reply, so the other fields of the current userInfo
        // stay as they were; userInfo must already be set.
        activity.userInfo.avatar = user.avatar;

        // The cache receives the merged user, serialized again, rather than the raw reply JSON.
        UserLocalCache.getInstance(activity.context).saveUserJson(UserInfo.toJson(activity.userInfo));
        UserLocalCache.getInstance(activity.context).notifyUserChanged();
    }

}
