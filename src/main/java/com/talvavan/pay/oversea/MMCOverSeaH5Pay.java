/*
 * Runs one overseas web payment at a time through a singleton for the CHINATRUST and PAYPAL pay
 * ways. startPay stores the activity, params and callback in fields and shows a blocking wait
 * dialog. It then either fetches an existing order, when params carry an order id, or creates one.
 * Next it picks the web pay URL for the pay way and hands it to the callback registered in
 * PayPalWebConfig, whose result status is turned into success, fail or cancel on the
 * GmPayCallback. checkOrderStatus polls the server after a delay, with a retry dialog when the
 * order is not yet paid. setFail and cleanPayinfo clear the shared fields, which ends the flow.
 */
package com.talvavan.pay.oversea;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.PayWaitDialog;
import com.talvavan.pay.R;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.ModelCallback;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.paypal.PayPalWebConfig;
import com.talvavan.pay.singlepay.MMCV3Pay;
import com.lzy.okgo.model.Response;

import oms.mmc.tools.Umeng;
import oms.mmc.util.MMCUtil;

/**
 * 海外平台  chinatrust 和 paypal Web方式支付
 */
@SuppressWarnings({"CanBeFinal"})
public class MMCOverSeaH5Pay {

    // Passed as the request tag to every PayRequest call.
    private final String tag = "MMCOverSeaH5Pay";
    private FragmentActivity activity;
    private GmPayCallback payCallback;
    private PayWaitDialog payBaseDialog;
    private PayParams payParams;
    private MMCV3Pay.PayWay payWay;
    private PayOrderModel payOrderModel;  //订单数据
    private PayCallbackModel mPayCallbackModel;
    private String orderId;
    private String paymentId;
    private final String umengEvent = "mmc_oversea_pay";
    // Set by setPayUrlByPayWay and emptied after goCharge hands it off.
    private String mPayUrl;

    // Gates checkOrderStatus. cleanPayinfo resets it to false.
    private boolean needCheckStatus = false;

    // Holder idiom: the JVM creates INSTANCE lazily and thread-safely when getInstance first
    // touches this class.
    private static class SingletonInstance {
        private static final MMCOverSeaH5Pay INSTANCE = new MMCOverSeaH5Pay();
    }

    private MMCOverSeaH5Pay() {
    }

    public static MMCOverSeaH5Pay getInstance() {
        return SingletonInstance.INSTANCE;
    }

    // Fields are assigned before the null check, so a call with a null argument still replaces the
    // previous payment's state, then returns without any callback.
    public void startPay(FragmentActivity activity, PayParams payParams, MMCV3Pay.PayWay payWay, GmPayCallback payCallback) {
        this.activity = activity;
        this.payParams = payParams;
        this.payCallback = payCallback;
        this.payWay = payWay;

        if (activity == null || payParams == null || payCallback == null) return;

        // The pay button and pay success hooks only fire when this model exists, so it is built
        // only when params carry a PayInfoCallback.
        if (payParams.getPayInfoCallback() != null) {
            mPayCallbackModel = new PayCallbackModel();
            mPayCallbackModel.setPayParams(payParams);
            mPayCallbackModel.setPayWay(payWay);
        }

        // Products are serialized to a JSON string for the order request.
        this.payParams.setProductString(GsonUtils.toJson(payParams.getProducts()));

        // Not cancelable: it stays up until goCharge or setFail dismisses it.
        payBaseDialog = new PayWaitDialog(activity);
        payBaseDialog.setCancelable(false);
        payBaseDialog.show();

        getPayinfo();
    }

    private void getPayinfo() {
        // A non-empty order id means the order already exists and is only fetched; otherwise a new
        // order is created.
        if (!TextUtils.isEmpty(payParams.getOrderId())) {
            PayRequest.reqOrderInfo(activity, tag, payParams.getOrderId(), payParams.getUserId(), new OnDataCallBack<PayOrderModel>() {
                @Override
                public void onCallBack(PayOrderModel payOrderModel) {
                    // A response that arrives after the activity starts finishing is dropped, so
                    // no callback fires.
                    if (MMCUtil.isFinishing(activity)) return;
                    if (payOrderModel != null) {
                        if (mPayCallbackModel != null) {
                            mPayCallbackModel.setPayOrderModel(payOrderModel);
                        }
                        // Only this path stores the order model. The order id is taken from the
                        // params rather than from the response.
                        MMCOverSeaH5Pay.this.payOrderModel = payOrderModel;
                        orderId = payParams.getOrderId();
                        setPayUrlByPayWay(payOrderModel);
                        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(mPayUrl)) {
                            goCharge();
                        } else {
                            setFail(activity.getString(R.string.pay_gm_get_order_fail));
                        }
                    } else {
                        setFail(activity.getString(R.string.pay_gm_get_order_fail));
                    }
                }
            });
        } else {
            getOrderInfo();
        }

    }

    private void getOrderInfo() {
        PayRequest.reqAddOrder(activity, tag, payParams, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel payOrderModel) {
                if (MMCUtil.isFinishing(activity)) return;

                if (payOrderModel != null) {
                    if (mPayCallbackModel != null) {
                        mPayCallbackModel.setPayOrderModel(payOrderModel);
                    }

                    // On this path the order id comes from the server's newly created order.
                    orderId = payOrderModel.getOrderId();
                    setPayUrlByPayWay(payOrderModel);

                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(mPayUrl)) {
                        goCharge();
                    } else {
                        // The failure message differs from the fetch path so the two cases can be
                        // told apart.
                        setFail(activity.getString(R.string.pay_gm_request_order_fail));
                    }
                } else {
                    setFail(activity.getString(R.string.pay_gm_request_order_fail));
                }
            }
        });
    }

    /**
     * 获取web链接
     */
    private void setPayUrlByPayWay(PayOrderModel payOrderModel) {
        // Maps the pay way to the key looked up in the order's pay URLs: CHINATRUST gives
        // "chinatrust", PAYPAL gives "paypal_app", and any other way gives "", which yields
        // whatever the order returns for that key.
        String payWayString = payWay == MMCV3Pay.PayWay.CHINATRUST ? "chinatrust" : payWay == MMCV3Pay.PayWay.PAYPAL ? "paypal_app" : "";
        mPayUrl = payOrderModel.getPayUrlByPayMethod(payWayString);
    }

    private void goCharge() {
        // The button hook fires before the web page opens.
        payBtnCallback();

        if (!TextUtils.isEmpty(mPayUrl)) {
            // With no registered callback, nothing is launched, but the dialog is still dismissed
            // and the URL cleared, and payCallback receives no result.
            if (PayPalWebConfig.getInstance().getPayPalGetPayUrlCallBack() != null) {
                PayPalWebConfig.getInstance().getPayPalGetPayUrlCallBack().goWebPayForResult(activity, mPayUrl, (requestCode, data) -> {
                    // PayHelper turns the returned request code and data into the status int that
                    // handlePayStatus switches on.
                    int payStatus = PayHelper.getWebGmPayBackPayStatus(requestCode, data);
                    handlePayStatus(payStatus);
                    return null;
                });
            }
            if (payBaseDialog != null && payBaseDialog.isShowing()) {
                payBaseDialog.dismiss();
            }
            // Cleared so a repeated goCharge without fresh order info does nothing.
            mPayUrl = "";
        }
    }

    /**
     * 处理支付结果的状态：2 成功，3 失败，4 取消
     */
    private void handlePayStatus(int payStatus) {
        // Any status other than 2, 3 or 4 reaches no callback. Unlike setFail, no branch clears
        // the stored state.
        if (payStatus == 2) {
            if (payCallback != null) {
                payCallback.onSuccess(orderId, null, null);
                // For CHINATRUST, PayHelper also gets the success result, after onSuccess and only
                // when payCallback is set.
                if (payWay == MMCV3Pay.PayWay.CHINATRUST) {
                    PayHelper.handlePayChinaTrustResult(activity, orderId, "chinatrust", null);
                }
            }
        } else if (payStatus == 3) {
            if (payCallback != null) {
                payCallback.onFail("");
            }
        } else if (payStatus == 4) {
            if (payCallback != null) {
                payCallback.onCancel();
            }
        }
    }

    /**
     * 点击支付按钮回调
     */
    private void payBtnCallback() {
        // payParams is null once cleanPayinfo has run, so late calls do nothing.
        if (payParams == null) return;
        PayInfoCallback callback = payParams.getPayInfoCallback();
        if (callback != null) {
            if (mPayCallbackModel != null) {
                callback.onPayBtnClick(mPayCallbackModel);
            }
        }
    }

    /**
     * 支付成功回调
     */
    private void paySuccessCallback() {
        if (payParams == null) return;
        PayInfoCallback callback = payParams.getPayInfoCallback();
        if (callback != null) {
            if (mPayCallbackModel != null) {
                callback.onPaySuccess(mPayCallbackModel);
            }
        }
    }

    // Runs only while params, an order id and needCheckStatus are all present. It waits 2000 ms on
    // a Handler bound to the calling thread's looper and then queries the order. If the order is
    // paid, success is reported and the state is cleared. Otherwise, or on error, the retry dialog
    // is shown.
    public void checkOrderStatus() {
        if (payParams == null || TextUtils.isEmpty(orderId) || !needCheckStatus) return;
        final PayWaitDialog waitpd = new PayWaitDialog(activity);
        waitpd.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PayRequest.<PayOrderModel>getOrderInfoReq(activity, tag, orderId, payParams.getUserId()).execute(new ModelCallback<PayOrderModel>() {
                    @Override
                    public void onSuccess(Response<PayOrderModel> response) {
                        // If the activity is finishing, this returns before dismissing waitpd.
                        if (PayHelper.isFinishing(activity)) return;
                        waitpd.dismiss();
                        // A missing body counts as unpaid and leads to the retry dialog.
                        if (response.body() != null && response.body().isPay()) {
                            if (payCallback != null) {
                                payCallback.onSuccess(orderId, null, null);
                            }
                            paySuccessCallback();
                            cleanPayinfo();
                        } else {
                            reTry();
                        }
                    }

                    @Override
                    public void onError(Response<PayOrderModel> response) {
                        if (PayHelper.isFinishing(activity)) return;
                        waitpd.dismiss();
                        reTry();
                    }
                });
            }
        }, 2000);
    }

    // Shows a non-cancelable dialog with three choices. Retry calls checkOrderStatus again, which
    // can bring the dialog back. Cancel reports fail and then cancel. The service choice opens the
    // feedback handler. Cancel and service both end with cleanPayinfo, and each choice is logged
    // as a Umeng event.
    private void reTry() {
        Umeng.onEvent(activity, umengEvent, "重试弹框");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title));
        builder.setMessage(activity.getString(R.string.pay_check_status));
        builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkOrderStatus();
                Umeng.onEvent(activity, umengEvent, "重试弹框--点击重试");
            }
        });
        builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The caller receives onFail followed by onCancel for the same payment.
                if (payCallback != null) {
                    payCallback.onFail(activity.getString(R.string.pay_finish_fail_fail));
                }
                if (payCallback != null) {
                    payCallback.onCancel();
                }
                cleanPayinfo();
                Umeng.onEvent(activity, umengEvent, "重试弹框--点击取消");
            }
        });
        builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IPayEventHandle eventHandle = PayHelper.getPayEventHandle();
                if (eventHandle != null) {
                    eventHandle.onHandleFeedBack(activity);
                }
                cleanPayinfo();
                Umeng.onEvent(activity, umengEvent, "重试弹框--点击联系客服");
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    // Resets only the per-payment fields. The activity, the wait dialog, payOrderModel,
    // mPayCallbackModel and mPayUrl keep their values until the next startPay.
    private void cleanPayinfo() {
        payParams = null;
        payCallback = null;
        orderId = null;
        payWay = null;
        needCheckStatus = false;
    }

    // The message goes both to the caller and to Umeng as the event label. Because payCallback is
    // nulled afterwards, later results for this order are not delivered.
    private void setFail(String msg) {
        if (payCallback != null) {
            payCallback.onFail(msg);
        }
        Umeng.onEvent(activity, umengEvent, msg);
        if (payBaseDialog != null && payBaseDialog.isShowing()) {
            payBaseDialog.dismiss();
        }
        cleanPayinfo();
    }
}
