/*
 * Runs the server-side steps of a Google Play payment, then hands off to GmPayManager. start
 * stores the activity, parameters and callback in a shared singleton, shows a non-cancelable
 * loading dialog and queries pay channels. A "google_iap" channel with an id leads to fetchOrder,
 * which checks an existing order from the parameters or creates a new one. createPaymentId then
 * asks the server for the product and payment id and starts a purchase or subscription. Failures
 * at any step go through onFail, and callbacks return early once the activity is finishing.
 */
package com.talvavan.pay.gm;

import android.app.Activity;
import android.text.TextUtils;

import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.R;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

public class GmPayFlow {

    /**
     * The pay type sent with each order and channel request.
     */
    private final String payType = "gmpay";
    /**
     * Set from the chosen channel and sent with the charge request and to billing.
     */
    private String channelId;
    private String orderId;
    /**
     * Taken from the parameters for an existing order; a non-empty iap_product in the charge
     * response replaces it.
     */
    private String iapProduct;
    private String paymentId;
    private Activity activity;
    private PayParams payParams;
    private LoadingDialog loadingDialog;
    private GmPayCallback callback;

    private GmPayFlow() {
    }

    /**
     * One instance is shared, so a new start overwrites the fields of any flow still running.
     */
    public static GmPayFlow getInstance() {
        return Holder.instance;
    }

    private void createOrder() {
        OrderApi.submitOrderResolvingInstallation(activity, payType, payParams, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel model) {
                //如果Activity被销毁
                if (MMCUtil.isFinishing(activity)) {
                    return;
                }
                if (model == null) {
                    onFail(activity.getString(R.string.pay_gm_request_order_fail));
                    return;
                }
                // A missing model and an empty order id fail with the same message.
                orderId = model.getOrderId();
                if (TextUtils.isEmpty(orderId)) {
                    onFail(activity.getString(R.string.pay_gm_request_order_fail));
                    return;
                }

                createPaymentId();
            }
        });
    }

    private void loadChannels() {
        OrderApi.queryPayChannels(activity, payType, payParams.getAppId(),
                new OnDataCallBack<ResultModel<PayChannelModel>>() {
                    @Override
                    public void onCallBack(ResultModel<PayChannelModel> model) {
                        //如果Activity被销毁
                        if (MMCUtil.isFinishing(activity)) {
                            return;
                        }
                        // Channels are scanned in order, and only those marked "google_iap" count.
                        // The first with a non-empty id continues the flow; otherwise, including a
                        // null or empty list, the flow fails.
                        if (model != null && model.getList() != null && !model.getList().isEmpty()) {
                            for (PayChannelModel payChannel : model.getList()) {
                                if (!"google_iap".equals(payChannel.getMark())) {
                                    continue;
                                }
                                channelId = payChannel.getId();
                                if (!TextUtils.isEmpty(channelId)) {
                                    fetchOrder();
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(channelId)) {
                                return;
                            }
                        }
                        onFail(activity.getString(R.string.pay_gm_pay_channel_fail));
                    }
                });
    }

    private void fetchOrder() {
        // An existing order is reused only when both its order id and SKU are set; otherwise a new
        // order is submitted.
        if (!TextUtils.isEmpty(payParams.getOrderId()) && !TextUtils.isEmpty(payParams.getSku())) {
            OrderApi.fetchOrderStatus(activity, payType, payParams.getOrderId(), payParams.getUserId(), new OnDataCallBack<PayOrderModel>() {
                @Override
                public void onCallBack(PayOrderModel model) {
                    //如果Activity被销毁
                    if (MMCUtil.isFinishing(activity)) {
                        return;
                    }
                    if (model == null) {
                        onFail(activity.getString(R.string.pay_gm_get_order_fail));
                        return;
                    }
                    // The server only has to return a model, since its content is not read; the
                    // order id and SKU come from the parameters.
                    orderId = payParams.getOrderId();
                    iapProduct = payParams.getSku();
                    createPaymentId();
                }
            });
        } else {
            createOrder();
        }
    }

    private void createPaymentId() {
        OrderApi.requestIapCharge(activity, "google", channelId, orderId, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                onFail(HttpErrorUtil.getErrorInfo(response).getMsg());
            }

            @Override
            public void onSuccess(final Response<String> response) {
                try {
                    final JSONObject object = new JSONObject(response.body());
                    // getString throws when a key is absent, which reaches the catch and fails
                    // with the charge message.
                    final String sku = object.getString("iap_product");
                    if (!TextUtils.isEmpty(sku)) {
                        iapProduct = sku;
                    }
                    paymentId = object.getString("payment_id");
                    // The product and the payment id must both be non-empty before billing starts.
                    if (TextUtils.isEmpty(iapProduct) || TextUtils.isEmpty(paymentId)) {
                        onFail("sku或paymentid为空");
                        return;
                    }

                    // The loading dialog is closed before the Google Play purchase screen opens.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Subscriptions also pass the old SKU and token from the parameters.
                    if (payParams.isGoogleSub()) {
                        GmPayManager.getInstance().startSubscription(activity, orderId, iapProduct, payParams.getOldSubSku(), payParams.getOldToken(), channelId, paymentId, payParams.isSkipVerify(), callback);
                    } else {
                        GmPayManager.getInstance().startPurchase(activity, orderId, iapProduct, channelId, paymentId, payParams.isSkipVerify(), callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFail(activity.getString(R.string.pay_gm_charge_fail));
                }
            }
        });
    }

    /**
     * Reports the message to the callback, logs it as an analytics event and closes the dialog if
     * it is showing.
     */
    private void onFail(String msg) {
        callback.onFail(msg);
        AnalyticsTool.onEvent(activity, "mmc_gm_pay_info", msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void start(Activity activity, PayParams payParams, GmPayCallback callback) {
        this.activity = activity;
        this.payParams = payParams;
        this.callback = callback;
        // A null argument stops the flow before any dialog, request or callback.
        if (activity == null || payParams == null || callback == null) {
            return;
        }
        // The product list is serialized into the parameters as JSON before any request uses them.
        payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadChannels();
    }

    private static class Holder {
        private static final GmPayFlow instance = new GmPayFlow();
    }
}
