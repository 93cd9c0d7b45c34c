/*
 * Forwards pay debug and info messages to L.d and L.i under the given tag.
 */
package oms.mmc.pay.util;

import oms.mmc.util.L;

/**
 * 支付日志，交给L输出
 */
public class PayLog {

    public static void d(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        L.i(tag, msg);
    }
}
