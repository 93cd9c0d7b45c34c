/*
 * Supplies WeChat pay credentials. appId and partnerId may be set directly on the static fields,
 * and the resolve methods fall back to manifest meta-data when those are null or blank. The API
 * key is always read from meta-data.
 */
package oms.mmc.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.util.MMCUtil;

public class WxPayConfig {
    public static String appId;
    public static String partnerId;

    public static String getAppId() {
        return appId;
    }

    /**
     * @return 商户ID
     */
    public static String getPartnerId() {
        return partnerId;
    }

    public static String getApiKey(Context context) {
        return MMCUtil.getMetaData(context, "WX_API_KEY");
    }


    public static String resolveAppId(Context context) {
        // TextUtils.isEmpty covers both null and blank, so an unset field falls back to meta-data.
        if (TextUtils.isEmpty(getAppId())) {
            return MMCUtil.getMetaData(context, "WX_PAY_ID");
        } else {
            return getAppId();
        }
    }

    public static String resolvePartnerId(Context context) {
        if (TextUtils.isEmpty(getPartnerId())) {
            return MMCUtil.getMetaData(context, "WX_PARTNER_ID");
        } else {
            return getPartnerId();
        }
    }
}
