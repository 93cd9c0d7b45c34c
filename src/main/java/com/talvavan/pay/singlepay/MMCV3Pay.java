/*
 * Runs one payment through a chain of server calls: pay stores the request and shows a loading
 * dialog, requestPayChannel picks a channel for the chosen PayWay, queryOrder checks an existing
 * order or requestOrder creates one, and startPayment fetches a charge string and hands it to
 * PayManager2. Each step reads the shared instance fields instead of taking parameters, so those
 * fields must stay set until a final outcome. Every failure goes through handleFailure, and every
 * final outcome clears the request with resetState.
 */
package com.talvavan.pay.singlepay;

import android.app.Activity;
import android.text.TextUtils;

import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.R;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.MMCUtil;

/**
 * mmc支付V3
 */
public class MMCV3Pay {
    private final String TAG_NAME = "MMCV3Pay";
    private final String LOG_TAG = "mmc_v3_pay";

    /**
     * Set to true after a WeChat or browser handoff; set to false after an Alipay app handoff and
     * in resetState.
     */
    private boolean isPaying = false;

    private MMCV3Pay() {
    }

    /**
     * All callers share the one instance and its request fields, so a second pay call overwrites
     * the fields of a request still in flight.
     */
    public static MMCV3Pay getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Notifies the caller, records the message under LOG_TAG, closes the dialog if it is still
     * showing, and then clears the request. The reset comes last because the steps before it still
     * read payCallback and activity.
     */
    private void handleFailure(String message) {
        if (payCallback != null) {
            payCallback.onFail(message);
        }
        AnalyticsTool.recordFailure(activity, LOG_TAG, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        resetState();
    }

    /**
     * Clears the per-request fields after a final outcome. activity, payCallbackModel and
     * loadingDialog keep their last values.
     */
    private void resetState() {
        payParams = null;
        payCallback = null;
        channelId = null;
        channelMark = null;
        orderId = null;
        payWay = null;
        isPaying = false;
    }

    /**
     * Only WEIXIN and ALIPAY are matched against channel marks, so PAYPAL and CHINATRUST always
     * end with the channel failure message.
     */
    public enum PayWay {
        ALIPAY, WEIXIN, PAYPAL, CHINATRUST
    }

    private Activity activity;
    private PayParams payParams;
    private PayWay payWay;
    private PayCallback payCallback;
    /**
     * Built in pay only when the params carry a PayInfoCallback; it holds the order passed to the
     * button-click and success events.
     */
    private PayCallbackModel payCallbackModel;
    /**
     * channelId and channelMark are chosen in requestPayChannel; channelMark later decides which
     * PayManager2 method receives the charge.
     */
    private String channelId;
    private String channelMark;
    /**
     * Holds either the caller's existing order id or a newly created one; it is sent with the
     * charge request and reported on success.
     */
    private String orderId;
    private LoadingDialog loadingDialog;

    /**
     * The JVM creates the instance when this holder class is first initialized, which happens on
     * the first getInstance call.
     */
    private static class InstanceHolder {
        private static final MMCV3Pay instance = new MMCV3Pay();
    }
    /*
     * 请求订单信息
     */
    private void requestOrder() {

        // A non-null model with a non-empty order id continues to startPayment; a null model or an
        // empty id falls through to the order failure.
        OrderApi.submitOrderResolvingInstallation(activity, TAG_NAME, payParams, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel payOrderModel) {
                // When the activity counts as finished, the result is dropped: there is no
                // callback, no dialog dismissal and no reset.
                if (MMCUtil.isActivityFinished(activity)) {
                    return;
                }
                if (payOrderModel != null) {
                    if (payCallbackModel != null) {
                        payCallbackModel.setPayOrderModel(payOrderModel);
                    }
                    orderId = payOrderModel.getOrderId();
                    if (!TextUtils.isEmpty(orderId)) {
                        startPayment();
                        return;
                    }
                }

                handleFailure(activity.getString(R.string.pay_gm_request_order_fail));
            }
        });

    }

    private void requestPayChannel() {
        OrderApi.queryPayChannels(activity, TAG_NAME, payParams.getAppId(), new OnDataCallBack<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> payChannels) {
                if (MMCUtil.isActivityFinished(activity)) {
                    return;
                }
                // Starting from empty strings keeps a channel from an earlier request from being
                // reused when nothing matches.
                channelId = "";
                channelMark = "";
                if (payChannels != null && payChannels.getList() != null && !payChannels.getList().isEmpty()) {
                    for (PayChannelModel channel : payChannels.getList()) {
                        // WEIXIN accepts wechat_app or wechat_h5, and ALIPAY accepts alipay_app or
                        // alipay_wap. Example: for WEIXIN with marks [alipay_app, wechat_h5], the
                        // first pass leaves channelId empty and the second picks wechat_h5.
                        if ((payWay == PayWay.WEIXIN && ("wechat_app".equals(channel.getMark()) || "wechat_h5".equals(channel.getMark()))) ||
                                (payWay == PayWay.ALIPAY && ("alipay_app".equals(channel.getMark()) || "alipay_wap".equals(channel.getMark())))) {
                            channelId = channel.getId();
                            channelMark = channel.getMark();
                        }
                        // This check sits inside the loop, so the first match starts queryOrder
                        // and ends the search.
                        if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(channelMark)) {
                            queryOrder();
                            break;
                        }
                    }
                    // A non-empty channelId means queryOrder is already running; an empty or
                    // unmatched list reaches the failure below.
                    if (!TextUtils.isEmpty(channelId)) {
                        return;
                    }
                }

                handleFailure(activity.getString(R.string.pay_gm_pay_channel_fail));
            }
        });
    }

    /**
     * 查询订单
     */
    private void queryOrder() {
        // An order id already in payParams is checked with fetchOrderStatus and reused; without
        // one, a new order is created.
        if (!TextUtils.isEmpty(payParams.getOrderId())) {
            OrderApi.fetchOrderStatus(activity, TAG_NAME, payParams.getOrderId(), payParams.getUserId(), new OnDataCallBack<PayOrderModel>() {
                @Override
                public void onCallBack(PayOrderModel payOrderStatus) {
                    if (MMCUtil.isActivityFinished(activity)) {
                        return;
                    }
                    if (payOrderStatus != null) {
                        if (payCallbackModel != null) {
                            payCallbackModel.setPayOrderModel(payOrderStatus);
                        }
                        // The id comes from payParams rather than from the returned model.
                        orderId = payParams.getOrderId();
                        startPayment();
                    } else {
                        handleFailure(activity.getString(R.string.pay_gm_get_order_fail));
                    }
                }
            });
        } else {
            requestOrder();
        }
    }

    /**
     * 调起支付
     */
    private void startPayment() {
        // Fires the button-click event before the charge request, so the event is reported even
        // when the charge later fails.
        triggerPayButtonClick();

        OrderApi.requestCharge(activity, TAG_NAME, orderId, channelId, payParams.getAppId(), new OnDataCallBack<String>() {
            @Override
            public void onCallBack(String charge) {
                if (MMCUtil.isActivityFinished(activity)) {
                    return;
                }
                // The dialog closes as soon as the charge answer arrives, before the payment app
                // or page opens.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(charge)) {
                    handleFailure(activity.getString(R.string.pay_gm_charge_fail));
                    return;
                }

                PayManager2 payManager = new PayManager2();
                // Each outcome notifies the caller first and then resets, because resetState nulls
                // payCallback and orderId.
                InnerPayCallback innerPayCallback = new InnerPayCallback() {

                    @Override
                    public void onPayCancel() {
                        if (payCallback != null) {
                            payCallback.onCancel();
                        }
                        resetState();
                    }

                    @Override
                    public void onPayFailture() {
                        if (payCallback != null) {
                            payCallback.onFail(activity.getString(R.string.pay_finish_fail_fail));
                        }
                        resetState();

                    }

                    @Override
                    public void onPaySuccess() {
                        if (payCallback != null) {
                            payCallback.onSuccess(orderId);
                        }
                        // Runs before resetState because it reads payParams, which resetState
                        // clears.
                        triggerPaySuccess();
                        resetState();
                    }

                };

                // Dispatches on the mark: wechat_app and alipay_app use the matching PayManager2
                // methods, while wechat_h5 and alipay_wap go to payByIntentUrl and
                // payByWebBrowser.
                if ("wechat_app".equals(channelMark)) {
                    payManager.payByWeChat(activity, charge, innerPayCallback);
                } else if ("wechat_h5".equals(channelMark)) {
                    payManager.payByIntentUrl(activity, charge, innerPayCallback);
                } else if ("alipay_app".equals(channelMark)) {
                    payManager.payByAlipay(activity, charge, innerPayCallback);
                    isPaying = false;
                    return;
                } else if ("alipay_wap".equals(channelMark)) {
                    payManager.payByWebBrowser(activity, charge, innerPayCallback);
                } else {
                    // channelMark can only hold one of the four marks accepted in
                    // requestPayChannel, so this flow does not reach this branch.
                    return;
                }
                isPaying = true;

            }
        });
    }

    /**
     * 支付按钮点击事件
     */
    private void triggerPayButtonClick() {
        // Both event hooks fire only while payParams is still set and pay has built a
        // payCallbackModel.
        if (payParams != null) {
            PayInfoCallback payInfoCallback = payParams.getPayInfoCallback();
            if (payInfoCallback != null && payCallbackModel != null) {
                payInfoCallback.onPayBtnClick(payCallbackModel);
            }
        }
    }

    /**
     * 支付成功事件
     */
    private void triggerPaySuccess() {
        if (payParams != null) {
            PayInfoCallback payInfoCallback = payParams.getPayInfoCallback();
            if (payInfoCallback != null && payCallbackModel != null) {
                payInfoCallback.onPaySuccess(payCallbackModel);
            }
        }
    }

    /**
     * 支付
     */
    public void pay(Activity mActivity, PayParams mPayParams, PayWay payWay, PayCallback mPayCallback) {
        // The fields are assigned before the null check. A rejected call still replaces them, then
        // returns with no callback and no dialog.
        activity = mActivity;
        payParams = mPayParams;
        payCallback = mPayCallback;
        this.payWay = payWay;
        if (activity == null || mPayParams == null || mPayCallback == null) {
            return;
        }
        if (mPayParams.getPayInfoCallback() != null) {
            payCallbackModel = new PayCallbackModel();
            payCallbackModel.setPayParams(mPayParams);
            payCallbackModel.setPayWay(payWay);
        }
        // The products are serialised to JSON before any request reads payParams.
        payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
        loadingDialog = new LoadingDialog(activity);
        // The dialog cannot be cancelled, so it stays until the charge answer arrives or a failure
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        requestPayChannel();

    }
}
