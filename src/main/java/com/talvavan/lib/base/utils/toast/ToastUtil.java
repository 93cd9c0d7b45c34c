package com.talvavan.lib.base.utils.toast;

import androidx.annotation.StringRes;

import com.talvavan.lib.base.utils.Utils;

/**
 * Short toasts with the application context, shown through the IToast in use (DefaultToastImpl).
 */
public class ToastUtil {

    private static IToast toast = new DefaultToastImpl();

    public static void showMsg(String msg) {
        toast.showMsg(Utils.getApp(), msg);
    }

    public static void showMsg(@StringRes int msgResId) {
        toast.showMsg(Utils.getApp(), msgResId);
    }
}
