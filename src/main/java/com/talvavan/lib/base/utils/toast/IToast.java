package com.talvavan.lib.base.utils.toast;

import android.content.Context;

/**
 * @description: Toast 通知栏接口
 */
public interface IToast {

    /**
     * 显示通知栏
     *
     * @param context 上下文
     * @param msgResId 通知栏内容资源ID
     */
    void showMsg(Context context, int msgResId);

    /**
     * 显示通知栏
     *
     * @param context 上下文
     * @param msg    通知栏
     */
    void showMsg(Context context, String msg);

    /**
     * 显示通知栏，时间比较长
     *
     * @param context 上下文
     * @param msgResId 通知栏内容资源ID
     */
    void showMsgLong(Context context, int msgResId);

    /**
     * 显示通知栏，时间比较长
     *
     * @param context 上下文
     * @param msg 通知栏
     */
    void showMsgLong(Context context, String msg);

    void setCenter(boolean isCenter);
}
