/*
 * Shows a full-screen package payment dialog. Once the activity-scoped view model holds a user
 * case, it builds payment parameters and fetches the payment point and the list of payment
 * channels. Tapping a channel starts payment: an order is created first if none exists, then
 * charge data for that order and channel is requested and handed to PayHelper, which reports back
 * through the InnerPayCallback methods. mPayInfoModel is the shared order state: it is cleared on
 * each reload, set by order creation and replaced by each status check. Success notifies the host
 * activity through IPay and dismisses; failure and cancel show reusable tip dialogs.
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

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.ui.adapter.NamePayWayRcyAdapter;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.lib.base.BaseTalvavanDialogFragment;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.ViewSizeUtils;
import com.talvavan.pay.DataCollectHelper;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.InnerPayCallback;
import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.PayTipDialog;
import com.talvavan.pay.PayWaitDialog;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.MMCHttp;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.ListIterator;

import mmc.image.LoadImageCallback;
import mmc.image.MMCImageLoader;

import oms.mmc.tools.OnlineData;
import oms.mmc.tools.Umeng;
import oms.mmc.util.JsonUtils;

/**
 * 支付-套餐
 */
public class PayPackageDialogFragment2 extends BaseTalvavanDialogFragment implements InnerPayCallback, View.OnClickListener {
    /**
     * Serves as both the fragment-manager tag and the tag on every request, which lets onDestroy
     * cancel all pending requests at once.
     */
    public static final String TAG = "NamePayPackageDialogFragment";

    // 初始数据
    private PayParams mPayParams;
    /**
     * Null until reqAddOrder succeeds, reset on every reload, and overwritten (possibly with null)
     * by each status check; payBtnHandle reads null as "create an order first".
     */
    private PayOrderModel mPayInfoModel;
    /**
     * Set only by a non-null reqPoint response; payBtnHandle continues if either this or an order
     * is present.
     */
    private PayPointModel mPayPointModel;

    private PayHelper mPayHelper;
    private PayTipDialog mCancelDialog;
    private PayTipDialog mFailDialog;
    /**
     * goCharge sets this for every handled mark except "alipay_app"; onResume reads and clears it.
     */
    private boolean gowechat = false;

    private NameV3PayHelper mNameV3PayHelper;

    private Handler mHandler;

    // list info
    private List<PayChannelModel> mPayChannels;
    private RecyclerView vListInfo;
    private NamePayWayRcyAdapter mPayListAdapter;

    /**
     * Index into the filtered mPayChannels; starts at 0 and changes only in the adapter's
     * selection callback.
     */
    private int mSelectPosition = 0;

    /**
     * Set in onAttach and cleared in onDetach, so success() checks it for null before reporting.
     */
    private IPay mListener;

    private NameUserCaseViewModel mViewModel;

    private String mImg_url;
    private ImageView vInfo;
    private LoadStateView vStateView;
    private LoadStateView vStateView2;

    /**
     * Returns null without showing anything when activity is null; otherwise the fragment gets an
     * empty argument bundle and is shown under TAG.
     */
    public static PayPackageDialogFragment2 show(FragmentActivity activity, List<ApiPayTab.DataBean> list) {
        if (activity == null) {
            return null;
        }

        Bundle b = new Bundle();

        PayPackageDialogFragment2 fragment = (PayPackageDialogFragment2) Fragment.instantiate(activity, PayPackageDialogFragment2.class.getName(), b);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // success() reports to the host through IPay, so any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof IPay) {
            mListener = (IPay) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayHelper = new PayHelper();
        DataCollectHelper.collectFragmentStart();

        // A Handler created with no looper argument binds to the calling thread's looper; it is
        // later passed to reqOrderStatus.
        mHandler = new Handler();
        // Scoping the view model to the activity shares the user case with everything else using
        // the same provider; the next statement reads an online config parameter, passing a JSON
        // default as its last argument, and keeps its img_url field.
        mViewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
        //获取服务器上配置图片
        mImg_url = JsonUtils.toJson(OnlineData.getInstance().getParamWithContext(getActivity(), "qiming_taocan_img", "{\"img_url\":\"https://images.example/image/0dd7cdac3f45ab-750x1120.png\"}")).optString("img_url");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is set only by goCharge for channels that hand off to another screen, so the
        // next onResume re-checks that order.
        Window window = getDialog().getWindow();
        // MATCH_PARENT for both sizes plus a null background makes the dialog window cover the
        // screen without the default window background.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the check, so each hand-off causes at most one status query;
        // the query is skipped when no order exists.
        if (gowechat) {
            gowechat = false;
            if (mPayInfoModel != null) {
                checkOrderStatus();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops in-flight requests; callbacks that still arrive return early
        // through their isAdded checks.
        MMCHttp.getInstance().cancelTag(TAG);
        mPayHelper.onDestroy();
        DataCollectHelper.collectFragmentEnd();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected boolean isUseDefaultBg() {
        return false;
    }

    /**
     * showNow commits the transaction synchronously, so the dialog is shown once this returns.
     */
    public void showAgain(FragmentActivity activity) {
        showNow(activity.getSupportFragmentManager(), TAG);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_pay_package2;
    }

    @Override
    protected void initView() {
        View back_btn = findViewById(R.id.name_back_icon);
        back_btn.setOnClickListener(this);
        vStateView = (LoadStateView) findViewById(R.id.pay_info_wait);
        vInfo = (ImageView) findViewById(R.id.pay_info);
        vInfo.setVisibility(View.GONE);//不显示。
        vListInfo = (RecyclerView) findViewById(R.id.pay_list_info);
        vStateView2 = (LoadStateView) findViewById(R.id.pay_list_wait);
        vStateView2.useAnotherLayout();

    }

    @Override
    protected void loadData() {
        // Registering the observer and then loading directly means data loads now if a user case
        // already exists, and again on each later change, with each run repeating both requests.
        observeViewModel();
        loadDataAfterViewModel();
        //显示图片
        MMCImageLoader.getInstance().loadImageToBitmap(getActivity(), mImg_url, new LoadImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The view is sized to half the bitmap's pixel dimensions, e.g. an 800x1200 bitmap
                // gives a 400x600 view; on failure the view is left unchanged.
                ViewSizeUtils.setViewSize(vInfo, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                vInfo.setImageBitmap(bitmap);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void initPay() {
        // Both callbacks are empty; here the helper only builds the package parameters.
        mNameV3PayHelper = new NameV3PayHelper(getActivity(), new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void onFail() {

            }

            @Override
            public void refreshView(String scenic_name, String order) {

            }
        });

    }

    /**
     * 根据用户数据加载支付信息
     */
    protected void loadDataAfterViewModel() {
        // Without a user case nothing loads; the observer calls this again when one arrives.
        if (mViewModel != null && mViewModel.getUserCase() != null) {
            initPay();
            // Clearing the order makes the next payment create a new order for the rebuilt
            // parameters rather than charging an earlier one.
            mPayInfoModel = null;
            mPayParams = mNameV3PayHelper.buildPackageParams(mViewModel.getUserCase());
            if (mPayParams != null) {
                // Products are sent as a JSON string; nulling the list afterwards leaves only the
                // string form in the parameters.
                mPayParams.setProductString(GsonUtils.toJson(mPayParams.getProducts()));
                mPayParams.setProducts(null);

                getPayInfo();
                getPayListInfo();
            }
        }
    }

    /**
     * 观察数据变化
     */
    private void observeViewModel() {
        if (getActivity() != null) {
            // Observing with the fragment as lifecycle owner stops updates once the fragment is
            // destroyed.
            mViewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    loadDataAfterViewModel();
                }
            });
        }
    }

    /**
     * 获取支付点信息
     */
    private void getPayInfo() {
        if (mPayParams == null) {
            return;
        }

        // Status 1 is set before the request, then 4 on data or 2 on a null response; the listener
        // passed in setTopStatus re-runs this request.
        setTopStatus(1);
        PayRequest.reqPoint(getActivity(), TAG, mPayParams, new OnDataCallBack<PayPointModel>() {
            @Override
            public void onCallBack(PayPointModel data) {
                // The response can arrive after the fragment is removed, when its views and
                // activity must no longer be touched.
                if (!isAdded()) {
                    return;
                }
                if (data != null) {
                    mPayPointModel = data;
                    setTopStatus(4);
                } else {
                    setTopStatus(2);
                }
            }
        });
    }

    /**
     * 获取支付列表
     */
    private void getPayListInfo() {
        setBottomStatus(1);
        PayRequest.reqPayList(getActivity(), TAG, mPayParams.getAppId(), new OnDataCallBack<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> data) {
                if (!isAdded()) {
                    return;
                }
                // A null response, a null list and an empty list are all handled as a failed load.
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    setListInfo(data.getList());
                    setBottomStatus(4);
                } else {
                    setBottomStatus(2);
                }
            }
        });
    }

    /**
     * 更新支付列表
     *
     * @param datas 支付列表
     */
    private void setListInfo(List<PayChannelModel> datas) {
        // haveWx becomes true only if the SDK class can be loaded; any exception leaves it false.
        boolean haveWx = false;
        try {
            Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            haveWx = true;
        } catch (Exception e) {
        }
        boolean isInstalled = PayHelper.isInstallWeixin(getActivity());
        // Removing through the iterator avoids ConcurrentModificationException. Example:
        // [alipay_app, wechat_app, wechat_h5] with the app not installed becomes [alipay_app];
        // with the app installed but the SDK class absent it becomes [alipay_app, wechat_h5].
        for (ListIterator<PayChannelModel> i = datas.listIterator(); i.hasNext(); ) {
            PayChannelModel model = i.next();
            if ("wechat_app".equals(model.getMark()) && (!haveWx || !isInstalled)) {
                i.remove();
            }
            if ("wechat_h5".equals(model.getMark()) && !isInstalled) {
                i.remove();
            }
        }
        // The filtered list is kept as is, so adapter positions index directly into mPayChannels.
        mPayChannels = datas;

        vListInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPayListAdapter = new NamePayWayRcyAdapter(mPayChannels, new NamePayWayRcyAdapter.OnPosSelectCallback() {
            @Override
            public void onPosSelected(int pos) {
                // Selecting a channel starts payment straight away; the analytics event is sent
                // only for user cases where isYuChanQi is true.
                mSelectPosition = pos;

                payBtnHandle();
                if (mViewModel.getUserCase().isYuChanQi()) {
                    MobclickAgent.onEvent(getActivity(), "yuchan_taocan_topay_click");
                }
            }
        });
        vListInfo.setAdapter(mPayListAdapter);
    }

    private void setBottomStatus(int status) {
        // The click listener re-requests the channel list, giving the list's load view a retry
        // action.
        LoadStateView.switchState(vListInfo, vStateView2, status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayListInfo();
            }
        });
    }

    /**
     * 检查订单是否支付
     *
     * @return 是否已支付
     */
    private boolean alreadyPayTip() {
        // Stops a second payment on an order already known to be paid, with a toast instead.
        if (mPayInfoModel != null && mPayInfoModel.isPay()) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    /**
     * 更新支付点信息的加载状态
     *
     * @param status 加载状态
     */
    private void setTopStatus(int status) {
        LoadStateView.switchState(vInfo, vStateView, status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayInfo();
            }
        });
    }

    private void payBtnHandle() {
        // Returns only when both are null, so once the payment point has loaded, a selection
        // continues even though no order exists yet.
        if (mPayInfoModel == null && mPayPointModel == null) {
            return;
        }

        if (mPayChannels == null || mPayChannels.size() <= 0) {
            return;
        }

        if (alreadyPayTip()) {
            return;
        }

        // Payment takes two steps: on success addOrder calls back into this method, which then
        // reaches goCharge with the same mSelectPosition.
        if (mPayInfoModel == null) {
            addOrder();
            return;
        }

        // Any exception thrown while starting the charge is caught and ignored, leaving the dialog
        // as it was.
        try {
            goCharge(mPayChannels.get(mSelectPosition));
        } catch (Exception ignore) {
        }
    }

    private void addOrder() {
        Umeng.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        MobclickAgent.onEvent(getActivity(), "起名订单下单请求数");
        MobclickAgent.onEvent(getActivity(), "V100_taocanxinao", "taocan_xiadan");

        DataCollectHelper.click("V3_Pay_AddOrder", "添加订单");
        final PayWaitDialog waitpd = new PayWaitDialog(getActivity());
        waitpd.show();
        PayRequest.reqAddOrder(getActivity(), TAG, mPayParams,
                new OnDataCallBack<PayOrderModel>() {
                    @Override
                    public void onCallBack(PayOrderModel data) {
                        // The wait dialog is dismissed before the isAdded check, so it closes even
                        // when the fragment has gone.
                        waitpd.dismiss();
                        if (!isAdded()) {
                            return;
                        }
                        if (data == null) {
                            collectAddOrder(false);
                            ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                        } else {
                            MobclickAgent.onEvent(getActivity(), "起名订单下单成功数");
                            collectAddOrder(true);
                            mPayInfoModel = data;
                            collectOrder();

                            // An order that comes back already paid skips charging and goes
                            // straight to success.
                            if (mPayInfoModel.isPay()) {
                                success();
                            } else {
                                payBtnHandle();
                            }
                        }
                    }
                });
    }

    private void goCharge(final PayChannelModel item) {
        final PayWaitDialog waitpd = new PayWaitDialog(getActivity());
        waitpd.show();
        // The charge is requested by order id, channel id and app id; the returned string is
        // passed unchanged to PayHelper.
        PayRequest.reqChargeInfo(getActivity(), TAG, mPayInfoModel.getOrderId(),
                item.getId(), mPayParams.getAppId(), new OnDataCallBack<String>() {
                    @Override
                    public void onCallBack(String data) {
                        waitpd.dismiss();
                        if (!isAdded()) {
                            return;
                        }
                        String mark = item.getMark();

                        // An empty charge string shows a network-error toast and starts no
                        // payment.
                        if (TextUtils.isEmpty(data)) {
                            ToastUtil.showToast(getActivity(),
                                    R.string.pay_net_error);
                            return;
                        }
                        MobclickAgent.onEvent(getActivity(), "付费请求数");

                        // A mark matching none of the branches starts no payment, but the closing
                        // analytics event is still sent.
                        if ("alipay_app".equals(mark)) {
                            mPayHelper.alipay(getActivity(), data, PayPackageDialogFragment2.this);
                        } else if ("wechat_app".equals(mark)) {
                            gowechat = true;
                            mPayHelper.wxpay(getActivity(), data, PayPackageDialogFragment2.this);
                        } else if ("wechat_h5".equals(mark)) {
                            gowechat = true;
                            mPayHelper.wxpayH5(getActivity(), data, PayPackageDialogFragment2.this);
                        } else if ("alipay_wap".equals(mark)) {
                            gowechat = true;
                            mPayHelper.alipayH5(getActivity(), data, PayPackageDialogFragment2.this);
                        }

                        MobclickAgent.onEvent(getActivity(), "V100_taocanxinao", "taocan_zhifu");
                    }
                });
    }

    private void checkOrderStatus() {
        final PayWaitDialog waitpd = new PayWaitDialog(getActivity());
        waitpd.show();

        String userId = LoginMsgHandler.getMsgHandler().getUserId();

        PayRequest.reqOrderStatus(getActivity(), TAG, mHandler,
                mPayInfoModel.getOrderId(), userId, 0,
                new OnDataCallBack<PayOrderModel>() {
                    @Override
                    public void onCallBack(PayOrderModel data) {
                        waitpd.dismiss();
                        if (!isAdded()) {
                            return;
                        }

                        // The result replaces the order even when null; collectData then records
                        // nothing, and the next selection creates a new order.
                        mPayInfoModel = data;

                        if (mPayInfoModel != null && mPayInfoModel.isPay()) {
                            collectData(true);
                            success();
                        } else {
                            collectData(false);
                            fail();
                        }
                    }
                });
    }

    /**
     * The listener is notified before dismissing; when detached, the dialog only dismisses.
     */
    private void success() {
        if (mListener != null) {
            mListener.payPackageSuccess();
        }
        dismiss();
    }

    private void cancel() {
        // The tip dialog is built once and reused; the showing check stops it from being shown
        // twice.
        if (mCancelDialog != null && mCancelDialog.isShowing()) {
            return;
        }

        if (mCancelDialog == null) {
            mCancelDialog = new PayTipDialog(getActivity());
            mCancelDialog.setContent(com.talvavan.pay.R.string.pay_cancel_tip);
            mCancelDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCancelDialog.dismiss();
                }
            });
            mCancelDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCancelDialog.dismiss();
                }
            });
        }

        mCancelDialog.show();
    }

    private void fail() {
        if (mFailDialog != null && mFailDialog.isShowing()) {
            return;
        }

        if (mFailDialog == null) {
            mFailDialog = new PayTipDialog(getActivity());
            mFailDialog.setContent(com.talvavan.pay.R.string.pay_fail_tip);
            mFailDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming on the failure tip records a feedback click and forwards to the
                    // global pay event handle, if one is registered.
                    mFailDialog.dismiss();
                    collectFeedback(false);

                    feed();
                }
            });
            mFailDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFailDialog.dismiss();
                }
            });
        }

        // The cancel tip is closed first so that only one tip is visible.
        if (mCancelDialog != null && mCancelDialog.isShowing()) {
            mCancelDialog.dismiss();
        }

        mFailDialog.show();
    }

    @Override
    public void onPaySuccess() {
        if (PayHelper.isFinishing(getActivity())) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "付费请求成功数");
        // Without an order id in the parameters, the outcome is confirmed by a server status
        // check; otherwise success is recorded directly.
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            collectData(true);
            success();
        }
    }

    @Override
    public void onPayFailture() {
        if (PayHelper.isFinishing(getActivity())) {
            return;
        }
        // As in onPaySuccess, a missing order id leads to a status check, which can still end in
        // success if the server reports the order as paid.
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            collectData(false);
            fail();
        }
    }

    @Override
    public void onPayCancel() {
        if (PayHelper.isFinishing(getActivity())) {
            return;
        }
        // A cancel is recorded as an unsuccessful payment before the cancel tip is shown.
        collectData(false);
        cancel();
    }

    /**
     * 订单统计
     */
    private void collectOrder() {
        // The amount is reported as a string, together with the module taken from the payment
        // parameters.
        DataCollectHelper.collectOrder(mPayInfoModel.getOrderId(),
                mPayInfoModel.getSubject(),
                String.valueOf(mPayInfoModel.getAmount()),
                mPayParams.getModule(),
                null, null);
    }

    /**
     * 反馈统计（如弹框点击）
     *
     * @param isfoot 是否为底部
     */
    private void collectFeedback(boolean isfoot) {
        // The flag selects the event label; the only call here passes false.
        String name = isfoot ? "底部文字点击" : "弹框点击";
        Umeng.onEvent(getActivity(), "V3_Pay_Feed", name);
        DataCollectHelper.click("V3_Pay_Feed", name);
    }

    /**
     * 支付统计
     *
     * @param isSuccess 是否成功
     */
    private void collectData(boolean isSuccess) {
        // 查询订单失败时没有订单信息可统计
        if (mPayInfoModel == null) {
            return;
        }
        // The mark of the channel at mSelectPosition is reported as the payment method.
        DataCollectHelper.collectPay(mPayInfoModel.getOrderId(),
                mPayInfoModel.getSubject(),
                String.valueOf(mPayInfoModel.getAmount()),
                mPayChannels.get(mSelectPosition).getMark(),
                isSuccess,
                mPayParams.getModule(),
                null, null);
    }

    /**
     * 添加订单统计
     *
     * @param isSuccess 是否成功
     */
    private void collectAddOrder(boolean isSuccess) {
        String name = isSuccess ? "添加订单成功" : "添加订单失败";
        Umeng.onEvent(getActivity(), "V3_Pay_AddOrder", name);
        DataCollectHelper.click("V3_Pay_AddOrder", name);
    }

    private void feed() {
        IPayEventHandle handle = PayHelper.getPayEventHandle();
        if (handle != null) {
            handle.onHandleFeedBack(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.name_back_icon) {
            dismiss();
        }
    }
}
