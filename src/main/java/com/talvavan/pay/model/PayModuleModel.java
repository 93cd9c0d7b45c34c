/*
 * Gson fills title from the title key; it is null when that key is absent.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单所属的支付模块
 */
public class PayModuleModel implements Serializable {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
