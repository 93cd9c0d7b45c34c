/*
 * Runs one payment for a naming user case on a screen that lists payment channels. onCreate reads
 * the case, builds pay params, then starts two requests: the existing order's status or the price
 * points, and the channel list. Price data can trigger a coupon lookup that stores one coupon
 * choice. Tapping a channel calls submitPay, which creates an order, adjusts its price or requests
 * a charge, and passes the charge string to PayManager2. Results return through the
 * InnerPayCallback methods, which finish with a status extra. These asynchronous callbacks share
 * payOrder, payPoint, payChannels, selectedChannelIndex and the coupon ids.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.ui.adapter.NamePayWayRcyAdapter;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.lib.base.BaseTalvavanActivity;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.R;
import com.talvavan.pay.PayStatistics;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.ConfirmDialog;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;
import com.lzy.okgo.OkGo;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.umeng.analytics.MobclickAgent;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.tools.AnalyticsTool;

import java.util.List;
import java.util.ListIterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each PayManager2 pay call passes this activity as the callback, so payment outcomes arrive at
 * onPaySuccess, onPayFailture or onPayCancel.
 */
public class NameXiNaoActivity extends BaseTalvavanActivity implements IPay, InnerPayCallback {
    /**
     * Singleton assigned in onCreate before the early return, so loadArchive can use it whenever
     * the view model observer fires.
     */
    private ArchiveManager archiveControl;
    /**
     * Archive looked up by the case's archive id; it stays null after a failed lookup, and only a
     * toast reports that.
     */
    private BaseArchiveBean archive;
    /**
     * Read from the saved state or the intent, then replaced by each value the view model
     * publishes.
     */
    private UserCaseBean userCase;
    private NameUserCaseViewModel viewModel;

    private boolean wechatPaying = false;                //是否点击支付微信支付（唤醒微信处理）
    private boolean pendingPayReturn = false;

    /**
     * Built once by payHelper; every request and the coupon logic read it, and its order id
     * decides whether an order already existed before this screen opened.
     */
    private PayParams payParams;
    private NameV3PayHelper payHelper;
    /**
     * Set by fetchOrderStatus, createOrder and pollOrderStatus; null means no order has been
     * created yet, and it is cleared when a new coupon forces a fresh order.
     */
    private PayOrderModel payOrder;
    /**
     * Price point used when payParams carries no order id; getAmount and getOriginAmount read it
     * in that case.
     */
    private PayPointModel payPoint;
    /**
     * Filtered channel list that is also the adapter's data; selectedChannelIndex indexes into it,
     * and it stays null if the channel query returned nothing.
     */
    private List<PayChannelModel> payChannels;
    private NamePayWayRcyAdapter payWayAdapter;

    /**
     * Tag passed to every OrderApi call, and the same tag is cancelled through OkGo in onDestroy.
     */
    private static final String logTag = NameXiNaoActivity.class.getSimpleName();

    // 界面控件
    private RecyclerView payListView;         //付款方式

    /**
     * Created on first use and reused, so a repeated failure shows the same dialog again instead
     * of stacking new ones.
     */
    private ConfirmDialog failDialog;     //支付失败弹层

    /**
     * Code of the coupon picked by loadCoupons; it is sent with the price adjustment request for
     * an existing order.
     */
    private String couponCode;
    /**
     * submitPay compares this with appliedCouponId; a non-empty value that differs means a coupon
     * still has to be applied.
     */
    private String selectedCouponId = ""; //选中的优惠券 id
    /**
     * Updated to match selectedCouponId once a new order is created or a price adjustment
     * succeeds, so the same coupon is not applied twice.
     */
    private String appliedCouponId = "";//已经调价的优惠券 id
    private String couponName; //优惠券名字
    /**
     * Row position reported by the adapter; startPay and the tracking methods read payChannels at
     * this index, and it defaults to the first channel.
     */
    private int selectedChannelIndex = 0;
    private PayManager2 payManager;
    /**
     * Created on the main thread in onCreate and handed to pollOrderStatus.
     */
    private Handler handler;


    /**
     * Runs from the LiveData observer each time the case changes, so a new case reloads its
     * archive.
     */
    private void loadArchive() {
        archive = archiveControl.toArchiveBean(archiveControl.getContact(userCase.getArchiveId()));//获取档案
        if (archive == null) {
            Toast.makeText(getActivity(), "档案数据有误，请重新进入", Toast.LENGTH_LONG).show();
            return;
        }
    }

    private void initViewModel() {
        // The view model is scoped to this activity, so it outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(NameUserCaseViewModel.class);

        if (userCase != null) {
            // Pushes the freshly read case into the view model before observing, so the observer
            // gets this case and not an empty one.
            viewModel.saveUserCase(userCase);
        }

        observeUserCase();
    }

    private void observeUserCase() {
        if (getActivity() == null) {
            return;
        }

        // Bound to this activity's lifecycle, so the observer is removed when the activity is
        // destroyed.
        viewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
            @Override
            public void onChanged(UserCaseBean userCaseBean) {
                userCase = userCaseBean;
                loadArchive();
            }
        });
    }


    private void readUserCase(Bundle savedInstanceState) {
        // Saved state holding the case wins over intent extras. With neither, the activity
        // finishes, but onCreate still continues and relies on userCase being null.
        Bundle bundle = savedInstanceState == null || !savedInstanceState.containsKey("userCase")
                ? getIntent().getExtras() : savedInstanceState;
        if (bundle == null) {
            finish();
            return;
        }
        // If the bundle has no userCase entry this yields null, and onCreate then stops before any
        // payment setup.
        userCase = (UserCaseBean) bundle.getSerializable("userCase");
    }


    /**
     * 初始化Toolbar的设置
     */
    private void setupToolbar() {
        Toolbar toolBar = initToolbar(com.talvavan.appqingmingjieming.R.id.toolbar);
        setActionBarHomeEnabled(true);
        setSupportActionBar(toolBar);
        // Only the toolbar's title text is hidden; the home button remains enabled.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talvavan.appqingmingjieming.R.layout.name_activity_xinaoye);
        setupToolbar();
        PayStatistics.openPayActivity(getActivity());
        readUserCase(savedInstanceState);
        archiveControl = ArchiveManager.getInstance();
        handler = new Handler();
        // Without a case, setup stops here after finish was requested: no views, params or
        // requests exist, and payManager stays null, which onDestroy checks.
        if (userCase == null) {
            return;
        }
        // Order matters: initView sets payListView, which showPayChannels needs, and initPayParams
        // sets payParams, which loadPayChannels reads for the app id.
        initView();
        initViewModel();
        initPayParams();
        loadPayChannels();

    }


    /**
     * 初始化付款参数
     */
    private void initPayParams() {
        payManager = new PayManager2();
        payHelper = new NameV3PayHelper(this, new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void onFail() {
            }

            @Override
            public void refreshView(String title, String url) {
                if ("天降吉名".equals(title)) {
                }


            }
        });
        // A null result throws IllegalArgumentException from onCreate, which crashes the screen
        // instead of showing an empty payment page.
        payParams = payHelper.buildPackageParams(userCase);
        if (payParams == null) {
            throw new IllegalArgumentException("payParams 不能为null");
        }

        new Bundle();
        // Products are stored as a JSON string, and the product list is cleared right after.
        payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
        payParams.setProducts(null);
        loadPayInfo();
    }

    /**
     * 加载支付信息
     */
    private void loadPayInfo() {
        // 查询价格
        // 是否使用优惠券
        final boolean useCoupon = payParams.isUseCoupon() && !TextUtils.isEmpty(payParams.getUserId()) && !TextUtils.isEmpty(payParams.getCouponAppId());

        // An order id in payParams means the order already exists, so its status is fetched
        // instead of querying price points.
        if (hasOrder()) {
            /* 直接请求订单接口 */
            OrderApi.fetchOrderStatus(getActivity(), logTag, payParams.getOrderId(), LoginMsgHandler.getInstance().getUserId3(), new OnDataCallBack<PayOrderModel>() {
                @Override
                public void onCallBack(PayOrderModel payOrderModel) {
                    if (null != payOrderModel) {
                        // payOrder is stored before updatePriceInfo so that isOrderPaid inside it
                        // can see whether this order is already paid.
                        payOrder = payOrderModel;

                        updatePriceInfo(payOrderModel);
                        // For an existing order, coupons load only when its platform id is 1.
                        boolean hasCoupon = useCoupon && payParams.getOrderPlatformid() == 1;
                        if (hasCoupon) {
                            loadCoupons();
                        }
                    }
                }
            });

        } else {
            /* 查询订单价格信息 */
            OrderApi.queryPayPoints(getActivity(), logTag, payParams, new OnDataCallBack<PayPointModel>() {
                @Override
                public void onCallBack(PayPointModel payPointModel) {
                    if (null != payPointModel) {
                        payPoint = payPointModel;
                        updatePriceInfo(payPointModel); //更新应付款
                        if (useCoupon) {
                            loadCoupons();
                        }
                    }
                }
            });

        }
    }


    /**
     * 加载支付渠道
     */
    private void loadPayChannels() {
        OrderApi.queryPayChannels(getActivity(), logTag, payParams.getAppId(), new OnDataCallBack<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> payChannelModelResultModel) {
                // A null or empty channel list leaves payChannels null, and submitPay then does
                // nothing.
                if (null != payChannelModelResultModel && null != payChannelModelResultModel.getList() && !payChannelModelResultModel.getList().isEmpty()) {
                    showPayChannels(payChannelModelResultModel.getList());  //显示支付方式
                }
            }
        });

    }


    /**
     * 显示支付渠道
     */
    private void showPayChannels(List<PayChannelModel> channels) {
        boolean wxisInstalled = false;
        try {
            // The wechat_app channel needs both the WeChat SDK class on the classpath, checked by
            // reflection here, and the WeChat app installed on the device.
            Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            wxisInstalled = true;
        } catch (Exception e) {
            wxisInstalled = false;
        }
        boolean installed = PayManager2.isWeChatInstalled(getActivity());

        // Removal goes through the ListIterator, which avoids ConcurrentModificationException
        // while filtering the same list in place.
        ListIterator<PayChannelModel> iterator = channels.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel pay = iterator.next();
            if ("wechat_app".equals(pay.getMark())) {
                //APP微信支付
                {//如果没包含微信或者没安装微信则不显示该支付方式
                    if (!wxisInstalled || !installed) {//不支持微信
                        iterator.remove();
                    }
                }
            }
            // wechat_h5 depends only on the app being installed, not on the SDK class.
            if ("wechat_h5".equals(pay.getMark())) {
                //微信h5支付
                if (!installed) {
                    iterator.remove();
                }
            }

        }
        payChannels = channels;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        payListView.setLayoutManager(layoutManager);
        // Choosing a row records the index, tracks the channel and starts payment at once; there
        // is no separate pay button.
        payWayAdapter = new NamePayWayRcyAdapter(payChannels, new NamePayWayRcyAdapter.OnPosSelectCallback() {

            @Override
            public void onPosSelected(int i) {
                selectedChannelIndex = i;
                trackPayWay();
                submitPay();

            }
        });
        payListView.setAdapter(payWayAdapter);
    }



    /**
     * 更新价格信息
     */
    private void updatePriceInfo(Object data) {
        //订单是否已经支付过，支付过的不允许再次支付
        boolean haspay = isOrderPaid();
        //获取应付款

        final String payNoteUrl = getString(R.string.pay_info_price);

        if (data instanceof PayOrderModel) {
            //有订单
            PayOrderModel orderModel = (PayOrderModel) data;
            float originAmount = getOriginAmount();
            if (hasCustomAmount()) {
                float customAmount = payParams.getCustomAmount();
            }

        } else if (data instanceof PayPointModel) {
            PayPointModel pointModel = (PayPointModel) data;
            if (!hasCustomAmount()) {
                boolean priceAdjusmented = pointModel.isPriceAdjustment(); // 是否调价
                if (!priceAdjusmented) {
                    payParams.isDefCountdown();
                }
            }
        }

    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Both analytics calls log the attempt before the request; trackAddOrder logs the outcome.
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");

        //加载loading
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.submitOrderResolvingInstallation(getActivity(), logTag, payParams, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel orderModel) {
                //加载完毕，取消loading
                loadingDialog.dismiss();
                if (null == orderModel) {
                    trackAddOrder(false);
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    trackAddOrder(true);
                    payOrder = orderModel;
                    trackOrderCreated();
                    // When the new order is unpaid, submitPay runs again. payParams still has no
                    // order id and appliedCouponId already equals selectedCouponId, so that call
                    // falls through to startPay with this order.
                    if (payOrder.isPay()) {
                        finishAsPaid();
                    } else {
                        submitPay();
                    }
                }

            }
        });

    }


    /**
     * 是否支付过
     */
    private boolean isOrderPaid() {
        // Returns true and shows a toast when the stored order is paid, so callers can simply
        // return.
        if (null != payOrder && payOrder.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    private boolean hasOrder() {
        // Reads the id passed in payParams, not payOrder, so an order created on this screen
        // leaves this false.
        return !TextUtils.isEmpty(payParams.getOrderId());
    }

    private void submitPay() {
        // Nothing happens until price data and at least one channel have loaded, so taps made
        // earlier are dropped.
        final boolean hasPayInfo = payOrder != null || payPoint != null;
        final boolean hasChannel = payChannels != null && payChannels.size() > 0;

        if (!hasPayInfo || !hasChannel) {
            return;
        }
        if (isOrderPaid()) {
            return;
        }
        if (!hasOrder()) {
            // 选中了新的优惠券，带优惠券重新创建订单
            if (!TextUtils.isEmpty(selectedCouponId) && !selectedCouponId.equals(appliedCouponId)) {
                final String couponId = appliedCouponId = selectedCouponId;
                payOrder = null;
                payParams.setCouponId(couponId);
                trackCouponUsed();

                createOrder();
                return;
            }
            // 没有订单，创建订单
            if (payOrder == null) {
                createOrder();
                return;
            }
        } else if (!TextUtils.isEmpty(selectedCouponId) && !selectedCouponId.equals(appliedCouponId)) {
            // 有订单并且选中新的优惠券，进行调价操作
            trackCouponUsed();

            final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();

            OrderApi.requestAdjustedPrice(getActivity(), logTag, payOrder.getOrderId(), couponCode, new OnDataCallBack<String>() {
                @Override
                public void onCallBack(String obj) {
                    //加载完毕，取消loading
                    loadingDialog.dismiss();

                    boolean isSuccess = false;
                    if (!TextUtils.isEmpty(obj)) {
                        try {
                            JSONObject jo = new JSONObject(obj);
                            int code = jo.getInt("code");
                            // Codes 200 and 201 count as success; empty text, other codes or
                            // unparsable JSON lead to the network error toast without starting
                            // payment.
                            isSuccess = code == 200 || code == 201;
                            if (isSuccess) {
                                appliedCouponId = selectedCouponId;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (isSuccess) {
                        try {
                            startPay(payChannels.get(selectedChannelIndex));
                        } catch (Exception e) {
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                    }
                }
            });
            return;
        }
        // 已有订单，直接发起支付
        try {
            startPay(payChannels.get(selectedChannelIndex));
        } catch (Exception e) {
        }
    }


    /**
     * 获取价格
     */
    private float getAmount() {
        // With no order id in payParams this reads payPoint, so the no-order path needs the price
        // point loaded first; loadCoupons runs only after that.
        return hasOrder() ? payOrder.getAmount() : payPoint.getAmount();
    }

    /**
     * 获取原价
     */
    private float getOriginAmount() {
        return hasOrder() ? payOrder.getOriginalAmount() : payPoint.getOriginAmount();
    }

    /**
     * 开始支付
     */
    private void startPay(final PayChannelModel paychannel) {
        //加载loading
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // The charge is requested for the current order and channel; the returned string goes to
        // the PayManager2 method that matches the channel's mark.
        OrderApi.requestCharge(getActivity(), logTag, payOrder.getOrderId(), paychannel.getId(), payParams.getAppId(), new OnDataCallBack<String>() {
            @Override
            public void onCallBack(String obj) {
                final String payMark = paychannel.getMark();
                //加载完毕，取消loading
                loadingDialog.dismiss();

                // An empty response means no charge was created, so only the network error toast
                // is shown.
                if (TextUtils.isEmpty(obj)) {
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    if ("alipay_app".equals(payMark)) {
                        //支付宝app支付
                        payManager.payByAlipay(getActivity(), obj, NameXiNaoActivity.this);
                    } else if ("wechat_app".equals(payMark)) {
                        //微信app支付
                        wechatPaying = true;
                        payManager.payByWeChat(getActivity(), obj, NameXiNaoActivity.this);
                    } else if ("wechat_h5".equals(payMark)) {
                        //微信h5
                        wechatPaying = true;
                        payManager.payByIntentUrl(getActivity(), obj, NameXiNaoActivity.this);
                    } else if ("alipay_wap".equals(payMark)) {
                        //支付宝h5支付
                        wechatPaying = true;
                        payManager.payByWebBrowser(getActivity(), obj, NameXiNaoActivity.this);
                    }
                }
            }
        });

    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        payListView = findViewById(com.talvavan.appqingmingjieming.R.id.pay_list_info);
    }


    private boolean hasCustomAmount() {
        // A non-null custom amount replaces the queried amount when coupon prices are computed.
        return payParams.getCustomAmount() != null;
    }

    /**
     * 显示支付失败弹层
     */
    private void showPayFailDialog() {
        // Returns early when the dialog is already showing, so several failure callbacks show one
        // dialog.
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }
        if (failDialog == null) {
            failDialog = new ConfirmDialog(getActivity());
            failDialog.setContentText(R.string.pay_fail_tip);
            // Confirming dismisses the dialog, logs the click and hands feedback to the global
            // event handle.
            failDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    failDialog.dismiss();
                    trackFeedClick(true);
                    handleFeedback();
                }
            });
            failDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    failDialog.dismiss();
                }
            });
        }
        failDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消本页面的请求
        OkGo.getInstance().cancelTag(logTag);
        // payManager is null when onCreate returned early for lack of a case.
        if (payManager != null) {
            payManager.stopWxListening();
        }
    }

    // 用户是否确定退出
    protected boolean exitConfirmed = false;

    @Override
    public void onBackPressed() {
        if (exitConfirmed) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        //提示弹框返回键消息处理
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setContentText(R.string.pay_user_cancel_tip);
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                //用户确定退出
                trackBackClick(true);
                exitConfirmed = true;
                dialog.dismiss();
                Intent intent = new Intent();
                // Status 4 marks a user exit; finishAsPaid uses 2.
                intent.putExtra("pay_status", 4);
                getActivity().setResult(Activity.RESULT_OK, intent);
                // Calls onBackPressed again; with exitConfirmed now true it reaches the default
                // back handling and closes the screen.
                onBackPressed();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                trackBackClick(false);
                //用户取消退出
                exitConfirmed = false;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void payPackage() {

    }

    @Override
    public void showPayPackageDialog() {

    }

    @Override
    public void payTianJiang() {

    }


    /**
     * 处理支付问题反馈
     */
    private void handleFeedback() {
        // The handle is static on PayManager2 and may be null, in which case feedback is skipped.
        IPayEventHandle eventHandle = PayManager2.getEventHandle();
        if (null != eventHandle) {
            eventHandle.onHandleFeedBack(getActivity());
        }
    }

    @Override
    public void onPaySuccess() {
        // The toast is shown before the context check, so it can appear even when the rest is
        // skipped.
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }

        //umeng统计友盟
        MobclickAgent.onEvent(getActivity(), "付费请求成功数");

        // When this screen created the order, payParams has no order id, so the order's status is
        // polled instead of trusting the callback.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            // 无订单 ID，查询订单状态
            queryOrderStatus();
        } else {
            // 有订单 ID，直接按支付成功处理
            trackPayResult(true);
            finishAsPaid();
        }
    }

    @Override
    public void payPackageSuccess() {
        Toast.makeText(this, "支付成功package", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void paySuccessByCode(String code) {
        Toast.makeText(this, "支付成功的Code" + code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFailture() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        // Same split as on success: an order created here is polled, while a passed-in order shows
        // the failure dialog.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrderStatus();
        } else {
            trackPayResult(false);
            showPayFailDialog();
        }
    }

    @Override
    public void onPayCancel() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        // A cancel logs a failed result and leaves the screen open so another channel can be
        // chosen.
        trackPayResult(false);
    }

    /**
     * 查询订单状态
     */
    private void queryOrderStatus() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // Polls payOrder's id, so an order must have been created. payOrder is replaced by the
        // result only when that is non-null.
        OrderApi.pollOrderStatus(getActivity(), logTag, handler, payOrder.getOrderId(), 0, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel orderModel) {
                //加载完毕，取消loading
                loadingDialog.dismiss();

                if (null != orderModel) {
                    payOrder = orderModel;
                }
                // Only a confirmed paid order finishes the screen; otherwise the result is logged
                // as failed and the screen stays.
                if (null != orderModel && orderModel.isPay()) {
                    trackPayResult(true);
                    finishAsPaid();
                } else {
                    trackPayResult(false);
                }
            }
        });
    }


    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        String memberId = payParams.getUserId();
        // A non-empty lingji user id takes precedence over the regular user id as the coupon
        // member id.
        memberId = !TextUtils.isEmpty(payParams.getLingjiUserId()) ? payParams.getLingjiUserId() : memberId;

        OrderApi.queryCouponsSimple(getActivity(), logTag, memberId, payParams.getCouponAppId(), payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), new OnDataCallBack<List<CouponModel>>() {
            @Override
            public void onCallBack(List<CouponModel> couponModels) {
                if (null != couponModels && !couponModels.isEmpty()) {

                    float amount = getAmount();
                    // A custom amount, when set, replaces the queried amount as the price coupons
                    // are checked against.
                    if (hasCustomAmount()) {
                        amount = payParams.getCustomAmount();
                    }

                    for (CouponModel couponModel : couponModels) {
                        CouponModel.ScopeModel scopeModel = couponModel.getScope();
                        //门槛
                        if (scopeModel.getAmount() > amount) {
                            continue;
                        }

                        float price = amount;
                        String type = couponModel.getType();
                        if ("random".equals(type)) {
                            // The larger of the two prices wins, so maxSave caps the deduction.
                            // Example: amount 100, save 30, maxSave 20 gives max(70, 80) = 80.
                            float orderPrice = Math.max(amount - couponModel.getSave(), amount - couponModel.getMaxSave());  //随机券的最大抵扣
                            price = orderPrice;
                        } else if ("discount".equals(type)) {
                            float discount = couponModel.getDiscount();
                            // Discount is a percentage. Example: amount 100, discount 80 gives
                            // 0.8, then max(80, 100 - maxSave 10) = 90; a discount of 0 leaves
                            // max(0, amount - maxSave).
                            discount = (discount == 0) ? 0 : (couponModel.getDiscount() / 100f);
                            discount = Math.max(amount * discount, amount - couponModel.getMaxSave());   //计算折扣后的价格
                            price = discount;
                        } else if ("save".equals(type)) {
                            float orderPrice = Math.max(amount - couponModel.getSave(), amount - couponModel.getMaxSave());
                            price = orderPrice;
                        }
                        String couponDesc = "已选择：" + couponModel.getName();
                        // Storing the id here makes the next submitPay apply this coupon, because
                        // it no longer equals appliedCouponId.
                        selectedCouponId = scopeModel.getCouponId();  //优惠券id
                        couponName = couponModel.getName();  //优惠券名字
                        couponCode = couponModel.getCode(); //优惠券code
                        float originPrice = getOriginAmount();
                        if (hasCustomAmount()) {
                            originPrice = originPrice < 0 ? 0f : payParams.getCustomAmount();
                        }
                        break;
                    }


                }
            }
        });
    }


    private void finishAsPaid() {
        finishWithResult(2);
    }


    private void finishWithResult(final int status) {
        Intent intent = new Intent();
        // The caller receives the current order as JSON along with the status; payOrder may be
        // null if no order was loaded.
        intent.putExtra("pay_order_data", JsonUtil.toJson(payOrder));
        intent.putExtra("pay_status", status);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void trackAddOrder(boolean success) {
        String msg = success ? "添加订单成功" : "添加订单失败";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", msg);
        PayStatistics.trackEvent("V3_Pay_AddOrder", msg);
    }

    private void trackBackClick(boolean isok) {
        String msg = isok ? "确定" : "取消";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_GoBack", msg);
        PayStatistics.trackEvent("V3_Pay_GoBack", msg);
    }

    private void trackPayResult(boolean isok) {
        // Dereferences payOrder and the selected channel, so it must run only after an order and
        // the channel list exist.
        PayStatistics.trackCouponPayDetail(
                payOrder.getOrderId(),
                payOrder.getSubject(),
                String.valueOf(payOrder.getAmount()),
                payChannels.get(selectedChannelIndex).getMark(),
                isok,
                payParams.getModule(),
                null,
                null
        );
    }

    private void trackFeedClick(boolean isBottomText) {
        String source = "底部文字点击";
        if (!isBottomText) {
            source = "弹框点击";
        }
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_Feed", source);
        PayStatistics.trackEvent("V3_Pay_Feed", source);
    }

    private void trackOrderCreated() {
        // Reads the title from the order's pay module, so that module must be present on a newly
        // created order.
        PayStatistics.trackCouponPay(payOrder.getOrderId(), payOrder.getSubject(), String.valueOf(payOrder.getAmount()), payOrder.getPayModule().getTitle(), null, "");
    }

    private void trackPayWay() {
        if (payChannels != null && payChannels.size() > 0) {
            PayChannelModel model = payChannels.get(selectedChannelIndex);
            // A null entry in the list is skipped without logging.
            if (model == null) {
                return;
            }
            String mark = model.getMark();
            String name = model.getName();
            String msg = mark + "_" + name;
            AnalyticsTool.onEvent(getActivity(), "V3_Pay_Way", msg);
            PayStatistics.trackEvent("V3_Pay_Way", msg);
        }
    }

    private void trackCouponUsed() {
        // couponName is set together with selectedCouponId in loadCoupons, and both callers run
        // only when that id is non-empty.
        String coupon = "使用" + couponName + "下单";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_Coupon", coupon);
        PayStatistics.trackEvent("V3_Pay_Coupon", coupon);
    }


}
