/*
 * Prepares PayParams and starts a payment. Each entry point first stops if the user must log in.
 * It then fills in the debug amount, coupon, user id and VIP pricing. Finally it either launches
 * the pay activity for a result or pays through MMCV3Pay with a callback.
 */
package com.talvavan.lib.base.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.talvavan.lib.base.bean.NameMorePayConfig
import com.talvavan.pay.TalvavanPayListener
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.singlepay.MMCV3Pay
import com.talvavan.pay.singlepay.PayCallback
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.actresult.launcher.ActResultLauncher
import oms.mmc.util.LogUtil

/**
 * 创建Pay参数的辅助类，通过所给参数创建
 */
object PayHelper {

    /**
     * 判断是否需要跳转到登录页面
     */
    private fun redirectToLoginIfNeeded(activity: Activity?): Boolean {
        // Only a logged-out user on the vivo channel is sent to login, and the method returns true
        // so payment halts. A logged-out user on any other channel still goes on to pay.
        if (!LoginMsgHandler.getInstance().isLoggedIn) {
            // vivo渠道需要跳转登录
            if (ChannelHelper.isVivoChannel(activity)) {
                LoginMsgHandler.getInstance().msgClick.goLogin(activity)
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * 获取支付页面Activity对应的Class对象
     */
    private fun getPayActivity(): Class<*> {
        return PayActivityProvider.getInstance().payActivityClass
    }

    /**
     * 开始支付（支持优惠券）
     */
    @JvmStatic
    fun startPay(
        activity: Activity?,
        payParams: PayParams,
        couponId: String,
        activityResult: ActResultLauncher?,
        callback: Function2<Int, Intent?, Unit>?
    ) {
        if (redirectToLoginIfNeeded(activity)) return
        // The 0.01 amount takes effect only in debug builds, as applyPayParams shows.
        applyDefaultAmount(payParams, 0.01f, couponId)
        PayParams.startPayLauncher(activity, payParams, getPayActivity(), activityResult, callback)
    }

    /**
     * 开始支付（支持优惠券，自定义支付参数）
     */
    @JvmStatic
    fun payWithCallback(
        activity: Activity?,
        payParams: PayParams,
        couponId: String?,
        payWay: MMCV3Pay.PayWay?,
        callback: PayCallback?
    ) {
        if (redirectToLoginIfNeeded(activity)) return
        applyCustomAmount(payParams, 0.01f, couponId)
        // Unlike startPay, this path pays through MMCV3Pay directly and reports through
        // PayCallback instead of an activity result.
        MMCV3Pay.getInstance().pay(activity, payParams, payWay, callback)
    }

    /**
     * 应用默认支付参数
     */
    fun applyDefaultAmount(payParams: PayParams, amount: Float, couponId: String) {
        applyPayParams(payParams, amount, couponId, null)
    }

    /**
     * 应用自定义支付参数
     */
    fun applyCustomAmount(payParams: PayParams, amount: Float?, couponId: String?) {
        applyPayParams(payParams, amount, couponId, null)
    }

    /**
     * 应用支付参数
     */
    fun applyPayParams(
        payParams: PayParams,
        amount: Float?,
        couponId: String?,
        config: NameMorePayConfig?
    ) {
        // 调试模式下使用自定义金额
        if (LogUtil.DEBUG) {
            // For example, with DEBUG on, startPay sets customAmount to 0.01. With DEBUG off, the
            // amount is ignored entirely.
            payParams.customAmount = amount
        }
        // 设置优惠券信息
        if (!TextUtils.isEmpty(couponId)) {
            payParams.couponRule = couponId
            payParams.isUseCoupon = true
            payParams.couponAppId = "4"
        }
        // 设置用户id
        val userId = getUserId()
        // A null or empty id keeps any userId already present in the params.
        if (!TextUtils.isEmpty(userId)) {
            payParams.userId = userId
        }

        // 设置是否为VIP
        if (LoginMsgHandler.getInstance().userInfo != null && LoginMsgHandler.getInstance().userInfo.isVip) {
            payParams.isShowVipIntro = false
            payParams.priceType = "vip"
        } else {
            payParams.isShowVipIntro = true
        }
    }

    /**
     * 获取用户ID
     */
    fun getUserId(): String? {
        var userId: String? = ""
        // Returns "" when no handler instance exists. Otherwise it returns whatever userId3 holds,
        // which may itself be null.
        if (LoginMsgHandler.getInstance() != null) {
            userId = LoginMsgHandler.getInstance().userId3
        }
        return userId
    }

    /**
     * 支付结果
     */
    fun onPayResult(requestCode: Int, data: Intent?, listener: TalvavanPayListener?) {
        // Passes the request code, data and listener unchanged to PayManager2.
        PayManager2.onActivityResult(requestCode, data, listener)
    }
}
