/*
 * Static helpers that report payment-screen events, namely button clicks, screen views, order
 * creation, payment results and coupon use, through LogPickController's builder calls. Every
 * method first checks by reflection that the LogPickController class is present and returns
 * silently when it is not. Any exception thrown while building or sending an event is caught and
 * discarded, so a failed report is simply lost without reaching the caller.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talvavan.pay.model.CouponModel;
import com.velviria.lamandys.liba_datapick.LogPickController;

import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.tools.Umeng;

public class DataCollectHelper {
    /**
     * The class lookup runs on every call rather than being cached, and when the class is absent
     * each call also prints a stack trace.
     */
    private static boolean isLogPickMissing() {
        try {
            Class.forName("com.velviria.lamandys.liba_datapick.LogPickController");
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void click(String buttonName, String fromPage) {
        if (isLogPickMissing()) return;
        try {
            // buttonName is stored as the custom property key and fromPage as its value.
            LogPickController.getInstance().addEventClick().putModuleName("支付模块").putCustomProperty(buttonName, fromPage).build().logConvertJson();
        } catch (Exception e) {

        }
    }

    public static void collectAct(Activity activity) {
        if (isLogPickMissing()) return;
        try {
            // The activity is passed straight through; what is recorded from it is decided by
            // LogPickController.
            LogPickController.getInstance().addScanRecord(activity);
        } catch (Exception e) {

        }
    }

    public static void collectFragmentStart() {
        if (isLogPickMissing()) return;
        try {
            // Marks the start of a payment-page visit; it is meant to be paired with
            // collectFragmentEnd under the same page label.
            LogPickController.getInstance().addEventScanStart("支付页");
        } catch (Exception e) {

        }
    }

    public static void collectFragmentEnd() {
        if (isLogPickMissing()) return;
        try {
            // Closes the visit opened by collectFragmentStart using the identical page label.
            LogPickController.getInstance().addEventScanEnd("支付页");
        } catch (Exception e) {

        }
    }

    /**
     * A null or empty couponAmount is sent as an empty string; a null couponInfo sends an empty
     * coupon id.
     */
    public static void collectOrder(String orderNumber, String goodName, String price, String fromPage, CouponModel couponInfo, String couponAmount) {
        if (isLogPickMissing()) return;
        try {
            LogPickController.getInstance().addEventOrder()
                    .putOrderId(orderNumber)
                    .putGoodsName(goodName)
                    .putOrderPrice(price)
                    .putStartAppWay(MMCPayUtil.channelName)
                    .putCustomProperty("$module", fromPage)
                    .putCustomProperty("$coupon_amount", TextUtils.isEmpty(couponAmount) ? "" : couponAmount)
                    .putCustomProperty("$coupon_id", couponInfo != null ? couponInfo.getModuleScopes().get(0).getModuleCode() : "")
                    .build().logConvertJson();
        } catch (Exception e) {

        }
    }

    /**
     * Same fields as collectOrder plus the pay channel and success flag, with the amount sent as
     * the paid price.
     */
    public static void collectPay(String orderNumber, String goodName, String price, String payWay, boolean payResult, String fromPage, CouponModel couponInfo, String couponAmount) {
        if (isLogPickMissing()) return;
        try {
            LogPickController.getInstance().addEventPay()
                    .putOrderId(orderNumber)
                    .putGoodsName(goodName)
                    .putPayPrice(price)
                    .putPayWay(payWay)
                    .putStartAppWay(MMCPayUtil.channelName)
                    .putPayResult(payResult)
                    .putCustomProperty("$module", fromPage)
                    .putCustomProperty("$coupon_amount", TextUtils.isEmpty(couponAmount) ? "" : couponAmount)
                    .putCustomProperty("$coupon_id", couponInfo != null ? couponInfo.getModuleScopes().get(0).getModuleCode() : "")
                    .build().logConvertJson();
        } catch (Exception e) {

        }
    }

    /**
     * 上报优惠券事件 CouponEmploy
     *
     * coupon_type：折扣券或满减券
     * coupon_channel：友盟渠道
     * coupon_source：新手优惠券
     */
    public static void collectPrize(Context context, CouponModel couponInfo, String Price) {
        // Unlike collectOrder, couponInfo is dereferenced without a null check, so a null coupon
        // or null type throws and the event is silently dropped.
        if (isLogPickMissing()) return;
        try {
            // A type of exactly "discount" is labelled as a discount coupon; any other value is
            // labelled as a spend-threshold coupon.
            LogPickController.getInstance().addEventCustom("CouponEmploy")
                    .putCustomProperty("coupon_id", couponInfo.getModuleScopes().get(0).getModuleCode())
                    .putCustomProperty("coupon_name", couponInfo.getName())
                    .putCustomProperty("coupon_type", couponInfo.getType().equals("discount") ? "折扣券" : "满减券")
                    .putCustomProperty("coupon_amount", Price)
                    .putCustomProperty("coupon_channel", Umeng.getUmengChannel(context))
                    .putCustomProperty("coupon_source", "新手优惠券")
                    .build().logConvertJson();
        }catch (Exception e){

        }
    }
}
