// Stand-in for the UnionPay (银联) payment SDK, which no registry serves. The UnionPay plug-in is a
// billing service and is not on this machine: starting a payment reports that the plug-in is
// missing (-1) and opens nothing, so no payment completes.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
