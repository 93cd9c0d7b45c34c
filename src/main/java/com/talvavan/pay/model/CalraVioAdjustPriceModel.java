/*
 * Gson response model for a price adjustment request: the inherited base fields plus a data bean
 * that holds whether the adjustment succeeded, the adjusted amount and the updated order;
 * snake_case JSON keys reach the bean's fields through SerializedName.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("CanBeFinal")
public class CalraVioAdjustPriceModel extends HttpBaseModel {

    private CalraVioAdjustPriceDataBean data;

    public CalraVioAdjustPriceDataBean getData() {
        return data;
    }

    public void setData(CalraVioAdjustPriceDataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so the bean can travel in a Bundle or Intent; this requires PayOrderModel to
     * be serializable as well.
     */
    public static class CalraVioAdjustPriceDataBean implements Serializable {

        // 调整结果
        private boolean result;

        //调整金额
        @SerializedName("adjust_amount")
        private float adjustAmount;

        /**
         * Filled from the "order_info" object and left null when the response omits it.
         */
        @SerializedName("order_info")
        private PayOrderModel orderInfo;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public float getAdjustAmount() {
            return adjustAmount;
        }

        public void setAdjustAmount(float adjustAmount) {
            this.adjustAmount = adjustAmount;
        }

        public PayOrderModel getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(PayOrderModel orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
