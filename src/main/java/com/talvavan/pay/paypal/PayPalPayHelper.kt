/*
 * Creates a PayPal order, hands its H5 payment URL to the listener, and verifies the payment with
 * the backend once the screen resumes. When the order is created, directPay saves the order bean,
 * sets isCheckOrderFlag and zeroes the counter. onResume then shows a waiting dialog and starts
 * polling after delayTime. Each failed check waits one second and checks again until checkOrderMax
 * is reached. At that point the listener hears of the failure, a retry dialog opens and the order
 * is reported. Polling only starts if this object is registered as a lifecycle observer.
 */
package com.talvavan.pay.paypal

import android.app.Activity
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.talvavan.pay.PayHelper
import com.talvavan.pay.PayWaitDialog
import com.talvavan.pay.R
import com.talvavan.pay.ToastUtil
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayPalOrderIdCallBackBean
import com.talvavan.pay.model.PayParams
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import oms.mmc.tools.Umeng
import oms.mmc.util.JsonUtils
import oms.mmc.util.L

/**
 *    desc   : 拉起PayPal支付，页面恢复后进行轮询验单
 */

class PayPalPayHelper(
    private val activity: Activity,
    private val delayTime: Long = 2000,
    private val checkOrderMaxTime: Int = 15
) : DefaultLifecycleObserver {
    /**
     * True only between a successful order creation and the end of polling; startCheckPaypalOrder
     * stops at once when it is false.
     */
    private var isCheckOrderFlag = false
    /**
     * Keeps a second onResume from starting a second polling chain while one is already running or
     * being retried.
     */
    private var isPollingStarted = false
    private val tag = "PayPalPayHelper"
    /**
     * With the default of 15 and one-second gaps, a timeout comes after 15 failed checks. That is
     * about 2 s + 14 s plus request time.
     */
    private var checkOrderMax: Int = checkOrderMaxTime//重试次数
    /**
     * Starts at -1 and is set to 0 only by the create-order callbacks, so it means nothing until
     * an order exists.
     */
    private var checkOrderCount: Int = -1//轮训次数
    private var payWaitDialog: PayWaitDialog? = null
    private var payPayListener: PayPalPayListener? = null
    private var isPayPalSub: Boolean = false
    private val mHandler = Handler(Looper.getMainLooper())
    private var startLunXunTime: Long = 0
    private var payPalCallBackBean: PayPalOrderIdCallBackBean = PayPalOrderIdCallBackBean()
    /**
     * Set by the retry button, so a retry that times out again is not reported or logged to Umeng
     * a second time.
     */
    private var isSkipUploadError = false //不再重复上报错误订单号
    private var isSkipVerify: Boolean = false  //跳过后台验单
    private val UMENG_EVENT = "mmc_paypal_pay_info"


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        L.e(tag, "PayPal支付：onResume")
        // Both order ids must be non-empty. This stops a resume that happens before the
        // create-order callback from polling with an empty bean.
        if (isCheckOrderFlag && !isPollingStarted && payPalCallBackBean.payPalOrderId.isNotEmpty() && payPalCallBackBean.v3OrderId.isNotEmpty()) {
            isPollingStarted = true
            startLunXunTime = System.currentTimeMillis()
            // The dialog is created once and reused for later polls and for retries.
            if (payWaitDialog == null) {
                payWaitDialog = PayWaitDialog(activity)
                payWaitDialog!!.setCancelable(false)
                payWaitDialog!!.setLoadingTip("PayPal校验有延迟，请耐心等候~")
            }
            if (!activity?.isFinishing!!) {
                if (payWaitDialog != null && !payWaitDialog!!.isShowing) {
                    payWaitDialog?.show()
                }
            }
            // The first check waits delayTime (2000 ms by default) after resume. Later checks are
            // spaced by the one-second delay in checkOrder.
            mHandler.postDelayed({
                L.e(
                    tag,
                    "PayPal订单创建成功,支付完成。延迟${delayTime}ms，轮训开始~~~"
                )
                startCheckPaypalOrder(
                    activity,
                    payPalCallBackBean
                )
            }, delayTime)
        }
    }

    /**
     * start pay
     */
    fun directPay(
        activity: Activity,
        payParams: PayParams,
        payPalPayListener: PayPalPayListener
    ) {
        // The listener is kept in a field because the create, verify and retry callbacks all
        // report to it long after this call returns.
        payPayListener = payPalPayListener
        //创建支付订单
        createOrderId(activity,
            payParams,
            createPayPalOrderCallBack = {
                payPayListener?.onCreateOrderSuccess(it.v3OrderId, it.payPalOrderId)
                isCheckOrderFlag = true
                checkOrderCount = 0
                payPalCallBackBean = it
            },
            { h5Url ->
                //回调paypal H5支付地址
                payPayListener?.getPayPalH5PayUrl(h5Url)
            },
            errorCallBack = {
                payPayListener?.onCreateOrderFail(it)
                isCheckOrderFlag = false
                checkOrderCount = 0
            }
        )
    }

    /**
     * Only replaces the listener; it neither creates an order nor arms polling.
     */
    fun payInGmPayFragment(payPayOrder: PayPalOrderIdCallBackBean, payPalPayListener: PayPalPayListener) {
        payPayListener = payPalPayListener
    }

    /**
     * 下单payPal
     */
    private fun createOrderId(
        activity: Activity,
        payParams: PayParams,
        createPayPalOrderCallBack: (PayPalOrderIdCallBackBean) -> Unit,
        createPayUrlCallBack: (String) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        // Wraps the MMCPayPalPay callback into the three lambdas so directPay keeps the state
        // changes in one place. Cancel is not forwarded.
        MMCPayPalPay.getInstance().startPay(activity,
            payParams,
            object : PayPalCreateOrderCallBack {
                override fun onSuccess(orderBean: PayPalOrderIdCallBackBean) {
                    L.e(
                        tag,
                        "拉起payPal下单成功：支付渠道号：" + orderBean.channelId + "，V3订单号：" + orderBean.v3OrderId + " ，payPal订单号：" + orderBean.payPalOrderId
                    )
                    createPayPalOrderCallBack(orderBean)
                }
                override fun onFail(msg: String) {
                    errorCallBack(msg)
                    L.e(tag, "拉起payPal下单失败：$msg")
                }
                override fun onCancel() {
                }
                override fun getPayH5PayUrl(url: String) {
                    createPayUrlCallBack(url)
                }
            })
    }

    /**
     * 启动轮训验单
     */
    private fun startCheckPaypalOrder(context: Activity, order: PayPalOrderIdCallBackBean) {
        // Guards late handler callbacks: after a success, destroy or reset, a pending recheck ends
        // here.
        if (!isCheckOrderFlag) return
        // The counter counts completed failed checks. With the max of 15, the check made at count
        // 14 is the last one, and count 15 lands here.
        if (checkOrderCount >= checkOrderMax) {
            val currentTimeMillis = System.currentTimeMillis()
            L.e(
                tag,
                "PayPal订单验单超时，轮训耗时时间：${(currentTimeMillis - startLunXunTime)} ms"
            )
            // Resets first, which zeroes the counter and hides the waiting dialog before the retry
            // dialog opens, so a retry gets a full new round.
            resetCheckPaypalOrder()
            payPayListener?.onVerifyOrderFail(
                order.v3OrderId,
                order.payPalOrderId,
                "PayPal与后台订单验证超时"
            )
            //重试订单上报弹框
            reTry(context, order)
            // Reports at most once per helper lifetime; onDestroy clears the flag again.
            if (!isSkipUploadError) {
                Umeng.onEvent(activity, UMENG_EVENT, "校验失败：v3OrderId:${order.v3OrderId},paypalOrderId:${order.payPalOrderId}")
                uploadError(context, order)
            }
            return
        }
        checkOrder(context, order)
    }

    /**
     * payPal 错误订单上报
     */
    private fun uploadError(context: Activity, order: PayPalOrderIdCallBackBean) {
        PayRequest.reportErrorOrder(
            context,
            "paypal",
            order.v3OrderId,
            order.payPalOrderId,
            object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val json = JsonUtils.toJson(response?.body())
                    // Only a JSON body whose code field is 200 counts as a successful report.
                    // Anything else, including an unreadable body, is logged as a failure.
                    if (json.optInt("code") == 200) {
                        L.e(tag, "支付失败，订单号上报成功")
                    } else {
                        L.e(tag, "支付失败，订单号上报失败")
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    L.e(tag, "支付失败，订单号上报失败")
                }
            })
    }


    /**
     * 开始轮训支付订单
     */
    private fun checkOrder(context: Activity, order: PayPalOrderIdCallBackBean) {
        //验证订单
        PayRequest.reqPayPalCheckOrder(
            context, tag, order.channelId, order.v3OrderId,
            order.payPalOrderId
        ) { isVerifySuccess ->
            if (isVerifySuccess) {
                // Clears the flags and hides the dialog before notifying success, so nothing is
                // left pending for the listener.
                resetCheckPaypalOrder()

                payPayListener?.onPaySuccess(order.v3OrderId, order.payPalOrderId)

                L.e(tag, "PayPal订单验单完成")

                val currentTimeMillis = System.currentTimeMillis()
                L.e(
                    tag,
                    "PayPal订单验单完成，轮训耗时时间：${(currentTimeMillis - startLunXunTime)} ms"
                )
            } else {
                // Increments the counter only after the delay, then goes back through
                // startCheckPaypalOrder, which applies the timeout and flag checks before the next
                // request.
                mHandler.postDelayed({
                    L.e(tag, "PayPal订单验单中~~延迟：$checkOrderCount 次")
                    checkOrderCount++
                    startCheckPaypalOrder(context, order)
                }, 1000)
            }
        }
    }


    /**
     * Shared by success, timeout and destroy. Zeroing the counter and clearing both flags lets a
     * retry or a later resume start a fresh round.
     */
    private fun resetCheckPaypalOrder() {
        checkOrderCount = 0
        isCheckOrderFlag = false
        isPollingStarted = false
        // The dialog is dismissed only while the activity is not finishing and the dialog is
        // showing.
        if (activity?.isFinishing == false && (payWaitDialog?.isShowing
                ?: false)
        ) {
            if (payWaitDialog != null && payWaitDialog!!.isShowing) {
                payWaitDialog?.dismiss()
            }
        }
    }

    /**
     * 重试dialog
     */
    private fun reTry(activity: Activity, order: PayPalOrderIdCallBackBean) {
        //重试弹框
        if (isSkipVerify) {
            Umeng.onEvent(activity, UMENG_EVENT, "跳过验证弹框")
        } else {
            Umeng.onEvent(activity, UMENG_EVENT, "重试弹框")
        }
        // The dialog is not cancelable, so the user must pick one of the buttons. The isSkipVerify
        // branch offers refresh and support but no retry.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title))
        if (isSkipVerify) {
            builder.setMessage(activity.getString(R.string.pay_paypal_retry_dialog_msg))
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_click_refresh)) { _, _ ->
                payPayListener?.onVerifyOrderFail(
                    order.v3OrderId,
                    order.payPalOrderId,
                    activity.getString(R.string.pay_gm_verify_order_fail)
                )
                Umeng.onEvent(activity, UMENG_EVENT, "跳过验证弹框--点击刷新")
            }
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu)) { _, _ ->
                PayHelper.getPayEventHandle()?.onHandleFeedBack(activity)
                Umeng.onEvent(activity, UMENG_EVENT, "跳过验证弹框--点击联系客服")
            }
        } else {
            builder.setMessage(activity.getString(R.string.pay_paypal_retry_dialog_msg))
            builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok)) { _, _ ->
                if (isPayPalSub) {
                    ToastUtil.showToast(activity,"订阅暂不支持")
                } else {
                    // Re-arms polling by hand. isPollingStarted is set so a later onResume cannot
                    // start a parallel chain. The first check runs at once instead of after
                    // delayTime.
                    isCheckOrderFlag = true
                    isPollingStarted = true
                    isSkipUploadError = true
                    payWaitDialog?.show()
                    startLunXunTime = System.currentTimeMillis()
                    startCheckPaypalOrder(
                        activity,
                        order
                    )
                }
                Umeng.onEvent(activity, UMENG_EVENT, "重试弹框--点击重试")
            }
            // Cancel reports the verify failure to the listener again, with the localized failure
            // text this time.
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel)) { _, _ ->
                payPayListener?.onVerifyOrderFail(
                    order.v3OrderId,
                    order.payPalOrderId,
                    activity.getString(R.string.pay_gm_verify_order_fail)
                )
                Umeng.onEvent(activity, UMENG_EVENT, "重试弹框--点击取消")
            }
            // Support is handed to PayHelper's event handler when there is one; otherwise the
            // button only logs the Umeng event.
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu)) { _, _ ->
                PayHelper.getPayEventHandle()?.onHandleFeedBack(activity)
                Umeng.onEvent(activity, UMENG_EVENT, "重试弹框--点击联系客服")
            }
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Clears the report flag and the polling state, then drops every pending handler callback so
     * no check runs after the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        isSkipUploadError = false
        resetCheckPaypalOrder()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The host receives order creation, the H5 URL, verify success and verify failure through this
     * interface. Timeouts and the retry-dialog buttons can call onVerifyOrderFail more than once
     * for the same order.
     */
    interface PayPalPayListener {
        fun onCreateOrderSuccess(v3OrderId: String, payPalOrderId: String)
        fun onCreateOrderFail(message: String)
        fun onPayCancel()
        fun onPayPalFail(payPalOrderId: String, message: String)
        fun onPaySuccess(v3OrderId: String, payPalOrderId: String)
        fun onVerifyOrderFail(v3OrderId: String, payPalOrderId: String, message: String)
        fun getPayPalH5PayUrl(url: String)
    }

}
