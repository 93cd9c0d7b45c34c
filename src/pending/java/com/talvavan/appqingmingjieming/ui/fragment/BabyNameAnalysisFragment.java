/*
 * Shows a baby's chart analysis for the case in userCase and sells the unlock of the full
 * recommended-name list. onCreate restores userCase from saved state or the host activity's intent
 * extras, loads its archive and requests the xiyongshen data that fills the header rows, five
 * element bars and two five-column grids. initView builds the views, and initListeners builds
 * payment parameters, queries pay points and channels, and loads recommended names. The pay and
 * more buttons open the display activity when the archive's tuijianjiming flag is 1; otherwise
 * they open the pay-again dialog, which runs startPay, then createOrder, then payWithChannel.
 * Payment results arrive through the InnerPayCallback methods or onResume and are checked by
 * polling the order; a paid order sets the flag, saves the archive and finishes the host activity.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameDisplayAndPayActivity;
import com.talvavan.appqingmingjieming.ui.adapter.NamesListRcyAdapter;
import com.talvavan.appqingmingjieming.ui.adapter.GridDividerDecoration;
import com.talvavan.appqingmingjieming.ui.adapter.BaZiPanAdapter;
import com.talvavan.appqingmingjieming.ui.adapter.XiYongShenAdapter;
import com.talvavan.appqingmingjieming.ui.dialog.NameBabyPayAgainDialog;
import com.talvavan.appqingmingjieming.ui.dialog.BabyMainDialog;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameViewModel;
import com.talvavan.appqingmingjieming.utils.NameBeanConverter;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.appqingmingjieming.view.BanScrollSeekBar;
import com.talvavan.lib.base.BaseSimpleFragment;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.NamesApiBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayStatistics;
import com.talvavan.pay.ConfirmDialog;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.ListIterator;

import oms.mmc.tools.AnalyticsTool;

/**
 * The fragment is its own payment callback: payWithChannel passes this to PayManager2, so
 * onPaySuccess, onPayFailture and onPayCancel run on this instance.
 */
public class BabyNameAnalysisFragment extends BaseSimpleFragment implements NameListNameFragment.OnListFragmentInteractionListener, InnerPayCallback {
    /**
     * Used as the request tag for every OrderApi call, and cancelled with OkGo in onDestroy.
     */
    private static final String TAG = BabyNameAnalysisFragment.class.getSimpleName();
    private ArchiveManager archiveControl;
    private NameViewModel viewModel;
    private NameUserCaseViewModel shareViewModel;
    private PayManager2 payManager;
    /**
     * Price key read from online config in onCreate and handed to the pay-again dialog.
     */
    private String payKey;
    /**
     * Archive record for userCase's archive id; its unlock flag decides whether the pay buttons
     * open results or the pay dialog, and finishWithUnlock writes that flag back.
     */
    private BaseArchiveBean archive;
    private ConfirmDialog payTipDialog;
    private ImageView topLeftImage;
    private ImageView topRightImage;
    private TextView topLeftText;
    private ConfirmDialog payFailDialog;
    private String payCode;
    /**
     * Null until createOrder gets an order back; startPay uses this to choose between creating an
     * order and paying the existing one, and each status poll replaces it.
     */
    private PayOrderModel payOrderModel;
    /**
     * Channels left after filterChannels; selectedChannelIndex indexes into this filtered list,
     * not into the server's list.
     */
    private List<PayChannelModel> payChannels;
    private IPay payProvider;
    /**
     * Set only for the wechat_app, wechat_h5 and alipay_wap channels, which leave the app;
     * onResume clears it and polls the order once.
     */
    private boolean isPaying = false;
    /**
     * 支付参数
     */
    private PayParams payParams;
    /**
     * 支付积分信息
     */
    private PayPointModel payPointModel;
    /**
     * Analytics label sent with the success event; the pay-again dialog overwrites it before
     * paying.
     */
    private String payArea = "主支付区域";

    private BabyMainDialog loadingDialog;

    private TextView barTitleText;

    private RecyclerView baziRecycler;
    private RecyclerView xiyongshenRecycler;
    private ApiXiyongshenBean.DataBean xiyongshenData;
    private BaZiPanAdapter baziAdapter;
    private XiYongShenAdapter xiyongshenAdapter;

    private TextView genderText;
    private TextView nameText;
    private TextView solarText;
    private TextView lunarText;
    private BanScrollSeekBar goldSeekBar;
    private BanScrollSeekBar woodSeekBar;
    private BanScrollSeekBar waterSeekBar;
    private BanScrollSeekBar fireSeekBar;
    private BanScrollSeekBar earthSeekBar;
    private TextView goldText;
    private TextView woodText;
    private TextView waterText;
    private TextView fireText;
    private TextView earthProgressText;

    /**
     * Handed to OrderApi.pollOrderStatus so it can schedule its polling.
     */
    private Handler handler;

    private NamesListRcyAdapter namesAdapter;
    private NameV3PayHelper payHelper;

    @Override
    public void goToMark() {

    }

    @Override
    public void showPayPackageDialog() {

    }

    @Override
    public void payPackage() {

    }


    /**
     * 支付回调监听
     */
    private void initPayHelper() {
        // A new helper is built on every initPayParams call, so each rebuild of the parameters
        // uses the current activity.
        payHelper = new NameV3PayHelper(getActivity(), new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void refreshView(String type, String pois) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Read from the arguments in onCreate and passed to the xiyongshen request.
     */
    private boolean openAnalyzeGender;

    /**
     * 创建实例，参数放入 arguments
     */
    public static BabyNameAnalysisFragment newInstance(boolean openAnalyzeGender) {
        // The flag travels in the arguments Bundle so it survives fragment recreation; onCreate
        // reads it back under the same key.
        BabyNameAnalysisFragment fragment = new BabyNameAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("openAnalyzeGender", openAnalyzeGender);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 生辰信息
     */
    private UserCaseBean userCase;
    /**
     * 选中的支付通道下标
     */
    private int selectedChannelIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.name_baby_fragment_analysis;
    }

    @Override
    protected void initView() {
        // Toolbar setup: only the left image is shown, and it acts as the back button through the
        // activity.
        topLeftText = (TextView) findView(R.id.tv_top_left);
        topLeftImage = (ImageView) findView(R.id.iv_top_left);
        topRightImage = (ImageView) findView(R.id.iv_top_right);

        barTitleText = (TextView) findView(R.id.tv_bar_title);
        barTitleText.setText(R.string.name_tab_good);

        topLeftText.setVisibility(View.GONE);
        topLeftImage.setVisibility(View.VISIBLE);
        topRightImage.setVisibility(View.GONE);

        topLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getActivity().onBackPressed();
            }
        });

        baziRecycler = (RecyclerView) findView(R.id.rcy_bazipaipang);
        xiyongshenRecycler = (RecyclerView) findView(R.id.rcy_xiyongshen);

        // Both grids use five columns with divider decoration and are made non-focusable so they
        // do not take focus inside the scrolling page.
        baziAdapter = new BaZiPanAdapter(getActivity());
        xiyongshenAdapter = new XiYongShenAdapter(getActivity());

        baziRecycler.addItemDecoration(new GridDividerDecoration(getActivity()));
        baziRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        baziRecycler.setAdapter(baziAdapter);
        baziRecycler.setFocusable(false);

        xiyongshenRecycler.addItemDecoration(new GridDividerDecoration(getActivity()));
        xiyongshenRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        xiyongshenRecycler.setAdapter(xiyongshenAdapter);
        xiyongshenRecycler.setFocusable(false);

        genderText = (TextView) findView(R.id.tv_gender);
        nameText = (TextView) findView(R.id.tv_name);
        solarText = (TextView) findView(R.id.tv_solar);
        lunarText = (TextView) findView(R.id.tv_lunar);
        goldSeekBar = (BanScrollSeekBar) findView(R.id.sb_jin);
        woodSeekBar = (BanScrollSeekBar) findView(R.id.sb_mu);
        waterSeekBar = (BanScrollSeekBar) findView(R.id.sb_shui);
        fireSeekBar = (BanScrollSeekBar) findView(R.id.sb_huo);
        earthSeekBar = (BanScrollSeekBar) findView(R.id.sb_tu);
        goldText = (TextView) findView(R.id.tv_jin);
        woodText = (TextView) findView(R.id.tv_mu);
        waterText = (TextView) findView(R.id.tv_shui);
        fireText = (TextView) findView(R.id.tv_huo);
        earthProgressText = (TextView) findView(R.id.tv_tu);

        RecyclerView namesRecycler = (RecyclerView) findView(R.id.list);
        namesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The size callbacks switch userCase between Single and Double, then rerun initListeners,
        // which rebuilds the payment parameters and reloads names for the new size. The gender
        // callbacks rerun it without changing userCase here.
        namesAdapter = new NamesListRcyAdapter(getActivity(), payCode, this, new NamesListRcyAdapter.CallBackListener() {
            @Override
            public void onClickLeft() {
                userCase.setSize(UserCaseBean.Size.Single);
                initListeners();
            }

            @Override
            public void onClickRight() {
                userCase.setSize(UserCaseBean.Size.Double);
                initListeners();
            }

            @Override
            public void onClickMale() {
                initListeners();
            }

            @Override
            public void onClickFemale() {
                initListeners();
            }
        }, null);
        namesAdapter.setItemType(3);
        namesRecycler.setAdapter(namesAdapter);
        // userCase was set by readArguments in onCreate, which runs before initView; if neither
        // saved state nor intent extras held a bundle, it is still null here.
        namesAdapter.setUserCase(userCase);
        namesRecycler.setFocusable(false);

        findView(R.id.name_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                AnalyticsTool.onEvent(getActivity(), "V470_wanliuye_lijichakan");
                // Both buttons share this rule: flag 1 means the service is already paid, so the
                // display activity opens directly; any other value opens the pay dialog.
                if (archive.getUnlock().getTuijianjiming() == 1) {
                    NameDisplayAndPayActivity.launch(getActivity(), userCase, "gaofenjiming", "dangan");
                } else {
                    showPayAgainDialog();
                }
            }
        });
        findView(R.id.name_list_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                AnalyticsTool.onEvent(getActivity(), "V470_wanliuye_chakangengduo");
                if (archive.getUnlock().getTuijianjiming() == 1) {
                    NameDisplayAndPayActivity.launch(getActivity(), userCase, "gaofenjiming", "dangan");
                } else {
                    showPayAgainDialog();
                }
            }
        });

        // This dialog is the one built in onCreate, so it exists by the time the view is set up.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    protected void initListeners() {
        initPayParams();
        loadRecommendNames();
    }

    protected void initPayParams() {
        initPayHelper();
        // Params are built for userCase with a fixed product id and the gaofenjiming service key;
        // when the helper returns null, no pay point or channel query is made and startPay later
        // finds nothing ready.
        payParams = payHelper.buildSingleServiceParams(userCase, "100260006", "gaofenjiming");
        if (payParams != null) {
            // The product list is written into the params as a JSON string and the list field is
            // then nulled, so only the string form goes into later order requests.
            payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
            payParams.setProducts(null);
            loadPayPoint();
            loadPayChannels();
        }
    }

    @Override
    public void onAnalysis(NameBean item, boolean isSelect) {
        // The shared userCase is updated with the chosen given name before the analysis activity
        // is launched with it.
        userCase.setGivenName(item.getGivenNamesString());
        NameAnalysisActivity.launch(getActivity(), userCase, item, true, "xiaojiming", "babyanalyisis", isSelect);
    }

    @Override
    public void onCreate(Bundle onSaveInstance) {
        super.onCreate(onSaveInstance);
        payManager = new PayManager2();
        archiveControl = ArchiveManager.getInstance();
        // Read before readArguments, because readArguments starts loadXiyongshen, which sends this
        // flag.
        openAnalyzeGender = getArguments() != null && getArguments().getBoolean("openAnalyzeGender");
        // On recreation the bundle is the saved state when it holds the user case; otherwise it is
        // the host activity's intent extras.
        Bundle bundle = onSaveInstance != null && onSaveInstance.containsKey("userCase") ? onSaveInstance : null;
        // With no saved state holding a user case, the host activity's intent extras are used; if
        // they are null too, readArguments returns and userCase stays null.
        if (bundle == null && getActivity().getIntent().getExtras() != null) {
            bundle = getActivity().getIntent().getExtras();
        }
        readArguments(bundle);
        handler = new Handler();
        if (getActivity() != null) {
            // Both view models are scoped to the host activity, so they are shared with other
            // fragments of the same activity.
            shareViewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
            viewModel = ViewModelProviders.of(getActivity()).get(NameViewModel.class);
        }
        loadingDialog = new BabyMainDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);

        payKey = OnlineConfigUtils.getGaofenPriceV470();

        AnalyticsTool.onEvent(getActivity(), "V105_selling_point_page_show");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userCase != null) {
            outState.putSerializable("userCase", userCase);
        }
    }

    /**
     * 接收参数
     *
     * @param savedInstanceState
     */
    private void readArguments(@Nullable Bundle savedInstanceState) {
        // archiveControl must already be set, which is why onCreate assigns it before calling this
        // method.
        if (savedInstanceState == null) {
            return;
        }
        userCase = (UserCaseBean) savedInstanceState.getSerializable("userCase");
        // The archive is looked up fresh from the database by the case's archive id, so an unlock
        // saved earlier is seen here.
        archive = archiveControl.toArchiveBean(archiveControl.getContact(userCase.getArchiveId()));

        loadXiyongshen();
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops outstanding OkGo requests tagged with TAG, the tag passed to each OrderApi call,
        // so their callbacks are not run for this fragment.
        OkGo.getInstance().cancelTag(TAG);
        payManager.release();
        if (namesAdapter != null) {
            namesAdapter.release();
        }
        PayStatistics.trackPageStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (payProvider != null) {
            payProvider = null;
        }
    }

    /**
     * 支付成功
     */
    @Override
    public void onPaySuccess() {
        // The SDK's success is not taken at face value: the order is polled, and only a paid
        // status unlocks.
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }

        MobclickAgent.onEvent(getActivity(), "付费请求成功数");
        refreshOrderStatus();

    }

    /**
     * 支付失败
     */
    @Override
    public void onPayFailture() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        // With no order id on the params, the order status is polled instead, so the result comes
        // from the server's answer; otherwise the failure is reported and the failure dialog is
        // shown.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            refreshOrderStatus();
        } else {
            reportPayResult(false);
            showPayFailDialog();
        }
    }

    /**
     * 支付取消
     */
    @Override
    public void onPayCancel() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        reportPayResult(false);
    }

    /**
     * 是否获取积分
     */
    private void loadPayPoint() {
        // The returned model is kept only if non-null; startPay counts either a pay point model or
        // an existing order as ready to pay.
        if (payParams == null) {
            return;
        }
        OrderApi.queryPayPoints(getActivity(), TAG, payParams, new OnDataCallBack<PayPointModel>() {
            @Override
            public void onCallBack(PayPointModel payPointModel) {
                // Callbacks can arrive after the fragment is detached; isAdded stops them from
                // touching the activity or views.
                if (!isAdded()) {
                    return;
                }
                if (payPointModel != null) {
                    BabyNameAnalysisFragment.this.payPointModel = payPointModel;
                }

            }
        });
    }

    /**
     * 加载支付通道：支付宝、微信
     */
    private void loadPayChannels() {
        // A null or empty channel list returns before filterChannels, leaving payChannels
        // unchanged; while it is still null, startPay does nothing.
        OrderApi.queryPayChannels(getActivity(), TAG, payParams.getAppId(), new OnDataCallBack<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> channelModel) {
                if (!isAdded()) {
                    return;
                }
                if (channelModel == null || channelModel.getList() == null || channelModel.getList().isEmpty()) {
                    return;
                }
                filterChannels(channelModel.getList());

            }
        });
    }

    /**
     * 刷新订单状态
     */
    private void refreshOrderStatus() {
        // Polling starts at count 0 and shows its own loading dialog; the order returned replaces
        // payOrderModel, and a paid result reports success and unlocks, while anything else,
        // including null, reports failure.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.pollOrderStatus(getActivity(), TAG, handler, payOrderModel.getOrderId(), 0, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel orderModel) {
                if (!isAdded()) {
                    return;
                }
                loadingDialog.dismiss();
                payOrderModel = orderModel;
                if (payOrderModel != null && payOrderModel.isPay()) {
                    reportPayResult(true);
                    finishWithUnlock();
                } else {
                    reportPayResult(false);
                }
            }
        });
    }

    /**
     * 根据微信SDK是否存在及微信是否安装，过滤掉不可用的支付通道
     */
    private void filterChannels(List<PayChannelModel> list) {
        boolean useWeChatSDK;
        try {
            // The wechat_app channel needs the SDK class to be present; loading it by name tells
            // whether it is bundled without linking to it.
            Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            useWeChatSDK = true;
        } catch (Exception e) {
            useWeChatSDK = false;
        }
        boolean installWeChat = PayManager2.isWeChatInstalled(getActivity());
        ListIterator<PayChannelModel> iterator = list.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel next = iterator.next();
            // Example: with channels alipay_app, wechat_app and wechat_h5 and the app not
            // installed, only alipay_app remains; installed but with the SDK class missing,
            // alipay_app and wechat_h5 remain. A channel matches at most one mark, so remove is
            // never called twice for one element.
            if ("wechat_app".equals(next.getMark()) &&
                    (!useWeChatSDK || !installWeChat)) {
                iterator.remove();
            }
            if ("wechat_h5".equals(next.getMark()) &&
                    !installWeChat) {
                iterator.remove();
            }
        }
        payChannels = list;
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Each order request is counted before sending; trackAddOrderResult counts its outcome.
        MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        MobclickAgent.onEvent(getActivity(), "起名订单下单请求数");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.submitOrder(getActivity(), TAG, payParams, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel orderModel) {
                if (!isAdded()) {
                    return;
                }
                loadingDialog.dismiss();
                if (orderModel == null) {
                    trackAddOrderResult(false);
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    MobclickAgent.onEvent(getActivity(), "起名订单下单成功数");
                    trackAddOrderResult(true);
                    payOrderModel = orderModel;
                    reportOrderPlaced();
                    // An order that comes back already paid unlocks at once; otherwise startPay
                    // runs again, and since payOrderModel is now set it goes straight to
                    // payWithChannel.
                    if (payOrderModel.isPay()) {
                        finishWithUnlock();
                    } else {
                        startPay();
                    }
                }
            }
        });
    }

    /**
     * 已经付费则返回true
     */
    private boolean isOrderPaid() {
        // Shows a toast before returning true, so callers only need to stop.
        if (payOrderModel != null && payOrderModel.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    /**
     * 向服务器请求支付信息，并调起对应渠道支付
     */
    private void payWithChannel(final PayChannelModel payChannel) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // The charge request uses the current order id, the chosen channel's id and the params'
        // app id; an empty reply shows a network error toast and starts nothing.
        OrderApi.requestCharge(getActivity(), TAG, payOrderModel.getOrderId(), payChannel.getId(), payParams.getAppId(), new OnDataCallBack<String>() {
            @Override
            public void onCallBack(String chargeInfo) {
                if (!isAdded()) {
                    return;
                }
                String payType = payChannel.getMark();
                loadingDialog.dismiss();
                if (TextUtils.isEmpty(chargeInfo)) {
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    MobclickAgent.onEvent(getActivity(), "付费请求数");
                    // alipay_app does not set isPaying, so its result comes only through the pay
                    // callbacks; the other three marks set it so onResume polls when the user
                    // comes back. A mark matching none of the four starts no payment.
                    if ("alipay_app".equals(payType)) {
                        payManager.payByAlipay(getActivity(), chargeInfo, BabyNameAnalysisFragment.this);
                    } else if ("wechat_app".equals(payType)) {
                        isPaying = true;
                        payManager.payByWeChat(getActivity(), chargeInfo, BabyNameAnalysisFragment.this);
                    } else if ("wechat_h5".equals(payType)) {
                        isPaying = true;
                        payManager.payByWeChatH5(getActivity(), chargeInfo, BabyNameAnalysisFragment.this);
                    } else if ("alipay_wap".equals(payType)) {
                        isPaying = true;
                        payManager.payByAlipayWap(getActivity(), chargeInfo, BabyNameAnalysisFragment.this);
                    }
                }
            }
        });
    }

    /**
     * 页面返回
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so the poll runs once per return; with no order yet there is
        // nothing to poll.
        if (isPaying) {
            isPaying = false;
            if (payOrderModel != null) {
                refreshOrderStatus();
            }
        }
    }


    @Override
    public void onSelectTab(String category) {

    }

    private void loadXiyongshen() {
        // When no core name service is registered, the header stays unfilled.
        CoreNameService service = ServiceManager.getInstance().getCoreNameService();
        if (service != null) {
            service.getXiyongshen(this, userCase, openAnalyzeGender, new DataCallBack() {
                @Override
                public void get(Object data) {
                    if (data instanceof ApiXiyongshenBean) {
                        setColoredText(genderText, getString(R.string.name_gender_index), ((ApiXiyongshenBean) data).getData().getGenderText());
                        // The name row takes the family name from userCase, not from the response;
                        // the other rows come from the response.
                        setColoredText(nameText, getString(R.string.name_name_index), userCase.getName().getFamilyName());
                        setColoredText(solarText, getString(R.string.name_solar_index), ((ApiXiyongshenBean) data).getData().getSolarText());
                        setColoredText(lunarText, getString(R.string.name_lunar_index), ((ApiXiyongshenBean) data).getData().getLunarText());
                        // Bars take the whole-number part of each percentage string, while the
                        // text views show the strings unchanged.
                        goldSeekBar.setProgress(parsePercent(((ApiXiyongshenBean) data).getData().getGoldProgressStr()));
                        woodSeekBar.setProgress(parsePercent(((ApiXiyongshenBean) data).getData().getWoodProgressStr()));
                        waterSeekBar.setProgress(parsePercent(((ApiXiyongshenBean) data).getData().getWaterProgressStr()));
                        fireSeekBar.setProgress(parsePercent(((ApiXiyongshenBean) data).getData().getFireProgressStr()));
                        earthSeekBar.setProgress(parsePercent(((ApiXiyongshenBean) data).getData().getEarthProgressStr()));
                        goldText.setText(((ApiXiyongshenBean) data).getData().getGoldProgressStr());
                        woodText.setText(((ApiXiyongshenBean) data).getData().getWoodProgressStr());
                        waterText.setText(((ApiXiyongshenBean) data).getData().getWaterProgressStr());
                        fireText.setText(((ApiXiyongshenBean) data).getData().getFireProgressStr());
                        earthProgressText.setText(((ApiXiyongshenBean) data).getData().getEarthProgressStr());
                        baziAdapter.bindData((ApiXiyongshenBean) data);
                        xiyongshenAdapter.bindData((ApiXiyongshenBean) data);
                        // The data bean is kept for later use after being bound to both grid
                        // adapters.
                        xiyongshenData = ((ApiXiyongshenBean) data).getData();
                    }
                }
            });
        }
    }

    private void loadRecommendNames() {
        CoreNameService service = ServiceManager.getInstance().getCoreNameService();
        if (service != null) {
            // Requests the tuijian category for userCase; the result goes to handleNamesResult.
            service.getNames(this, userCase, "tuijian", data -> handleNamesResult(data), true);
        }
    }

    private void handleNamesResult(@Nullable Object data) {
        // Cases: a non-NamesApiBean result returns with no change; an empty name list shows the
        // empty state; a non-empty list replaces the adapter's items; null data or a null list
        // shows the error state.
        if (data != null) {
            if (!(data instanceof NamesApiBean)) {
                return;
            }
            NamesApiBean namesBean = (NamesApiBean) data;
            if (namesBean.getName() != null && namesBean.getName().isEmpty()) {
                namesAdapter.showEmpty();
                return;
            }
            if (namesBean.getName() != null && !namesBean.getName().isEmpty()) {
                // The adapter is cleared and notified before the new items are added, so names
                // from an earlier size or gender do not remain.
                namesAdapter.clear();
                namesAdapter.notifyDataSetChanged();
                namesAdapter.addData(NameBeanConverter.buildNameBeans(namesBean, "tuijian", 5));
                return;
            }
        }
        namesAdapter.showError();
    }

    private void setColoredText(TextView textView, String text1, String text2) {
        // Only text2 is coloured. Example: text1 "Gender: " (8 chars) and text2 "Boy" (3 chars)
        // give a span over 8 to 11, so the label keeps its default colour.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text1 + text2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.nameTextColor1));
        spanBuilder.setSpan(colorSpan, text1.length(), text1.length() + text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanBuilder);
    }

    private int parsePercent(String percent) {
        double value = 0;
        try {
            // Example: "37.5%" becomes "37.5", parses to 37.5 and is cast to 37; a string that
            // does not parse leaves value at 0.
            value = Double.parseDouble(percent.replace("%", "").trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return (int) value;
    }

    /**
     * Built on the first show and reused, so its callback and price key are fixed at that first
     * call.
     */
    private NameBabyPayAgainDialog payAgainDialog;

    private void showPayAgainDialog() {
        if (payAgainDialog == null) {
            payAgainDialog = new NameBabyPayAgainDialog(getActivity(), new NameBabyPayAgainDialog.PayAgainCallback() {
                @Override
                public void onPayAgain(int status) {
                    // Status 0 selects filtered channel index 1 and status 1 selects index 0;
                    // either way payArea is relabelled before paying. Any status dismisses the
                    // dialog.
                    if (status == 0) {
                        payArea = "挽留页支付弹窗";
                        AnalyticsTool.onEvent(getActivity(), "V105_pay1_button_click", "挽留页支付弹窗");
                        selectedChannelIndex = 1;
                        startPay();
                    } else if (status == 1) {
                        payArea = "挽留页支付弹窗";
                        AnalyticsTool.onEvent(getActivity(), "V105_pay1_button_click", "挽留页支付弹窗");
                        selectedChannelIndex = 0;
                        startPay();
                    }
                    payAgainDialog.dismiss();
                }
            }, payKey);
            payAgainDialog.setCanceledOnTouchOutside(false);
        }
        payAgainDialog.show();
    }

    private void startPay() {
        AnalyticsTool.onEvent(getActivity(), "V105_all_pay_click", "高分吉名");
        // Ready means an order or a pay point model exists and at least one channel survived
        // filtering; if not, the tap only logs the event.
        boolean isParamsReady = ((payOrderModel != null || payPointModel != null) && payChannels != null && payChannels.size() > 0);
        if (!isParamsReady) return;

        if (isOrderPaid()) {
            return;
        }

        // No order yet means an order is created first; createOrder calls startPay again once the
        // order arrives.
        if (payOrderModel == null) {
            createOrder();
        } else {
            try {
                // If selectedChannelIndex is past the end of the filtered list, get throws and the
                // catch leaves the tap with no effect; status 0 from the dialog needs at least two
                // channels.
                payWithChannel(payChannels.get(selectedChannelIndex));
            } catch (Exception e) {
            }
        }
    }


    /**
     * 支付成功后来到此处
     */
    private void finishWithUnlock() {
        AnalyticsTool.onEvent(getActivity(), "V105_pay1_success", payArea);
        AnalyticsTool.onEvent(getActivity(), "V105_all_pay_sucess", "高分吉名");
        // The unlock is saved to the archive before the display activity is launched, so any later
        // lookup of this archive sees tuijianjiming as 1. The host activity is then finished, so
        // the user does not come back to this sales screen.
        if (payProvider != null) {
            payProvider.paySuccessByCode(payCode);
        }
        archive.getUnlock().setTuijianjiming(1);
        archiveControl.saveArchive(archive);

        NameDisplayAndPayActivity.launch(getActivity(), userCase, "gaofenjiming", "dangan");
        getActivity().finish();
    }


    /**
     * 上报支付结果
     */
    private void reportPayResult(boolean result) {
        // The channel mark reported is the one at selectedChannelIndex in the filtered list,
        // together with the current order's id, subject and amount.
        PayStatistics.trackCouponPayDetail(payOrderModel.getOrderId(), payOrderModel.getSubject(), String.valueOf(payOrderModel.getAmount()), payChannels.get(selectedChannelIndex).getMark(), result, payParams.getModule(), null, null);
    }

    /**
     * 显示支付失败弹窗
     */
    private void showPayFailDialog() {
        // One dialog instance is reused and not shown twice; a visible pay tip dialog is dismissed
        // so the two do not stack.
        if (payFailDialog != null && payFailDialog.isShowing()) {
            return;
        }
        if (payFailDialog == null) {
            payFailDialog = new ConfirmDialog(getActivity());
            payFailDialog.setContentText(R.string.pay_fail_tip);
            payFailDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    payFailDialog.dismiss();
                    // Confirming counts a dialog click and opens the payment feedback page, if
                    // PayManager2 has an event handler.
                    trackFeedClick(false);
                    openPayFeedback();
                }
            });
            payFailDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    payFailDialog.dismiss();
                }
            });
        }
        if (payTipDialog != null && payTipDialog.isShowing()) {
            payTipDialog.dismiss();
        }
        payFailDialog.show();
    }

    /**
     * 上报下单信息
     */
    private void reportOrderPlaced() {
        // Sent once per created order, right after createOrder stores it.
        PayStatistics.trackCouponPay(payOrderModel.getOrderId(), payOrderModel.getSubject(), String.valueOf(payOrderModel.getAmount()), payParams.getModule(), null, null);
    }

    /**
     * 打开支付反馈页面
     */
    private void openPayFeedback() {
        IPayEventHandle eventHandle = PayManager2.getEventHandle();
        if (eventHandle != null) {
            eventHandle.onHandleFeedBack(getActivity());
        }
    }

    /**
     * 弹出或点击上报
     *
     * @param isBottomClick
     */
    private void trackFeedClick(boolean isBottomClick) {
        // Only the dialog path calls this, with false, so the label sent from here is always 弹框点击.
        String chatstr = isBottomClick ? "底部文字点击" : "弹框点击";
        MobclickAgent.onEvent(getActivity(), "V3_Pay_Feed", chatstr);
        PayStatistics.trackEvent("V3_Pay_Feed", chatstr);
    }

    /**
     * 添加订单结果上报
     *
     * @param isSuccess
     */
    private void trackAddOrderResult(boolean isSuccess) {
        final String res = isSuccess ? "添加订单成功" : "添加订单失败";
        // The same event name carries both outcomes; the label tells success from failure.
        MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", res);
        PayStatistics.trackEvent("V3_Pay_AddOrder", res);
    }

}
