/*
 * Shows short or long toasts through one lazily created shared instance that keeps a single Toast.
 * That Toast is created on the first show call with that call's context. After that, every call
 * only swaps its text and duration and shows it again, so a new message replaces the current one
 * instead of queuing another toast.
 */
package com.velviria.talvavan.login.base;

import android.content.Context;
import android.widget.Toast;

/**
 * 用于辅助Toast
 */
public class TipUtils {

    // 对外辅助类
    private static TipUtils mins;

    // Toast
    private Toast mToast;

    // 私有化的构造函数
    private TipUtils() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static TipUtils getTipUtil() {
        if (mins == null) {
            mins = new TipUtils();
        }

        return mins;
    }

    public void showMsg(Context context, String msg) {
        // The context is used only when the Toast is first created; contexts passed on later calls
        // are ignored.
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        // 设置Toast Text
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_SHORT);
        // 展示
        mToast.show();
    }

    /**
     * This overload takes a string resource id instead of literal text.
     */
    public void showMsg(Context context, int msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        // 设置Toast Text
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_SHORT);
        // 展示
        mToast.show();
    }

    public void showMsgLong(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        }
        // 设置Toast Text
        mToast.setText(msg);
        // The duration is set again because the reused Toast may have been created by a
        // short-message call.
        mToast.setDuration(Toast.LENGTH_LONG);
        // 展示
        mToast.show();
    }

    public void showMsgLong(Context context, int msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        }
        // 设置Toast Text
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_LONG);
        // 展示
        mToast.show();
    }
}
