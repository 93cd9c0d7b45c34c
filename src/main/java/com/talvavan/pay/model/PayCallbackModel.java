/*
 * A mutable Serializable holder filled through setters. Only the order has a getter here, and each
 * field stays null until its setter is called.
 */
package com.talvavan.pay.model;

import com.talvavan.pay.singlepay.MMCV3Pay;

import java.io.Serializable;

/**
 * 支付过程中交给PayInfoCallback的数据：支付参数、商品、订单、所选优惠券和支付方式
 */
public class PayCallbackModel implements Serializable {

    /**
     * The five fields are independent; setting one neither clears nor fills any other.
     */
    private PayParams payParams;
    private PayPointModel payPointModel;
    private PayOrderModel payOrderModel;
    private CouponModel couponModel;
    private MMCV3Pay.PayWay payWay;

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public void setPayPointModel(PayPointModel payPointModel) {
        this.payPointModel = payPointModel;
    }

    /**
     * Returns the same PayOrderModel reference that setPayOrderModel stored, not a copy.
     */
    public PayOrderModel getPayOrderModel() {
        return payOrderModel;
    }

    public void setPayOrderModel(PayOrderModel payOrderModel) {
        this.payOrderModel = payOrderModel;
    }

    public void setCouponModel(CouponModel couponModel) {
        this.couponModel = couponModel;
    }

    public void setPayWay(MMCV3Pay.PayWay payWay) {
        this.payWay = payWay;
    }
}
