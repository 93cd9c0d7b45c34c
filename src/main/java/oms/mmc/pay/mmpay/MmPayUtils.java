/*
 * Builds the add-order JSON body for MM pay from the product, server, encoded service content and
 * device values, with a null online order id and platform id 0.
 */
package oms.mmc.pay.mmpay;

import android.app.Activity;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.info.DeviceInfo;

/**
 * 移动MM支付的添加订单内容
 */
public class MmPayUtils {

    /**
     * Passed to buildOrderJson in the argument slot where AliPayUtils passes its own flag.
     */
    private static final String MMPAY_FLAG = "4";

    public static String createOrderInfo(Activity activity, String userId, String productId, String serverId,
                                         MMCPayController.ServiceContent content, String prizeId) {
        return OrderAsync.buildOrderJson("1", productId, serverId, content.encodeContent(),
                DeviceInfo.getDeviceInfo(activity), MMPAY_FLAG, userId, DeviceInfo.getDeviceId(activity), "CN",
                prizeId, null, 0).toString();
    }
}
