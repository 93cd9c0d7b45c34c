/*
 * Decides whether a SIM card is present from the telephony service's SIM state.
 */
package com.velviria.talvavan.login.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机卡信息
 */
public class PhoneUtil {

    /**
     * 是否插有可用的手机卡
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        // Every state other than absent or unknown counts, so a PIN-locked or not-ready card still
        // returns true.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
