/*
 * Forwards pay-page error messages to L.e under the given tag.
 */
package oms.mmc.pay.info;

import oms.mmc.util.L;

/**
 * 支付相关页面的错误日志，交给L输出
 */
public class PayLogger {

    public static void logError(String tag, String msg) {
        L.e(tag, msg);
    }
}
