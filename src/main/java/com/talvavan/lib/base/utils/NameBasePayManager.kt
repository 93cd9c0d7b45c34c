/*
 * Prepares PayParams and starts a payment, either directly through MMCV3Pay or by opening a
 * payment screen through an activity-result launcher. Both entry points run checkLoginStatus
 * first, which may open a quick-login dialog and end the call early. addPayParam then fills in the
 * coupon, user id and VIP fields, plus a custom amount in debug builds, before the library call.
 * handlePayLauncherResult passes the launcher's result on to PayHelper.
 */
package com.talvavan.lib.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.talvavan.lib.base.bean.NameMorePayConfig
import com.talvavan.pay.TalvavanPayListener
import com.talvavan.pay.PayHelper
import com.talvavan.pay.ToastUtil
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.singlepay.MMCV3Pay
import com.talvavan.pay.singlepay.PayCallback
import com.velviria.talvavan.login.core.LoginMsgHandler

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.tools.OnlineData
import oms.mmc.util.L

object NameBasePayManager {
    /**
     * 获取支付界面
     */
    private fun getPayActivity(): Class<*>? {
        // Returns whatever class the shared GetPayActivityManager instance holds; a null is passed
        // unchanged to startPayLauncher.
        return GetPayActivityManager.instance.clz
    }

    /**
     * 启动支付
     */
    @JvmStatic
    fun startPay(activity: Activity?, payParams: PayParams, couponId: String?, payWay: MMCV3Pay.PayWay?, payCallback: PayCallback?) {
        // The login gate runs before payParams is touched, so a blocked call leaves the params
        // unchanged and never invokes payCallback.
        if (checkLoginStatus(activity)) {
            return
        }
        // The fixed 0.01f only takes effect in debug builds, because addPayParam ignores
        // customAmount otherwise.
        addPayParam(payParams, 0.01f, couponId)
        MMCV3Pay.getInstance().pay(activity, payParams, payWay, payCallback)
    }

    /**
     * 增加通用的支付参数
     *
     * @param payParams
     * @param customAmount 自定义支付金额
     */
    fun addPayParam(payParams: PayParams, customAmount: Float?, couponId: String?) {
        addPayParam(payParams, customAmount, couponId, null)
    }

    /**
     * 增加通用的支付参数
     *
     * @param payParams
     * @param customAmount 自定义支付金额
     */
    fun addPayParam(payParams: PayParams, customAmount: Float, couponId: String) {
        // Same as the nullable overload: it delegates with a null config.
        addPayParam(payParams, customAmount, couponId, null)
    }

    /**
     * 增加通用的支付参数
     *
     * @param payParams
     * @param customAmount 自定义支付金额
     */
    fun addPayParam(payParams: PayParams, customAmount: Float?, couponId: String?, config: NameMorePayConfig?) {
        // In non-debug builds the passed amount is ignored, including a null.
        if (L.Debug) {
            payParams.customAmount = customAmount
        }
        // A null or empty couponId leaves all coupon fields untouched; otherwise the rule, the use
        // flag and the fixed coupon app id are set together.
        if (!TextUtils.isEmpty(couponId)) {
            payParams.couponRule = couponId
            payParams.isUseCoupon = true
            payParams.couponAppId = "4"
        }

        // The emptiness check keeps a null or "" id, which getLoginUserId returns without a
        // handler, from overwriting a userId already in payParams.
        val uid: String? = getLoginUserId()
        if (!TextUtils.isEmpty(uid)) {
            payParams.userId = uid
        }
        //判断是否为vip用户
        if (LoginMsgHandler.getMsgHandler().userInFo != null && LoginMsgHandler.getMsgHandler().userInFo.isVip) {
            //如果已经是vip，则不显示VIP提示
            payParams.isShowVipIntro = false
            // VIP users get priceType "vip" and no VIP intro; for everyone else the intro is shown
            // and priceType keeps its earlier value.
            payParams.priceType = "vip"
        } else {
            payParams.isShowVipIntro = true
        }
    }

    /**
     *  支付,通过launcher启动支付界面并回调结果
     */
    @JvmStatic
    fun goPayLauncher(activity: Activity?, payParams: PayParams, couponId: String, launcher: StartActivityLauncher?, onActivityResult: ((Int?, Intent?) -> Unit)?) {
        // This is the same gate as startPay; when it blocks, onActivityResult is never called.
        if (checkLoginStatus(activity)) {
            return
        }
        addPayParam(payParams, 0.01f, couponId)
        // The screen class comes from getPayActivity, and the outcome comes back through
        // onActivityResult.
        PayParams.startPayLauncher(activity, payParams, getPayActivity(), launcher, onActivityResult)
    }

    fun getLoginUserId(): String? {
        // Returns "" rather than null when there is no message handler; the handler's own userId
        // may still be null.
        return if (LoginMsgHandler.getMsgHandler() != null) LoginMsgHandler.getMsgHandler().userId else ""
    }

    /**
     * 支付之前检验登录状态，true 需要先登录（vivo渠道未登录）false 可继续支付
     *
     * @param activity
     */
    fun checkLoginStatus(activity: Context?): Boolean {
        //只在vivo渠道且未登录时拦截
        if (OnlineData.getInstance().getParam("is_vivo_pay_before_login", "true").equals("true")
                && !LoginMsgHandler.getMsgHandler().isLogin && PropertiesManager.isVivo(activity)) {
            // The gate blocks only when three things hold: the online switch reads "true" (its
            // default when unset), the user is not logged in, and the channel is VIVO_CHANNEL. The
            // dialog and toast appear only for a FragmentActivity; any other context still returns
            // true with no prompt.
            if (activity is FragmentActivity) {
                LoginMsgHandler.getMsgHandler().msgClick.goQuickLoginDialog(activity)
                ToastUtil.showToast(activity, "请先登录")
            }
            // true tells both pay entry points to stop before building params.
            return true
        }
        return false
    }

    /**
     * Activity回调处理后的支付结果
     */
    fun handlePayLauncherResult(resultCode: Int, data: Intent?, listener: TalvavanPayListener?) {
        PayHelper.handlePayLauncherResult(resultCode, data, listener)
    }
}
