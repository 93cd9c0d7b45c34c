/*
 * Runs a checkout screen inside a host activity. onCreate unpacks PayIntentParams from an Intent
 * stored in the arguments and finishes the activity if anything is missing. It then creates the
 * pay controller and dialog manager and probes which payment SDK classes are present.
 * onViewCreated binds the views, fetches product and price details from the server, and fills a
 * list of pay channels filtered to the SDKs found. The pay button starts the selected channel
 * through MMCPayController, whose OnOrderResult callbacks set resultCode (1001 success, 1002
 * failure, 1003 cancel, 1004 in progress). setPayResult hands that code back to the host activity,
 * and a resume after a restart re-checks a pending WeChat order on the server.
 */
package oms.mmc.pay;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.error.HttpError;

import java.util.List;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.R;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.pay.dialog.PayDialogManager;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.unionpay.Unionpay;
import oms.mmc.pay.info.DeviceInfo;
import oms.mmc.pay.model.ProductInfo;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.pay.wxpay.WxPayHandler;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.ActivityUtil;
import oms.mmc.util.AppSetupUtil;
import oms.mmc.util.DateUtil;
import oms.mmc.util.DeviceIdUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.NetworkDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayFragment extends BaseFragment implements MMCPayController.OnOrderResult, ActivityLifeCallback {

    public final static String logTag = PayFragment.class.getSimpleName();
    /**
     * Request code for the phone-state permission; the coupon activity is also started with it,
     * and that result is told apart by its result code 10001 in onActivityResult.
     */
    public static int permissionRequestCode = 10000;
    protected PayIntentParams intentParams; // 用于调用支付接口
    protected List<MMCPayOnLineParams> payParamsList; // 支付渠道列表
    protected MMCPayController payController; // 支付controller
    protected AliPayHelper aliPayApi;
    protected WxPayHandler wxPayApi;
    protected Unionpay unionPayApi;
    protected PayDialogManager dialogManager;
    /**
     * UI结构
     */
    protected ListView choiceListView; // 支付渠道列表
    protected PayListAdapter payListAdapter;
    protected View proDetailLayout; // 产品详情布局
    protected TextView productNameView; // 订单name
    protected View loadLayout; // 支付中布局
    protected View successLayout; // 支付成功布局
    protected TextView successProductName; // 成功布局产品name

    protected Button payButton; // 立即支付Button
    protected ProgressDialog payingDialog; // 支付中的弹出D
    protected TextView debugInfoView; // 调试信息
    protected TextView productNumberView; // 订单单量
    protected TextView productMoneyView; // 订单价格
    protected TextView prizeButton; // 优惠券按钮
    /**
     * Index into payParamsList of the chosen channel, kept in step by the adapter's selection
     * listener; it starts at the first entry.
     */
    protected int selectedPos = 0;
    /**
     * Set once in onCreate from a non-zero network type; the pay button checks the network again
     * on each click.
     */
    protected boolean networkAvailable = false;
    /**
     * Drives both the pay button and the activity result: 1003 cancelled (initial), 1002 failed,
     * 1001 paid, 1004 a payment has been handed to a channel and no outcome has arrived yet.
     */
    protected int resultCode = 1003;
    protected TextView timeTipView; // 限时提示
    protected TextView countTimeView; // 剩余时间
    protected TextView originalPriceView; // 原价
    protected TextView timeLimitPriceView; // 限时价
    protected View prizeLayout; // 优惠券布局
    protected TextView couponPriceView; // 优惠券内容
    protected TextView finalPriceView; // 最终价格
    /**
     * Shown for the simple price layout when no original price was passed in.
     */
    private View moneyLayout;
    /**
     * Shown for the discount layout with original, time-limited, coupon and final price.
     */
    private View moneyLayout2;
    /**
     * Name of the coupon picked in the prize activity, used only to label the coupon button.
     */
    private String selectedPrizeName;
    private CountDownTimer countDownTimer;
    /**
     * Keeps a single countdown running even though showProductInfo runs again on every reload,
     * such as after a coupon is chosen.
     */
    private boolean countDownStarted = false;
    /**
     * Set by onRestart and consumed by onResume, so an order check happens only when the activity
     * comes back from the background.
     */
    protected boolean isRestarted = false;

    /**
     * Picks one of two layouts: a non-empty productOriginPrice selects the discount layout (style
     * 2), otherwise the simple layout (style 1) is filled.
     */
    private void showProductInfo(ProductInfo.Detail info) {
        // In prize mode the server's ids and names must be copied into intentParams before the
        // rest of this method and the later pay call read them.
        if (PayIntentParams.isPrizeMode(intentParams)) {
            fillIntentParams(info);
        }
        int priceStyle = TextUtils.isEmpty(intentParams.productOriginPrice) ? 1 : 2;
        String productStr = getString(R.string.com_velviria_pay_act_product_name);
        String numberStr = getString(R.string.com_velviria_pay_act_product_num);
        String moneyStr = getString(R.string.com_velviria_pay_act_product_money);
        if (priceStyle == 2) {
            moneyLayout2.setVisibility(View.VISIBLE);
            // useCustomerProName lets the caller's product text override the text returned by the
            // server.
            productStr = productStr + (intentParams.useCustomerProName ? intentParams.productContent : info.productContent);
            productNameView.setText(productStr);
            if (TextUtils.isEmpty(intentParams.couponTitle)) {
                prizeLayout.setVisibility(View.GONE);
            } else {
                prizeLayout.setVisibility(View.VISIBLE);
                couponPriceView.setText(intentParams.couponTitle);
            }
            String originalPrice = getString(R.string.com_velviria_pay_act_original_price, intentParams.productOriginPrice);
            originalPriceView.setText(originalPrice);
            // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
            // strikethrough.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // An original price of "0" is hidden but still takes up its space, since INVISIBLE
            // keeps the layout unchanged.
            if ("0".equals(intentParams.productOriginPrice)) {
                originalPriceView.setVisibility(View.INVISIBLE);
            }
            String timeLimitPrice = getString(R.string.com_velviria_pay_act_time_limit_price, info.timeLimitPrice);
            timeLimitPriceView.setText(Html.fromHtml(timeLimitPrice));
            // The coupon price is used only when the server sent one and a prizeid is set. For
            // example, timeLimitPrice "68" with prizePrice "58" gives "58" if prizeid is set,
            // otherwise "68".
            String finalPrice = TextUtils.isEmpty(info.prizePrice) || TextUtils.isEmpty(intentParams.prizeid) ? info.timeLimitPrice : info.prizePrice;
            String finalPriceStr = getString(R.string.com_velviria_pay_act_final_price, finalPrice);
            finalPriceView.setText(Html.fromHtml(finalPriceStr));
            OnlineData onlineData = OnlineData.getInstance();
            // Boolean.parseBoolean is true only for "true" in any case, so any other online value
            // hides the countdown views; the timer below still runs.
            boolean showPayCountDownTime = Boolean.parseBoolean(onlineData.getParam("show_mmc_pay_count_time", "true"));
            if (!showPayCountDownTime) {
                timeTipView.setVisibility(View.INVISIBLE);
                countTimeView.setVisibility(View.INVISIBLE);
            }


            if (!countDownStarted) {
                countDownStarted = true;
                // The length in minutes comes from online config, defaulting to "15". For example,
                // 15 minutes gives 15 * 60 * 1000 = 900000 ms, and a non-numeric value makes
                // parseInt throw.
                String countTime = onlineData.getParam("mmc_pay_count_time", "15").trim();
                int minute = Integer.parseInt(countTime);
                int millisInFuture = 60 * 1000 * minute;
                countDownTimer = new CountDownTimer(millisInFuture, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds left, truncated. For example, 65432 ms gives 65 seconds
                        // before DateUtil formats it.
                        int seconds = (int) (millisUntilFinished / 1000);
                        countTimeView.setText(DateUtil.formatSeconds(seconds));
                    }

                    @Override
                    public void onFinish() {
                        // The last tick can land above zero, so the end state is written out
                        // explicitly.
                        countTimeView.setText("00:00");
                    }
                }.start();
            }


        } else {
            moneyLayout.setVisibility(View.VISIBLE);
            productStr = productStr + (intentParams.useCustomerProName ? intentParams.productContent : info.productContent);
            productNameView.setText(productStr);
            productNumberView.setText(numberStr + info.productNumber);
            if (intentParams.hiddenPrice) {
                productMoneyView.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(moneyStr);
                // Follows the same rule as the final price in style 2. Without a usable coupon,
                // only the time-limited price is shown in large orange; with one, it is struck
                // through and followed by the coupon price in large orange.
                if (TextUtils.isEmpty(info.prizePrice) || TextUtils.isEmpty(intentParams.prizeid)) {
                    MMCUtil.appendSpan(spannableStringBuilder, info.timeLimitPrice, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));
                } else {
                    MMCUtil.appendSpan(spannableStringBuilder, info.timeLimitPrice, new StrikethroughSpan());
                    spannableStringBuilder.append("    ");
                    MMCUtil.appendSpan(spannableStringBuilder, info.prizePrice, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));
                    // The label changes only after a coupon was picked in the prize activity;
                    // otherwise it keeps its layout text.
                    if (!TextUtils.isEmpty(selectedPrizeName)) {
                        prizeButton.setText("已选择：" + selectedPrizeName);
                        prizeButton.setTextColor(0xFFFF6900);
                    }
                }
                productMoneyView.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Copies the server's serverId, productName and productContent over the caller's values. An
     * existing serviceContent is kept, and only a missing one is built as a JSON string of the
     * four ids with type 1. If a put fails, the object built so far is still used.
     */
    private void fillIntentParams(ProductInfo.Detail info) {
        intentParams.serverid = info.serverId;
        intentParams.productName = info.productName;
        intentParams.productContent = info.productContent;
        if (intentParams.serviceContent == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("product_id", intentParams.productid);
                jsonObject.put("server_id", intentParams.serverid);
                jsonObject.put("online_server_id", intentParams.onLineServerId);
                jsonObject.put("online_order_id", intentParams.onLineOrderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intentParams.serviceContent = new MMCPayController.ServiceContent(1, jsonObject.toString());
        }
    }

    /**
     * Reports the coupon in intentParams.prizeid as used, together with the user id and device
     * serial. It runs only from onPaySuccessed, which finishes the activity right after, and its
     * response does not change the screen or the result.
     */
    private void consumeCoupon() {
        HttpRequest request = new HttpRequest.Builder(PayVerifier.getCouponConsumeUrl())
                .setRetryPolicy(7 * 1000, 2, 1f)
                .setMethod(1)
                .addParam("prizeid", intentParams.prizeid)
                .addParam("userid", intentParams.userid)
                .addParam("devicesn", DeviceIdUtil.getDeviceSn(getActivity()))
                .addParam("type", 0)
                .build();
        MMCHttpClient.getInstance(getActivity()).request(request, new DefaultHttpListener<String>() {
            @Override
            public void onSuccess(String response) {
                String text = "消耗优惠券成功：" + response;
            }

            @Override
            public void onError(HttpError factory) {
                String text = "消耗优惠券失败：" + factory.getMsg();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Continues the UnionPay branch that startPay paused for the permission prompt. A grant starts
     * the payment; a denial, or an empty result array from a cancelled prompt, shows the
     * permission dialog instead.
     */
    private void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUnionPay();
            } else {
                dialogManager.showPermissionDialog();
            }
        }
    }

    /**
     * getActivity() is null once the fragment is detached, so finishing is skipped then.
     */
    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Must run before loadOrderInfo, which writes into these views.
     */
    private void bindViews(View parent) {
        choiceListView = (ListView) parent.findViewById(R.id.com_velviria_pay_choice_listview);
        proDetailLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_pro_detail);
        loadLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_load_layout);
        successLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_suc_layout);
        successProductName = (TextView) parent.findViewById(R.id.com_velviria_pay_suc_pro_name);
        payButton = (Button) parent.findViewById(R.id.com_velviria_pay_button);
        debugInfoView = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_debug_info);
        debugInfoView.setVisibility(View.GONE);
        productNameView = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_name);
        moneyLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_duct_money_layout);
        productNumberView = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_number);
        productMoneyView = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_money);
        prizeButton = (TextView) parent.findViewById(R.id.com_velviria_prize_button);
        moneyLayout2 = (RelativeLayout) parent.findViewById(R.id.com_velviria_pay_duct_money_layout2);
        timeTipView = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_time_tip);
        countTimeView = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_count_time);
        originalPriceView = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_original_price);
        timeLimitPriceView = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_time_limit_price);
        prizeLayout = parent.findViewById(R.id.com_velviria_pay_prize_layout);
        couponPriceView = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_coupon_price);
        finalPriceView = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_final_price);
        // The coupon entry needs prizes enabled plus userid, channel and productid, which the
        // prize activity and the consume call rely on.
        if (intentParams.enablePrize && intentParams.userid != null && intentParams.channel != null && intentParams.productid != null) {
            prizeButton.setVisibility(View.VISIBLE);
        }
        // Both price layouts start hidden; showProductInfo reveals exactly one after the server
        // answers.
        proDetailLayout.setVisibility(View.VISIBLE);
        moneyLayout.setVisibility(View.GONE);
        moneyLayout2.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.GONE);
    }

    /**
     * The whole Intent is stored under the params key. onCreate reads it back and then reads
     * PayIntentParams from the Intent's extra under the same key. A null Intent leaves no
     * arguments, so onCreate closes the activity.
     */
    public static PayFragment newInstance(Intent params) {
        PayFragment payFragment = new PayFragment();
        Bundle args = new Bundle();
        if (params != null) {
            args.putParcelable("com_velviria_pay_intent_params", params);
            payFragment.setArguments(args);
        }
        return payFragment;

    }

    /**
     * Shows a retry dialog whose button reruns the full product fetch.
     */
    private void setDialogCallback() {
        dialogManager.showRetryDialog(new PayDialogManager.OnClickListener() {
            @Override
            public void onClick() {
                loadOrderInfo();
            }
        });
    }

    /**
     * Called on first display, from the retry dialog, and after a coupon is chosen. Debug and test
     * builds show which endpoint is in use. Any product text from the caller is shown at once,
     * before the server answers. Prize mode switches to the prize product URL.
     */
    protected void loadOrderInfo() {
        boolean isDebug = LogUtil.debug;
        boolean isTestMode = PayVerifier.isTestMode();
        if (isDebug || isTestMode) {
            debugInfoView.setVisibility(View.VISIBLE);
            String modeInfo = "当前支付接口:" + (isTestMode ? "测试接口" : "正式接口");
            String debugInfo = "当前应用Log状态L.debug:" + (isDebug ? "true" : "false");
            debugInfoView.setText("此调试信息在正式环境会自动隐藏\n"+modeInfo + "\n" + debugInfo);
        }
        if (!TextUtils.isEmpty(intentParams.productContent)) {
            String productStr = getString(R.string.com_velviria_pay_act_product_name);
            productStr = productStr + intentParams.productContent;
            productNameView.setText(productStr);
        }
        final ProgressDialog progressDialog;
        progressDialog = dialogManager.showProgressDialog(R.string.com_velviria_pay_order_info_request);
        String url = PayVerifier.getProductUrl();
        if (PayIntentParams.isPrizeMode(intentParams)) {
            url = PayVerifier.getPrizeProductUrl();
        }

        ProductInfo.fetchProductInfo(getActivity(), url, intentParams, new ProductInfo.InfoInterface() {
            @Override
            public void onError(String error) {
                // The response can arrive after the activity has closed, so the views and dialogs
                // are left alone then.
                if (MMCUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                dialogManager.dismissProgressDialog(progressDialog);
                setDialogCallback();
                Toast.makeText(getActivity(), R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ProductInfo.Detail detail) {
                if (MMCUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                // On success the progress dialog is dismissed before showProductInfo rebuilds the
                // price area.
                dialogManager.dismissProgressDialog(progressDialog);
                showProductInfo(detail);
            }

        });
    }

    /**
     * Dispatches on the selected channel's paymodeId: "2" is WeChat, "3" UnionPay, "4" the GM
     * flow, and anything else Alipay. The loading layout is shown afterwards, except when the
     * UnionPay branch returns early to wait for the permission prompt.
     */
    protected void startPay() {
        MMCPayOnLineParams params = payParamsList.get(selectedPos);
        if (LogUtil.debug) {
            Toast.makeText(getActivity(), params.paymodeName, Toast.LENGTH_SHORT).show();
        }
        if (params.paymodeId.equals("2")) {
            if (wxPayApi != null) {
                startWeChatPay();
            }
        } else if (params.paymodeId.equals("3")) {// 查银联
            if (unionPayApi != null) {
                try {
                    // Permission is needed only on API 23 or later with useAndroidM set and
                    // READ_PHONE_STATE not yet granted; otherwise the check yields false.
                    boolean needPer = Build.VERSION.SDK_INT >= 23 && intentParams.useAndroidM ? ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED : false;
                    if (needPer) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
                        return;
                    }
                } catch (Exception e) {
                    // 权限检查出错时直接发起银联支付
                }
                startUnionPay();
            }
        } else if (params.paymodeId.equals("4")) {
            startGmPay();
        } else {
            if (aliPayApi != null) {
                startAliPay();
            }
        }
        showLoadingState();
    }

    /**
     * Each start* method marks resultCode as 1004 and records the channel in stats. It sets the
     * static MMCPayController.flow before pay(), which tells the controller which channel to run;
     * the flow is shared by all instances.
     */
    protected void startUnionPay() {
        resultCode = 1004;
        PayStats.recordUnionPayWay(getActivity());
        MMCPayController.flow = MMCPayController.MMCPayFlow.UNIONPAY;
        payController.pay(getActivity(), intentParams);
    }

    protected void startWeChatPay() {
        resultCode = 1004;
        PayStats.recordWeChatWay(getActivity());
        MMCPayController.flow = MMCPayController.MMCPayFlow.WECHAT;
        payController.pay(getActivity(), intentParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected void startAliPay() {
        resultCode = 1004;
        PayStats.recordAlipayWay(getActivity());
        MMCPayController.flow = MMCPayController.MMCPayFlow.ALIPAY;
        payController.pay(getActivity(), intentParams);
    }

    /**
     * Asks the server whether the WeChat order in intentParams.orderId was paid. That id is set by
     * OrderCallback, so without it nothing is sent. Only a successful result is acted on, through
     * onPaySuccessed; any other outcome leaves resultCode at 1004. The request is tagged with this
     * fragment so onDestroy can cancel it.
     */
    protected void checkWxPayOrder() {
        if (TextUtils.isEmpty(intentParams.orderId)) {
            return;
        }
        ProgressDialog loadingDialog = dialogManager.showProgressDialog(R.string.com_velviria_pay_order_check);
        final String checkUrl = PayVerifier.getWxCheckUrl(intentParams.isWxPayV3);
        String checkUrlInfo = "[WXPay] [Check] 微信支付校验订单URL : " + checkUrl;
        HttpRequest request = new HttpRequest.Builder(checkUrl)
                .setRetryPolicy(7 * 1000, 2, 1f)
                .setMethod(1)
                .addParam("appkey", PayVerifier.getAppKey())
                .addParam("ordersn", intentParams.orderId)
                .addParam("product_id", intentParams.productid)
                .addParam("service_id", intentParams.serverid)
                .build();
        String orderInfo = "订单号 : " + intentParams.orderId;
        MMCHttpClient.getInstance(getActivity()).request(request, new DefaultHttpListener<String>() {
            // Filled by onSuccess or onError and read in onFinish, which relies on one of them
            // having run first.
            private OrderAsync.Result result;

            @Override
            public void onSuccess(String response) {
                result = OrderAsync.parseResult(response);
            }

            @Override
            public void onError(HttpError factory) {
                result = OrderAsync.failedResult();
            }

            @Override
            public void onFinish() {
                dialogManager.dismissProgressDialog(loadingDialog);
                if (result.isSuccess()) {
                    onPaySuccessed(intentParams.productid, intentParams.serverid, intentParams.serviceContent);
                }
            }
        }, this);
    }

    /**
     * Unlike the other channels, this one also shows payingDialog, which the pay callbacks
     * dismiss.
     */
    protected void startGmPay() {
        resultCode = 1004;
        PayStats.recordGooglePlayWay(getActivity());
        payingDialog = dialogManager.showProgressDialog(R.string.com_velviria_pay_order_paying);
        MMCPayController.flow = MMCPayController.MMCPayFlow.GMPAY;
        payController.pay(getActivity(), intentParams);
    }

    /**
     * Result code 10001 comes from the prize activity with the chosen coupon id and name, and
     * triggers a reload so prices reflect the coupon. Every other result is passed on to the
     * UnionPay handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10001) {
            intentParams.prizeid = data.getStringExtra("prize");
            selectedPrizeName = data.getStringExtra("prize_name");
            loadOrderInfo();
        } else {
            payController.onUnionPayResult(requestCode, resultCode, data);
        }
    }

    /**
     * Publishes the current resultCode before the host handles back; returning false does not
     * consume the press here.
     */
    @Override
    public boolean onBackPressed() {
        setPayResult();
        return false;
    }

    /**
     * Each missing link in arguments, Intent, params and productid closes the activity and returns
     * before any field is set, so later methods can assume intentParams is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle == null) {
            finishActivity();
            return;
        }
        Intent intent = bundle.getParcelable("com_velviria_pay_intent_params");
        if(intent == null) {
            finishActivity();
            return;
        }
        intentParams = intent.getParcelableExtra("com_velviria_pay_intent_params");
        if(intentParams == null) {
            finishActivity();
            return;
        }
        if (TextUtils.isEmpty(intentParams.productid)) {
            finishActivity();
            return;
        }
        ActivityUtil.init(getActivity());
        networkAvailable = MMCUtil.getNetworkType(getActivity()) != 0;
        payController = new MMCPayController(getActivity(), this);
        dialogManager = new PayDialogManager(getActivity());
        // SDK probing needs payController, so it runs after the controller is created.
        initPaySdks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the inflated layout is not attached to the container here.
        return inflater.inflate(R.layout.com_velviria_pay_activity_main, null);
    }

    /**
     * Releases the WeChat handler, stops the countdown, and cancels requests tagged with this
     * fragment, such as the order check, so callbacks do not touch a dead screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payController != null) {
            payController.destroyWxPay();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (getActivity() != null) {
            MMCHttpClient.getInstance(getActivity()).cancelRequest(this);
        }
    }

    /**
     * Cancellation restores 1003, which lets the pay button start another attempt.
     */
    @Override
    public void onPayCancel(String productId, String serverId, MMCPayController.ServiceContent serviceContent) {
        resultCode = 1003;
        dialogManager.dismissProgressDialog(payingDialog);
        showPayResult();
    }

    /**
     * Failure sets 1002, which the pay button also accepts for a retry.
     */
    @Override
    public void onPayFailture(String productId, String serverId, MMCPayController.ServiceContent serviceContent) {
        resultCode = 1002;
        dialogManager.dismissProgressDialog(payingDialog);
        showPayResult();
    }

    /**
     * Reached from the controller or from a successful WeChat order check. It closes both dialogs,
     * consumes any applied coupon, and finishes with 1001 returned to the host.
     */
    @Override
    public void onPaySuccessed(String productId, String serverId, MMCPayController.ServiceContent serviceContent) {
        resultCode = 1001;
        dialogManager.dismissFailDialog();
        dialogManager.dismissProgressDialog(payingDialog);
        if(!TextUtils.isEmpty(intentParams.prizeid)) {
            consumeCoupon();
        }
        finishPaySuccess();
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    /**
     * Called by the host through ActivityLifeCallback when the activity restarts, typically on
     * return from an external payment app.
     */
    @Override
    public void onRestart() {
        isRestarted = true;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads params under the same key onSaveInstanceState uses.
        intentParams = savedInstanceState.getParcelable("com_velviria_pay_intent_params");
    }

    /**
     * The order check runs only on resumes that follow a restart, not on the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRestarted) {
            checkOrderOnResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("com_velviria_pay_intent_params", intentParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views must exist before initPayData writes into them, and the channel
        // list must be built before setupPayList hands it to the adapter.
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initPayData();
        setupPayList();
    }

    /**
     * The product fetch is asynchronous, while the channel list is built at once: it includes the
     * GM entry when enabGmPay is set, and channels whose SDK handle is null are dropped.
     */
    protected void initPayData() {
        loadOrderInfo();
        payParamsList = MMCPayOnLineParams.buildPayParams(getActivity(), intentParams.enabGmPay);
        payParamsList = MMCPayOnLineParams.filterPayParams(payParamsList, aliPayApi, wxPayApi, unionPayApi);
    }

    /**
     * The adapter serves both as the list's click handler and as the source of selectedPos; one
     * PayClickListener handles both buttons.
     */
    protected void setupPayList() {
        payListAdapter = new PayListAdapter(getActivity(), payParamsList);
        payListAdapter.setOnSelectedChangedListener(new PayListAdapter.OnSelectedChangedListener() {
            @Override
            public void onPosSelected(int pos) {
                selectedPos = pos;
            }
        });
        choiceListView.setOnItemClickListener(payListAdapter);
        choiceListView.setAdapter(payListAdapter);
        PayClickListener listener = new PayClickListener();
        payButton.setOnClickListener(listener);
        prizeButton.setOnClickListener(listener);
    }

    /**
     * With an onLineOrderId the screen closes at once with the result. Otherwise the product
     * details come back and the fail dialog appears, leaving resultCode at 1002 or 1003 so the
     * user can pay again.
     */
    protected void showPayResult() {
        if (!TextUtils.isEmpty(intentParams.onLineOrderId)) {
            setPayResult();
            finishActivity();
        } else {
            proDetailLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            loadLayout.setVisibility(View.GONE);
            dialogManager.showFailDialog();
        }
    }

    @Override
    public void reloadUrl() {
    }

    /**
     * Swaps the details for the paying layout while a channel runs.
     */
    protected void showLoadingState() {
        proDetailLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    @TargetApi(23)
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * For each enabled channel, Class.forName checks that the SDK is on the classpath. A missing
     * class leaves that handle null, so filterPayParams later removes the channel. The order
     * callback is registered only when at least one of these three handles exists.
     */
    protected void initPaySdks() {
        if (intentParams.enableAliPay) {
            try {
                Class.forName("com.alipay.sdk.app.PayTask");
                aliPayApi = payController.getAliPay(getActivity());
            } catch (ClassNotFoundException e) {
                aliPayApi = null;
                LogUtil.e(logTag, "没有引入支付宝支付的SDK\ncompile 'com.alipay:msp:15.1.3:sdk'\ncompile 'com.taobao:utdid:1.0.0'");
            }
        }
        if (intentParams.enabWxPay) {
            try {
                Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
                wxPayApi = payController.getWxPay(getActivity());
            } catch (ClassNotFoundException e) {
                wxPayApi = null;
                LogUtil.e(logTag, "没有引入微信支付的SDK\ncompile 'com.tencent:mmsdk:1.8'");
            }
        }
        if (intentParams.enabUnionPay) {
            try {
                Class.forName("com.unionpay.UPPayAssistEx");
                unionPayApi = payController.getUnionPay(getActivity());
            } catch (ClassNotFoundException e) {
                LogUtil.e(logTag, "没有引入银联支付的SDK\ncompile 'com.union:biiiling:3.3.5'");
                unionPayApi = null;
            }
        }
        if(aliPayApi != null || wxPayApi != null || unionPayApi != null) {
            payController.addOrderCallBack(new OrderCallback());
        }
    }

    /**
     * Returns the result, then closes the activity.
     */
    protected void finishPaySuccess() {
        setPayResult();
        finishActivity();
    }

    /**
     * The flag is cleared first so one restart gives one check. Only a selected WeChat channel
     * ("2") with a payment still in progress (1004) is checked.
     */
    protected void checkOrderOnResume() {
        isRestarted = false;
        if (payParamsList != null && payParamsList.size() > 0 && "2".equals(payParamsList.get(selectedPos).paymodeId) && resultCode == 1004) {
            checkWxPayOrder();
        }
    }

    /**
     * Sends intentParams back under the same key, including orderId and any prizeid set during
     * this screen.
     */
    protected void setPayResult() {
        Intent data = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("com_velviria_pay_intent_params", intentParams);
        data.putExtras(mBundle);
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }

    /**
     * Receives the order id created by the controller, saves it as "last_order_id" and keeps it in
     * intentParams for checkWxPayOrder.
     */
    public class OrderCallback implements MMCPayController.OnOrderCallBack {
        @Override
        public void callback(String orderId, int status) {
            AppSetupUtil.putString(getActivity(), "last_order_id", orderId);
            intentParams.orderId = orderId;
        }
    }

    /**
     * On the pay button, 1003 and 1002 allow a new payment after a network check. A payment also
     * needs a serverid, which prize mode fills from the server. 1001 just returns and closes, and
     * 1004 is ignored, so repeated taps never start a second payment. The coupon button opens the
     * prize activity, whose choice returns through onActivityResult.
     */
    public class PayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracker.trackClick(view);
            if (view == payButton) {
                switch (resultCode) {
                    case 1003:
                    case 1002:
                        if (!DeviceInfo.isNetworkAvailable(getActivity())) {
                            new NetworkDialog(getActivity(), R.style.OMSMMCDialog).show();
                            return;
                        }
                        if (!TextUtils.isEmpty(intentParams.serverid)) {
                            startPay();
                        }
                        break;
                    case 1001:
                        setPayResult();
                        finishActivity();
                        break;
                }
            } else if (view == prizeButton) {
                Intent intent = new Intent(getActivity(), MMCPrizeActivity.class);
                intent.putExtra("com_velviria_pay_intent_params", intentParams);
                startActivityForResult(intent, permissionRequestCode);
            }
        }
    }
}
