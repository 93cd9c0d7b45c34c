/*
 * Runs a payment flow from the PayParams in the fragment arguments and reports the result to the
 * host activity. Once the view exists, it requests the pay point, hands it to the subclass through
 * setPayInfo, then requests the channel list, filters it and shows it in vListInfo. payBtnHandle
 * first creates an order through addOrder and then charges it through goCharge, which passes this
 * fragment to PayHelper as the InnerPayCallback. The callbacks and onResume confirm the order
 * through checkOrderStatus, then either finish the activity with the order as JSON or show a
 * cancel or fail tip. Most steps also send analytics events.
 */
package oms.mmc.liba_pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.talvavan.lib.base.dialog.BaseSimpleFragment;
import com.talvavan.pay.DataCollectHelper;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.PayListAdapter;
import com.talvavan.pay.PayTipDialog;
import com.talvavan.pay.PayWaitDialog;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.lzy.okgo.MMCHttp;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.text.DecimalFormat;
import java.util.List;
import java.util.ListIterator;

import oms.mmc.liba_pay.R;
import oms.mmc.tools.OnlineData;
import oms.mmc.tools.Umeng;
import oms.mmc.util.L;

import org.json.JSONObject;

public abstract class BaseNamePayFragment extends BaseSimpleFragment implements InnerPayCallback {

    /**
     * Tags every PayRequest call, and onDestroy passes it to cancelTag so that outstanding
     * requests are dropped.
     */
    private static final String tag = "BaseNamePayFragment";

    private Bundle mBundle;
    protected PayParams mPayParams;
    private PayHelper mPayHelper;
    private List<PayChannelModel> mPayChannels;
    protected PayListAdapter mPayListAdapter;
    protected PayPointModel mPayPointModel;
    /**
     * Each dialog is built on first use and then reused.
     */
    private PayTipDialog mCancelDialog, mFailDialog;
    protected Handler mHandler = new Handler();
    /**
     * Last position reported by the adapter's selection callback, used to index mPayChannels; it
     * defaults to the first channel.
     */
    private int mSelectPosition = 0;
    /**
     * Set when a charge leaves the app (wechat_app, wechat_h5, alipay_wap) or by onRestart; the
     * next onResume clears it and asks the server for the order status.
     */
    private boolean gowechat = false;
    /**
     * Set by feed so that the next onRestart does not mistake the return from feedback for a
     * return from payment.
     */
    private boolean gocoupon = false;
    /**
     * payBtnHandle compares these: a non-empty new ID that differs from the old one discards the
     * current order and creates a new one with that coupon.
     */
    private String mOldCouponId = "", mNewCouponId = "";
    private String mCouponCode, mCouponName, mPrizePricce;
    /**
     * When true, payBtnHandle runs as soon as the channel list is shown, so ordering starts
     * without a click.
     */
    protected boolean isNeedAutoPay = false;

    /**
     * setListInfo adds the header and adapter to this list, so a subclass must assign it before
     * the channel list arrives.
     */
    protected ListView vListInfo;

    /**
     * The order from addOrder, refreshed by checkOrderStatus; while it is null, payBtnHandle
     * creates an order before charging.
     */
    private PayOrderModel mPayInfoModel;
    private CouponModel mCouponModel;

    /**
     * 设置 Top 支付状态
     *
     * @param integer 类型，1:加载中，2:网络异常，4支付信息
     */
    private void setTopStatus(int integer) {
    }

    /**
     * 设置 Bottom 状态
     *
     * @param integer 类型，1:加载中，2:网络异常, 4支付通道
     */
    private void setBottomStatus(int integer) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        // Without params the host activity is closed, and onViewCreated checks for null again
        // because finish does not stop the rest of the lifecycle.
        mPayParams = (PayParams) mBundle.getSerializable("com_velviria_pay_intent_params");
        if (mPayParams == null) {
            getActivity().finish();
            return;
        }
        mPayHelper = new PayHelper();
        DataCollectHelper.collectFragmentStart();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mPayParams == null) {
            return;
        }
        getPayInfo();
    }


    @Override
    public void onResume() {
        super.onResume();
        // On return from an external payment, the order is checked with the server; the null check
        // avoids reading the ID of an order that was never created.
        if (gowechat) {
            gowechat = false;

            if (mPayInfoModel != null) {
                checkOrderStatus();
            }
        }
    }

    /**
     * 获取支付信息
     */
    protected void getPayInfo() {
        setTopStatus(1);
        getMUiShowHelper().showLoading(getContext(), getString(R.string.base_footer_loading));
        if (mPayParams.isUseCoupon() && !TextUtils.isEmpty(mPayParams.getUserId())) {
            TextUtils.isEmpty(mPayParams.getCouponAppId());
        }

        // The lambda parameter shadows the field, hence the explicit this assignment. The channel
        // list is requested only after a non-null pay point, so a failure here leaves the list
        // unloaded.
        PayRequest.reqPoint(getActivity(), tag, mPayParams, mPayPointModel -> {
            // Drops the response if the fragment is no longer attached; every callback below does
            // the same.
            if (!isAdded()) return;
            if (mPayPointModel != null) {
                getMUiShowHelper().endLoading();
                BaseNamePayFragment.this.mPayPointModel = mPayPointModel;
                setPayInfo(mPayPointModel);
                getPayListInfo();
                setTopStatus(4);
            } else {
                getMUiShowHelper().endLoading();
                setTopStatus(2);
            }
        });
    }


    private void getPayListInfo() {
        getMUiShowHelper().showLoading(getContext(), getString(R.string.base_footer_loading));
        setBottomStatus(1);
        PayRequest.reqPayList(getActivity(), tag, mPayParams.getAppId(), model -> {
            if (!isAdded()) return;
            // A missing or empty list is treated like a network error.
            if (model != null && model.getList() != null && !model.getList().isEmpty()) {
                getMUiShowHelper().endLoading();
                setListInfo(model.getList());
                setBottomStatus(4);
            } else {
                getMUiShowHelper().endLoading();
                setBottomStatus(2);
            }
        });
    }

    private void setListInfo(List<PayChannelModel> payChannels) {
        // 增加判断是否有微信sdk 和微信的开关，价格
        boolean hasWeixin = false;
        // Checks whether the optional WeChat SDK is present by loading its interface class by
        // name; any failure leaves hasWeixin false.
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            hasWeixin = true;
        } catch (Exception ignored) {
        }

        boolean isInstallWexin = PayHelper.isInstallWeixin(getActivity());

        // 获取微信配置，如果在线配置为空，那么以下是默认值
        boolean isOpen = true;
        int price = 3000;

        String weixinStr = OnlineData.getInstance().getParamWithContext(getActivity(), "mmc_pay_weixin_setting", "");
        if (!TextUtils.isEmpty(weixinStr)) {
            try {
                JSONObject weixinJson = new JSONObject(weixinStr);
                // optBoolean and optInt return false and 0 for missing keys, so a setting with
                // isOpen true but no price removes the WeChat channels whenever originPrice is
                // above 0.
                isOpen = weixinJson.optBoolean("isOpen");
                price = weixinJson.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // wechat_app is removed unless both the SDK and the app are present, and wechat_h5 needs
        // only the app. When isOpen is true, either WeChat channel is also removed if the origin
        // price exceeds the threshold: 3500 against 3000 removes it, 3000 keeps it. The
        // ListIterator allows removal during the loop.
        for (ListIterator<PayChannelModel> iterator = payChannels.listIterator(); iterator.hasNext(); ) {
            PayChannelModel payChannel = iterator.next();
            if ("wechat_app".equals(payChannel.getMark()) && (!hasWeixin || !isInstallWexin)) { // 微信APP
                iterator.remove();
            } else if ("wechat_h5".equals(payChannel.getMark()) && !isInstallWexin) { // 微信H5
                iterator.remove();
            } else if (isOpen) { // 打开状态
                if (originPrice() > price) { // 价格高于微信配置的价格
                    if ("wechat_app".equals(payChannel.getMark()) || "wechat_h5".equals(payChannel.getMark())) { // 微信类型，剔除！
                        iterator.remove();
                    }
                }
            }
        }


        // This filtered list is what the adapter shows and what mSelectPosition indexes in
        // payBtnHandle and collectData.
        mPayChannels = payChannels;
        mPayListAdapter = new PayListAdapter(getActivity(), mPayChannels);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.pay_item_pay_way_header, vListInfo, false);
        vListInfo.addHeaderView(header);
        vListInfo.setAdapter(mPayListAdapter);
        vListInfo.setOnItemClickListener(mPayListAdapter);
        // The parameter shadows the field; the callback only records the chosen position.
        mPayListAdapter.setPosSelectCallback(mSelectPosition -> BaseNamePayFragment.this.mSelectPosition = mSelectPosition);

        if (isNeedAutoPay) {
            payBtnHandle();
        }
    }


    private void chooseCoupon() {
    }

    private void setPriceCoupon(DecimalFormat decimalFormat, String newCouponId, float addPrice, float price, String code) {
    }


    /**
     * 已经支付的提示
     *
     */
    protected boolean alreadyPayTip() {
        // Returns true with a toast when the current order is already paid, which stops
        // payBtnHandle.
        if (mPayInfoModel != null && mPayInfoModel.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }


    private void feed() {
        // Set before the handoff so that the return to this screen is not treated as a payment
        // return; with no registered handler, only the flag changes.
        gocoupon = true;
        IPayEventHandle payEventHandle = PayHelper.getPayEventHandle();
        if (payEventHandle != null) {
            payEventHandle.onHandleFeedBack(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first call without an order goes to addOrder; when the new order is unpaid, addOrder
     * calls this again, and this time goCharge runs with the channel at mSelectPosition.
     */
    protected void payBtnHandle() {
        collectPayWay();
        // Nothing to pay without an order or a pay point, and no way to pay without channels.
        if (mPayInfoModel == null && mPayPointModel == null) {
            return;
        }

        if (mPayChannels == null || mPayChannels.size() <= 0) {
            return;
        }
        if (alreadyPayTip()) {
            return;
        }

        // A newly chosen coupon voids the current order, which is rebuilt with the coupon ID set
        // in mPayParams. mOldCouponId is updated first, so the re-entry from addOrder charges the
        // order instead of creating another.
        if (!TextUtils.isEmpty(mNewCouponId) && !mNewCouponId.equals(mOldCouponId)) {
            mOldCouponId = mNewCouponId;
            mPayInfoModel = null;
            mPayParams.setCouponId(mOldCouponId);
            collectUseCoupon();
            addOrder();
        } else if (mPayInfoModel == null) {
            addOrder();
        } else {
            // An out-of-range position or any other failure is swallowed, so the press does
            // nothing.
            try {
                goCharge(mPayChannels.get(mSelectPosition));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 订单支付
     */
    private void addOrder() {
        collectAddOrder();
        PayWaitDialog dialog = new PayWaitDialog(getActivity());
        dialog.show();
        // The parameter shadows the field; the result is copied to it only when non-null.
        PayRequest.reqAddOrder(getActivity(), tag, mPayParams, mPayInfoModel -> {
            if (!isAdded()) return;
            dialog.dismiss();
            if (mPayInfoModel == null) {
                collectAddOrder(false);
                ToastUtil.showToast(getActivity(), R.string.pay_net_error);
            } else {
                collectAddOrder(true);
                BaseNamePayFragment.this.mPayInfoModel = mPayInfoModel;
                collectOrder();
                // A new order may already be paid, and then the flow finishes at once; otherwise
                // re-entering payBtnHandle, now with an order, goes to goCharge.
                if (mPayInfoModel.isPay()) {
                    // 支付过了
                    success();
                } else {
                    payBtnHandle();
                }
            }
        });
    }

    private void goCharge(PayChannelModel channelModel) {
        PayWaitDialog dialog = new PayWaitDialog(getActivity());
        dialog.show();
        // The charge info string goes unchanged to the PayHelper method that matches the channel
        // mark; an empty response shows a network error, and an unknown mark only closes the
        // dialog.
        PayRequest.reqChargeInfo(getActivity(), tag, mPayInfoModel.getOrderId(), channelModel.getId(), mPayParams.getAppId(), chargeInfo -> {
            if (!isAdded()) return;
            String payMark = channelModel.getMark();
            dialog.dismiss();
            if (TextUtils.isEmpty(chargeInfo)) {
                ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                return;
            }
            if ("alipay_app".equals(payMark)) {
                mPayHelper.alipay(getActivity(), chargeInfo, BaseNamePayFragment.this);
            } else if ("wechat_app".equals(payMark)) {
                // Channels that leave the app set gowechat so that the order is checked on the
                // next onResume; alipay_app does not set it.
                gowechat = true;
                mPayHelper.wxpay(getActivity(), chargeInfo, BaseNamePayFragment.this);
            } else if ("wechat_h5".equals(payMark)) {
                gowechat = true;
                mPayHelper.wxpayH5(getActivity(), chargeInfo, BaseNamePayFragment.this);
            } else if ("alipay_wap".equals(payMark)) {
                gowechat = true;
                mPayHelper.alipayH5(getActivity(), chargeInfo, BaseNamePayFragment.this);
            }

        });
    }

    @Override
    public void onPaySuccess() {
        if (PayHelper.isFinishing(getActivity())) return;
        // Without an order ID from the caller, the result is confirmed with the server; with one,
        // the callback's result is reported directly.
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            collectData(true);
            success();
        }
    }

    @Override
    public void onPayFailture() {
        if (PayHelper.isFinishing(getActivity())) return;
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            collectData(false);
            fail();
        }
    }

    @Override
    public void onPayCancel() {
        // Cancellation is never checked with the server; it is only logged and shown as a tip.
        if (PayHelper.isFinishing(getActivity())) return;
        collectData(false);
        cancel();
    }

    private void checkOrderStatus() {
        PayWaitDialog dialog = new PayWaitDialog(getActivity());
        dialog.show();

        String userId = LoginMsgHandler.getMsgHandler().getUserId();
        // Sends the current user's ID with the stored order's ID. A non-null response replaces the
        // stored order, and a null or unpaid response counts as a failure.
        PayRequest.reqOrderStatus(getActivity(), tag, mHandler, mPayInfoModel.getOrderId(), userId, 0, mPayInfoModel -> {
            if (!isAdded()) return;
            dialog.dismiss();
            if (mPayInfoModel != null) {
                BaseNamePayFragment.this.mPayInfoModel = mPayInfoModel;
            }
            if (mPayInfoModel == null || !mPayInfoModel.isPay()) {
                collectData(false);
                fail();
            } else {
                collectData(true);
                success();
                // Prize data is reported only on success, and only when both a coupon model and a
                // prize price exist.
                if (mCouponModel != null && !TextUtils.isEmpty(mPrizePricce)) {
                    DataCollectHelper.collectPrize(getActivity(), mCouponModel, mPrizePricce);
                }
            }
        });

    }

    private void success() {
        // Success is reported to the host as pay_status 2.
        goback(2);
    }

    private void cancel() {
        // At most one cancel dialog is shown: a visible one is left as it is.
        if (mCancelDialog != null && mCancelDialog.isShowing()) {
            return;
        }
        if (mCancelDialog == null) {
            mCancelDialog = new PayTipDialog(getActivity());
            mCancelDialog.setContent(R.string.pay_cancel_tip);
            mCancelDialog.setSureListener(view -> mCancelDialog.dismiss());
            mCancelDialog.setCancelListener(view -> mCancelDialog.dismiss());
        }
        mCancelDialog.show();
    }

    private void fail() {
        if (mFailDialog != null && mFailDialog.isShowing()) {
            return;
        }
        if (mFailDialog == null) {
            mFailDialog = new PayTipDialog(getActivity());
            mFailDialog.setContent(R.string.pay_fail_tip);
            mFailDialog.setSureListener(view -> {
                mFailDialog.dismiss();
                collectFeedback(false);
                // Confirming the fail tip logs the choice and opens feedback through feed.
                feed();
            });
            mFailDialog.setCancelListener(view -> mFailDialog.dismiss());
        }
        // A visible cancel tip is closed first, so only the fail tip shows.
        if (mCancelDialog != null && mCancelDialog.isShowing()) {
            mCancelDialog.dismiss();
        }
        mFailDialog.show();
    }

    /**
     * Not a Fragment lifecycle method, so it runs only when called. Unless the restart follows
     * feed, it sets gowechat so that onResume checks the order.
     */
    public void onRestart() {
        if (gocoupon) {
            gocoupon = false;
        } else {
            gowechat = true;
        }
    }

    public boolean handleBackClick() {
        return false;
    }

    private void goback(int status) {
        Intent i = new Intent();
        // The order is sent as JSON, which may be null if no order was created.
        i.putExtra("pay_order_data", GsonUtils.toJson(mPayInfoModel));
        i.putExtra("pay_status", status);
        // Always RESULT_OK; the outcome is carried in pay_status.
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMCHttp.getInstance().cancelTag(tag);
        if (mPayHelper != null) {
            mPayHelper.onDestroy();
        }
        DataCollectHelper.collectFragmentEnd();
    }

    private String currency() {
        if (mPayPointModel != null) {
            return mPayPointModel.getCurrency();
        }
        // Falls back to "0" until the pay point has loaded.
        return "0";
    }

    protected float originPrice() {
        if (mPayPointModel != null) {
            return mPayPointModel.getOriginAmount();
        }
        // Returns 0 until the pay point has loaded, and setListInfo compares this against the
        // WeChat price threshold.
        return 0;
    }

    protected boolean customAmount() {
        // A null amount returns false. Any other amount returns true, except exactly 0.01, which
        // counts only when L.Debug is set.
        if (mPayParams.getCustomAmount() != null) {
            if (mPayParams.getCustomAmount() == 0.01f && L.Debug) {
                return true;
            }
            if (mPayParams.getCustomAmount() != 0.01f) {
                return true;
            }
        }
        return false;
    }

    private void collectUseCoupon() {
        Umeng.onEvent(getActivity(), "V3_Pay_Coupon", "使用" + mCouponName + "下单");
        DataCollectHelper.click("V3_Pay_Coupon", "使用" + mCouponName + "下单");
    }

    private void collectAddOrder(boolean succ) {
        Umeng.onEvent(getActivity(), "V3_Pay_AddOrder", succ ? "添加订单成功" : "添加订单失败");
        DataCollectHelper.click("V3_Pay_AddOrder", succ ? "添加订单成功" : "添加订单失败");
    }

    private void collectAddOrder() {
        Umeng.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        DataCollectHelper.click("V3_Pay_AddOrder", "添加订单");
    }

    private void collectOrder() {
        DataCollectHelper.collectOrder(
                mPayInfoModel.getOrderId(),
                mPayInfoModel.getSubject(),
                String.valueOf(mPayInfoModel.getAmount()),
                mPayInfoModel.getPayModule().getTitle(),
                mCouponModel, mPrizePricce);
    }

    private void collectData(boolean payResult) {
        if (payResult) {
            // Reads the selected channel and the stored order, so it requires both a loaded
            // channel list and an order.
            Umeng.onEvent(getActivity(), "V3_Pay_Way", mPayChannels.get(mSelectPosition).getMark());
        }
        DataCollectHelper.collectPay(
                mPayInfoModel.getOrderId(),
                mPayInfoModel.getSubject(),
                String.valueOf(mPayInfoModel.getAmount()),
                mPayChannels.get(mSelectPosition).getMark(),
                payResult,
                mPayInfoModel.getPayModule().getTitle(),
                mCouponModel, mPrizePricce);
    }

    private void collectVip() {
        Umeng.onEvent(getActivity(), "V3_Vip_Img", "点击去Vip介绍页");
        DataCollectHelper.click("V3_Vip_Img", "点击去Vip介绍页");
    }

    private void collectPayWay() {
        // Logs the channel as mark_name; if the list is not loaded yet, nothing is logged.
        if (mPayChannels != null && mPayChannels.size() > 0) {
            PayChannelModel payChannelModel = mPayChannels.get(mSelectPosition);
            if (payChannelModel == null) return;
            Umeng.onEvent(getActivity(), "V3_Pay_Way", payChannelModel.getMark() + "_" + payChannelModel.getName());
            DataCollectHelper.click("V3_Pay_Way", payChannelModel.getMark() + "_" + payChannelModel.getName());
        }
    }

    private void collectFeedback(boolean isText) {
        Umeng.onEvent(getActivity(), "V3_Pay_Feed", isText ? "底部文字点击" : "弹框点击");
        DataCollectHelper.click("V3_Pay_Feed", isText ? "底部文字点击" : "弹框点击");
    }

    private void collectCoupon() {
        Umeng.onEvent(getActivity(), "V3_Pay_Coupon", "点击去优惠券");
        DataCollectHelper.click("V3_Pay_Coupon", "点击去优惠券");
    }

    // 由子Fragment实现
    abstract void setPayInfo(Object object);

}
