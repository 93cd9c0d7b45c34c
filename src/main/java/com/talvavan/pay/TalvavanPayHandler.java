/*
 * Runs a payment flow as a lifecycle observer. onCreate resolves the host activity, builds
 * PayParams through the subclass's prepareParams and queries the pay point, plus a recommended
 * product's pay point when pendingParams is set. Once the pay point arrives, the handler fetches
 * and filters the payment channels and, when coupons apply, picks the coupon giving the lowest
 * price. Payment results arrive through InnerPayCallback and, without an order id, are settled by
 * polling the order status. Outcomes go to PayDataCallback and PayUiCallback, and onDestroy
 * cancels requests tagged with TAG.
 */
package com.talvavan.pay;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.OrderApi;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

/**
 * 支付的核心实现类
 */
public abstract class TalvavanPayHandler implements DefaultLifecycleObserver, InnerPayCallback {

    private static final String TAG = "TalvavanPayHandler";

    /**
     * Set by outside code. onResume then polls the order status once and clears the flag.
     */
    public boolean orderPending;

    private Handler handler;

    private PayDataCallback dataCallback;

    private PayUiCallback uiCallback;

    /**
     * Assigned in initPayParams during onCreate. hasCustomAmount, fetchCoupons, fetchPayChannels
     * and the payment callbacks read it without a null check.
     */
    private PayParams payParams;


    // 支付点
    protected PayPointModel payPoint;

    // 待支付的订单
    private PayOrderModel orderModel;

    // 支付渠道
    protected List<PayChannelModel> payChannels;

    // 优惠券
    protected List<CouponModel> coupons;

    // 选中的优惠券
    protected CouponModel selectedCoupon;

    // 选中的支付渠道
    protected PayChannelModel selectedChannel;

    // 支付管理
    private PayManager2 payChannelHelper;

    private FragmentActivity activity;

    // 推荐商品的支付参数
    private PayParams pendingParams;

    /**
     * Shows the wait dialog, then polls the status of the current order and hands the result to
     * onOrderStatus. orderModel must already be set, because its order id is read here.
     */
    public void createOrder() {
        showWaitDialog();
        OrderApi.pollOrderStatus(activity, TAG, handler, orderModel.getOrderId(), 0, model -> onOrderStatus(model));
    }

    private void showWaitDialog() {
        if (uiCallback != null) {
            uiCallback.showWaitDialog();
        }
    }

    /**
     * The channel event needs only a successful result and a selected channel. The coupon detail
     * report also needs a loaded order.
     */
    private void reportPayResult(boolean isSuccess) {
        // 支付渠道
        if (isSuccess && selectedChannel != null) {
            AnalyticsTool.onEvent(activity, "V3_Pay_Way", selectedChannel.getMark());
        }
        if (orderModel == null || selectedChannel == null) {
            return;
        }
        PayStatistics.trackCouponPayDetail(
            orderModel.getOrderId(),
            orderModel.getSubject(),
            String.valueOf(orderModel.getAmount()),
            selectedChannel.getMark(),
            isSuccess,
            orderModel.getPayModule().getTitle(),
            selectedCoupon,
            ""
        );
    }

    private void dismissWaitDialog() {
        if (uiCallback != null) {
            uiCallback.dismissWaitDialog();
        }
    }

    /**
     * 得到支付的金额
     */
    public float getPayAmount() {
        // With an order id in the params, the amount comes from the loaded order; otherwise it
        // comes from the pay point. If either source is missing, the result is 0.
        if (hasOrderId()) {
            return orderModel != null ? orderModel.getAmount() : 0;
        }
        return payPoint != null ? payPoint.getAmount() : 0;
    }

    public float getOriginalAmount() {
        // Uses the same source choice as getPayAmount but reads the original amount.
        if (hasOrderId()) {
            return orderModel != null ? orderModel.getOriginalAmount() : 0;
        }
        return payPoint != null ? payPoint.getOriginAmount() : 0;
    }

    public void loadPayInfo() {
        OrderApi.queryPayPoints(activity, TAG, payParams, model -> onPayPointLoaded(model));

        // The recommended product's pay point is queried independently and reported separately,
        // without fetching channels or coupons.
        if (pendingParams != null) {
            OrderApi.queryPayPoints(activity, TAG, pendingParams, model -> onRecommendPayPointLoaded(model));
        }
    }

    public boolean hasOrderId() {
        return null != payParams && !TextUtils.isEmpty(payParams.getOrderId());
    }

    public boolean shouldUseCoupon() {
        // Coupons apply only when enabled and when both a user id and a coupon app id are
        // non-empty.
        return payParams != null && payParams.isUseCoupon()
            && !TextUtils.isEmpty(payParams.getUserId()) &&
            !TextUtils.isEmpty(payParams.getCouponAppId());
    }

    public boolean hasCustomAmount() {
        if (payParams.getCustomAmount() != null) {
            // A custom amount of exactly 0.01 counts only when LogUtil.debug is set. Any other
            // non-null value counts, so 9.9 is used while 0.01 is ignored outside debug.
            if (payParams.getCustomAmount() == 0.01f && LogUtil.debug) {
                return true;
            }
            return payParams.getCustomAmount() != 0.01f;
        }
        return false;
    }

    public abstract PayParams prepareParams(PayParams payParams);

    private void initPayParams() {
        payParams = new PayParams();
        // The subclass may fill the given object or return another one. A null return fails at
        // once with NullPointerException.
        payParams = prepareParams(payParams);
        Objects.requireNonNull(payParams, "PayParams 不能为空");
        payChannelHelper = new PayManager2();
    }

    private void fetchCoupons() {
        String userId = payParams.getUserId();
        // The lingji user id takes precedence for the coupon query, and the plain user id is the
        // fallback when it is empty.
        String lingJiUserId = TextUtils.isEmpty(payParams.getLingjiUserId()) ? userId : payParams.getLingjiUserId();
        OrderApi.queryCouponsSimple(activity, TAG, lingJiUserId, payParams.getCouponAppId(), payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), list -> applyBestCoupon(list));
    }

    private void fetchPayChannels() {
        OrderApi.queryPayChannels(activity, TAG, payParams.getAppId(), model -> onPayChannelsLoaded(model));
    }

    private void notifyPayCancel() {
        if(dataCallback != null) {
            dataCallback.onPayCancel(orderModel);
        }
        if (uiCallback != null) {
            uiCallback.showPayCancelDialog();
        }
    }

    private void notifyPayFail() {
        if(dataCallback != null) {
            dataCallback.onPayFail(orderModel);
        }
        if (uiCallback != null) {
            uiCallback.showPayFailureDialog();
        }
    }

    private void notifyPaySuccess() {
        if(dataCallback != null) {
            dataCallback.onPaySuccess(orderModel);
        }
    }

    private void filterPayChannels() {
        // 是否集成了微信SDK
        boolean hasWxLib = false;
        try {
            // The WeChat SDK counts as present when its IWXAPI class can be loaded.
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            hasWxLib = true;
        } catch (Exception e) {
            hasWxLib = false;
        }
        boolean hasWxApp = PayManager2.isWeChatInstalled(activity);
        // 是否要控制微信金额
        boolean isOpenWeiXinPrice = true;
        // By default the WeChat price cap is on at 3000. The online parameter is JSON whose isOpen
        // and price replace these defaults. A missing key yields false or 0, so JSON without
        // isOpen turns the cap off.
        int maxWeiXinPrice = 3000;
        String data = OnlineData.getInstance().getParam("mmc_pay_weixin_setting", "");
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                isOpenWeiXinPrice = jsonObject.optBoolean("isOpen");
                maxWeiXinPrice = jsonObject.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 遍历列表，移除无效的支付方式
        ListIterator<PayChannelModel> iterator = payChannels.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel channel = iterator.next();
            // wechat_app is removed without the SDK or the installed app, and wechat_h5 without
            // the app. Both are removed when the cap is on and the original amount exceeds it:
            // with the defaults, 3500 removes both while 3000 keeps them.
            if (("wechat_app".equals(channel.getMark()) && (!hasWxLib || !hasWxApp)) ||
                ("wechat_h5".equals(channel.getMark()) && !hasWxApp) ||
                (isOpenWeiXinPrice && getOriginalAmount() > maxWeiXinPrice && ("wechat_app".equals(channel.getMark()) || "wechat_h5".equals(channel.getMark())))) {
                // Removing through the iterator edits payChannels in place without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    private void onOrderStatus(PayOrderModel model) {
        dismissWaitDialog();
        // The polled order replaces orderModel even when it is null, and a null model counts as a
        // failure.
        orderModel = model;
        if (dataCallback != null) {
            dataCallback.onGetOrderStatusSuccess(model);
        }
        if (model == null || !model.isPay()) {
            reportPayResult(false);
            notifyPayFail();
        } else {
            reportPayResult(true);
            notifyPaySuccess();
            if (selectedCoupon != null) {
                // The saving is the original amount minus the paid amount, so 100 and 80 report
                // "20.0".
                String saveMoney = String.valueOf(getOriginalAmount() - orderModel.getAmount());
                // 上报优惠券使用成功
                PayStatistics.trackCouponEmploy(activity, selectedCoupon, saveMoney);
            }
        }
    }

    private void onPayChannelsLoaded(ResultModel model) {
        if (model != null && model.getList() != null && !model.getList().isEmpty()) {
            if (dataCallback != null) {
                // The list is stored and filtered only when a data callback exists. Filtering
                // removes entries from the list that the result model returned.
                payChannels = model.getList();
                filterPayChannels();
                dataCallback.onGetPayChannelInfo(payChannels);
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("获取支付方式列表失败");
            }
        }
    }

    private void onPayPointLoaded(PayPointModel model) {
        if (model != null) {
            payPoint = model;
            if (dataCallback != null) {
                dataCallback.onGetPayPointInfo(model);
            }
            // Channels and coupons are fetched only after the pay point is stored. Channel
            // filtering reads getOriginalAmount and coupon selection reads getPayAmount, and both
            // fall back to the pay point.
            fetchPayChannels();
            if (shouldUseCoupon()) {
                fetchCoupons();
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("获取付费点信息失败");
            }
        }
    }

    private void onRecommendPayPointLoaded(PayPointModel model) {
        if (model != null) {
            if (dataCallback != null) {
                dataCallback.onGetRecommendProductPayPointInfo(model);
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("获取推荐商品付费点信息失败");
            }
        }
    }

    private void applyBestCoupon(List<CouponModel> couponModels) {
        if (couponModels == null || couponModels.isEmpty()) {
            if (dataCallback != null) {
                // An empty or missing coupon list is reported as an empty list, no coupon and
                // price 0.
                dataCallback.onGetCouponInfo(new ArrayList<>(), null, 0f);
            }
            return;
        }
        coupons = couponModels;
        int bestIndex = -1;
        // A custom amount, when it counts, replaces the payable amount as the base price.
        float amount = getPayAmount();
        if (hasCustomAmount()) {
            amount = payParams.getCustomAmount();
        }

        // Starts at the base price, so a coupon wins only when it strictly lowers the price, and
        // ties keep the earlier coupon.
        float bestAmount = amount;
        for (int i = 0; i < couponModels.size(); i++) {
            CouponModel couponModel = couponModels.get(i);
            // Coupons whose scope amount exceeds the base price are skipped; a scope exactly equal
            // to the price still applies.
            if (couponModel.getScope().getAmount() > amount) {
                continue;
            }
            String type = couponModel.getType();
            float minCouponAmount = amount;
            // Random and save coupons both take the larger of price minus save and price minus
            // maxSave: price 100 with save 20 and maxSave 30 gives 80.
            if ("random".equals(type)) {
                // 随机
                minCouponAmount = Math.max(
                    amount - couponModel.getSave(),
                    amount - couponModel.getMaxSave()
                );
            } else if ("discount".equals(type)) {
                // 折扣
                minCouponAmount = Math.max(
                    amount * (couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 100f),
                    amount - couponModel.getMaxSave()
                );
                // A discount coupon takes the larger of price times discount/100 and price minus
                // maxSave: price 100 with discount 85 and maxSave 10 gives 90. A positive result
                // below 0.01 is raised to 0.01.
                if (minCouponAmount > 0 && minCouponAmount < 0.01) {
                    minCouponAmount = 0.01f;
                }
            } else if ("save".equals(type)) {
                // 红包
                minCouponAmount = Math.max(
                    amount - couponModel.getSave(),
                    amount - couponModel.getMaxSave()
                );
            }
            // An unrecognised type leaves the price unchanged and so never wins.
            if (minCouponAmount < bestAmount) {
                bestAmount = minCouponAmount;
                bestIndex = i;
            }
        }

        if (bestIndex != -1) {
            //更新选中的优惠券
            CouponModel bestCoupon = couponModels.get(bestIndex);
            selectedCoupon = bestCoupon;
            if (dataCallback != null) {
                dataCallback.onGetCouponInfo(couponModels, bestCoupon, bestAmount);
            }
        } else {
            // When no coupon is usable, the result is reported like an empty list, and
            // selectedCoupon keeps any earlier value.
            if (dataCallback != null) {
                dataCallback.onGetCouponInfo(new ArrayList<>(), null, 0f);
            }
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // If the owner is neither a FragmentActivity nor a Fragment, activity stays null.
        if (owner instanceof FragmentActivity) {
            activity = (FragmentActivity) owner;
        } else if (owner instanceof Fragment) {
            activity = ((Fragment) owner).requireActivity();
        }
        // Params must be built before loadPayInfo, which sends them with the pay point query.
        initPayParams();
        loadPayInfo();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (orderPending) {
            createOrder();
            orderPending = false;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cancels OkGo requests under TAG, the tag passed to every OrderApi call in this class.
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    public void onPayCancel() {
        reportPayResult(false);
        notifyPayCancel();
    }

    @Override
    public void onPayFailture() {
        // Without an order id in the params, the channel's outcome is settled by polling the order
        // status. With an order id, the failure is reported directly.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            createOrder();
        } else {
            reportPayResult(false);
            notifyPayFail();
        }
    }

    @Override
    public void onPaySuccess() {
        // Follows the same split as onPayFailture: a missing order id means the result is
        // confirmed by polling.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            createOrder();
        } else {
            reportPayResult(true);
            notifyPaySuccess();
        }
    }


    public interface PayDataCallback {

        void onCreateOrder(PayOrderModel orderModel);

        void onError(String errorMsg);

        void onGetChargeInfo(String obj);

        void onGetCouponInfo(List<CouponModel> couponModels, CouponModel couponModel, float resultPrice);

        void onGetOrderStatusSuccess(PayOrderModel orderModel);

        void onGetPayChannelInfo(List<PayChannelModel> payChannelModels);

        void onGetPayPointInfo(PayPointModel payPointModel);

        void onGetRecommendProductPayPointInfo(PayPointModel payPointModel);

        void onPayCancel(PayOrderModel orderModel);

        void onPayFail(PayOrderModel orderModel);

        void onPaySuccess(PayOrderModel orderModel);
    }


    public interface PayUiCallback {
        void dismissWaitDialog();

        void showPayCancelDialog();

        void showPayFailureDialog();

        void showWaitDialog();
    }

}
