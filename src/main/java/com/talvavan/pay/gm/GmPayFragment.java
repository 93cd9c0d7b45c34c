/*
 * Runs a checkout page inside a fragment, taking its PayParams from the fragment arguments. Setup
 * is a chain: getPayChannel loads and filters the channel list, getPayInfo confirms an existing
 * order or loads a pay point, and getPaySkuInfoFromGoogle queries Google Play so the product name
 * and price can be shown. On confirm, the fragment creates an order if none exists yet. It then
 * either starts Google billing through a server charge request, or opens a web pay page for other
 * channels. Billing results come back through GmPayCallback and web results through a lambda, and
 * both end in goBack, which sets the activity result and finishes it.
 */
package com.talvavan.pay.gm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.DataCollectHelper;
import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.PayListAdapter;
import com.talvavan.pay.PayTipDialog;
import com.talvavan.pay.PayWaitDialog;
import com.talvavan.pay.ProductDetailsParseUtil;
import com.talvavan.pay.R;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.paypal.PayPalPayHelper;
import com.talvavan.pay.paypal.PayPalWebConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.tools.OnlineData;
import oms.mmc.tools.Umeng;
import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

/**
 * Serves as the click listener for the confirm and customer-service views, and as the
 * GmPayCallback handed to GmPayHelper, so billing outcomes arrive in onSuccess, onFail and
 * onCancel here.
 */
public class GmPayFragment extends BaseFragment implements View.OnClickListener, GmPayCallback {
    private static final String tag = "GmPayFragment";

    private Activity activity;
    private ListView vListInfo;
    private LoadStateView vStateView;
    private LoadStateView vStateView2;

    private TextView tvProductName;
    private TextView tvPriceFlag;
    private TextView tvPriceValue;
    private View btnConfirm;
    private TextView tvGoKeFu;

    /**
     * Required input; when the arguments lack it, onViewCreated stops before any view or request
     * is set up.
     */
    private PayParams payParams;

    private PayWaitDialog payBaseDialog;

    private PayPalPayHelper mPayPalHelper;

    /**
     * Id of the selected channel, sent with the charge request; handleClickPay refuses to proceed
     * while it is empty.
     */
    private String payChannel;

    /**
     * Stays empty until getPayInfo confirms the order from the params or getOrderInfo creates one;
     * judgeGoToPay checks for emptiness to decide whether an order must be created first.
     */
    private String orderId;
    /**
     * Product id queried from Google Play and passed to billing, taken either from the params or
     * from the first pay point entry of type google.
     */
    private String gmPaySku;
    /**
     * First product returned by the Google query; goBack reads it when building the success
     * result.
     */
    private ProductDetails mSkuDetails;

    private List<PayChannelModel> mPayChannels;
    private PayListAdapter mPayListAdapter;
    /**
     * Index into mPayChannels of the chosen channel, starting at the first entry.
     */
    private int mSelectPosition = 0;

    /**
     * Mark of the chosen channel; google_iap routes payment to Google billing, and any other mark
     * to the web pay flow.
     */
    private String mCurrentPayWay = "";
    /**
     * Order created by reqAddOrder; it supplies the web pay URL for non-Google channels and is
     * serialized into the success result.
     */
    private PayOrderModel mPayInfoModel;
    /**
     * Set in onSuccess before goBack runs, so the purchase is included in the result intent.
     */
    private Purchase googlePurchaseData;

    /**
     * Web pay URL for the current attempt; payPalCharge clears it once the page is launched.
     */
    private String mPayUrl;
    /**
     * Hyphen-joined product ids built by setupCurrentPayPointId and passed to every analytics
     * event.
     */
    private String mCurrentPayPointId;

    /**
     * Name, amount and currency from the pay point, shown when a non-Google channel is selected.
     */
    private String mPayPalSubject;
    private String mPayPalOrderId;
    private Double mPayPalAmount;
    private String mPayPalCurrency;

    /**
     * Title, formatted price and currency from Google Play, shown when google_iap is selected.
     */
    private String mGoogleSubject;
    private String mGooglePriceStr;
    private String mGooglePriceCurrencyCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_fragment_gm_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Later steps read payParams, so nothing else runs when it could not be read.
        if (!initParams()) {
            return;
        }
        initViews();
        getPayChannel();
        // Registering the helper as a lifecycle observer lets it follow the fragment's lifecycle.
        mPayPalHelper = new PayPalPayHelper(activity, 2000L, 15);
        getLifecycle().addObserver(mPayPalHelper);
        if (PayHelper.getAnalysisEventHandle() != null) {
            PayHelper.getAnalysisEventHandle().onEnterPayPage(mCurrentPayPointId);
        }
    }


    /**
     * Also captures the host activity that every later callback uses; returns false and finishes
     * that activity when no PayParams were passed under the argument key.
     */
    private boolean initParams() {
        if (getArguments() != null) {
            payParams = (PayParams) getArguments().getSerializable("com_velviria_pay_intent_params");
        }
        activity = getActivity();
        if (payParams == null) {
            if (activity != null) {
                activity.finish();
            }
            return false;
        }
        // Computed here so the enter-page event sent in onViewCreated already carries the pay
        // point id.
        setupCurrentPayPointId();
        return true;
    }

    private void initViews() {
        tvProductName = (TextView) findViewById(R.id.GmPay_tvProductName);
        tvPriceFlag = (TextView) findViewById(R.id.GmPay_tvPriceFlag);
        tvPriceValue = (TextView) findViewById(R.id.GmPay_tvPriceValue);
        btnConfirm = findViewById(R.id.GmPay_btnConfirm);
        tvGoKeFu = (TextView) findViewById(R.id.GmPay_tvGoKeFu);
        vStateView = (LoadStateView) findViewById(R.id.pay_list_wait);
        vStateView2 = (LoadStateView) findViewById(R.id.pay_list_wait2);
        vStateView2.useAnotherLayout();
        vListInfo = (ListView) findViewById(R.id.Gm_pay_list_view);

        btnConfirm.setOnClickListener(this);
        tvGoKeFu.setOnClickListener(this);

        // Colors the last three characters of the customer-service text with the confirm color.
        String textStr = tvGoKeFu.getText().toString();
        SpannableString spannableString = new SpannableString(textStr);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pay_gm_pay_confirm_color)),
                textStr.length() - 3, textStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoKeFu.setText(spannableString);
    }


    /**
     * Puts both state views into state 1 and requests the channel list. A non-empty list goes
     * through setListInfo and, when a valid channel is chosen, continues to getPayInfo. An empty
     * or missing list sets the bottom view to state 2. Responses that arrive after the activity
     * started finishing are ignored.
     */
    private void getPayChannel() {
        setTopStatus(1);
        setBottomStatus(1);
        PayRequest.reqPayList(activity, tag, payParams.getAppId(), payChannelResponse -> {
            if (MMCUtil.isFinishing(activity)) {
                return;
            }
            if (payChannelResponse != null && payChannelResponse.getList() != null && !payChannelResponse.getList().isEmpty()) {
                if (setListInfo(payChannelResponse.getList())) {
                    getPayInfo();
                } else {
                    setFail(activity.getString(R.string.pay_gm_pay_channel_fail));
                }
            } else {
                setBottomStatus(2);
                setFail(activity.getString(R.string.pay_gm_pay_channel_fail));
            }
        });
    }


    /**
     * Removes paypal_app and chinatrust entries in place when their online switches are off, binds
     * the remaining list to the adapter, and registers the selection callback. It then selects the
     * entry at mSelectPosition. It returns false when that entry has an empty id, which
     * getPayChannel reports as a channel failure.
     */
    private boolean setListInfo(List<PayChannelModel> list) {
        String paypalSetting = OnlineData.getInstance().getParam("mmc_pay_paypal_setting", "");
        String chinatrustSetting = OnlineData.getInstance().getParam("mmc_pay_chinatrust_setting", "");
        boolean isOpenPaypal = judgeIsOpenPayWay(paypalSetting);
        boolean isOpenChinaTrust = judgeIsOpenPayWay(chinatrustSetting);
        ListIterator<PayChannelModel> iterator = list.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel typeModel = iterator.next();
            if ("paypal_app".equals(typeModel.getMark()) && !isOpenPaypal) {
                iterator.remove();
            }
            if ("chinatrust".equals(typeModel.getMark()) && !isOpenChinaTrust) {
                iterator.remove();
            }
        }
        mPayChannels = list;
        mPayListAdapter = new PayListAdapter(getActivity(), mPayChannels);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.pay_list_item_header, vListInfo, false);
        vListInfo.addHeaderView(headerView);
        vListInfo.setAdapter(mPayListAdapter);
        vListInfo.setOnItemClickListener(mPayListAdapter);
        // Re-selecting the current position does nothing; otherwise the channel id and mark are
        // updated, the shown product info is refreshed for the new channel, and the choice is sent
        // to analytics.
        mPayListAdapter.setPosSelectCallback(position -> {
            if (position == mSelectPosition) {
                return;
            }
            mSelectPosition = position;
            PayChannelModel payChannel = mPayChannels.get(mSelectPosition);
            if (payChannel == null) {
                return;
            }
            this.payChannel = mPayChannels.get(mSelectPosition).getId();
            mCurrentPayWay = mPayChannels.get(mSelectPosition).getMark();
            handleChoosePayWay();

            collectPayWay(payChannel.getName());
            if (PayHelper.getAnalysisEventHandle() != null) {
                PayHelper.getAnalysisEventHandle().onClickPayWay(mCurrentPayPointId, payChannel.getName());
            }
        });
        mCurrentPayWay = mPayChannels.get(mSelectPosition).getMark();
        payChannel = mPayChannels.get(mSelectPosition).getId();
        if (TextUtils.isEmpty(payChannel)) {
            return false;
        }
        handleChoosePayWay();
        return true;
    }

    /**
     * An empty setting counts as open. Otherwise the isOpen flag is read, so {"isOpen":false}
     * gives false, a missing key gives false through optBoolean, and unparseable text also gives
     * false.
     */
    private boolean judgeIsOpenPayWay(String payWaySetting) {
        if (!TextUtils.isEmpty(payWaySetting)) {
            try {
                JSONObject jsonObject = new JSONObject(payWaySetting);
                return jsonObject.optBoolean("isOpen");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Before product data arrives the fields are null, so showProductInfo falls back to state 2;
     * setProductInfo calls this again once Google answers. A non-Google channel with no pay point
     * amount leaves the view unchanged.
     */
    private void handleChoosePayWay() {
        if (TextUtils.isEmpty(mCurrentPayWay)) {
            setTopStatus(2);
            return;
        }
        if (mCurrentPayWay.equals("google_iap")) {
            showProductInfo(mGoogleSubject, mGooglePriceCurrencyCode, mGooglePriceStr);
        } else if (mPayPalAmount != null) {
            showProductInfo(mPayPalSubject, mPayPalCurrency, mPayPalAmount.toString());
        }
    }

    /*用户点击支付方式的时候上报统计*/
    private void collectPayWay(String payWay) {
        // The label joins a fixed prefix with the channel name and is sent to both Umeng and
        // DataCollectHelper under the same event id.
        String payWayStr = "支付方式：" + payWay;
        Umeng.onEvent(getActivity(), "v1024_pay", payWayStr);
        DataCollectHelper.click("v1024_pay", payWayStr);
    }

    /**
     * With both an order id and a sku in the params, the existing order is confirmed and those
     * values are adopted. Otherwise the pay point is loaded, which supplies the web-pay amount and
     * the Google sku. Both paths continue to the Google product query, or set the top view to
     * state 2 on failure.
     */
    private void getPayInfo() {
        if (!TextUtils.isEmpty(payParams.getOrderId()) && !TextUtils.isEmpty(payParams.getSku())) {
            PayRequest.reqOrderInfo(activity, tag, payParams.getOrderId(), payParams.getUserId(), payInfoModel -> {
                if (MMCUtil.isFinishing(activity)) {
                    return;
                }
                if (payInfoModel != null) {
                    orderId = payParams.getOrderId();
                    gmPaySku = payParams.getSku();
                    getPaySkuInfoFromGoogle();
                } else {
                    setTopStatus(2);
                    setFail(activity.getString(R.string.pay_gm_get_order_fail));
                }
            });
        } else {
            PayRequest.reqPoint(activity, tag, payParams, payPointModel -> {
                if (payPointModel != null && payPointModel.getIapList() != null) {
                    List<PayPointModel.IapBean> iapList = payPointModel.getIapList();
                    PayPointModel.IapPayBean iapPayBean = payPointModel.getIapPayBean();
                    mPayPalSubject = payPointModel.getName();
                    if (iapPayBean != null) {
                        mPayPalAmount = iapPayBean.getAmount();
                        mPayPalCurrency = iapPayBean.getCurrency();
                    }
                    for (PayPointModel.IapBean bean : iapList) {
                        if ("google".equals(bean.getType())) {
                            gmPaySku = bean.getIap();
                            break;
                        }
                    }
                }
                // When no google entry was found, gmPaySku keeps its earlier value, so a page
                // without one reports the pay point failure.
                if (!TextUtils.isEmpty(gmPaySku)) {
                    getPaySkuInfoFromGoogle();
                } else {
                    setTopStatus(2);
                    setFail(activity.getString(R.string.pay_gm_pay_pay_point_fail));
                }

            });
        }
    }

    /*向google请求商品sku详细信息*/
    private void getPaySkuInfoFromGoogle() {
        // Subscription params query SUBS products and all others INAPP; only the single sku is
        // queried, and only the first result is used.
        boolean isSubscribe = payParams.isGoogleSub();
        String skuType;
        if (isSubscribe) {
            skuType = BillingClient.ProductType.SUBS;
        } else {
            skuType = BillingClient.ProductType.INAPP;
        }
        List<String> skuList = Collections.singletonList(gmPaySku);
        GmPayHelper.getInstance().querySkuDetailInfo(activity, skuList, skuType, (billingResult, skuDetailsList) -> {
            final int size = skuDetailsList == null ? 0 : skuDetailsList.size();
            if (size > 0) {
                mSkuDetails = skuDetailsList.get(0);
                setProductInfo(mSkuDetails);

                if (PayHelper.getAnalysisEventHandle() != null) {
                    PayHelper.getAnalysisEventHandle().onGetPayInfoSuccess(mCurrentPayPointId);
                }
            } else {
                setTopStatus(2);
                setFail(activity.getString(R.string.pay_gm_get_order_fail));
            }
        });
    }

    private void setProductInfo(ProductDetails sku) {
        if (sku != null) {
            mGoogleSubject = sku.getTitle();
            Pair<String, Long> productDetailPriceInfo = GmPayHelper.getProductDetailPriceInfo(sku);
            mGooglePriceCurrencyCode = productDetailPriceInfo.first;
            // The price value is divided by one million; for example 12500000 becomes 12.5 and is
            // formatted with exactly two fraction digits as 12.50 in the default locale.
            float amount = productDetailPriceInfo.second / 1000000F;
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            mGooglePriceStr = numberFormat.format(amount);
            handleChoosePayWay();
        }
    }

    private void showProductInfo(String productName, String currency, String price) {
        // All three values are needed; a missing one sets the top view to state 2 instead of
        // showing partial info.
        if (TextUtils.isEmpty(productName) || TextUtils.isEmpty(currency) || TextUtils.isEmpty(price)) {
            setTopStatus(2);
            return;
        }
        tvProductName.setText(productName);
        tvPriceFlag.setText(currency);
        tvPriceValue.setText(price);
        setTopStatus(4);
    }

    @Override
    public void onClick(View v) {
        if (v == btnConfirm) {
            handleClickPay();
        } else if (v == tvGoKeFu) {
            PayHelper.getPayEventHandle().onHandleFeedBack(activity);
        }
    }

    /**
     * Validates the channel and pay way, shows the blocking dialog, then routes; google_iap is
     * passed on as the mark google, and any other mark is passed through unchanged.
     */
    private void handleClickPay() {
        if (TextUtils.isEmpty(payChannel)) {
            ToastUtil.showToast(activity, "支付渠道获取失败");
            return;
        }
        if (TextUtils.isEmpty(mCurrentPayWay)) {
            ToastUtil.showToast(activity, "请选择支付方式");
            return;
        }
        if (PayHelper.getAnalysisEventHandle() != null) {
            PayHelper.getAnalysisEventHandle().onClickPayWay(mCurrentPayPointId, "Google");
        }
        showLoadingDialog();
        if (mCurrentPayWay.equals("google_iap")) {
            judgeGoToPay("google");
        } else {
            judgeGoToPay(mCurrentPayWay);
        }
    }

    /*通过mark判断调用google支付还是paypal支付*/
    private void judgeGoToPay(String mark) {
        // Both branches create an order first when none exists, and getOrderInfo then resumes the
        // same routing; with an order already known, web channels refresh the URL from the stored
        // order model before launching.
        if ("google".equals(mark)) {
            if (TextUtils.isEmpty(orderId)) {
                getOrderInfo();
            } else {
                gmCharge();
            }
        } else {
            if (TextUtils.isEmpty(orderId)) {
                getOrderInfo();
            } else {
                if (mPayInfoModel != null) {
                    mPayUrl = mPayInfoModel.getPayUrlByPayMethod(mark);
                }
                payPalCharge();
            }
        }
    }

    /*请求创建订单接口*/
    private void getOrderInfo() {
        // Stores the new order and its id so later clicks skip creation, then charges by the
        // current pay way and records the add-order event; a missing model or empty id ends in
        // setFail.
        PayRequest.reqAddOrder(activity, tag, payParams, orderModel -> {
            if (MMCUtil.isFinishing(activity)) {
                return;
            }
            if (orderModel != null) {
                mPayInfoModel = orderModel;
                orderId = orderModel.getOrderId();
                if (!TextUtils.isEmpty(orderId)) {
                    if (mCurrentPayWay.equals("google_iap")) {
                        gmCharge();
                    } else {
                        mPayUrl = mPayInfoModel.getPayUrlByPayMethod(mCurrentPayWay);
                        payPalCharge();
                    }
                    if (PayHelper.getAnalysisEventHandle() != null) {
                        PayHelper.getAnalysisEventHandle().onAddOrder(mCurrentPayPointId);
                    }
                } else {
                    setFail(activity.getString(R.string.pay_gm_request_order_fail));
                }
            } else {
                setFail(activity.getString(R.string.pay_gm_request_order_fail));
            }
        });
    }


    /*google支付的实现*/
    private void gmCharge() {
        // The server response must be JSON with a payment_id; a parse error or missing key lands
        // in the catch and reports a charge failure. Subscriptions pass the old sub sku and token
        // to subPay, and one-time products use pay; in both cases this fragment receives the
        // billing outcome.
        PayRequest.reqOtherCharge(activity, "google", payChannel, orderId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    hideLoadingDialog();
                    JSONObject json = new JSONObject(response.body());
                    String paymentId = json.getString("payment_id");
                    if (!TextUtils.isEmpty(gmPaySku) && !TextUtils.isEmpty(paymentId)) {
                        if (payParams.isGoogleSub()) {
                            GmPayHelper.getInstance().subPay(activity, orderId, gmPaySku, payParams.getOldSubSku(), payParams.getOldToken(), payChannel, paymentId, payParams.isSkipVerify(), GmPayFragment.this);
                        } else {
                            GmPayHelper.getInstance().pay(activity, orderId, gmPaySku, payChannel, paymentId, payParams.isSkipVerify(), GmPayFragment.this);
                        }
                    } else {
                        setFail("sku或paymentid为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setFail(activity.getString(R.string.pay_gm_charge_fail));
                }
            }

            @Override
            public void onError(Response<String> response) {
                hideLoadingDialog();
                setFail(HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }


    /*paypal支付的实现*/
    private void payPalCharge() {
        // Runs only with a non-empty URL. isGoPayH5 is set first so goBack adds the web pay mark.
        // The web result is converted to a pay status by PayHelper and handed to goBack. The URL
        // is cleared and the dialog hidden right after launch, not after the result.
        if (!TextUtils.isEmpty(mPayUrl)) {
            if (PayPalWebConfig.getInstance().getPayPalGetPayUrlCallBack() != null) {
                isGoPayH5 = true;
                PayPalWebConfig.getInstance().getPayPalGetPayUrlCallBack().goWebPayForResult(getActivity(), mPayUrl, (gmPayWebState, intent) -> {
                    goBack(PayHelper.getWebGmPayBackPayStatus(gmPayWebState, intent));
                    return null;
                });
            }
            mPayUrl = "";
            hideLoadingDialog();
        }
    }

    /**
     * Hides the loading dialog and sends the message to analytics.
     */
    private void setFail(String message) {
        hideLoadingDialog();
        if (PayHelper.getAnalysisEventHandle() != null) {
            PayHelper.getAnalysisEventHandle().onGetPayInfoError(mCurrentPayPointId, message);
        }
    }


    /**
     * The retry action on the top state view reruns getPayInfo, while the bottom one in
     * setBottomStatus reruns getPayChannel.
     */
    private void setTopStatus(int state) {
        LoadStateView.switchState(vListInfo, vStateView, state, v -> getPayInfo());
    }

    private void setBottomStatus(int state) {
        LoadStateView.switchState(vListInfo, vStateView2, state, v -> getPayChannel());
    }


    /**
     * Creates a new non-cancelable dialog each time; the field keeps only the latest one, which
     * hideLoadingDialog dismisses.
     */
    private void showLoadingDialog() {
        if (activity != null && !activity.isFinishing()) {
            payBaseDialog = new PayWaitDialog(activity);
            payBaseDialog.setCancelable(false);
            payBaseDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (activity != null && !activity.isFinishing() && payBaseDialog != null && payBaseDialog.isShowing()) {
            payBaseDialog.dismiss();
        }
    }


    private boolean isGoPayH5 = false;

    /**
     * Status 2 is the value handlePaySuccess passes. With it, the intent gets the order JSON, the
     * product JSON when the product has one-time offer details, the purchase when one was stored,
     * and the web pay mark after a web flow. Every status is added as pay_status with RESULT_OK
     * before the activity finishes.
     */
    private void goBack(int status) {
        Intent intent = new Intent();
        if (status == 2) {
            intent.putExtra("pay_order_data", GsonUtils.toJson(mPayInfoModel));
            if (mSkuDetails.getOneTimePurchaseOfferDetails() != null) {
                intent.putExtra("pay_sku_data", GsonUtils.toJson(ProductDetailsParseUtil.parseProductDetailsToGmProductDetails(mSkuDetails)));
            }
            if (googlePurchaseData != null) {
                intent.putExtra("pay_purchase_data", GsonUtils.toJson(googlePurchaseData));
            }
            if (isGoPayH5) {
                intent.putExtra("pay_web_data", mCurrentPayWay);
                isGoPayH5 = false;
            }
        }
        intent.putExtra("pay_status", status);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    private void handlePaySuccess() {
        goBack(2);
    }

    private PayTipDialog mFailDialog;

    private void handlePayFailure(String errMessage) {
        // The dialog is built once and reused; a failure arriving while it is already showing is
        // ignored.
        if (this.mFailDialog != null && this.mFailDialog.isShowing()) return;
        if (this.mFailDialog == null) {
            this.mFailDialog = new PayTipDialog(this.getActivity());
            this.mFailDialog.setContent(R.string.pay_fail_tip);
            // Confirming the dialog dismisses it and opens the feedback handler.
            this.mFailDialog.setSureListener(v -> {
                this.mFailDialog.dismiss();
                PayHelper.getPayEventHandle().onHandleFeedBack(activity);
            });
            this.mFailDialog.setCancelListener(v -> mFailDialog.dismiss());
        }

        if (activity != null && !activity.isFinishing()) {
            mFailDialog.show();
        }
    }

    private void handlePayCancel() {
    }

    @Override
    public void onSuccess(String orderId, Purchase purchase, GmProductDetails gmProductDetails) {
        // The purchase is stored before handlePaySuccess so goBack includes it; the analytics
        // calls below still run after finish is requested.
        this.googlePurchaseData = purchase;
        handlePaySuccess();
        if (PayHelper.getAnalysisEventHandle() != null) {
            PayHelper.getAnalysisEventHandle().onPaySuccess(mCurrentPayPointId);
            PayHelper.getAnalysisEventHandle().onPaySuccessGMSpecial(mCurrentPayPointId, orderId, purchase, gmProductDetails);
        }
    }

    @Override
    public void onFail(String errMessage) {
        handlePayFailure(errMessage);
        if (PayHelper.getAnalysisEventHandle() != null) {
            PayHelper.getAnalysisEventHandle().onPayFailure(mCurrentPayPointId, errMessage);
        }
    }

    /**
     * Cancelling leaves the page open; the only visible effect is the analytics event.
     */
    @Override
    public void onCancel() {
        handlePayCancel();
        if (PayHelper.getAnalysisEventHandle() != null) {
            PayHelper.getAnalysisEventHandle().onPayCancel(mCurrentPayPointId);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing pay_status yields -1 and is ignored; 2 is treated as success, and any other
        // value as a web pay failure through onFail.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int status = data.getIntExtra("pay_status", -1);
            if (status != -1) {
                if (status == 2) {
                    handlePaySuccess();
                } else {
                    onFail("h5支付失败");
                }
            }
        }
        // Reset in every case so a later success result does not carry the web pay mark.
        isGoPayH5 = false;
    }

    /**
     * Parses the product JSON from the params and joins the product ids with hyphens; for example,
     * ids a1 and b2 give a1-b2, and an empty list gives an empty string. When parsing yields null,
     * the id stays null.
     */
    private void setupCurrentPayPointId() {
        if (payParams != null) {
            Type listType = new TypeToken<List<PayParams.Products>>() {
            }.getType();
            List<PayParams.Products> products = (List<PayParams.Products>) GsonUtils.fromJson(payParams.getProductString(), listType);
            if (products != null) {
                StringBuilder pointId = new StringBuilder();
                for (int i = 0; i < products.size(); i++) {
                    PayParams.Products product = products.get(i);
                    if (i != 0) {
                        pointId.append("-");
                    }
                    pointId.append(product.getId());
                }
                this.mCurrentPayPointId = pointId.toString();
            }
        }
    }
}
