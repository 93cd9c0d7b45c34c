/*
 * Runs one in-app purchase through the HMS IAP client and reports the outcome to a PayCallback.
 * pay stores the order details in fields of a single shared instance and checks the IAP
 * environment. On success it starts two tasks at once: one consumes purchases already owned for
 * the price type, the other looks up the sku and opens the purchase screen, with the server order
 * id as the developer payload. The host must forward its onActivityResult here; a successful
 * payment is verified by the server, with a retry dialog, and its token is consumed. Failures and
 * cancellations from every task go to the shared onFailure and onCanceled handlers.
 */
package com.talvavan.pay.hms;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;

import androidx.appcompat.app.AlertDialog;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.PayWaitDialog;
import com.talvavan.pay.R;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.singlepay.PayCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;

import java.util.Collections;
import java.util.List;

import oms.mmc.tools.Umeng;
import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance registers itself as the failure and cancel listener on each IAP task, so one
 * handler pair serves every step of the flow.
 */
public class HmsPayHelper implements OnFailureListener, OnCanceledListener {
    /**
     * One analytics event id is used for every Umeng report, and the detail text tells the steps
     * apart.
     */
    public final static String UMENG_EVENT = "mmc_hms_pay_info";
    private int mPriceType; // 商品类型（消耗性商品/非消耗性商品）
    private String mSku;    //商品sku
    private String mOrderId; //我们服务端生成的订单id。用于透传给华为，并回传给我们自己，以便校验完成
    /**
     * Only used when sending the verification request to the server.
     */
    private String mPaymentId;
    private String mPayChannel; //支付通道

    /**
     * Replaced by pay, obtainOwnedPurchases and onActivityResult. Every task listener is bound to
     * it, and it supplies the context for dialogs and strings, so it must be the activity
     * currently showing.
     */
    private Activity mActivity;
    private final String TAG = "hmsPay";

    /**
     * Set by pay. Only onActivityResult checks it for null; the other methods call it directly, so
     * pay must run before any of them.
     */
    private PayCallback mHmsPayCallback;
    /**
     * These request codes let onActivityResult tell the login screen's result from the purchase
     * screen's result.
     */
    private final static int REQUEST_LOGIN_CODE = 10001;
    private final static int REQUEST_PAY_CODE = 10002;

    /**
     * Private, so the holder's INSTANCE is the only object; a second pay before the first ends
     * replaces the stored order fields.
     */
    private HmsPayHelper() {

    }

    public static HmsPayHelper getInstance() {
        return HmsPayHelper.SingleHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialisation makes that single creation thread-safe.
     */
    private static final class SingleHolder {
        private static final HmsPayHelper INSTANCE = new HmsPayHelper();
    }

    /**
     * 发起支付
     *
     * @param priceType: 商品类型（消耗性商品/非消耗性商品）
     * @param sku:       商品sku
     * @param orderId:   我们服务端生成的订单id
     * @param payChannel 支付通道
     */
    public void pay(Activity activity, int priceType, String sku,
                    String orderId, String payChannel, String paymentId,
                    PayCallback payCallback) {
        // Every later asynchronous callback reads these fields rather than parameters, so they
        // must be set before the first task starts.
        this.mActivity = activity;
        this.mPriceType = priceType;
        this.mSku = sku;
        this.mOrderId = orderId;
        this.mPaymentId = paymentId;
        this.mPayChannel = payChannel;

        this.mHmsPayCallback = payCallback;

        // Returns at once; the result reaches payCallback later through the task listeners or
        // onActivityResult.
        isEnvReady();
    }

    /**
     * 检查登录
     */
    private void isEnvReady() {
        // Called again from onActivityResult after a successful login, which restarts the whole
        // flow from the environment check.
        Task<IsEnvReadyResult> task = Iap.getIapClient(mActivity).isEnvReady();
        task.addOnSuccessListener(mActivity, new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                //获取已经购买的
                obtainOwnedPurchases(mActivity, mPriceType);
                // Runs alongside the owned-purchase query and does not wait for those consumptions
                // to finish.
                obtainProductInfo(); //调用华为查询商品信息
            }
        });
        // A not-logged-in failure lands in onFailure, which may open the login screen instead of
        // failing.
        task.addOnFailureListener(mActivity, this);
        task.addOnCanceledListener(mActivity, this);
    }

    /**
     * step1：查询商品信息
     */
    private void obtainProductInfo() {
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(mPriceType);
        // Asks for exactly one sku, so an empty or null result list means that sku was not found.
        req.setProductIds(Collections.singletonList(mSku));
        Task<ProductInfoResult> task = Iap.getIapClient(mActivity).obtainProductInfo(req);
        task.addOnSuccessListener(mActivity, new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                // Obtain the product information result.
                List<ProductInfo> productList = result.getProductInfoList();
                // Process the product information.
                if (productList != null && productList.size() > 0) {
                    // With the single-id request, the first entry is the requested product.
                    ProductInfo productInfo = productList.get(0);
                    createPurchaseIntent(productInfo.getProductId());
                } else {
                    //没有查询到商品信息
                    mHmsPayCallback.onFail(mActivity.getString(R.string.pay_failed_no_goods_info));
                }
            }
        });
        task.addOnFailureListener(mActivity, this);
        task.addOnCanceledListener(mActivity, this);
    }

    /**
     * step2：创建PurchaseIntent
     *
     * @param productId step1查询的商品id
     */
    private void createPurchaseIntent(String productId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setPriceType(mPriceType);
        req.setProductId(productId);
        // The server order id rides along as the payload, so it comes back inside the purchase
        // data for matching.
        req.setDeveloperPayload(mOrderId); //回传订单id
        Task<PurchaseIntentResult> task = Iap.getIapClient(mActivity).createPurchaseIntent(req);
        task.addOnSuccessListener(mActivity, new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // Obtain the payment result.
                Status status = result.getStatus();
                // A resolution means there is a purchase screen to show; its result comes back to
                // onActivityResult with REQUEST_PAY_CODE. Without one, the flow fails with the
                // status message.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(mActivity, REQUEST_PAY_CODE);
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                        mHmsPayCallback.onFail(exp.getMessage());
                    }
                } else {
                    mHmsPayCallback.onFail(status.getStatusMessage());
                }
            }
        });
        task.addOnFailureListener(mActivity, this);
        task.addOnCanceledListener(mActivity, this);
    }

    /**
     * 获取InAppPurchaseData 对象 Json格式数据
     *
     * @param info 应答接口索取的数据
     * @return InAppPurchaseData，解析失败时为null
     */
    private InAppPurchaseData getInAppPurchaseData(String info) {
        // Returns null on a JSONException, so callers can skip bad entries instead of catching.
        InAppPurchaseData inAppPurchaseData = null;
        try {
            //订单信息json 字符串
            inAppPurchaseData = new InAppPurchaseData(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inAppPurchaseData;
    }

    // 调用接口 消耗掉已经购买并且支付成功的商品
    private void consumeOwnedPurchase(final String purchaseToken) {
        // A null or empty token is only logged to analytics; the pay callback is not called.
        if (purchaseToken == null || "".equals(purchaseToken)) {
            Umeng.onEvent(mActivity, UMENG_EVENT, "消耗商品失败，支付凭证为空");
            return;
        }
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(mActivity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(mActivity, new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                L.i(TAG, "---消耗：" + result.getReturnCode() + "----" + purchaseToken);
                // Return code 0 counts as consumed. Either branch only logs, but a failed or
                // cancelled task still reaches onFailure or onCanceled, which call the pay
                // callback.
                if (result.getReturnCode() == 0) {
                    L.i(TAG, "---消耗商品成功");
                } else {
                    Umeng.onEvent(mActivity, UMENG_EVENT, "消耗商品失败" + result.getErrMsg());
                }
            }
        });
        task.addOnFailureListener(mActivity, this);
        task.addOnCanceledListener(mActivity, this);
    }

    //请求我们服务端校验订单
    private void verifyOrder(final String purchaseToken, final String out_trade_sn) {
        // The wait dialog cannot be cancelled by the user, and both response paths dismiss it
        // first.
        final PayWaitDialog dialog = new PayWaitDialog(mActivity);
        dialog.setCancelable(false);
        dialog.show();
        Umeng.onEvent(mActivity, UMENG_EVENT, "请求校验订单");
        // Sends the purchase token, channel, server order id, payment id, HMS order number and sku
        // for server-side checking.
        PayRequest.reqHmsVerifyOrder(mActivity, purchaseToken, mPayChannel, mOrderId, mPaymentId, out_trade_sn, mSku, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response.body());
                    // Only a body whose "result" field is exactly "success" counts. Any other
                    // value, a missing field or invalid JSON, which throws and is caught below,
                    // opens the retry dialog.
                    if ("success".equals(json.getString("result"))) {
                        mHmsPayCallback.onSuccess(mOrderId);
                        Umeng.onEvent(mActivity, UMENG_EVENT, "校验订单成功");
                    } else {
                        //重试弹框
                        reTry(purchaseToken, out_trade_sn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //弹出重试框
                    reTry(purchaseToken, out_trade_sn);
                }
            }

            @Override
            public void onError(Response<String> response) {
                dialog.dismiss();
                //提供重试方式
                reTry(purchaseToken, out_trade_sn);
                Umeng.onEvent(mActivity, UMENG_EVENT, "校验订单失败：" + HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }


    /**
     * 提供三种选项
     * 重试：再次调用我们服务端验单；
     * 取消：提示验单失败；
     * 联系客服：交给支付事件处理器处理反馈。
     */
    private void reTry(final String purchaseToken, final String out_trade_sn) {
        // The dialog cannot be dismissed, so the user must pick retry, cancel or support. Retry
        // calls verifyOrder again with the same token and order number, so the cycle can repeat
        // until the server answers success or the user cancels.
        Umeng.onEvent(mActivity, UMENG_EVENT, "重试弹框");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getString(R.string.pay_gm_retry_dialog_title));
        builder.setMessage(mActivity.getString(R.string.pay_gm_retry_dialog_msg));
        builder.setPositiveButton(mActivity.getString(R.string.pay_gm_retry_dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                verifyOrder(purchaseToken, out_trade_sn);
                Umeng.onEvent(mActivity, UMENG_EVENT, "重试弹框--点击重试");
            }
        });
        builder.setNegativeButton(mActivity.getString(R.string.pay_gm_retry_dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel reports failure to the caller, though by this point the payment screen
                // returned success.
                mHmsPayCallback.onFail(mActivity.getString(R.string.pay_gm_verify_order_fail));
                Umeng.onEvent(mActivity, UMENG_EVENT, "重试弹框--点击取消");
            }
        });
        builder.setNeutralButton(mActivity.getString(R.string.pay_gm_retry_dialog_kefu), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IPayEventHandle handle = PayHelper.getPayEventHandle();
                // Contact support does not call the pay callback; it only hands off to the global
                // event handler, and only if one is registered.
                if (handle != null) handle.onHandleFeedBack(mActivity);
                Umeng.onEvent(mActivity, UMENG_EVENT, "重试弹框--点击联系客服");
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 查询已购买的商品，并逐一消耗
     *
     * @param priceType 商品类型
     */
    private void obtainOwnedPurchases(Activity activity, final int priceType) {
        // pay has already set these same values, since isEnvReady passes the stored fields back
        // in.
        this.mActivity = activity;
        this.mPriceType = priceType;
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(mActivity, new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the order information.
                List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                // A null list means nothing is owned, so nothing is consumed.
                if (inAppPurchaseDataList == null) {
                    return;
                }
                for (String purchaseData : inAppPurchaseDataList) {
                    InAppPurchaseData inAppPurchaseData = getInAppPurchaseData(purchaseData);
                    if (inAppPurchaseData != null) {
                        // Each parsable entry's token is consumed in its own task, and unparsable
                        // entries are skipped.
                        consumeOwnedPurchase(inAppPurchaseData.getPurchaseToken()); //核销
                    }
                }
            }
        });
        task.addOnFailureListener(mActivity, this);
        task.addOnCanceledListener(mActivity, this);
    }


    @Override
    public void onFailure(Exception e) {
        // Callback listener for fail case
        if (e instanceof IapApiException) {
            IapApiException apiException = (IapApiException) e;
            Status status = apiException.getStatus();
            // Code 60050 (not logged in): if a login screen can be started, the flow pauses here
            // and resumes in onActivityResult with REQUEST_LOGIN_CODE. Without a resolution it
            // falls through to the generic failure message.
            if (status.getStatusCode() == 60050) { // 用户未登录
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(mActivity, REQUEST_LOGIN_CODE);
                        return;
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                        mHmsPayCallback.onFail(exp.getMessage());
                        return;
                    }
                }
            } else if (status.getStatusCode() == 60054) { // 账号所在地区不支持
                // Code 60054 (region not supported) gets a localised message instead of the
                // exception text.
                mHmsPayCallback.onFail(mActivity.getString(R.string.account_area_not_supported));
                return;
            }
        }
        // Every other exception, including ones not from IAP, reports its own message.
        mHmsPayCallback.onFail(e.getMessage());
    }

    @Override
    public void onCanceled() {
        // Callback listener for cancel case
        mHmsPayCallback.onCancel();
    }

    /**
     * The host activity must forward its results here. The activity is stored first so later
     * dialogs and callbacks use the live one, and results are ignored if pay was never called.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.mActivity = activity;
        if (mHmsPayCallback == null) {
            return;
        }
        // The screen returned no intent, so there is no result to parse and the start is reported
        // as failed.
        if (data != null) {
            // Obtain the payment result.
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
            if (purchaseResultInfo.getReturnCode() == 0) {
                // With return code 0, any request code other than the two constants does nothing.
                if (requestCode == REQUEST_LOGIN_CODE) {
                    //如果是获取登录之后，继续执行支付
                    isEnvReady();
                } else if (requestCode == REQUEST_PAY_CODE) {
                    //getInAppPurchaseData() 是JSON格式数据
                    InAppPurchaseData inAppPurchaseData = getInAppPurchaseData(purchaseResultInfo.getInAppPurchaseData());
                    if (inAppPurchaseData != null) {
                        L.i(TAG, "---支付信息：" + purchaseResultInfo.getReturnCode());
                        final String purchaseToken = inAppPurchaseData.getPurchaseToken();
                        // Verification and consumption start together and do not wait for each
                        // other, so the token is consumed even if server verification later fails
                        // and goes to the retry dialog.
                        final String out_trade_sn = inAppPurchaseData.getOrderID();            //华为订单号
                        //步骤1，先给自己服务器校验订单是否成功
                        verifyOrder(purchaseToken, out_trade_sn);
                        //步骤2，消耗商品
                        consumeOwnedPurchase(purchaseToken);
                    } else {
                        //华为给的数据有错
                        mHmsPayCallback.onFail(mActivity.getString(R.string.pay_failed_purchase_data_error));
                    }
                }
            } else if (purchaseResultInfo.getReturnCode() == 60000) { // 用户取消
                // Code 60000 (user cancelled) maps to onCancel rather than onFail.
                mHmsPayCallback.onCancel();
            } else {
                // Any other return code fails with the error text from the result.
                mHmsPayCallback.onFail(purchaseResultInfo.getErrMsg());
            }
        } else {
            // Reached when data is null.
            mHmsPayCallback.onFail(mActivity.getString(R.string.start_hms_pay_failed));
        }

    }
}
