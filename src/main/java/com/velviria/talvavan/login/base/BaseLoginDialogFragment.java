/*
 * Base dialog for the login screens that cannot be dismissed by an outside touch or the back key.
 * In onStart it makes the window background transparent and sizes the window to four fifths of the
 * screen width, with a height of 1.3 times that width. Subclasses reach the dialog window through
 * window().
 */
package com.velviria.talvavan.login.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 通用弹框
 */
public class BaseLoginDialogFragment extends DialogFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so it never closes the dialog; every
                    // other key returns false and is handled as usual.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = window();
        if (window != null) {
            // A transparent background lets the content view's own background and shape show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // On a screen 1080 px wide, width is 864 and the height is 864 × 1.3 = 1123.2, which
            // the cast cuts to 1123.
            int width = (int) (getScreenWidth(getContext()) * 4 / 5f);
            window.setLayout(width, (int) (width * 1.3f));
        }
    }

    /**
     * Returns null while no dialog exists, and callers must check for that.
     */
    protected Window window() {
        if (getDialog() != null) {
            return getDialog().getWindow();
        }
        return null;
    }

    private static int getScreenWidth(Context context) {
        //获取屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }

    public static int getScreenHeight(Context context) {
        //获取屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        return height;
    }
}
