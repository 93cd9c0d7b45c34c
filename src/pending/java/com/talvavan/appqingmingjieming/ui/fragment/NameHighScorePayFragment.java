/*
 * Runs a paid-unlock page for one saved user case: it shows the case's basic details, a
 * five-column chart fed by the core-name service, a 15-minute countdown and two lists of pay
 * channels. Once the user case is loaded, initPayParams builds pay parameters and loads a pay
 * point and the channel list in parallel. Every buy path sets selectedPayIndex and calls startPay,
 * which creates an order first if needed and then asks for the channel's pay data. Payment results
 * arrive through the InnerPayCallback methods and onResume, and are confirmed by querying the
 * order. A paid order flags the archive as unlocked, saves it, opens the display activity and
 * finishes the host.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.ui.activity.NameBabyAnalysisNameActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameBabyPayActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameDisplayAndPayActivity;
import com.talvavan.appqingmingjieming.ui.adapter.NameBabyPayWayRcyAdapter;
import com.talvavan.appqingmingjieming.ui.adapter.NamePayWayRcyAdapter;
import com.talvavan.appqingmingjieming.ui.adapter.GridDividerDecoration;
import com.talvavan.appqingmingjieming.ui.adapter.BaZiPanAdapter;
import com.talvavan.appqingmingjieming.ui.adapter.XiYongShenAdapter;
import com.talvavan.appqingmingjieming.ui.dialog.NameBabyPayAgainDialog;
import com.talvavan.appqingmingjieming.ui.dialog.NameBabyPayAgainDialog2;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.BaseSimpleFragment;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.PayStatistics;
import com.talvavan.pay.ConfirmDialog;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import app.lifecycle.tracker.ClickTracker;

import java.util.List;
import java.util.ListIterator;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.MMCUtil;

/**
 * Acts as the pay SDK callback, the host activity's listener and the click handler for the back
 * icon and the four buy buttons, so all pay results and taps come back to this one instance.
 */
public class NameHighScorePayFragment extends BaseSimpleFragment implements InnerPayCallback, NameBabyPayActivity.OnActivityInteractionListener, View.OnClickListener {
    private static final String TAG = NameHighScorePayFragment.class.getSimpleName();
    /**
     * Index into payChannels for the channel to pay with; list taps, both pay-again dialogs and
     * onActivityResult set it before calling startPay.
     */
    private int selectedPayIndex = 0;
    /**
     * Set for the wechat_app, wechat_h5 and alipay_wap channels, which leave the app; the next
     * onResume clears it and queries the order.
     */
    private boolean awaitingWechatPay = false;
    private RecyclerView baziRecycler;
    private RecyclerView xiyongshenRecycler;
    private BaZiPanAdapter baziAdapter;
    private XiYongShenAdapter xiyongshenAdapter;
    private TextView topLeftText, titleText;
    private TextView nameText, genderText, solarText, lunarText;  //基本信息
    private TextView userNameText, userGenderText, userSolarText, userLunarText;  //我的信息

    private TextView priceText, priceText2;
    private TextView discountText1, discountText2;
    private Button payButton1, payButton2, payButton3, payButton4; //购买按钮

    /**
     * payInfoLoading stands in for nameText, while payListLoading and payListLoading3 stand in for
     * payListRecycler and payListRecycler2 respectively.
     */
    private LoadStateView payInfoLoading, payListLoading, payListLoading3;
    private RecyclerView payListRecycler, payListRecycler2;
    /**
     * The filtered server list, shared by both channel adapters, so a given position names the
     * same channel in either list.
     */
    private List<PayChannelModel> payChannels;

    private UserCaseBean userCase;
    private BaseArchiveBean archive;

    /**
     * Created in onCreate and released in onDestroy; it starts the pay flows and reports back
     * through this fragment's callbacks.
     */
    private PayManager2 payHelper;

    private String payIntroImage;
    private boolean isPaid = false;
    private String payCode;

    private TextView timeText, timeText2;

    private ConfirmDialog alertDialog, failDialog;
    private CountDownTimer countDownTimer;
    private NameBabyPayAgainDialog payAgainDialog;
    private NameBabyPayAgainDialog2 payAgainDialog2;
    /**
     * Both are read from online config in onCreate; discountPrice goes into the discount labels
     * and the buy-button dialog, originalPrice into the special-price dialog.
     */
    private String discountPrice;
    private String originalPrice;
    /**
     * Created in onCreate and passed to OrderApi.queryOrder.
     */
    private Handler handler;

    private IPay payApi;
    private ApiXiyongshenBean.DataBean xiyongshenData;
    private ImageView topLeftIcon, topRightIcon;
    private NameV3PayHelper payV3Helper;
    /**
     * Set only when a pay-point request succeeds; a failed request leaves the previous value in
     * place.
     */
    private PayPointModel pointModel;
    /**
     * Set by createOrder and replaced by each checkOrderStatus result, even a null one; the
     * special-price dialog clears it so the next startPay creates a new order.
     */
    private PayOrderModel orderModel;
    /**
     * Label sent with the success event in onUnlockSuccess; each buy entry point overwrites it
     * with its own area name.
     */
    private String payPosition = "主支付区域";
    /**
     * Built in initPayParams; it stays null if the helper returns null, in which case neither the
     * pay point nor the channels are loaded.
     */
    private PayParams payParams;
    private ArchiveManager archiveControl;

    public NameHighScorePayFragment() {
        //默认构造方法
    }

    /**
     * Shows a loading dialog and posts payParams as a new order. A null reply is logged as failed
     * and shows a network-error toast. Otherwise the order is stored and logged, then either
     * unlocked at once if the server already marks it paid, or passed back into startPay, which
     * now finds orderModel set and goes on to requestPay.
     */
    private void createOrder() {
        //添加订单
        MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        MobclickAgent.onEvent(getActivity(), "起名订单下单请求数");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.addOrder(getActivity(), TAG, payParams, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel model) {
                // The reply can arrive after the fragment is removed; stopping here keeps
                // getActivity() and resources from being used while detached.
                if (!isAdded()) {
                    return;
                }
                loadingDialog.dismiss();
                if (model == null) {
                    trackAddOrderResult(false);
                    ToastUtil.showToastRes(getActivity(), R.string.pay_net_error);
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "起名订单下单成功数");
                trackAddOrderResult(true);
                orderModel = model;
                trackOrderCreated();
                if (orderModel.isPay()) {
                    //订单已支付则直接开通功能
                    onUnlockSuccess();
                } else {
                    startPay();
                }
            }
        });
    }

    /**
     * Returns true and shows a toast when the current order is already marked paid, so startPay
     * will not start a second charge.
     */
    private boolean isOrderPaid() {
        if (orderModel != null && orderModel.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    /**
     * Queries by the current order's id, falling back to the id in payParams when no order is
     * held. A paid result unlocks; any other result, including null, opens the special-price
     * dialog, and a failed pay is logged only when a model came back.
     */
    private void checkOrderStatus() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        String orderId = orderModel != null ? orderModel.getOrderId() : payParams.getOrderId();
        OrderApi.queryOrder(getActivity(), TAG, handler, orderId, 0, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel model) {
                if (!isAdded()) {
                    return;
                }
                loadingDialog.dismiss();
                // A null reply clears orderModel here, so a later startPay takes the createOrder
                // path again, provided a pay point is loaded.
                orderModel = model;

                if (model != null && model.isPay()) {
                    trackPayResult(true);
                    onUnlockSuccess();
                } else {
                    if (orderModel != null) {
                        trackPayResult(false);
                    }
                    showSpecialPriceDialog();
                }
            }
        });
    }

    private void trackAddOrderResult(boolean success) {
        String values = success ? "添加订单成功" : "添加订单失败";
        MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", values);
        PayStatistics.trackEvent("V3_Pay_AddOrder", values);
    }

    /**
     * Reads orderModel, the channel at selectedPayIndex and payParams, so all three must be set
     * when this is called.
     */
    private void trackPayResult(boolean success) {
        PayStatistics.trackCouponPayDetail(orderModel.getOrderId(), orderModel.getSubject(), String.valueOf(orderModel.getAmount())
                , payChannels.get(selectedPayIndex).getMark(), success, payParams.getModule(), null, null);
    }

    /**
     * true labels a tap on the bottom text and false a tap in the dialog; the fail dialog's
     * confirm button passes false.
     */
    private void trackFeedback(boolean bottomText) {
        String values = bottomText ? "底部文字点击" : "弹框点击";
        MobclickAgent.onEvent(getActivity(), "V3_Pay_Feed", values);
        PayStatistics.trackEvent("V3_Pay_Feed", values);
    }

    private void trackOrderCreated() {
        PayStatistics.trackCouponPay(orderModel.getOrderId(), orderModel.getSubject(), String.valueOf(orderModel.getAmount())
                , payParams.getModule(), null, null);
    }

    /**
     * Counts down 900_000 ms, which is 15 minutes, ticking every 1000 ms and writing the same
     * formatted value to both time labels; for example, 60 s in, millisUntilFinished is about
     * 840000. It is not restarted and ends at 00:00; onDestroy cancels it.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(900_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(PayManager2.formatTime(millisUntilFinished));
                timeText2.setText(PayManager2.formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeText.setText("00:00");
                timeText2.setText("00:00");
            }
        }.start();
    }

    /**
     * The dialog is built once and reused; a second call while it is showing does nothing. The
     * alert dialog is closed first so the two never overlap.
     */
    private void showPayFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }
        if (failDialog == null) {
            failDialog = new ConfirmDialog(getActivity());
            failDialog.setContent(com.talvavan.pay.R.string.pay_fail_tip);
            failDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackViewClick(view);
                    failDialog.dismiss();
                    trackFeedback(false);
                    // Confirming a failed payment counts as dialog feedback and then hands off to
                    // the global feedback handler.
                    handleFeedback();
                }
            });
            failDialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackViewClick(view);
                    failDialog.dismiss();
                }
            });
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        failDialog.show();
    }

    /**
     * Calls the feedback handler registered with PayManager2; if none is registered, nothing
     * happens.
     */
    private void handleFeedback() {
        IPayEventHandle handle = PayManager2.getPayEventHandle();
        if (handle != null) {
            handle.onHandleFeedBack(getActivity());
        }
    }

    /**
     * Does nothing without payParams. The request-start, success and failure paths pass 1, 4 and 2
     * to updatePayInfoState, and the retry listener set there calls this method again. The
     * special-price dialog also calls it after changing the amount.
     */
    private void loadPayPoint() {
        if (payParams == null) {
            return;
        }
        updatePayInfoState(1);
        OrderApi.requestPayPoint(getActivity(), TAG, payParams, new OnDataCallBack<PayPointModel>() {
            @Override
            public void onCallBack(PayPointModel model) {
                if (!isAdded()) {
                    return;
                }
                if (model != null) {
                    pointModel = model;
                    updatePayInfoState(4);
                } else {
                    updatePayInfoState(2);
                }
            }
        });
    }

    /**
     * Needs payParams to be non-null; it is only reached after initPayParams has checked that, or
     * from the retry listener. A null or empty list counts as a failure and leaves both lists with
     * a retry button.
     */
    private void loadPayChannels() {
        updatePayListState(1);
        OrderApi.requestPayChannels(getActivity(), TAG, payParams.getAppId(), new OnDataCallBack<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> model) {
                if (!isAdded()) {
                    return;
                }
                if (model != null && model.getList() != null && !model.getList().isEmpty()) {
                    setupPayChannels(model.getList());
                    updatePayListState(4);
                } else {
                    updatePayListState(2);
                }
            }
        });
    }

    /**
     * Needs orderModel to be set, which startPay guarantees. It fetches the pay data for the
     * chosen channel and dispatches it by the channel mark; a mark that matches no branch only
     * closes the loading dialog.
     */
    private void requestPay(final PayChannelModel channel) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.requestPayInfo(getActivity(), TAG, orderModel.getOrderId(), channel.getId(), payParams.getAppId(), new OnDataCallBack<String>() {
            @Override
            public void onCallBack(String data) {
                if (!isAdded()) {
                    return;
                }
                String code = channel.getMark();
                loadingDialog.dismiss();
                // An empty reply means there is no pay data to hand to the SDK, so the flow stops
                // with a network-error toast.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToastRes(getActivity(), R.string.pay_net_error);
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "付费请求数");
                // Each branch passes this fragment as the callback, so the outcome returns through
                // onPaySuccess, onPayFailture or onPayCancel.
                if ("alipay_app".equals(code)) {
                    payHelper.payAlipayApp(getActivity(), data, NameHighScorePayFragment.this);
                } else if ("wechat_app".equals(code)) {
                    //微信支付，返回页面时查询订单
                    awaitingWechatPay = true;
                    payHelper.payWechatApp(getActivity(), data, NameHighScorePayFragment.this);
                } else if ("wechat_h5".equals(code)) {
                    //微信Web支付
                    awaitingWechatPay = true;
                    payHelper.payWechatH5(getActivity(), data, NameHighScorePayFragment.this);
                } else if ("alipay_wap".equals(code)) {
                    //支付宝Web支付
                    awaitingWechatPay = true;
                    payHelper.payAlipayWap(getActivity(), data, NameHighScorePayFragment.this);
                }
            }
        });
    }

    /**
     * Without arguments both fields keep their defaults; newInstance sets none.
     */
    private void readArguments() {
        if (getArguments() != null) {
            payIntroImage = getArguments().getString("payIntroductionImage");
            isPaid = getArguments().getBoolean("isPay", false);
        }
    }

    /**
     * Both callbacks are empty; the helper is only used by initPayParams to build payParams.
     */
    private void initPayHelper() {
        payV3Helper = new NameV3PayHelper(getActivity(), new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void onFail() {
            }

            @Override
            public void refreshView(String info1, String info2) {

            }
        });
    }

    private void initUserCase(Bundle savedInstanceState) {
        // With no saved state, or a saved state without the user case, the activity's intent extras
        // are used instead; if both are missing, userCase and archive stay null.
        if (savedInstanceState == null || savedInstanceState.getSerializable("userCase") == null) {
            // The host activity's intent extras replace the missing bundle.
            if (getActivity().getIntent().getExtras() != null) {
                savedInstanceState = getActivity().getIntent().getExtras();
            }
        }
        if (savedInstanceState == null) {
            return;
        }
        // The archive is looked up by the case's archive id, so the chosen bundle must hold a
        // userCase under this key.
        userCase = (UserCaseBean) savedInstanceState.getSerializable("userCase");
        //获取archive
        archive = archiveControl.toArchiveBean(archiveControl.queryArchive(userCase.getArchiveId()));
    }

    /**
     * No arguments are attached, so the page relies on the saved state or the activity's intent
     * extras for its user case.
     */
    public static NameHighScorePayFragment newInstance() {
        NameHighScorePayFragment fragment = new NameHighScorePayFragment();
        return fragment;
    }

    /**
     * Shown only while the host activity is alive. The dialog is built once with originalPrice and
     * reused.
     */
    private void showSpecialPriceDialog() {
        if (getActivity() != null && !MMCUtil.isActivityFinishing(getActivity())) {
            if (payAgainDialog2 == null) {
                payAgainDialog2 = new NameBabyPayAgainDialog2(getActivity(), new NameBabyPayAgainDialog2.PayAgainCallback() {
                    @Override
                    public void onPayAgain(int channelPosition) {
                        selectedPayIndex = channelPosition;
                        // Dropping the old order makes startPay create a fresh one.
                        orderModel = null;
                        startPay();
                        payPosition = "特价弹窗";
                        AnalyticsTool.onEventLabel(getActivity(), "V105_tejia_popup_show", "特价弹窗");

                    }

                    @Override
                    public void reqPrice() {
                        //二次支付请求一次接口
                        payParams.setCustomAmount(25f);
                        loadPayPoint();
                    }
                }, originalPrice);
                payAgainDialog2.setCanceledOnTouchOutside(false);
            }
            payAgainDialog2.show();
        }
    }

    /**
     * Central entry for every buy action. It needs either an order or a pay point, plus at least
     * one channel, and refuses an order already marked paid. For example, on the first tap
     * orderModel is null and pointModel is loaded, so createOrder runs; its success calls this
     * method again, which then calls requestPay for the channel at selectedPayIndex.
     */
    private void startPay() {
        AnalyticsTool.onEventLabel(getActivity(), "V105_all_pay_click", "高分吉名");
        if ((orderModel == null && pointModel == null) || payChannels == null || payChannels.size() <= 0) {
            //判断是否有订单信息和支付渠道数据
            return;
        }
        if (isOrderPaid()) {
            //判断订单是否已经支付
            return;
        }
        if (orderModel == null) {
            createOrder();
        } else {
            // payChannels.get throws if selectedPayIndex is past the list end, for example index 1
            // from onActivityResult when filtering left a single channel; that case is swallowed
            // and nothing is paid.
            try {
                requestPay(payChannels.get(selectedPayIndex));
            } catch (Exception e) {
                //选中的渠道位置无效时忽略
            }
        }
    }

    /**
     * Skips the request when no service is registered. The gender index is compared with 1 to form
     * the boolean argument. A result of the expected type feeds both grid adapters and is kept in
     * xiyongshenData.
     */
    private void requestXiyongshen() {
        CoreNameService serviceImpl = ServiceManager.getInstance().getCoreNameService();
        if (serviceImpl != null) {
            serviceImpl.getXiyongshen(this, userCase, userCase.getGender().getIndex() == 1 ? true : false, new DataCallBack() {
                @Override
                public void get(Object obj) {
                    if (obj instanceof ApiXiyongshenBean) {
                        baziAdapter.setData((ApiXiyongshenBean) obj);
                        xiyongshenAdapter.setData((ApiXiyongshenBean) obj);
                        ApiXiyongshenBean.DataBean dataBean = ((ApiXiyongshenBean) obj).getData();
                        xiyongshenData = dataBean;
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_baby_pay_layout;
    }

    /**
     * Both channel lists always share one state, and either retry button reloads the channel list.
     */
    private void updatePayListState(final int state) {
        LoadStateView.updateState(payListRecycler, payListLoading, state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                loadPayChannels();
            }
        });
        LoadStateView.updateState(payListRecycler2, payListLoading3, state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                loadPayChannels();
            }
        });
    }

    /**
     * Removes channels this device cannot use. wechat_app needs both the SDK class, checked with
     * Class.forName at runtime, and the installed app; wechat_h5 needs only the installed app. For
     * example, with the app installed but the SDK class absent, only wechat_app is removed. Each
     * item matches at most one mark, so remove runs at most once per next.
     */
    private void setupPayChannels(List<PayChannelModel> list) {
        //检查微信支付
        boolean isHaveSdk = true;
        try {
            Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
        } catch (Exception e) {
            isHaveSdk = false;
        }
        boolean isInstalled = PayManager2.isWechatInstalled(getActivity());
        ListIterator<PayChannelModel> iterator = list.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel item = iterator.next();
            if ("wechat_app".equals(item.getMark()) && (!isHaveSdk || !isInstalled)) {
                iterator.remove();
            }
            if ("wechat_h5".equals(item.getMark()) && !isInstalled) {
                iterator.remove();
            }
        }

        // The same list backs both adapters; the two differ only in the area label they log.
        payChannels = list;
        payListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        payListRecycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        payListRecycler.setAdapter(new NameBabyPayWayRcyAdapter(getActivity(), payChannels, new NamePayWayRcyAdapter.OnPosSelectCallback() {
            @Override
            public void onPosSelected(int pos) {
                selectedPayIndex = pos;
                startPay();
                payPosition = "主支付区域";
                AnalyticsTool.onEventLabel(getActivity(), "V105_pay1_button_click", "主支付区域");
            }
        }));
        payListRecycler2.setAdapter(new NameBabyPayWayRcyAdapter(getActivity(), payChannels, new NamePayWayRcyAdapter.OnPosSelectCallback() {
            @Override
            public void onPosSelected(int pos) {
                selectedPayIndex = pos;
                startPay();
                payPosition = "底部支付区域";
                AnalyticsTool.onEventLabel(getActivity(), "V105_pay1_button_click", "底部支付区域");
            }
        }));
    }

    /**
     * Only the right part is colored: with a left part of length 3 and a right part of length 2,
     * the span covers indices 3 to 5.
     */
    private void setColoredText(TextView tv, String left, String right) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(left + right);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.nameTextColor1)), left.length(), left.length() + right.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * nameText is the content view that payInfoLoading toggles, and its retry button reloads the
     * pay point.
     */
    private void updatePayInfoState(final int state) {
        LoadStateView.updateState(nameText, payInfoLoading, state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                loadPayPoint();
            }
        });
    }

    /**
     * The same four values fill both the basic-info block and the personal-info block, so userCase
     * must be non-null here.
     */
    private void showUserInfo() {
        //设置基本信息
        setColoredText(nameText, getString(R.string.name_name_index), userCase.getName().getFamilyName());
        setColoredText(genderText, getString(R.string.name_gender_index), userCase.getGender().getValue());
        setColoredText(solarText, getString(R.string.name_solar_index), userCase.getBirthday().getSolarDateString(getActivity()));
        setColoredText(lunarText, getString(R.string.name_lunar_index), userCase.getBirthday().getLunarDateString(getActivity()));

        //设置个人信息
        setColoredText(userNameText, getString(R.string.name_name_index), userCase.getName().getFamilyName());
        setColoredText(userGenderText, getString(R.string.name_gender_index), userCase.getGender().getValue());
        setColoredText(userSolarText, getString(R.string.name_solar_index), userCase.getBirthday().getSolarDateString(getActivity()));
        setColoredText(userLunarText, getString(R.string.name_lunar_index), userCase.getBirthday().getLunarDateString(getActivity()));
    }

    /**
     * Needs archive to be non-null. The tuijianjiming unlock flag is set to 1 and saved before the
     * display activity opens, and the host activity is then finished so the pay page cannot be
     * returned to.
     */
    private void onUnlockSuccess() {
        //支付成功后解锁并跳转展示页
        AnalyticsTool.onEventLabel(getActivity(), "V105_pay1_success", payPosition);
        AnalyticsTool.onEventLabel(getActivity(), "V105_all_pay_sucess", "高分吉名");

        if (payApi != null) {
            payApi.paySuccessByCode(payCode);
        }
        archive.getUnlock().setTuijianjiming(1);
        archiveControl.updateArchive(archive);

        NameDisplayAndPayActivity.launch(getActivity(), userCase, "gaofenjiming", "dangan");
        getActivity().finish();
    }

    /**
     * initPayHelper must run first, because payV3Helper builds the params.
     */
    protected void initPayParams() {
        initPayHelper();
        //获取ｖ３的参数
        payParams = payV3Helper.buildPayParams(userCase, "100260006", "gaofenjiming");
        if (payParams != null) {
            //特殊处理商品信息
            payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
            payParams.setProducts(null);
            // The pay point and the channel list load independently; startPay works once the
            // channels and at least one of pay point or order are present.
            loadPayPoint();
            loadPayChannels();

        }
    }


    @Override
    protected void initView() {
        topLeftText = (TextView) findView(R.id.tv_top_left);
        topLeftIcon = (ImageView) findView(R.id.iv_top_left);
        topRightIcon = (ImageView) findView(R.id.iv_top_right);
        titleText = (TextView) findView(R.id.tv_bar_title);
        titleText.setText(R.string.name_tab_good);
        //基本信息
        nameText = (TextView) findView(R.id.tv_name);
        genderText = (TextView) findView(R.id.tv_gender);
        solarText = (TextView) findView(R.id.tv_solar);
        lunarText = (TextView) findView(R.id.tv_lunar);

        //个人信息
        userNameText = (TextView) findView(R.id.user_name);
        userGenderText = (TextView) findView(R.id.user_gender);
        userSolarText = (TextView) findView(R.id.user_solar);
        userLunarText = (TextView) findView(R.id.user_lunar);

        priceText = (TextView) findView(R.id.price_tv);
        // Strike-through marks the original prices.
        priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        priceText2 = (TextView) findView(R.id.price_tv2);
        priceText2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        discountText1 = (TextView) findView(R.id.price_discount1);
        discountText2 = (TextView) findView(R.id.price_discount2);
        // discountPrice is the value read from online config in onCreate.
        discountText1.setText("限时优惠￥" + discountPrice + "元");
        discountText2.setText("限时优惠￥" + discountPrice + "元");

        timeText = (TextView) findView(R.id.time_tv);
        timeText2 = (TextView) findView(R.id.time_tv2);

        payButton1 = (Button) findView(R.id.name_pay_dialog1);
        payButton2 = (Button) findView(R.id.name_pay_dialog2);
        payButton3 = (Button) findView(R.id.name_pay_dialog3);
        payButton4 = (Button) findView(R.id.name_pay_dialog4);
        // All four buttons go to onClick, which opens the same pay-again dialog.
        payButton1.setOnClickListener(this);
        payButton2.setOnClickListener(this);
        payButton3.setOnClickListener(this);
        payButton4.setOnClickListener(this);

        baziRecycler = (RecyclerView) findView(R.id.rcy_bazipaipang);
        xiyongshenRecycler = (RecyclerView) findView(R.id.rcy_xiyongshen);
        baziAdapter = new BaZiPanAdapter(getActivity());
        xiyongshenAdapter = new XiYongShenAdapter(getActivity());
        baziRecycler.addItemDecoration(new GridDividerDecoration(getActivity()));
        baziRecycler.setAdapter(baziAdapter);
        baziRecycler.setFocusable(false);
        // Five columns, with vertical scrolling turned off so the grid does not scroll by itself.
        baziRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        xiyongshenRecycler.addItemDecoration(new GridDividerDecoration(getActivity()));
        xiyongshenRecycler.setAdapter(xiyongshenAdapter);
        xiyongshenRecycler.setFocusable(false);
        xiyongshenRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        payInfoLoading = (LoadStateView) findView(R.id.pay_info_wait);
        payListRecycler = (RecyclerView) findView(R.id.pay_list_info);
        payListRecycler2 = (RecyclerView) findView(R.id.pay_list_info2);
        payListLoading = (LoadStateView) findView(R.id.pay_list_wait);
        // Both list loaders are reset before their first state update.
        payListLoading.reset();

        payListLoading3 = (LoadStateView) findView(R.id.pay_list_wait3);
        payListLoading3.reset();

        topLeftText.setVisibility(View.GONE);
        topLeftIcon.setVisibility(View.VISIBLE);
        topRightIcon.setVisibility(View.GONE);

        topLeftIcon.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // This starts the network loads, then fills the user details and starts the countdown.
        initPayParams();
        showUserInfo();
        //开始倒计时
        startCountDown();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 is handled: result 110 pays with the channel at index 0, 120 with
        // the one at index 1, and other results are ignored.
        if (requestCode == 14) {
            //支付页二次支付弹框回调
            if (resultCode == 110) {
                selectedPayIndex = 0;
                payPosition = "挽留页支付弹窗";
                AnalyticsTool.onEventLabel(getActivity(), "V105_pay1_button_click", "挽留页支付弹窗");
                startPay();

            } else if (resultCode == 120) {
                selectedPayIndex = 1;
                payPosition = "挽留页支付弹窗";
                AnalyticsTool.onEventLabel(getActivity(), "V105_pay1_button_click", "挽留页支付弹窗");
                startPay();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewClick(view);
        int id = view.getId();
        // The back icon defers to the activity's own back handling.
        if (id == R.id.iv_top_left) {
            getActivity().onBackPressed();
        } else if (id == R.id.name_pay_dialog1 || id == R.id.name_pay_dialog2 || id == R.id.name_pay_dialog3
                || id == R.id.name_pay_dialog4) {
            // Built once with discountPrice and reused; choosing a channel in it sets the index
            // and starts payment.
            if (payAgainDialog == null) {
                payAgainDialog = new NameBabyPayAgainDialog(getActivity(), new NameBabyPayAgainDialog.PayAgainCallback() {
                    @Override
                    public void onPayAgain(int channelPosition) {
                        selectedPayIndex = channelPosition;
                        startPay();
                        payPosition = "支付弹窗";
                        AnalyticsTool.onEventLabel(getActivity(), "V105_pay1_button_click", "支付弹窗");
                    }
                }, discountPrice);
                payAgainDialog.setCanceledOnTouchOutside(false);
            }
            payAgainDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // archiveControl must be set before initUserCase uses it, and userCase must be loaded
        // before requestXiyongshen reads its gender.
        readArguments();
        archiveControl = ArchiveManager.getInstance();
        payHelper = new PayManager2();
        PayStatistics.init();
        handler = new Handler();
        initUserCase(savedInstanceState);
        requestXiyongshen();
        discountPrice = OnlineConfigUtils.getDiscountPrice();
        originalPrice = OnlineConfigUtils.getOriginalPrice();
        AnalyticsTool.onEvent(getActivity(), "V105_payment_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every OrderApi call here passes TAG, so this cancels any requests still pending for this
        // page before the timer is stopped and the pay helpers are released.
        OkGo.getInstance().cancelTag(TAG);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //释放支付相关资源
        payHelper.release();
        PayStatistics.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        payApi = null;
    }

    @Override
    public void onPayCancel() {
        // An intercepted callback is left entirely to PayManager2.
        if (PayManager2.isCallbackIntercepted(getActivity())) {
            return;
        }
        // A cancel is logged as a failed payment and leads straight to the special-price offer.
        trackPayResult(false);
        showSpecialPriceDialog();
    }

    @Override
    public void onPayFailture() {
        if (PayManager2.isCallbackIntercepted(getActivity())) {
            return;
        }
        // With no order id in payParams, the order is queried, and that query may itself open the
        // special-price dialog; otherwise the failure is logged and the fail dialog shown. The
        // special-price dialog is then requested in both cases.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            checkOrderStatus();
        } else {
            trackPayResult(false);
            showPayFailDialog();
        }
        showSpecialPriceDialog();
    }

    @Override
    public void onPaySuccess() {
        if (PayManager2.isCallbackIntercepted(getActivity())) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "付费请求成功数");
        // A success reported by the client is not acted on directly; the order is queried, and
        // only a paid result unlocks.
        checkOrderStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the query, so one return from an outside pay page leads to
        // one query, and none when no order is held.
        if (awaitingWechatPay) {
            awaitingWechatPay = false;
            //从外部支付返回后查询订单状态
            if (orderModel != null) {
                checkOrderStatus();
            }
        }
    }

    @Override
    public void showPayAgainDialog() {
        // Opens the name-analysis activity for the current user case; no dialog is shown here.
        NameBabyAnalysisNameActivity.launch(getActivity(), userCase);

    }
}
