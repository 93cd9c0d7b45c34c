/*
 * Sends payment analytics through EventTracker. The events cover a generic event, binding the pay
 * activity, page start and end, order creation, the actual payment and coupon use. Each method
 * first checks isSdkMissing and returns quietly when it is true, then wraps the tracker call in a
 * try that swallows any Exception, so a tracker error does not reach the caller. Coupon ids come
 * from the first module scope of the given CouponModel.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.lifecycle.tracker.EventTracker;

import com.talvavan.pay.model.CouponModel;

import oms.mmc.pay.info.DeviceInfo;
import oms.mmc.tools.AnalyticsTool;

public class PayStatistics {

    /**
     * 通用事件上报点
     */
    public static void trackEvent(String action, String json) {
        // Sends one property named by action, with the JSON string as its value, under a fixed
        // description.
        if (isSdkMissing()) {
            return;
        }

        try {
            EventTracker.getInstance()
                    .newAccountRequest().setDescription("支付模块").putProperty(action, json).build().send();
        } catch (Exception ignored) {
        }
    }

    /**
     * 绑定当前支付页面
     */
    public static void openPayActivity(Activity activity) {
        if (isSdkMissing()) {
            return;
        }

        try {
            EventTracker.getInstance().bindActivity(activity);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same page label as trackPageEnd.
     */
    public static void trackPageStart() {
        if (isSdkMissing()) {
            return;
        }

        try {
            EventTracker.getInstance().newSimpleRequest("支付页");
        } catch (Exception ignored) {
        }

    }

    public static void trackPageEnd() {
        if (isSdkMissing()) {
            return;
        }

        try {
            EventTracker.getInstance().endScan("支付页");
        } catch (Exception ignored) {
        }
    }

    /**
     * 创建订单
     */
    public static void trackCouponPay(String order, String remark, String priceStr, String product_id, CouponModel couponModel, String amount) {
        if (isSdkMissing()) {
            return;
        }

        // A null couponModel gives an empty coupon id, and an empty amount is sent as an empty
        // string. A coupon whose module scope list is empty throws at get(0), and the catch drops
        // the event.
        try {
            EventTracker.getInstance().newCommonRequest().setOrderId(order)
                    .setDescription(remark)
                    .setPrice(priceStr)
                    .setDeviceType(DeviceInfo.deviceType)
                    .putProperty("$module", product_id)
                    .putProperty("$coupon_amount", TextUtils.isEmpty(amount) ? "" : amount)
                    .putProperty("$coupon_id", (couponModel != null ? couponModel.getModuleScopes().get(0).getModuleCode() : ""))
                    .build().send();
        } catch (Exception ignored) {
        }
    }

    /**
     * 实际支付
     */
    public static void trackCouponPayDetail(String order, String remark, String price, String product_id, boolean paySuccess, String platform, CouponModel couponModel, String amount) {
        // Has the same shape as trackCouponPay, except that the platform string goes under
        // "$module", the product id has its own setter, and the success flag is included.
        if (isSdkMissing()) {
            return;
        }
        try {
            EventTracker.getInstance().newUploadRequest()
                    .setOrderId(order)
                    .setDescription(remark)
                    .setPrice(price)
                    .setProductId(product_id)
                    .setDeviceInfo(DeviceInfo.deviceType)
                    .setPaySuccess(paySuccess)
                    .putProperty("$module", platform)
                    .putProperty("$coupon_amount", TextUtils.isEmpty(amount) ? "" : amount)
                    .putProperty("$coupon_id", (couponModel != null ? couponModel.getModuleScopes().get(0).getModuleCode() : ""))
                    .build().send();
        } catch (Exception ignored) {
        }
    }

    /**
     * 打点
     */
    public static void trackCouponEmploy(Context context, CouponModel couponModel, String amount) {
        if (isSdkMissing()) {
            return;
        }

        // Like the other methods, this one returns early when isSdkMissing is true. Any exception, including
        // one from a null couponModel or type, is swallowed and nothing is sent. Any type other
        // than "discount" is labelled 满减券.
        try {
            EventTracker.getInstance().newPhoneRequest("CouponEmploy")
                    .putProperty("coupon_id", couponModel.getModuleScopes().get(0).getModuleCode())
                    .putProperty("coupon_name", couponModel.getName())
                    .putProperty("coupon_type", couponModel.getType().equals("discount") ? "折扣券" : "满减券")
                    .putProperty("coupon_amount", amount)
                    .putProperty("coupon_channel", AnalyticsTool.getChannel(context))
                    .putProperty("coupon_source", "新手优惠券")
                    .build().send();
        } catch (Exception ignored) {
        }
    }

    // 统计SDK是否存在
    private static boolean isSdkMissing() {
        // Reports the tracker as present only if a class with this fixed name loads. A
        // ClassNotFoundException makes every public method here return without sending anything.
        // The check runs on every call.
        try {
            Class.forName("c.c.d.a.c");
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }
}
