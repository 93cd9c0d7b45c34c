/*
 * Adds to the shared pay listener one Google Play success call that also carries the order's
 * platform, product and server ids.
 */
package oms.mmc.pay.gmpay;

import oms.mmc.pay.OnPayLinstener;

/**
 * 谷歌支付结果回调，购买成功时带上订单和商品信息
 */
public interface OnGmpayListener extends OnPayLinstener {
    void onGMPaySuccessed(String orderId, int orderPlatformid, String productId, String serverId);
}
