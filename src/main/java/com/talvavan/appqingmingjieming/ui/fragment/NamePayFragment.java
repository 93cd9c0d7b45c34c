/*
 * Runs the payment screen for one name-unlock service: arguments supply the pay point id and
 * service code, and getOriginAmount turns them and the activity-shared user case into PayParams,
 * then requests the pay point info and the pay channel list. Choosing a channel calls tryPay,
 * which places an order on first use and then asks for a charge and hands it to PayManager2 for
 * Alipay, WeChat, an intent URL or a browser. Results arrive through the InnerPayCallback methods
 * or, for channels that leave the app, through an order status poll on the next onResume. A
 * confirmed payment is reported to the hosting IPay activity. Every network call is tagged with
 * TAG so that onDestroy can cancel whatever is still pending.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.ui.adapter.NamePayWayRcyAdapter;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.lib.base.BaseSimpleFragment;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.ViewSizeUtils;
import com.talvavan.pay.ConfirmDialog;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.PayStatistics;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.ListIterator;

import mmc.image.ImageLoaderManager;
import mmc.image.LoadImageCallback;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.MMCUtil;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link NamePayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NamePayFragment extends BaseSimpleFragment implements InnerPayCallback {

    /**
     * Snapshot of the view model's user case, taken each time getOriginAmount rebuilds the params.
     */
    private UserCaseBean userCase2;
    /**
     * Stays null until a user case is available; loadPayPoint checks for that, but
     * loadPayChannels, startPay and the pay callbacks read it directly and so depend on
     * getOriginAmount having built it.
     */
    private PayParams payParams;
    private String introImageUrl;
    /**
     * This field and the next three are filled from the arguments in onPayFailed during onCreate;
     * Bundle.getString returns null for any key that was not set.
     */
    private String payPointId2;
    private String payService;
    private boolean isPaid;
    private String unlockTitle = "解锁名字";

    /**
     * Used as the OkGo request tag for every OrderApi call here, which lets onDestroy cancel them
     * all at once.
     */
    private static final String TAG = NamePayFragment.class.getSimpleName();

    private PayManager2 payManager2;
    private Handler handler2;
    private NamePayWayRcyAdapter payWayAdapter2;
    /**
     * The channel list after showPayChannels2 has filtered it; selectedChannel indexes into this
     * same list.
     */
    private List<PayChannelModel> payChannels2;
    /**
     * Null until addOrder succeeds. Each poll result replaces it, so a poll that returns null
     * clears it and the next tryPay places a new order.
     */
    private PayOrderModel payOrder2;

    /**
     * Adapter position of the chosen channel. It is used unchecked by startPay and trackPayResult,
     * so it must stay within payChannels2.
     */
    private int selectedChannel = 0;
    /**
     * Set when a channel hands the payment to another app or page; onResume consumes it once and
     * polls the order.
     */
    private boolean needCheckOrder = false;
    private LoadStateView payListLoadView;
    private RecyclerView payListView;
    private ConfirmDialog failDialog;
    private ConfirmDialog loadingDialog;
    private LoadStateView payInfoLoadView;
    private ImageView payInfoImage;
    /**
     * Set when the pay point loads; either this or an existing order counts as loaded for tryPay.
     */
    private PayPointModel payPoint2;

    private Button packageButton;
    private String bottomButtonText;
    private TextView tipView;

    /**
     * The attaching activity, which onAttach requires to implement IPay; cleared in onDetach, so
     * every use checks it for null.
     */
    private IPay payHost;
    private NameUserCaseViewModel viewModel;
    private NameV3PayHelper v3PayHelper;

    public NamePayFragment() {
    }

    /**
     * Shows a blocking dialog and submits payParams as a new order, recording analytics for the
     * request and for its outcome.
     */
    private void addOrder() {
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        MobclickAgent.onEvent(getActivity(), "起名订单下单请求数");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");

        final LoadingDialog progressDialog = new LoadingDialog(getActivity());
        progressDialog.show();

        OrderApi.submitOrderResolvingInstallation(getActivity(), TAG, payParams, new com.talvavan.pay.OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel data) {
                // The dialog is dismissed on this path as well, so it does not stay on screen
                // after the fragment has been removed.
                if (!isAdded()) {
                    progressDialog.dismiss();
                    return;

                }

                progressDialog.dismiss();

                if (data == null) {
                    trackAddOrderResult(false);
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    MobclickAgent.onEvent(getActivity(), "起名订单下单成功数");
                    trackAddOrderResult(true);
                    payOrder2 = data;
                    trackOrderCreated();

                    // The server can return an order that is already paid, in which case the
                    // success path runs without asking for a charge.
                    if (payOrder2.isPay()) {
                        handlePaySuccess();
                    } else {
                        // This second pass through tryPay now finds payOrder2 set and goes on to
                        // startPay with the selected channel.
                        tryPay();
                    }
                }
            }
        });
    }

    /**
     * Returns true and shows a toast when the current order is already paid, which makes tryPay
     * stop before any charge.
     */
    private boolean checkOrderPaid2() {
        if (payOrder2 != null && payOrder2.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");

            return true;
        }

        return false;
    }

    /**
     * Requires payOrder2 to be non-null, because its id is read right away; onResume and the pay
     * callbacks only reach this after an order has been placed.
     */
    private void queryOrder2() {
        final LoadingDialog progressDialog = new LoadingDialog(getActivity());
        progressDialog.show();

        OrderApi.pollOrderStatus(getActivity(), TAG, handler2, payOrder2.getOrderId(), 0, new com.talvavan.pay.OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel data) {
                if (!isAdded()) {
                    progressDialog.dismiss();
                    return;

                }

                progressDialog.dismiss();

                if (data != null && data.isPay()) {
                    payOrder2 = data;
                    trackPayResult(true);
                    handlePaySuccess();
                } else {
                    // Failure is tracked while payOrder2 still holds the previous order, before it
                    // is overwritten with the poll result, which may be null.
                    trackPayResult(false);
                    payOrder2 = data;
                    checkMMCPromo();
                }
            }
        });
    }

    private void trackAddOrderResult(boolean success) {
        String actionName = success ? "添加订单成功" : "添加订单失败";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", actionName);
        PayStatistics.trackEvent("V3_Pay_AddOrder", actionName);
    }

    /**
     * Needs payOrder2 and payChannels2 to be non-null and selectedChannel to be in range.
     */
    private void trackPayResult(boolean isSuccess) {
        PayStatistics.trackCouponPayDetail(payOrder2.getOrderId(), payOrder2.getSubject(), String.valueOf(payOrder2.getAmount()), payChannels2.get(selectedChannel).getMark(), isSuccess, payParams.getModule(), null, null);
    }

    private void trackFeedClick(boolean bottomView) {
        String action = bottomView ? "底部文字点击" : "弹框点击";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_Feed", action);
        PayStatistics.trackEvent("V3_Pay_Feed", action);
    }

    private void trackOrderCreated() {
        PayStatistics.trackCouponPay(payOrder2.getOrderId(), payOrder2.getSubject(), String.valueOf(payOrder2.getAmount()), payParams.getModule(), null, null);
    }

    /**
     * The dialog is built once and then reused, and a second call does nothing while it is already
     * showing.
     */
    private void showPayFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }

        if (failDialog == null) {
            failDialog = new ConfirmDialog(getActivity());
            failDialog.setContentText(com.talvavan.pay.R.string.pay_fail_tip);
            failDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onViewClicked(v);
                    // Confirming closes the dialog and passes the user on to the global feedback
                    // handler.
                    failDialog.dismiss();
                    trackFeedClick(false);
                    handleFeedback();
                }
            });
            failDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onViewClicked(v);
                    failDialog.dismiss();
                }
            });
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        failDialog.show();
    }

    private void handleFeedback() {
        // Does nothing if no event handle has been registered with PayManager2.
        IPayEventHandle eventHandle = PayManager2.getEventHandle();

        if (eventHandle != null) {
            eventHandle.onHandleFeedBack(getActivity());
        }
    }

    /**
     * Returns at once until getOriginAmount has built payParams, so an early retry click is a
     * no-op.
     */
    private void loadPayPoint() {
        if (payParams == null) {
            return;

        }

        // Uses the same state codes as setListLoadState: 1 before the request, 4 once data arrives
        // and 2 when it is null, with the retry listener calling this method again.
        setPointLoadState(1);

        OrderApi.queryPayPoints(getActivity(), TAG, payParams, new OnDataCallBack<PayPointModel>() {
            @Override
            public void onCallBack(PayPointModel payPoint) {
                if (!isAdded()) {
                    return;

                }

                if (payPoint != null) {
                    payPoint2 = payPoint;
                    setPointLoadState(4);
                    // 性别未知时显示提示
                    tipView.setVisibility(viewModel.getUserCase().getGender().getIndex() == -1 ? View.VISIBLE : View.GONE);
                } else {
                    setPointLoadState(2);
                }
            }
        });
    }

    /**
     * Fetches the channels for the app id in payParams.
     */
    private void loadPayChannels() {
        setListLoadState(1);

        OrderApi.queryPayChannels(getActivity(), TAG, payParams.getAppId(), new com.talvavan.pay.OnDataCallBack<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> data) {
                if (!isAdded()) {
                    return;

                }

                int state;
                // A null result, a null list and an empty list all lead to state 2, which shows
                // the retry view.
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    showPayChannels2(data.getList());
                    state = 4;
                } else {
                    state = 2;
                }

                setListLoadState(state);
            }
        });
    }

    /**
     * Requests the charge data for the current order and channel, then starts the SDK or page that
     * matches the channel's mark.
     */
    private void startPay(PayChannelModel payChannel) {
        final LoadingDialog progressDialog = new LoadingDialog(getActivity());
        progressDialog.show();

        OrderApi.requestCharge(getActivity(), TAG, payOrder2.getOrderId(), payChannel.getId(), payParams.getAppId(), new com.talvavan.pay.OnDataCallBack<String>() {
            @Override
            public void onCallBack(String data) {
                if (!isAdded()) {
                    return;

                }

                final String channel = payChannel.getMark();

                progressDialog.dismiss();

                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    MobclickAgent.onEvent(getActivity(), "付费请求数");

                    // alipay_app reports back only through the callbacks. The other three channels
                    // also set needCheckOrder, so that returning to this screen polls the order. A
                    // mark that matches none of them launches nothing.
                    if ("alipay_app".equals(channel)) {
                        payManager2.payByAlipay(getActivity(), data, NamePayFragment.this);
                    } else if ("wechat_app".equals(channel)) {
                        needCheckOrder = true;
                        payManager2.payByWeChat(getActivity(), data, NamePayFragment.this);
                    } else if ("wechat_h5".equals(channel)) {
                        needCheckOrder = true;
                        payManager2.payByIntentUrl(getActivity(), data, NamePayFragment.this);
                    } else if ("alipay_wap".equals(channel)) {
                        needCheckOrder = true;
                        payManager2.payByWebBrowser(getActivity(), data, NamePayFragment.this);
                    }
                }
            }
        });
    }

    /**
     * Ignored once the activity is no longer usable.
     */
    @Override
    public void onPayCancel() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;

        }

        trackPayResult(false);
        checkMMCPromo();
    }

    @Override
    public void onPayFailture() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;

        }

        // With no order id in payParams the outcome is confirmed by polling the server; otherwise
        // the failure is tracked and the fail dialog is shown.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder2();
        } else {
            trackPayResult(false);
            showPayFailDialog();
        }

        checkMMCPromo();
    }

    @Override
    public void onPaySuccess() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;

        }

        MobclickAgent.onEvent(getActivity(), "付费请求成功数");
        // As with failure, an empty order id in payParams means the server is polled before
        // success is reported.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder2();
        } else {
            trackPayResult(true);
            handlePaySuccess();
        }
    }

    /**
     * Copies the arguments set by newInstance into fields. onCreate calls it before anything reads
     * them; when there are no arguments the defaults are kept.
     */
    private void onPayFailed() {
        if (getArguments() != null) {
            introImageUrl = getArguments().getString("payIntroductionImage");
            payPointId2 = getArguments().getString("payPointId");
            payService = getArguments().getString("payService");
            isPaid = getArguments().getBoolean("isPay", false);
            unlockTitle = getArguments().getString("payName");
        }
    }

    /**
     * Builds a new NameV3PayHelper on each call; getOriginAmount calls this first, so v3PayHelper
     * is never null when the params are built.
     */
    private void onPaySucceeded() {
        v3PayHelper = new NameV3PayHelper(getActivity(), new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void refreshView(String unlockTitle, String sendName) {

            }

            @Override
            public void onFail() {

            }

        });
    }

    /**
     * Stores the tab's image, pay id, code and name, along with the paid flag, under the keys that
     * onPayFailed reads back.
     */
    public static NamePayFragment newInstance(ApiPayTab.DataBean mPayTabs, boolean isPayed) {
        NamePayFragment fragment = new NamePayFragment();
        Bundle args = new Bundle();
        args.putString("payIntroductionImage", mPayTabs.getTab_image());
        args.putString("payPointId", mPayTabs.getPay_id());
        args.putString("payService", mPayTabs.getCode());
        args.putBoolean("isPay", isPayed);
        args.putString("payName", mPayTabs.getName());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The observer is bound to the fragment's lifecycle. LiveData also
     * delivers its current value once the fragment is started, so params can be rebuilt besides the
     * direct call in initListeners.
     */
    private void payNow() {
        if (getActivity() != null) {
            viewModel.getUserCaseLiveData().observe(this, new androidx.lifecycle.Observer<UserCaseBean>() {
                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    getOriginAmount();
                }
            });
        }
    }

    private void checkMMCPromo() {
        if (getActivity() != null && MMCUtil.isActivityValid(getActivity())) {
        }
    }

    /**
     * Needs an order or a pay point, plus at least one channel, and stops if the order is already
     * paid. Example: the first selection, with only the pay point loaded, goes to addOrder, and
     * its success calls this method again, which then reaches startPay.
     */
    private void tryPay() {
        boolean pointLoaded = payOrder2 != null || payPoint2 != null;
        boolean pointsLoaded = payChannels2 != null && payChannels2.size() > 0;

        if (!(pointLoaded && pointsLoaded)) {
            return;
        }

        if (checkOrderPaid2()) {
            return;
        }

        if (payOrder2 == null) {
            addOrder();
        } else {
            try {
                startPay(payChannels2.get(selectedChannel));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Switches between the list and its loading view; the retry listener reloads the channels.
     */
    private void setListLoadState(int listLoadState) {
        LoadStateView.switchState(payListView, payListLoadView, listLoadState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onViewClicked(v);
                loadPayChannels();
            }
        });
    }

    /**
     * Filters in place the list received from the server. Example: with the WeChat SDK class
     * present but WeChat not installed, [alipay_app, wechat_app, wechat_h5] becomes [alipay_app].
     */
    private void showPayChannels2(List<PayChannelModel> payChannels2) {
        boolean clientValid = true;
        try {
            // The Class.forName lookup checks whether the WeChat SDK is on the classpath; if it is
            // not, only wechat_app is removed.
            Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
        } catch (Exception ex) {
            clientValid = false;
        }

        boolean wechatValid = PayManager2.isWeChatInstalled(getActivity());

        ListIterator<PayChannelModel> iterator = payChannels2.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel model = iterator.next();

            if ("wechat_app".equals(model.getMark())) {
                if (!clientValid || !wechatValid) {
                    iterator.remove();
                }
            }

            if ("wechat_h5".equals(model.getMark())) {
                if (!wechatValid) {
                    iterator.remove();
                }
            }
        }

        // The adapter gets this same filtered list, so each position it reports indexes
        // payChannels2 directly.
        this.payChannels2 = payChannels2;

        payListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        payWayAdapter2 = new NamePayWayRcyAdapter(NamePayFragment.this.payChannels2, new NamePayWayRcyAdapter.OnPosSelectCallback() {
            @Override
            public void onPosSelected(int pos) {
                // Selecting a channel also starts payment at once through tryPay.
                selectedChannel = pos;
                tryPay();
                if ("jingxuanjiming".equals(payService)) {
                    AnalyticsTool.onEvent(getActivity(), "V105_pay2_button_click");
                    AnalyticsTool.onEvent(getActivity(), "V105_all_pay_click", "精选吉名");
                }
            }
        });

        payListView.setAdapter(payWayAdapter2);
    }

    /**
     * Switches between the intro image and its loading view; the retry listener reloads the pay
     * point.
     */
    private void setPointLoadState(int pointLoadState) {
        LoadStateView.switchState(payInfoImage, payInfoLoadView, pointLoadState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onViewClicked(v);
                loadPayPoint();
            }
        });
    }

    /**
     * Tells the host which service code was paid for and sends extra events for "jingxuanjiming".
     */
    private void handlePaySuccess() {
        if (payHost != null) {
            payHost.paySuccessByCode(payService);
        }
        if ("jingxuanjiming".equals(payService)) {
            AnalyticsTool.onEvent(getActivity(), "V105_pay2_success");
            AnalyticsTool.onEvent(getActivity(), "V105_all_pay_sucess", "精选吉名");
        }
    }

    /**
     * Does nothing until the view model has a user case. Otherwise it rebuilds params for the
     * single service and starts both loads, so each call from the observer repeats the requests.
     */
    protected void getOriginAmount() {
        if (viewModel != null && viewModel.getUserCase() != null) {
            onPaySucceeded();
            userCase2 = viewModel.getUserCase();
            payParams = v3PayHelper.buildSingleServiceParams(userCase2, payPointId2, payService);
            if (payParams != null) {
                // The products are serialized into the product string, and the list is cleared so
                // that only the JSON form is carried.
                payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
                payParams.setProducts(null);
                loadPayPoint();
                loadPayChannels();
                packageButton.setText(bottomButtonText);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_pay;
    }

    @Override
    protected void initView() {
        payInfoLoadView = (LoadStateView) findViewById(R.id.pay_info_wait);
        payInfoImage = (ImageView) findViewById(R.id.pay_info);
        tipView = (TextView) findViewById(R.id.yuchanqi_tip);
        payListView = (RecyclerView) findViewById(R.id.pay_list_info);
        payListLoadView = (LoadStateView) findViewById(R.id.pay_list_wait);
        payListLoadView.showLoading();
        packageButton = (Button) findViewById(R.id.btn_pay_package);
        packageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onViewClicked(v);
                if (payHost != null) {
                    payHost.showPayPackageDialog();
                }
            }
        });

        // The package button is hidden when the tab was opened as already paid.
        packageButton.setVisibility(isPaid ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        payNow();
        getOriginAmount();
        ImageLoaderManager.getInstance().loadBitmap(getActivity(), introImageUrl, new LoadImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The view is sized to half of the bitmap's pixels; for example, a 1080x1920
                // bitmap gives a 540x960 view.
                ViewSizeUtils.setViewSize(payInfoImage, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                payInfoImage.setImageBitmap(bitmap);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Attaching to a context that does not implement IPay fails immediately with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IPay) {
            payHost = (IPay) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置页面参数
        onPayFailed();

        // The button text comes from an online parameter, with the given default when that
        // parameter is missing.
        bottomButtonText = OnlineData.getInstance().getParamWithContext(getActivity(), "qiming_pay_fragment_bottom_btn", "全部解锁600个名字，五折价￥88！");

        payManager2 = new PayManager2();
        // Paired with trackPageStart in onDestroy.
        PayStatistics.trackPageEnd();

        handler2 = new Handler();

        // Scoped to the activity, so the user case is shared with whatever else in that activity
        // uses NameUserCaseViewModel.
        viewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);

        if ("jingxuanjiming".equals(payService)) {
            AnalyticsTool.onEvent(getActivity(), "V105_name_tab2_close_show");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all pending OrderApi requests tagged with TAG, and the added checks stop
        // callbacks that have already been queued.
        OkGo.getInstance().cancelTag(TAG);
        payManager2.stopWxListening();
        PayStatistics.trackPageStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.payHost = null;
    }

    /**
     * Not a Fragment lifecycle override; it only sets the flag so that the next onResume polls the
     * order.
     */
    public void onRestart() {
        needCheckOrder = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before polling, so each hand-off triggers at most one poll, and only
        // when an order exists.
        if (needCheckOrder) {
            needCheckOrder = false;
            if (payOrder2 != null) {
                queryOrder2();
            }
        }
    }
}
