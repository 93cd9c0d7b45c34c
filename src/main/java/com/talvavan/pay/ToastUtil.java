/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the current
 * toast instead of queuing another. The context of the first call creates that toast, and later
 * calls ignore their context.
 */
package com.talvavan.pay;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    /**
     * Reusing the toast resets its duration to short before showing it again. This overload takes
     * a string resource id.
     */
    public static void showToast(Context context, int resId) {
        Toast tempToast;
        if (toast != null) {
            tempToast = toast;
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = tempToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        }
        tempToast.show();
    }

    public static void showToast(Context context, String text) {
        Toast tempToast;
        if (toast != null) {
            tempToast = toast;
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = tempToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        tempToast.show();
    }
}
