/*
 * Runs a full-screen package purchase dialog. It builds payment parameters from the activity's
 * user case, then loads the product info and the payment channels in parallel. Picking a channel
 * calls startPay, which places an order through addOrder when none exists and then requests a
 * charge string for that channel and hands it to PayManager2. Results arrive through the
 * InnerPayCallback methods or, for channels that leave the app, through an order status query in
 * onResume. A confirmed payment notifies the host through IPay and dismisses the dialog, while a
 * failure or cancellation shows a ConfirmDialog.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.talvavan.lib.base.BaseDialogFragment;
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
import oms.mmc.util.JsonParser;

public class PayPackageDialog extends BaseDialogFragment implements InnerPayCallback, View.OnClickListener {

    private NameUserCaseViewModel userCaseViewModel;
    /**
     * Index into payChannels of the channel the user last picked. The adapter callback sets it
     * before startPay runs, and logPayResult reads it again, so it must stay within the filtered
     * channel list.
     */
    private int selectedPosition = 0;

    private LoadStateView payInfoLoadView;
    private RecyclerView payListView;
    private NamePayWayRcyAdapter payWayAdapter;
    private LoadStateView payListLoadView;
    /**
     * Product info from queryPayPoints. startPay needs either this or an existing order before it
     * goes on.
     */
    private PayPointModel payPointModel;
    /**
     * Channel list after showPayChannels has dropped unusable WeChat entries. The same list backs
     * the adapter, so adapter positions index it directly.
     */
    private List<PayChannelModel> payChannels;
    private IPay payCallback;
    private PayManager2 payManager;
    private Handler handler;
    /**
     * Current order. It is null until addOrder succeeds, loadPayParams resets it to null, and
     * every status query result replaces it, even a null one.
     */
    private PayOrderModel payOrderModel;
    private ConfirmDialog failDialog;
    private ConfirmDialog cancelDialog;
    /**
     * Set only for channels that leave the app (wechat_app, wechat_h5, alipay_wap), so onResume
     * knows to query the order status once on return.
     */
    private boolean payInProgress = false;
    /**
     * Built from the user case in loadPayParams. Its product list is moved into a JSON string
     * before any request uses it.
     */
    private PayParams payParams;
    private ImageView payInfoImage;
    private String imageUrl;
    private NameV3PayHelper v3PayHelper;


    /**
     * Places an order for payParams behind a loading dialog. On success the order is stored, and
     * payment finishes at once if the server already reports it paid. Otherwise startPay runs
     * again, and because payOrderModel is now set it skips ordering and goes straight to pay. A
     * null result only shows a network toast and leaves payOrderModel null.
     */
    private void addOrder() {
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        MobclickAgent.onEvent(getActivity(), "起名订单下单请求数");
        MobclickAgent.onEvent(getActivity(), "V100_taocanxinao", "taocan_xiadan");

        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");
        final LoadingDialog loaddialog = new LoadingDialog(getActivity());
        loaddialog.show();
        OrderApi.submitOrderResolvingInstallation(getActivity(), "NamePayPackageDialogFragment", payParams, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel data) {
                loaddialog.dismiss();
                // The response may arrive after the fragment is detached, when getActivity would
                // be null, so all UI work and logging are skipped then.
                if (!isAdded()) return;
                if (data == null) {
                    logAddOrderResult(false);
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    MobclickAgent.onEvent(getActivity(), "起名订单下单成功数");
                    logAddOrderResult(true);
                    payOrderModel = data;
                    logOrderCreated();
                    if (payOrderModel.isPay()) {
                        finishPaySuccess();
                    } else {
                        startPay();
                    }
                }
            }
        });
    }

    /**
     * Keeps startPay from paying an order twice. It returns true, and shows a toast, only when an
     * order exists that is already marked paid.
     */
    private boolean isOrderPaid() {
        if (payOrderModel != null && payOrderModel.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    /**
     * Lazily builds one reusable cancel-tip dialog whose two buttons both just dismiss it.
     * Returning early while it is showing stops repeated cancel callbacks from stacking dialogs.
     */
    private void showCancelDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            return;
        }
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(getActivity());
            cancelDialog.setContentText(com.talvavan.pay.R.string.pay_cancel_tip);
            cancelDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    cancelDialog.dismiss();
                }
            });
            cancelDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    cancelDialog.dismiss();
                }
            });
        }

        cancelDialog.show();
    }

    /**
     * Asks the server for the current order's status and treats only a paid result as success. It
     * needs payOrderModel to be non-null. The result replaces payOrderModel even when null, so
     * after a null result the next startPay goes through addOrder again.
     */
    private void queryOrder() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        OrderApi.pollOrderStatus(getActivity(), "NamePayPackageDialogFragment", handler, payOrderModel.getOrderId(), 0, new OnDataCallBack<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel data) {
                loadingDialog.dismiss();
                if (!isAdded()) return;
                payOrderModel = data;
                if (data == null || !data.isPay()) {
                    logPayResult(false);
                    showFailDialog();
                } else {
                    logPayResult(true);
                    finishPaySuccess();
                }
            }
        });
    }

    private void logAddOrderResult(boolean success) {
        String label = success ? "添加订单成功" : "添加订单失败";

        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", label);
        PayStatistics.trackEvent("V3_Pay_AddOrder", label);
    }

    private void logPayResult(boolean success) {
        // 订单查询失败时没有订单信息可记录
        if (payOrderModel == null) {
            return;
        }
        // Reads payChannels.get(selectedPosition), so this may only run after showPayChannels has
        // filled the list. The channel mark tells which payment method the result belongs to.
        PayStatistics.trackCouponPayDetail(payOrderModel.getOrderId(),
                payOrderModel.getSubject(),
                String.valueOf(payOrderModel.getAmount()),
                payChannels.get(selectedPosition).getMark(),
                success,
                payParams.getModule(),
                null,
                null);
    }

    private void logFeedClick(boolean bottom) {
        String label = bottom ? "底部文字点击" : "弹框点击";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_Feed", label);
        PayStatistics.trackEvent("V3_Pay_Feed", label);
    }

    /**
     * Must run after payOrderModel is set. addOrder calls it right after storing the new order.
     */
    private void logOrderCreated() {
        PayStatistics.trackCouponPay(payOrderModel.getOrderId(),
                payOrderModel.getSubject(),
                String.valueOf(payOrderModel.getAmount()),
                payParams.getModule(),
                null,
                null);
    }

    /**
     * Uses the same lazy single-instance pattern as showCancelDialog. Its confirm button also logs
     * the click and opens feedback through the global event handle.
     */
    private void showFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }
        if (failDialog == null) {
            failDialog = new ConfirmDialog(getActivity());
            failDialog.setContentText(com.talvavan.pay.R.string.pay_fail_tip);
            failDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    failDialog.dismiss();
                    logFeedClick(false);
                    openFeedback();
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

        // Closes a visible cancel dialog first, so the fail dialog is the only prompt on screen.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }

        failDialog.show();
    }

    private void openFeedback() {
        // The event handle is global and may be unset, in which case the feedback button only
        // dismisses the dialog.
        IPayEventHandle eventHandle = PayManager2.getEventHandle();
        if (eventHandle != null) {
            eventHandle.onHandleFeedBack(getActivity());
        }
    }

    /**
     * Loads product info for payParams. It does nothing until loadPayParams has built them.
     */
    private void loadPayPoints() {
        if (payParams == null) {
            return;
        }
        showPayInfoState(1);
        OrderApi.queryPayPoints(getActivity(), "NamePayPackageDialogFragment", payParams, new OnDataCallBack<PayPointModel>() {
            @Override
            public void onCallBack(PayPointModel data) {
                if (!isAdded()) return;
                // State 1 marks the pending request, and the result switches to 4 on data or 2 on
                // a null response. A null response leaves any earlier payPointModel in place.
                int state = 4;
                if (data != null) {
                    payPointModel = data;
                } else {
                    state = 2;
                }
                showPayInfoState(state);
            }
        });
    }

    /**
     * 重新加载支付列表
     */
    private void loadPayChannels() {
        showPayListState(1);

        // Only the app id from payParams is used. A null or empty list counts as a failure (state
        // 2) and leaves payChannels unchanged.
        OrderApi.queryPayChannels(getActivity(), "NamePayPackageDialogFragment", payParams.getAppId(), new OnDataCallBack<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> data) {
                if (!isAdded()) return;
                int state = 4;
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    state = 2;
                } else {
                    showPayChannels(data.getList());
                }
                showPayListState(state);
            }
        });
    }

    /**
     * 去支付
     */
    private void pay(final PayChannelModel channel) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        OrderApi.requestCharge(getActivity(), "NamePayPackageDialogFragment", payOrderModel.getOrderId(), channel.getId(), payParams.getAppId(), new OnDataCallBack<String>() {
            @Override
            public void onCallBack(String data) {
                loadingDialog.dismiss();
                if (!isAdded()) return;
                final String channelMark = channel.getMark();

                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "付费请求数");
                if ("alipay_app".equals(channelMark)) {
                    payManager.payByAlipay(getActivity(), data, PayPackageDialog.this);
                } else if ("wechat_app".equals(channelMark)) {
                    payInProgress = true;
                    payManager.payByWeChat(getActivity(), data, PayPackageDialog.this);
                } else if ("wechat_h5".equals(channelMark)) {
                    payInProgress = true;
                    payManager.payByIntentUrl(getActivity(), data, PayPackageDialog.this);
                } else if ("alipay_wap".equals(channelMark)) {
                    payInProgress = true;
                    payManager.payByWebBrowser(getActivity(), data, PayPackageDialog.this);
                }
                MobclickAgent.onEvent(getActivity(), "V100_taocanxinao", "taocan_zhifu");
            }
        });
    }

    /**
     * Creates a new helper each time the parameters are rebuilt. Both callbacks are empty, so here
     * the helper only builds package parameters.
     */
    private void initPayHelper() {
        v3PayHelper = new NameV3PayHelper(getActivity(), new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void onFail() {

            }

            @Override
            public void refreshView(String golden, String silver) {

            }
        });
    }

    /**
     * 用户案例变化时重新加载支付参数
     */
    private void observeUserCase() {
        // LiveData hands its current value to a newly active observer, so loadPayParams can run
        // from here as well as from the direct call in initData. Using the fragment as owner ends
        // the observation when the dialog is destroyed.
        if (getActivity() != null) {
            userCaseViewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    loadPayParams();
                }
            });
        }
    }

    /**
     * 开始支付
     */
    private void startPay() {
        // Goes on only when channels are loaded and there is either an order to pay or product
        // info to order from. Example: right after loadPayParams, payOrderModel is null, so once
        // payPointModel and payChannels arrive a channel click leads to addOrder. Its success
        // calls back into this method, which now reaches pay.
        if ((payOrderModel == null && payPointModel == null) || payChannels == null || payChannels.size() <= 0) {
            return;
        }
        if (isOrderPaid()) {
            return;
        }

        if (payOrderModel == null) {
            addOrder();
        } else {
            try {
                pay(payChannels.get(selectedPosition));
            } catch (Exception e) {
            }
        }
    }


    /**
     * 显示支付列表进度状态
     */
    private void showPayListState(int state) {
        // The retry click reloads the channel list.
        LoadStateView.switchState(payListView, payListLoadView, state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                loadPayChannels();
            }
        });
    }

    /**
     * 显示支付渠道列表
     */
    private void showPayChannels(List<PayChannelModel> channels) {
        boolean wxApiInstalled = false;

        // 兼容无微信包，不显示微信支付，避免app崩溃
        try {
            Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            wxApiInstalled = true;
        } catch (Exception e) {
        }

        boolean wxInstalled = PayManager2.isWeChatInstalled(getActivity());

        // Filters in place through the iterator, so removal is safe while looping. wechat_app
        // needs both the WeChat SDK class on the classpath and the WeChat app installed, while
        // wechat_h5 needs only the app. Example: with the app installed but no SDK class,
        // wechat_app is dropped and wechat_h5 stays.
        ListIterator<PayChannelModel> iterator = channels.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel channel = iterator.next();

            if ("wechat_app".equals(channel.getMark())) {
                if (!wxApiInstalled || !wxInstalled) {
                    iterator.remove();
                }
            }

            if ("wechat_h5".equals(channel.getMark())) {
                if (!wxInstalled) {
                    iterator.remove();
                }
            }
        }
        // The filtered list is both stored and given to the adapter, so a selected position
        // indexes the same entries that pay and logPayResult read.
        payChannels = channels;
        payListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        payWayAdapter = new NamePayWayRcyAdapter(payChannels,
                new NamePayWayRcyAdapter.OnPosSelectCallback() {
                    @Override
                    public void onPosSelected(int position) {
                        selectedPosition = position;
                        startPay();

                        // The user case was non-null when these channels were loaded, since
                        // loadPayParams returns early otherwise.
                        if (userCaseViewModel.getUserCase().isYuChanQi()) {
                            MobclickAgent.onEvent(getActivity(), "yuchan_taocan_topay_click");
                        }
                    }
                });
        payListView.setAdapter(payWayAdapter);
    }

    /**
     * 显示商品信息状态
     */
    private void showPayInfoState(int state) {
        LoadStateView.switchState(payInfoImage, payInfoLoadView, state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                loadPayPoints();
            }
        });
    }


    /**
     * Creates the dialog and shows it at once under the shared tag. It returns null, showing
     * nothing, when the activity is null.
     */
    public static PayPackageDialog newInstance(FragmentActivity context, List<ApiPayTab.DataBean> data) {
        if (context == null) {
            return null;
        }
        Bundle args = new Bundle();
        PayPackageDialog dialog = (PayPackageDialog) Fragment.instantiate(context, PayPackageDialog.class.getName(), args);
        dialog.show(context.getSupportFragmentManager(), "NamePayPackageDialogFragment");
        return dialog;
    }

    /**
     * 支付成功
     */
    private void finishPaySuccess() {
        if (payCallback != null) {
            payCallback.payPackageSuccess();
        }
        dismiss();
    }

    /**
     * 加载支付参数
     */
    protected void loadPayParams() {
        if (userCaseViewModel == null || userCaseViewModel.getUserCase() == null) return;
        initPayHelper();
        // Rebuilding the parameters clears the order, so an order made for earlier parameters is
        // not paid with the new ones.
        payOrderModel = null;
        payParams = v3PayHelper.buildPackageParams(userCaseViewModel.getUserCase());

        if (payParams != null) {
            // Moves the product list into a JSON string and clears the list, so requests carry the
            // products in string form.
            payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
            payParams.setProducts(null);
            loadPayPoints();
            loadPayChannels();
        }
    }

    public void showDialog(FragmentActivity context) {
        // showNow commits the transaction synchronously, so the dialog is added when this returns,
        // unlike the asynchronous show used in newInstance.
        showNow(context.getSupportFragmentManager(), "NamePayPackageDialogFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_pay_package2;
    }

    @Override
    protected boolean isFullWidth() {
        return false;
    }

    @Override
    protected void initData() {
        // The observer is registered before the direct load. Both paths end in loadPayParams,
        // which returns early when the user case is missing.
        observeUserCase();
        loadPayParams();
        ImageLoaderManager.getInstance().loadBitmap(getActivity(), imageUrl, new LoadImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Shows the image at half its pixel size. For example, a 600×900 bitmap gives a
                // 300×450 view.
                ViewSizeUtils.setViewSize(payInfoImage, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                payInfoImage.setImageBitmap(bitmap);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    protected void initView() {
        View view = findView(R.id.name_back_icon);
        view.setOnClickListener(this);
        payInfoLoadView = (LoadStateView) findView(R.id.pay_info_wait);
        payInfoImage = (ImageView) findView(R.id.pay_info);
        // The product image stays hidden until showPayInfoState switches it in.
        payInfoImage.setVisibility(View.GONE);
        payListView = (RecyclerView) findView(R.id.pay_list_info);
        payListLoadView = (LoadStateView) findView(R.id.pay_list_wait);
        payListLoadView.showLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement IPay, because finishPaySuccess reports success through
        // it.
        if (!(context instanceof IPay)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
        payCallback = (IPay) context;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        int id = v.getId();
        if (id == R.id.name_back_icon) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        payManager = new PayManager2();
        // Page tracking pauses while this dialog exists: it ends here and is started again in
        // onDestroy.
        PayStatistics.trackPageEnd();
        handler = new Handler();
        // The view model is scoped to the activity, so the dialog shares the user case with the
        // host screen.
        userCaseViewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
        // Reads the qiming_taocan_img online parameter as JSON and takes its img_url field. The
        // literal JSON is passed as the default argument.
        imageUrl = JsonParser.toJsonObject(OnlineData.getInstance().getParamWithContext(getActivity(), "qiming_taocan_img", "{\"img_url\":\"https://cdn.example/image/package-750x1120.png\"}")).optString("img_url");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Every request in this class carries the NamePayPackageDialogFragment tag, so this
        // cancels all of them that are still pending.
        OkGo.getInstance().cancelTag("NamePayPackageDialogFragment");
        payManager.stopWxListening();
        PayStatistics.trackPageStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        payCallback = null;
    }

    @Override
    public void onPayCancel() {
        // Results that arrive after the activity is gone are ignored.
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        logPayResult(false);
        showCancelDialog();
    }

    @Override
    public void onPayFailture() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        // When payParams carries no order id, the client result is not taken as final and the
        // server is queried. Otherwise the failure is logged and shown directly.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder();
        } else {
            logPayResult(false);
            showFailDialog();
        }
    }

    @Override
    public void onPaySuccess() {
        if (PayManager2.isContextInvalid(getActivity())) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "付费请求成功数");
        // Same rule as onPayFailture: without an order id in payParams, the server status decides.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder();
        } else {
            logPayResult(true);
            finishPaySuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payInProgress) {
            // Cleared before querying, so coming back to the app again does not repeat the query.
            // Nothing is queried if no order was created.
            payInProgress = false;
            if (payOrderModel != null) {
                queryOrder();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen in both directions and drops the window
        // background, so only the layout's own drawing shows.
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams wParams = window.getAttributes();
        wParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度占满屏幕
        wParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wParams);
        window.setBackgroundDrawable(null);
    }


}
