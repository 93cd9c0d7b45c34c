/*
 * A response wrapper; data is null when the JSON has no data key.
 */
package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 优惠券列表的接口返回
 */
public class CouponDataModel implements Serializable {

    private ResultModel<CouponModel> data;

    public ResultModel<CouponModel> getData() {
        return data;
    }
}
