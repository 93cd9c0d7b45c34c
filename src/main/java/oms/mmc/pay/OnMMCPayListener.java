package oms.mmc.pay;

import oms.mmc.pay.gmpay.OnGmpayListener;
import oms.mmc.pay.mmpay.OnMMpayListener;

/**
 * MMCPayController接收所有支付渠道结果的回调
 */
public interface OnMMCPayListener extends OnGmpayListener, OnMMpayListener {
}
