/*
 * Base dialog fragment that reports lifecycle and visibility changes to ClickTracker, sizes its
 * window each time it starts, and stops the dialog from being dismissed by an outside touch or the
 * back key. onStart does the sizing through getDialogWindow and getScreenWidth, and onViewCreated
 * sets the non-cancelable behaviour once the dialog exists.
 */
package com.velviria.talvavan.login.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import app.lifecycle.tracker.ClickTracker;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Reads the full display width in pixels from the WindowManager service; onStart applies the
     * 4/5 width rule to it.
     */
    private static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Returns null before the dialog is created or after it is gone, so callers must check the
     * result as onStart does.
     */
    protected Window getDialogWindow() {
        if (getDialog() != null) {
            return getDialog().getWindow();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClickTracker.onFragmentDestroy(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.onFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialogWindow();
        if (null != window) {
            // A transparent window background leaves only the content layout's own drawable
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int screenWidth = getScreenWidth(getContext());
            // screenWidth * 4 is integer math and the division is float, so a 1080 px screen gives
            // a width of 864 and a height of (int) 1123.2 = 1123; the height follows the width,
            // not the screen height.
            int width = (int) (screenWidth * 4 / 5f);
            int height = (int) (width * 1.3f);
            window.setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            //when dialog show ,back can't cancel
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes every back key event, both down and up, so the
                    // dialog never reaches its default cancel handling; other keys return false
                    // and are handled as usual.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickTracker.onFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
