/*
 * Shows short or long toasts from a string or a string resource, building every toast from the
 * application context and running it on the main thread. The resource-id overloads resolve the
 * text and pass it to the string overloads, and both string overloads go through showToast.
 * setCenter sets a one-shot flag: the next toast that is shown is centered, and then the flag
 * clears.
 */
package com.talvavan.lib.base.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class DefaultToastImpl implements IToast {
    private Toast toast;
    private boolean isCenter;

    @Override
    public void showMsg(Context context, int msg) {
        // A null context is dropped here because getResources cannot be called on it.
        if (context == null) {
            return;
        }

        showMsg(context, context.getResources().getString(msg));
    }

    @Override
    public void showMsg(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showMsgLong(Context context, int msg) {
        if (context == null) {
            return;
        }
        showMsgLong(context, context.getResources().getString(msg));
    }

    @Override
    public void showMsgLong(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    @Override
    public void setCenter(boolean isCenter) {
        this.isCenter = isCenter;
    }

    /**
     * 显示Toast
     *
     * @param context  ctx
     * @param msg      显示内容
     * @param duration 时长
     */
    private void showToast(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        // The application context is used so that a runnable posted for later does not hold on to
        // an activity.
        Context applicationContext = context.getApplicationContext();
        Runnable action = () -> {
            toast = Toast.makeText(applicationContext, msg, duration);

            if (isCenter) {
                toast.setGravity(Gravity.CENTER,0,0);
            }
            toast.show();
            // The flag is cleared after each show, so one setCenter(true) centers only the toast
            // shown next.
            isCenter = false;
        };
        // On the main thread the action runs inline. From any other thread it is posted to a
        // main-looper Handler, so isCenter is read when the runnable runs, not when showToast is
        // called.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

}
