/*
 * Returns the API URL, which MMCKeyUtil.getUrl builds on every call from the fixed int array
 * below.
 */
package oms.mmc.viewpaper.utils;

import oms.mmc.pay.MMCKeyUtil;

public class Contants {
    public static String getUrlApi() {
        return MMCKeyUtil.getUrl(new int[]{97, 72, 82, 48, 99, 68, 111, 118, 76, 51, 100, 104, 99, 67, 53, 110, 90, 51, 100, 104, 98, 105, 53, 106, 98, 50, 48, 118, 89, 88, 66, 112, 76, 49, 78, 53, 99, 51, 82, 108, 98, 86, 57, 72, 90, 88, 82, 84, 98, 71, 108, 107, 90, 85, 120, 112, 99, 51, 81, 61});
    }
}
