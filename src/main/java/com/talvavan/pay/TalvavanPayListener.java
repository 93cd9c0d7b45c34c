/*
 * Success and failure both deliver a PayOrderModel, so one handler can read the same order fields
 * either way.
 */
package com.talvavan.pay;

import com.talvavan.pay.model.PayOrderModel;

/**
 * 支付页面返回的结果，见PayManager2.onActivityResult
 */
public interface TalvavanPayListener {
    void onPaySuccess(PayOrderModel orderModel);

    void onPayFail(PayOrderModel orderModel);
}
