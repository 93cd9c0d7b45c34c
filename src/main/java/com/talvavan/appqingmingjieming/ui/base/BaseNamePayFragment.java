/*
 * Abstract base for a payment screen. On view creation it builds PayParams from the subclass,
 * queries pay points and then pay channels, drops unusable WeChat channels and binds the rest to a
 * RecyclerView. Choosing a channel, or calling payNow, either settles through the
 * AbstractSettlementPay for the subclass's product or creates an order. An order's charge info
 * goes to PayManager2, which opens the Alipay or WeChat client. Both routes end in onPaySucceeded,
 * onPayFailed or onPayCancelled. These poll the order status when needed and report success to the
 * host activity through IPay.
 */
package com.talvavan.appqingmingjieming.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.repository.singleton.PayContinueManager;
import com.talvavan.appqingmingjieming.service.AbstractSettlementPay;
import com.talvavan.appqingmingjieming.ui.adapter.NamePayWayRcyAdapter;
import com.talvavan.appqingmingjieming.ui.dialog.MiniProgramGuideDialog;
import com.talvavan.appqingmingjieming.ui.dialog.PayAgainDialog;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.PayStatistics;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.service.name.settlement.impl.IPayCallback;
import com.lzy.okgo.OkGo;
import com.velviria.fengshui.pass.settlement.SettlementManager;

import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

/**
 * 支付方式选择
 */
public abstract class BaseNamePayFragment extends BaseFragment implements InnerPayCallback {

    /**
     * Every request here is tagged with this, so onDestroy can cancel all of them with one call.
     * Each instance has its own, so a page that goes does not cancel the requests of the pages that stay.
     */
    private final String TAG = BaseNamePayFragment.class.getSimpleName() + "-" + UUID.randomUUID();
    protected NameV3PayHelper payHelper;
    /**
     * Built by createPayParams. When it is null the activity finishes before any request is made,
     * so the code after onViewCreated relies on it being set.
     */
    protected PayParams payParams;
    /**
     * Created on the thread that constructs the fragment and passed to pollOrderStatus.
     */
    protected Handler handler = new Handler();
    protected AbstractSettlementPay settlementHelper;
    /**
     * Set only when the pay-point query returns non-null. Its origin amount drives the WeChat
     * price limit in showPayChannels.
     */
    protected PayPointModel payPoint;
    /**
     * The current order. It is replaced by order creation, by the settlement callbacks and by each
     * poll result, and cleared on a coupon change so that payNow creates a fresh order.
     */
    protected PayOrderModel payOrder;
    /**
     * Null until channels load. After that it holds the filtered list that selectedIndex points
     * into.
     */
    protected List<PayChannelModel> payChannels;
    /**
     * Position in payChannels. It must be below the list's size wherever get(selectedIndex) runs,
     * such as logPayResult and payNow.
     */
    public int selectedIndex = 0;
    protected NamePayWayRcyAdapter payWayAdapter;
    private PayManager2 payManager;
    protected IPay payCallback;
    protected PayAgainDialog againDialog;
    /**
     * Set when payment leaves the app for WeChat or a browser. The next onResume clears it and
     * polls the order once.
     */
    private boolean weixinPending = false;
    private boolean pendingFlag = false;
    /**
     * The coupon last applied to payParams. payNow compares couponId with it to decide whether the
     * existing order can be reused.
     */
    private String lastCouponId = "";
    //优惠券id
    private String couponId = "";

    protected ImageView logoImage;
    protected TextView statusText;
    protected RecyclerView recyclerView;

    /**
     * Passed to the host's paySuccessByCode once payment is confirmed.
     */
    protected String payCode;
    //支付通道加载完成后是否直接发起支付
    protected boolean payPending = false;
    /**
     * 是否是继续支付流程
     *
     * @return boolean
     */
    public abstract boolean isContinueFlow();


    /**
     * Order matters here. initPayViews must assign recyclerView before channels can arrive, and
     * payParams must exist before setupProductParams starts the pay-point request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initPayViews();
        payHelper = new NameV3PayHelper(getContext(), new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void refreshView(String productlist, String paySuccessKey) {

            }

            @Override
            public void onFail() {

            }
        });

        payParams = createPayParams();
        // A subclass that returns null cannot pay. The host activity is closed and nothing else is
        // set up.
        if (payParams == null) {
            getActivity().finish();
            return;
        }
        setupProductParams();

        // Looked up or created for the product id and type. The cast requires the manager to hold
        // an AbstractSettlementPay for that pair.
        settlementHelper = (AbstractSettlementPay) SettlementManager.getInstance()
        .getSettlementOrCreate(getProductId(), getProductType());
    }

    public abstract PayParams createPayParams();

    @Override
    protected void initView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IPay, or attaching fails at once with a RuntimeException.
        if (context instanceof IPay) {
            payCallback = (IPay)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so onDestroy always has a manager on which to call
        // stopWxListening.
        payManager = new PayManager2();
        PayStatistics.trackPageEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG);
        payManager.stopWxListening();

        PayStatistics.trackPageStart();
    }

    /**
     * 选择了支付方式
     *
     * @param index payWayIndex
     */
    private void onChannelSelected(int index) {
        // The index is stored first, so showSelectedChannelName and choosePayWay both read the new
        // choice. A tap before the channels load only stores the index.
        this.selectedIndex = index;
        showSelectedChannelName();

        if (null != payChannels) {
            choosePayWay(index);
        }
    }


    /**
     * Returns 0 until the pay point loads, and at 0 the WeChat price limit cannot remove any
     * channel.
     */
    protected float getOriginAmount() {
        if (payPoint != null) {
            return payPoint.getOriginAmount();
        }
        return 0;
    }

    /**
     * Ignores results that arrive after the fragment is detached. A null pay point stops the
     * chain, so channels are never requested.
     */
    private void onPayPointLoaded(PayPointModel payPoint) {
        if (!isAdded()) {
            return;
        }
        if (payPoint != null) {
            this.payPoint = payPoint;
            onPayPointReady(payPoint);

            requestChannels();
        }
    }

    private void requestChannels() {
        // Channels are requested only after a pay point exists, because showPayChannels compares
        // the WeChat limit with the pay point's origin amount.
        OrderApi.queryPayChannels(getActivity(), TAG, payParams.getAppId(), channelsResult -> onChannelsLoaded(channelsResult));
    }

    private void onChannelsLoaded(ResultModel channelsResult) {
        if (!isAdded()) {
            return;
        }

        // A null or empty list binds no adapter and leaves payChannels as it was.
        if (channelsResult != null &&
                channelsResult.getList() != null &&
                !channelsResult.getList().isEmpty()) {
            showPayChannels(channelsResult.getList());
        }
    }

    /**
     * 选择支付方式
     *
     * @param index PayWayIndex
     */

    protected void choosePayWay(int index) {
        // index must be valid for payChannels. The channel mark decides weixinPending here and is
        // passed to settle. The WeChat app, WeChat H5 and Alipay wap marks set weixinPending, so
        // onResume polls the order when the user returns.
        String mark = payChannels.get(index).getMark();
        if ("alipay_app".equals(mark)) {
        } else if ("wechat_app".equals(mark)) {
            weixinPending = true;
        } else if ("wechat_h5".equals(mark)) {
            weixinPending = true;
        } else if ("alipay_wap".equals(mark)) {
            weixinPending = true;
        }

        if (payParams == null) {
            return;
        }

        // The callback records the PayOrderModel that the pay layer reports on button click and on
        // success, keeping payOrder current for polling and logging.
        payParams.setPayInfoCallback(new PayInfoCallback() {
            private static final long serialVersionUID = 3795929202346286613L;

            @Override
            public void onPayBtnClick(PayCallbackModel model) {
                LogUtil.log("commonPay",model.getPayOrderModel().toString());
                payOrder = model.getPayOrderModel();
            }

            @Override
            public void onPaySuccess(PayCallbackModel model) {
                payOrder = model.getPayOrderModel();
            }

            @Override
            public void onPayViewDestroy(PayCallbackModel model) {

            }

            @Override
            public void onPayViewCreated(PayCallbackModel model) {

            }
        });

        // Settlement receives the channel mark and payParams. Its outcomes go to the same three
        // handlers as the SDK route; the variants that carry an order store it first.
        settlementHelper.settle(getActivity(), new IPayCallback() {
            @Override
            public void onSuccess(String message) {
                BaseNamePayFragment.this.onPaySucceeded();
            }

            @Override
            public void onFail(String message) {
                BaseNamePayFragment.this.onPayFailed();
            }

            @Override
            public void onCancel() {
                BaseNamePayFragment.this.onPayCancelled();
            }

            @Override
            public void onPaySuccess(PayOrderModel payOrderModel) {
                payOrder = payOrderModel;
                BaseNamePayFragment.this.onPaySucceeded();
            }

            @Override
            public void onPayFail(PayOrderModel payOrderModel) {
                payOrder = payOrderModel;
                BaseNamePayFragment.this.onPayFailed();
            }
        }, mark, payParams);
    }

    /**
     * Ignored once the fragment is detached. Otherwise the loading dialog opened by
     * onChannelSubmit is closed whatever the result.
     */
    private void onPayInfoLoaded(PayChannelModel channel, LoadingDialog loadingDialog, String payinfoRes) {
        if (!isAdded()) {
            return;
        }

        String mark = channel.getMark();
        loadingDialog.dismiss();
        // Empty charge info counts as a network failure: a toast is shown and no payment app is
        // opened.
        if (TextUtils.isEmpty(payinfoRes)) {
            ToastUtil.showToast(getActivity(), R.string.pay_net_error);
        } else {
            // The mark picks a PayManager2 launcher, with this fragment as its callback, so
            // results come back through onPaySuccess, onPayFailture or onPayCancel. An unknown
            // mark launches nothing.
            if ("alipay_app".equals(mark)) {
                payManager.payByAlipay(getActivity(), payinfoRes, this);
            } else if ("wechat_app".equals(mark)) {
                weixinPending = true;
                payManager.payByWeChat(getActivity(), payinfoRes, this);
            } else if ("wechat_h5".equals(mark)) {
                weixinPending = true;
                payManager.payByIntentUrl(getActivity(), payinfoRes, this);
            } else if ("alipay_wap".equals(mark)) {
                weixinPending = true;
                payManager.payByWebBrowser(getActivity(), payinfoRes, this);
            }
        }
    }

    /**
     * Needs an existing payOrder, because the charge is requested for its order id on the chosen
     * channel's id. payNow calls this only when payOrder is non-null.
     */
    private void onChannelSubmit(final PayChannelModel channel) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.requestCharge(getActivity(), TAG, payOrder.getOrderId(), channel.getId(), payParams.getAppId(), (payInfo) -> onPayInfoLoaded(channel, loadingDialog, payInfo));
    }

    private void onOrderCreated(LoadingDialog loadingDialog, PayOrderModel payOrderModel) {
        if (!isAdded()) {
            return;
        }

        loadingDialog.dismiss();
        // A null order is logged as an add-order failure and shown as a network error.
        if (payOrderModel == null) {
            logAddOrderResult(false);
            ToastUtil.showToast(getActivity(), R.string.pay_net_error);
        } else {
            logAddOrderResult(true);
            this.payOrder = payOrderModel;
            logPayStart();
            // An order the server already marks as paid goes straight to success without choosing
            // a channel. Otherwise the selected channel is settled.
            if (payOrder.isPay()) {
                paySuccess();
            } else {
                choosePayWay(selectedIndex);
            }
        }
    }

    /**
     * Success is reported only to an attached host. The mini-program guide dialog is offered first
     * while an activity exists.
     */
    private void paySuccess() {
        if (payCallback != null) {
            if (null != getActivity()) {
                MiniProgramGuideDialog.showIfConfigured(getActivity());
            }
            payCallback.paySuccessByCode(payCode);
        }
    }

    /**
     * Logs the add-order event, then submits payParams as a new order behind a loading dialog that
     * onOrderCreated closes.
     */
    private void startPay() {
        logAddOrder();
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.submitOrderResolvingInstallation(getActivity(), TAG, payParams, payOrderModel -> onOrderCreated(loadingDialog, payOrderModel));
    }

    /**
     * Polls the server for the current order's status. The result replaces payOrder.
     */
    private void queryOrder() {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        if (payOrder == null) {
            return;
        }

        OrderApi.pollOrderStatus(getActivity(), TAG, handler, this.payOrder.getOrderId(), 0, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel payOrder) {
                if (!isAdded()) {
                    return;
                }

                loadingDialog.dismiss();
                BaseNamePayFragment.this.payOrder = payOrder;

                // A null or still unpaid result is logged as a failure, and the pay-again dialog
                // offers another channel. A paid order ends in paySuccess.
                if (payOrder == null || !payOrder.isPay()) {
                    logPayResult(false);
                    showPayAgainDialog();
                } else {
                    logPayResult(true);
                    paySuccess();
                }
            }
        });
    }


    public abstract String getDialogTitle();

    protected abstract String getProductId();

    protected abstract String getProductType();

    /**
     * Subclass hook. Index 3 supplies the success message and index 4 the failure message while a
     * pay-again retry runs.
     */
    protected String[] getOptionalStrings() {
        return null;
    }

    protected String getToastMessage(int index) {
        String[] toastMessages = getToastMessages();
        // A null array, or an index past its end, gives null. For example, a two-element array
        // asked for index 2 returns null.
        if (toastMessages == null || toastMessages.length <= index) {
            return null;
        }
        return toastMessages[index];
    }

    /**
     * 获取特殊事件提示配置列表
     * 0：选择支付方式
     * 1：付款成功
     * 2：付款失败
     */
    protected String[] getToastMessages() {
        return null;
    }

    /**
     * True while a retry started from the pay-again dialog runs. During it, result messages come
     * from getOptionalStrings and the channel-name event is skipped. Each final handler resets it.
     */
    private boolean inPayFlow = false;

    private void logAddOrder() {
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");
    }

    private void logAddOrderResult(boolean success) {
        String label = success ? "添加订单成功" : "添加订单失败";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", label);
        PayStatistics.trackEvent("V3_Pay_AddOrder", label);
    }

    /**
     * Reads payChannels.get(selectedIndex), so channels must already be loaded. The detail event
     * is sent only when an order exists, and its getPayModule() must be non-null.
     */
    private void logPayResult(boolean success) {
        if (success) {
            String label = payChannels.get(selectedIndex).getMark();
            AnalyticsTool.onEvent(getActivity(), "V3_Pay_Way", label);
        }
        PayOrderModel payOrder = this.payOrder;
        if (payOrder != null) {
            PayStatistics.trackCouponPayDetail(payOrder.getOrderId(), payOrder.getSubject(), String.valueOf(payOrder.getAmount())
            , payChannels.get(selectedIndex).getMark(), success, payOrder.getPayModule().getTitle(), null, null);
        }
    }

    /**
     * Needs a non-null payOrder with a pay module. It is called only from onOrderCreated, right
     * after payOrder is set.
     */
    private void logPayStart() {
        PayStatistics.trackCouponPay(payOrder.getOrderId(), payOrder.getSubject(), String.valueOf(payOrder.getAmount())
            , payOrder.getPayModule().getTitle(),null, null);
    }

    private void showPayFailToast() {
        // The chosen message, which may be null when the subclass configures none, is only
        // recorded through EventStats.
        String message = inPayFlow ? getOptionalStringAt(4) : getToastMessage(2);
        EventStats.track(message);
    }

    private void showPaySuccessToast() {
        String message = inPayFlow ? getOptionalStringAt(3) : getToastMessage(1);
        EventStats.track(message);
    }

    private void showSelectedChannelName() {
        if (inPayFlow) {
            return;
        }
        // Records message 0 together with the chosen channel's name, once channels exist.
        if (payChannels != null && payChannels.size() > 0) {
            PayChannelModel payChannel = payChannels.get(selectedIndex);
            if (payChannel == null) {
                return;
            }
            EventStats.trackEvent(getToastMessage(0), payChannel.getName());
        }
    }

    private String getOptionalStringAt(int index) {
        String[] optionValues = getOptionalStrings();
        if (optionValues == null || optionValues.length <= index) {
            return null;
        }
        return optionValues[index];
    }

    /**
     * Returns early when the activity is gone, which leaves inPayFlow unchanged. After a cancel,
     * the pay-again dialog offers another channel.
     */
    protected void onPayCancelled() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        logPayResult(false);

        showPayAgainDialog();

        inPayFlow = false;
    }

    protected void onPayFailed() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }

        // Without an order id in payParams, the result is confirmed by polling, and the poll does
        // its own logging and shows the dialog. With an order id, the failure is taken as final.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder();
        } else {
            logPayResult(false);
            showPayAgainDialog();
        }

        showPayFailToast();
        inPayFlow = false;
    }

    protected void onPaySucceeded() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }

        // Without an order id in payParams, success is confirmed by polling before the host is
        // told. With an order id, paySuccess runs at once.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder();
        } else {
            logPayResult(true);
            paySuccess();
        }

        showPaySuccessToast();
        inPayFlow = false;
    }

    /**
     * Stops payNow from paying an order that is already paid and tells the user with a toast.
     */
    protected boolean checkOrderPaid() {
        PayOrderModel payOrder = this.payOrder;
        if (payOrder != null && payOrder.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    /**
     * Entry point for paying. It either starts the continue flow, reuses the current order with
     * the selected channel, or creates a new order.
     */
    public void payNow() {
        boolean inPayFlow = false;
        // Proceeds only when channels are loaded and either an order or a pay point exists. For
        // example, with a pay point set, no order and three channels, it continues.
        if (!((payOrder == null && payPoint == null) || (payChannels == null) || payChannels.size() <= 0)) {
            inPayFlow = true;

        }

        if (!inPayFlow) {
            return;
        }

        if (checkOrderPaid()) {
            return;
        }

        // In the continue flow, the manager is enabled and keyed by this class's simple name. No
        // order or payment starts here.
        if (isContinueFlow()) {
            PayContinueManager.obtainInstance().setEnabled(true);
            PayContinueManager.obtainInstance().setProductId(this.getClass().getSimpleName());
            return;
        }

        // A new non-empty coupon that differs from the last one drops the current order and sets
        // the coupon on payParams, so startPay creates a discounted order. Otherwise an existing
        // order gets charge info on the selected channel, and any exception there ends the call
        // without starting an order.
        if (!TextUtils.isEmpty(couponId) && !couponId.equals(lastCouponId)) {
            lastCouponId = couponId;
            payOrder = null;
            payParams.setCouponId(lastCouponId);
        } else if (payOrder != null) {
            try {
                onChannelSubmit(payChannels.get(selectedIndex));
                return;
            } catch (Exception e) {
                return;
            }
        }

        // Reached when there is no order, or after a coupon change.
        startPay();
    }

    //初始化支付相关界面
    public abstract void initPayViews();

    //设置支付参数
    protected void setupProductParams() {
        // Writes the product list into payParams as JSON, then starts the load chain:
        // onPayPointLoaded, then requestChannels, then showPayChannels.
        payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
        OrderApi.queryPayPoints(getActivity(), TAG, payParams, (payPoint) -> onPayPointLoaded(payPoint));
    }

    //服务端返回PayPointModel后处理方式
    protected abstract void onPayPointReady(Object payPoint);

    //根据请求获取的支付通道列表，初始化界面
    private void showPayChannels(List<PayChannelModel> payChannels) {
        // The WeChat SDK counts as present when its IWXAPI class loads by name.
        boolean isSdkExist = false;
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            isSdkExist = true;
        } catch (Exception e) {
        }
        boolean isWeixinInstalled = PayManager2.isWeChatInstalled(getActivity());

        // Defaults of limit on and price 3000 apply when the online parameter is empty or cannot
        // be parsed. Parsed JSON with missing keys gives false and 0. For example, isOpen true,
        // price 100 and an origin amount of 128 remove both WeChat channels.
        boolean weixinIsOpen = true;
        int weixinPayPrice = 3000;
        String jsonString = OnlineData.getInstance().getParamWithContext(getActivity(), "mmc_pay_weixin_setting", "");
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                weixinIsOpen = jsonObject.optBoolean("isOpen");
                weixinPayPrice = jsonObject.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //遍历支付通道列表，根据情况删除特定支付通道
        ListIterator<PayChannelModel> paysIterator = payChannels.listIterator();
        while (paysIterator.hasNext()) {
            PayChannelModel channelModel = paysIterator.next();
            //移除不可用的微信支付通道：缺少微信SDK或未安装微信，或开启了限价且原价超过限价
            if (("wechat_app".equals(channelModel.getMark()) && (!isSdkExist || !isWeixinInstalled))
                    || ("wechat_h5".equals(channelModel.getMark()) && !isWeixinInstalled)
                    || (weixinIsOpen && getOriginAmount() > weixinPayPrice
                    && ("wechat_app".equals(channelModel.getMark()) || "wechat_h5".equals(channelModel.getMark())))
            ) {
                // Removing through the iterator keeps the iteration valid. The list that was
                // passed in is changed in place.
                paysIterator.remove();
            }
        }

        //初始化界面，绑定RecycleView
        this.payChannels = payChannels;
        // Taps go to onChannelSelected. selectedIndex is not reset, so it now points into the
        // filtered list.
        payWayAdapter = new NamePayWayRcyAdapter(payChannels, this::onChannelSelected);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(payWayAdapter);

        // payPending lets a subclass ask for payment before channels arrive. The selected channel
        // is then settled as soon as the list is bound.
        if (payPending) {
            choosePayWay(selectedIndex);
        }
    }


    public void showPayAgainDialog(){
        if (getActivity() != null && !MMCUtil.isActivityFinished(getActivity())) {
            // Choosing a channel in the dialog restarts payment in the pay-again flow. The dialog
            // gives its pay type (0 微信, 1 支付宝); the position is that channel's in the list offered.
            againDialog = new PayAgainDialog(getActivity(), (payType) -> {
                // The loop keeps the last match. For example, with wechat_app, alipay_app and
                // wechat_h5 and pay type 0, selectedIndex becomes 2. With no match, the previous
                // index stays.
                for (int i = 0; i < payChannels.size(); i++) {
                    if (payChannels.get(i).getMark().contains(payType == 0 ? "wechat" : "alipay")) {
                        selectedIndex = i;
                    }
                }
                inPayFlow = true;
                choosePayWay(selectedIndex);
            },getDialogTitle());
            againDialog.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("commonPay","onResume");

        // The flag is cleared before polling, so each return from WeChat or a browser polls only
        // once. Without an order, nothing is queried.
        if (weixinPending) {
            LogUtil.log("commonPay","weixinOnResume");
            weixinPending = false;
            if (payOrder != null) {
                queryOrder();
            }
        }
    }

    /**
     * PayManager2 results are sent to the same handlers as settlement results, so both routes
     * share one success, failure and cancel logic.
     */
    @Override
    public void onPaySuccess() {
        onPaySucceeded();
    }

    @Override
    public void onPayFailture() {
        onPayFailed();
    }

    @Override
    public void onPayCancel() {
        onPayCancelled();
    }

}
