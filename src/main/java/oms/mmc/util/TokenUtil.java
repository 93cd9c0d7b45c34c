/*
 * Returns exactly what DeviceUtils.getDeviceSn gives for this context.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 订单接口里标识本机的令牌（请求参数 device_sn）
 */
public class TokenUtil {

    public static String getToken(Context context) {
        return DeviceUtils.getDeviceSn(context);
    }
}
