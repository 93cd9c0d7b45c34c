// Stand-in for the HeyTap (OPPO) push SDK: no vendor push service here, so no register id.
package com.heytap.msp.push;

public class HeytapPushManager {

    public static String getRegisterID() {
        return null;
    }
}
