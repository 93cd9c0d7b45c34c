/*
 * Converts dp to pixels by forwarding to MMCUtil.dipTopx.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dp) {
        return MMCUtil.dipTopx(context, dp);
    }
}
