/*
 * Dialog base that defaults to a translucent theme and offers adjustWindow, which widens the
 * window to the screen, centres it and sets its enter and exit animation.
 */
package com.talvavan.lib.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * <p>描述：对话框基类。</p>
 * 包名：com.talvavan.lib.base
 * <br>
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.OMSMMCTRANSLUCENTDialog);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void adjustWindow() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width comes from the display metrics, for example 1080 on a screen 1080 pixels wide;
        // the height attribute stays as the theme gives it.
        params.width = width;
        params.gravity = Gravity.CENTER;

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(params);
    }

}
