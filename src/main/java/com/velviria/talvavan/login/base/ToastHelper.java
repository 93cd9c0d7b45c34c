/*
 * Lazily created singleton that keeps one Toast and reuses it, so a new message replaces the text
 * on screen instead of queueing another toast.
 */
package com.velviria.talvavan.login.base;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示toast统一帮助类
 */
public class ToastHelper {
    private static ToastHelper instance;
    private Toast toast;

    private ToastHelper() {

    }

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void showToast(Context context, int resId) {
        if (toast == null) {
            // The Toast is built with the first caller's context; later calls reuse it and ignore
            // their context argument.
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        }
        toast.setText(resId);
        toast.show();
    }

    public void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }
}
