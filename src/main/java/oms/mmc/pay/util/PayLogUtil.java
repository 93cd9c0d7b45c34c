/*
 * Forwards pay-page log messages to L.d under the given tag.
 */
package oms.mmc.pay.util;

import oms.mmc.util.L;

/**
 * 支付相关页面的日志，交给L输出
 */
public class PayLogUtil {

    public static void log(String tag, String msg) {
        L.d(tag, msg);
    }
}
