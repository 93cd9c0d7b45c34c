/*
 * Records payment analytics events through AnalyticsTool. Each method sends one fixed event name
 * with a fixed label, except recordGmPayFlow, which passes the caller's type as the label. Payment
 * methods share the "mmc_payway" event with the method as its label. Order requests share
 * "mmc_order" with labels for clicked, failed and succeeded, so each group can be compared under
 * one event.
 */
package oms.mmc.pay;

import android.content.Context;

import oms.mmc.tools.AnalyticsTool;

/**
 * 支付统计数据辅助类
 */

public class PayStats {
    
    /**
     * 记录支付宝付款方式
     * @param context
     */
    public static void recordAlipayWay(Context context) {
        AnalyticsTool.onEvent(context, "mmc_payway", "支付宝");
    }
    
    /**
     * 记录GooglePlay付款方式
     * @param context
     */
    public static void recordGooglePlayWay(Context context) {
        AnalyticsTool.onEvent(context, "mmc_payway", "Google Play");
    }
    
    /**
     * 记录银联付款方式
     * @param context
     */
    public static void recordUnionPayWay(Context context) {
        AnalyticsTool.onEvent(context, "mmc_payway", "银联");
    }
    
    /**
     * 记录微信付款方式
     * @param context
     */
    public static void recordWeChatWay(Context context) {
        AnalyticsTool.onEvent(context, "mmc_payway", "微信");
    }
    
    /**
     * 记录Google Play 支付流程
     * @param context
     * @param type
     */
    public static void recordGmPayFlow(Context context,String type){
        // The label comes from the caller, so each Google Play flow step appears as a separate
        // value of this one event, and the wording of those labels is set wherever this is called.
        AnalyticsTool.onEvent(context, "mmc_gm_pay_send_order_flow", type);
    }
    
    /**
     * 记录请求订单的事件
     * @param context
     */
    public static void recordOrderClicked(Context context) {
        AnalyticsTool.onEvent(context, "mmc_order", "点击请求订单");
    }
    
    /**
     * 记录请求订单收到的结果为失败的事件
     * @param context
     */
    public static void recordOrderFailed(Context context) {
        AnalyticsTool.onEvent(context, "mmc_order", "请求订单失败");
    }
    
    /**
     * 记录请求订单收到的结果为成功的事件
     * @param context
     */
    public static void recordOrderSucceeded(Context context) {
        AnalyticsTool.onEvent(context, "mmc_order", "请求订单成功");
    }
}
