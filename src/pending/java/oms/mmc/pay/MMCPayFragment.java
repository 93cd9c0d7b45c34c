/*
 * A payment screen hosted in a fragment. It checks the PayIntentParams passed in its arguments,
 * fetches product and price details from the server, and shows either a plain price layout or a
 * promotional one with a countdown. It then lists the available payment methods and hands the
 * chosen one to MMCPayController. The controller reports the outcome back through onPaySuccessed,
 * onPayFailture and onPayCancel, which update mPayStatus, set it as the host activity's result and
 * usually finish the host. mIntentParams is shared, mutable state: order id, server id, prize id
 * and product text are written into it during the flow and sent back as the result. onCreate must
 * succeed first, and then initView, initData and initEvent must run in that order, because each
 * step reads what the previous one set up.
 */
package oms.mmc.pay;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

import java.util.List;

import oms.mmc.R;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.pay.alipay.AliPay;
import oms.mmc.pay.dialog.PayDialogManager;
import oms.mmc.pay.model.ProductInfo;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.pay.unionpay.Unionpay;
import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.pay.wxpay.WXPay;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.DateUtil;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.SPUtils;
import oms.mmc.util.UmengParamHelper;
import oms.mmc.util.Util;
import oms.mmc.widget.NetWordDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pay outcomes arrive through MMCPayController.OnOrderResult; host-activity events such as
 * onRestart and onBackPressed arrive through the overridden lifecycle hooks below.
 */
public class MMCPayFragment extends BaseFragment implements MMCPayController.OnOrderResult, ActivityLifeCallback {
    public static final String TAG = "MMCPayFragment";
    /**
     * Fully qualified SDK class names. initPayMethod probes them with Class.forName, so a channel
     * is offered only when its SDK is on the classpath.
     */
    public static final String ALI_PAY_CLASS = "com.alipay.sdk.app.PayTask";
    public static final String WX_PAY_CLASS = "com.tencent.mm.opensdk.openapi.IWXAPI";
    public static final String UNION_PAY_CLASS = "com.unionpay.UPPayAssistEx";


    /**
     * Compared against the resultCode, not the requestCode, in onActivityResult, so the prize
     * screen reports a choice through its result code.
     */
    public static final int RES_CHOOSE_PRIZE_CODE = 10001;
    /**
     * Request code for the READ_PHONE_STATE permission, which doNext matches. The same value is
     * also the request code when launching the prize screen.
     */
    public static int REQ_READ_PHONE_STATUS_CODE = 10000;

    /**
     * Three panels shown one at a time: product details, paying or loading, and success. initView,
     * initPayLoadView and initFailView switch between them.
     */
    protected View mViewPayProductDetailLayout, mViewPayLoadLayout, mViewPaySuccessLayout;
    protected TextView mProductSuccessTv;
    protected Button mBtnConfirmPay;

    protected TextView mDebugTv;
    protected TextView mProductNameTv;
    protected TextView mProductNumTv;
    protected TextView mProductMoneyTv;
    protected TextView mPrizeBtnTv;

    protected ListView mPayListView;
    protected PayListAdapter mPayListAdapter;
    /**
     * Payment options shown in the list; mSelectPosition indexes into it when paying.
     */
    protected List<MMCPayOnLineParams> mParamses;
    protected MMCPayController mPayController;
    protected PayIntentParams mIntentParams;
    protected AliPay mAliPay;
    protected WXPay mWXPay;
    protected Unionpay mUnionpay;
    protected PayDialogManager mDialogManager;

    /**
     * Updated by the adapter's selection listener. Starting at 0 means the first listed method is
     * chosen if the user never taps one.
     */
    protected int mSelectPosition = 0;
    protected boolean isFanti = false;
    // 支付状态：1001 成功，1002 失败，1003 初始/取消，1004 支付中
    protected int mPayStatus = 1003;

    /**
     * Makes sure only one countdown is ever started, even though setProductInfoReal runs again
     * after a retry or after a prize is chosen.
     */
    private boolean hasCountTime = false;

    private View mViewPayPriceLayout;
    private View mViewPayPriceLayout2;
    protected TextView mProductLimitTimeTipTv;
    protected TextView mProductLimitTimeTv;
    protected TextView mProductOriginMoneyTv;
    protected TextView mProductSaleMoneyTv;
    protected View mProductPrizeView;
    protected TextView mProductPrizeTv;
    protected TextView mProductFinalMoneyTv;

    /**
     * Cancelled in onDestroy so its ticks stop writing to a dead view.
     */
    private CountDownTimer mCountTimer;

    /**
     * Prize name returned by the prize screen, shown on the prize button once a discounted price
     * applies.
     */
    private String mPrizename;

    /**
     * Set by onRestart and consumed by onResume, so the WeChat order check runs only when the host
     * comes back to the foreground.
     */
    protected boolean isRestart = false;
    /**
     * Waiting dialog opened only by gmPay; each of the three result callbacks dismisses it.
     */
    protected ProgressDialog mGmProgress;

    /**
     * The whole Intent is stored under one key. When intent is null, no arguments are set at all,
     * so onCreate finishes the host.
     */
    public static MMCPayFragment newInstance(Intent intent) {
        MMCPayFragment fragment = new MMCPayFragment();
        Bundle bundle = new Bundle();
        if (intent != null) {
            bundle.putParcelable("com_velviria_pay_intent_params", intent);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Checks each level in turn: arguments, then the wrapped Intent, then the PayIntentParams
     * stored under the same key inside that Intent, then a non-empty productid. On any failure it
     * finishes the host and returns early, leaving mPayController null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            L.i(TAG, "getArguments参数不能为空");
            finish();
            return;
        }
        Intent intent = arguments.getParcelable("com_velviria_pay_intent_params");
        if (intent == null) {
            L.i(TAG, "Intent 参数数据不能为空");
            finish();
            return;
        }
        mIntentParams = intent.getParcelableExtra("com_velviria_pay_intent_params");
        if (mIntentParams == null) {
            L.i(TAG, "PayIntentParams 必须不能为空");
            finish();
            return;
        }
        if (TextUtils.isEmpty(mIntentParams.productid)) {
            L.i(TAG, "ProductID不能为空");
            finish();
            return;
        }
        UmengParamHelper.update(getActivity());

        // True whenever MMCUtil.getCountryCode reports a non-zero code.
        isFanti = MMCUtil.getCountryCode(getActivity()) != 0;

        // Passing this as the result listener is what routes payment outcomes to onPaySuccessed,
        // onPayFailture and onPayCancel.
        mPayController = new MMCPayController(getActivity(), this);
        mDialogManager = new PayDialogManager(getActivity());

        // Must come after the controller is created, because the SDK wrappers are obtained from
        // it.
        initPayMethod();
    }

    /**
     * Inflating with a null root means the layout's own root layout_ attributes are not applied
     * against the container.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_velviria_pay_activity_main, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null controller means onCreate rejected its input and already asked the host to
        // finish; building the views here would dereference the null mIntentParams.
        if (mPayController == null) {
            return;
        }
        initView(view);
        initData();
        initEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the params as they are now, including orderId, prizeid and serverid written during
        // the flow, not just what the caller first passed in.
        outState.putParcelable("com_velviria_pay_intent_params", mIntentParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the params written by onSaveInstanceState under the same key.
        mIntentParams = savedInstanceState.getParcelable("com_velviria_pay_intent_params");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the controller, the countdown and any HTTP request tagged with this fragment, as
        // checkWxPayStatus tags its request.
        if (mPayController != null) {
            mPayController.onDestroy();
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        if (getActivity() != null) {
            MMCHttpClient.getInstance(getActivity()).cancelRequest(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A prize choice is recognised by its result code. It stores the prize id and name, then
        // reloads product info so the discounted price and the prize label appear.
        if (resultCode == RES_CHOOSE_PRIZE_CODE) {
            mIntentParams.prizeid = data.getStringExtra("prize");
            mPrizename = data.getStringExtra("prize_name");
            setProductInfo();
        } else {
            // Every other result, such as one coming back from a payment SDK screen, goes to the
            // controller.
            mPayController.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void initPayMethod() {
        // For each enabled channel, the SDK class is looked up first. If it is missing, the
        // wrapper field stays null, and that null both reaches getFinalParams and makes startPay
        // skip the channel.
        if (mIntentParams.enableAliPay) {
            try {
                Class.forName(ALI_PAY_CLASS);
                mAliPay = mPayController.getAliPay(getActivity());
            } catch (ClassNotFoundException e) {
                mAliPay = null;
                L.e(TAG, "没有引入支付宝支付的SDK\ncompile 'com.alipay:msp:15.1.3:sdk'\ncompile 'com.taobao:utdid:1.0.0'");
            }
        }
        if (mIntentParams.enabWxPay) {
            try {
                Class.forName(WX_PAY_CLASS);
                mWXPay = mPayController.getWXPay(getActivity());
            } catch (ClassNotFoundException e) {
                mWXPay = null;
                L.e(TAG, "没有引入微信支付的SDK\ncompile 'com.tencent:mmsdk:1.8'");
            }
        }
        if (mIntentParams.enabUnionPay) {
            try {
                Class.forName(UNION_PAY_CLASS);
                mUnionpay = mPayController.getUnionPay(getActivity());
            } catch (ClassNotFoundException e) {
                L.e(TAG, "没有引入银联支付的SDK\ncompile 'com.union:biiiling:3.3.5'");
                mUnionpay = null;
            }
        }

        // The order callback is registered only when at least one SDK channel is available. It
        // records the order id that checkWxPayStatus and the saved result later use.
        if (mAliPay != null || mWXPay != null || mUnionpay != null) {
            mPayController.addOnOrderCallBack(new InterOrderCallBack());
        }
    }

    private void initView(View view) {
        mPayListView = (ListView) view.findViewById(R.id.com_velviria_pay_choice_listview);
        mViewPayProductDetailLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_pro_detail);
        mViewPayLoadLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_load_layout);
        mViewPaySuccessLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_suc_layout);
        mProductSuccessTv = (TextView) view.findViewById(R.id.com_velviria_pay_suc_pro_name);
        mBtnConfirmPay = (Button) view.findViewById(R.id.com_velviria_pay_button);
        mDebugTv = view.findViewById(R.id.com_velviria_pay_duct_debug_info);
        mDebugTv.setVisibility(View.GONE);
        mProductNameTv = (TextView) view.findViewById(R.id.com_velviria_pay_duct_name);
        mViewPayPriceLayout = (LinearLayout) view.findViewById(R.id.com_velviria_pay_duct_money_layout);

        mProductNumTv = (TextView) view.findViewById(R.id.com_velviria_pay_duct_number);
        mProductMoneyTv = (TextView) view.findViewById(R.id.com_velviria_pay_duct_money);
        mPrizeBtnTv = (TextView) view.findViewById(R.id.com_velviria_prize_button);

        mViewPayPriceLayout2 = (RelativeLayout) view.findViewById(R.id.com_velviria_pay_duct_money_layout2);
        mProductLimitTimeTipTv = (TextView) view.findViewById(R.id.com_velviria_pay_tv_time_tip);
        mProductLimitTimeTv = (TextView) view.findViewById(R.id.com_velviria_pay_tv_count_time);
        mProductOriginMoneyTv = (TextView) view.findViewById(R.id.com_velviria_pay_tv_original_price);
        mProductSaleMoneyTv = (TextView) view.findViewById(R.id.com_velviria_pay_tv_time_limit_price);
        mProductPrizeView = view.findViewById(R.id.com_velviria_pay_prize_layout);
        mProductPrizeTv = (TextView) view.findViewById(R.id.com_velviria_pay_tv_coupon_price);
        mProductFinalMoneyTv = (TextView) view.findViewById(R.id.com_velviria_pay_tv_final_price);

        // The prize button is shown only when the prize feature is enabled and userid, channel and
        // productid are all present; userid is also sent when a prize is consumed.
        if (mIntentParams.enablePrize && mIntentParams.userid != null && mIntentParams.channel != null && mIntentParams.productid != null) {
            mPrizeBtnTv.setVisibility(View.VISIBLE);
        }

        // Both price layouts start hidden; setProductInfoReal makes exactly one of them visible
        // once the server responds.
        mViewPayProductDetailLayout.setVisibility(View.VISIBLE);
        mViewPayPriceLayout.setVisibility(View.GONE);
        mViewPayPriceLayout2.setVisibility(View.GONE);
        mViewPaySuccessLayout.setVisibility(View.GONE);
        mViewPayLoadLayout.setVisibility(View.GONE);
    }

    protected void initData() {
        setProductInfo();
        // The default list includes the gmPay option when enabGmPay is set, and is then narrowed
        // by getFinalParams using which SDK wrappers were created. setProductInfo runs first but
        // only starts an asynchronous request.
        mParamses = MMCPayOnLineParams.getDefaultParams(getActivity(), mIntentParams.enabGmPay);
        mParamses = MMCPayOnLineParams.getFinalParams(mParamses, mAliPay, mWXPay, mUnionpay);
    }

    private void reGetProInFo() {
        mDialogManager.showRetryAddOrderDialog(new PayDialogManager.OnClickListener() {
            @Override
            public void onClick() {
                // Tapping retry runs the whole fetch again, so a run of failures keeps offering
                // the dialog until a load succeeds or the user leaves.
                setProductInfo();
            }
        });
    }

    protected void setProductInfo() {
        boolean testUrl = MMCKeyUtil.isTestUrl();
        // The banner appears when logging is in debug mode or the test URL is in use. For example,
        // with L.Debug false and a test URL it reads "test interface" and "false".
        if (L.Debug || testUrl) {
            mDebugTv.setVisibility(View.VISIBLE);
            String url = testUrl ? "测试接口" : "正式接口";
            StringBuilder sb = new StringBuilder();
            sb.append("当前支付接口:");
            sb.append(url);

            sb.append("\n");
            String logFlag = L.Debug ? "true" : "false";
            sb.append("当前应用Log状态L.debug:");
            sb.append(logFlag);

            mDebugTv.setText("此调试信息在正式环境会自动隐藏\n" + sb.toString());
        }

        // Shows the caller-supplied name right away, before the network result replaces it.
        if (!TextUtils.isEmpty(mIntentParams.productContent)) {
            String title = getString(R.string.com_velviria_pay_act_product_name) + mIntentParams.productContent;
            mProductNameTv.setText(title);
        }

        // Kept final so the callback dismisses exactly the dialog opened for this request.
        final ProgressDialog dialog = mDialogManager.showWaitingDialog(R.string.com_velviria_pay_order_info_request);
        String url = MMCKeyUtil.getGoodInfoUrl();
        // Params flagged as online use a separate goods-info endpoint, and the response is then
        // copied into the params by setuponLineParams.
        if (PayIntentParams.isUrlOnline(mIntentParams)) {
            url = MMCKeyUtil.getOnlineGoodInfoUrl();
        }
        ProductInfo.getProductInfo(getActivity(), url, mIntentParams, new ProductInfo.InfoInterface() {

            @Override
            public void onSuccess(ProductInfo.ResponseInfo responseInfo) {
                // If the host is finishing, the response is dropped without touching dialogs or
                // views that belong to a closing window.
                if (MMCUtil.isFinishing(getActivity())) {
                    return;
                }

                mDialogManager.dismissWaitingDialog(dialog);
                setProductInfoReal(responseInfo);
            }

            @Override
            public void onError(String error) {
                if (MMCUtil.isFinishing(getActivity())) {
                    return;
                }

                mDialogManager.dismissWaitingDialog(dialog);
                reGetProInFo();
                Toast.makeText(getActivity(), R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies server-side ids and texts into the shared params. In this online mode, this is where
     * serverid comes from, and the pay button requires a non-empty serverid. A caller-supplied
     * serviceContent is never overwritten.
     */
    private void setuponLineParams(ProductInfo.ResponseInfo mResponseInfo) {
        mIntentParams.serverid = mResponseInfo.serverid;
        mIntentParams.productName =  mResponseInfo.productName;
        mIntentParams.productContent =  mResponseInfo.productContent;

        if (mIntentParams.serviceContent == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("product_id", mIntentParams.productid);
                jsonObject.put("server_id", mIntentParams.serverid);
                jsonObject.put("online_server_id", mIntentParams.onLineServerId);
                jsonObject.put("online_order_id", mIntentParams.onLineOrderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put fails, the object keeps the keys added so far and is still wrapped with
            // type 1.
            mIntentParams.serviceContent = new MMCPayController.ServiceContent(1, jsonObject.toString());
        }
    }


    private void setProductInfoReal(ProductInfo.ResponseInfo mResponseInfo) {

        if (PayIntentParams.isUrlOnline(mIntentParams)) {
            setuponLineParams(mResponseInfo);
        }

        // A caller-supplied original price selects the promotional layout. For example,
        // productOriginPrice "68" gives 2 (struck-through original, limited-time price, optional
        // coupon, final price, countdown), while null or "" gives 1 (name, quantity, single
        // price).
        int showType = TextUtils.isEmpty(mIntentParams.productOriginPrice) ? 1 : 2;

        String mProductNameTitle = getString(R.string.com_velviria_pay_act_product_name);
        String mProductNumTitle = getString(R.string.com_velviria_pay_act_product_num);
        String mProductMoneyTitle = getString(R.string.com_velviria_pay_act_product_money);

        if (showType == 2) {
            mViewPayPriceLayout2.setVisibility(View.VISIBLE);
            String productName = mProductNameTitle;
            // useCustomerProName picks the caller's text over the server's. In online mode the two
            // are already the same, since setuponLineParams copied the server text into the
            // params.
            if (mIntentParams.useCustomerProName) {
                productName += mIntentParams.productContent;
            } else {
                productName = productName + mResponseInfo.productContent;
            }
            mProductNameTv.setText(productName);

            if (TextUtils.isEmpty(mIntentParams.couponTitle)) {
                mProductPrizeView.setVisibility(View.GONE);
            } else {
                mProductPrizeView.setVisibility(View.VISIBLE);
                mProductPrizeTv.setText(mIntentParams.couponTitle);
            }

            String originPrice = getString(R.string.com_velviria_pay_act_original_price, mIntentParams.productOriginPrice);
            mProductOriginMoneyTv.setText(originPrice);
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            mProductOriginMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Only the exact string "0" hides the original price; "0.00" would still show.
            // INVISIBLE keeps its space in the layout.
            if ("0".equals(mIntentParams.productOriginPrice)) {
                mProductOriginMoneyTv.setVisibility(View.INVISIBLE);
            }

            String price = getString(R.string.com_velviria_pay_act_time_limit_price, mResponseInfo.priceOriginal);
            mProductSaleMoneyTv.setText(Html.fromHtml(price));
            // The discounted price is used only when the server sent one and a prize is selected.
            // For example, priceDiscount "9.9" with an empty prizeid still shows priceOriginal as
            // the final price.
            price = !TextUtils.isEmpty(mResponseInfo.priceDiscount) && !TextUtils.isEmpty(mIntentParams.prizeid) ? mResponseInfo.priceDiscount : mResponseInfo.priceOriginal;
            price = getString(R.string.com_velviria_pay_act_final_price, price);
            mProductFinalMoneyTv.setText(Html.fromHtml(price));

            OnlineData onlineData = OnlineData.getInstance();
            // Any value other than a case-insensitive "true" hides the countdown labels, but the
            // timer below still runs.
            if (!Boolean.parseBoolean(onlineData.getKey("show_mmc_pay_count_time", "true"))) {
                mProductLimitTimeTipTv.setVisibility(View.INVISIBLE);
                mProductLimitTimeTv.setVisibility(View.INVISIBLE);

            }

            if (!hasCountTime) {
                hasCountTime = true;
                // Duration in minutes comes from online config and defaults to "15". Trimming lets
                // padded values like " 20 " parse.
                String key = onlineData.getKey("mmc_pay_count_time", "15").trim();
                int ll = Integer.parseInt(key);
                // 15 minutes gives 15 × 60 × 1000 = 900000 ms with one tick per second. Each tick
                // passes whole remaining seconds to DateUtil.secToTime.
                mCountTimer = new CountDownTimer(ll * 60 * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        mProductLimitTimeTv.setText(DateUtil.secToTime((int) (millisUntilFinished / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        mProductLimitTimeTv.setText("00:00");
                    }
                }.start();
            }
        } else {
            mViewPayPriceLayout.setVisibility(View.VISIBLE);
            String productName = mProductNameTitle;
            if (mIntentParams.useCustomerProName) {
                productName += mIntentParams.productContent;
            } else {
                productName = productName + mResponseInfo.productContent;
            }
            mProductNameTv.setText(productName);
            mProductNumTv.setText(mProductNumTitle + mResponseInfo.productNum);

            // hiddenPrice removes the price line completely; name and quantity are still shown.
            if (mIntentParams.hiddenPrice) {
                mProductMoneyTv.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(mProductMoneyTitle);
                // Uses the same condition as the final price in layout 2. The original price is
                // struck through, four spaces are added, and the discounted price follows in
                // orange at 25dp (the true flag makes the size in dip).
                if (!TextUtils.isEmpty(mResponseInfo.priceDiscount) && !TextUtils.isEmpty(mIntentParams.prizeid)) {
                    // 原价
                    MMCUtil.appendSsb(ssb, mResponseInfo.priceOriginal, new StrikethroughSpan());
                    ssb.append("    ");
                    // 用优惠券后的价格
                    MMCUtil.appendSsb(ssb, mResponseInfo.priceDiscount, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));

                    // The prize button switches to the chosen prize's name in the same orange, but
                    // only once a discount actually applies.
                    if (!TextUtils.isEmpty(mPrizename)) {
                        mPrizeBtnTv.setText("已选择：" + mPrizename);
                        mPrizeBtnTv.setTextColor(0xFFFF6900);
                    }

                } else {
                    // 原价
                    MMCUtil.appendSsb(ssb, mResponseInfo.priceOriginal, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));
                }
                mProductMoneyTv.setText(ssb);
            }
        }
    }



    protected void initEvent() {
        mPayListAdapter = new PayListAdapter(getActivity(), mParamses);
        mPayListAdapter.setListener(new PayListAdapter.OnSelectedChangedListener() {
            @Override
            public void onPosSelected(int pos) {
                mSelectPosition = pos;
            }
        });
        // The adapter is both the click listener and the data source, so a row tap updates its
        // selection and, through the listener above, mSelectPosition.
        mPayListView.setOnItemClickListener(mPayListAdapter);
        mPayListView.setAdapter(mPayListAdapter);

        OnPayBtnClick onPayBtnClick = new OnPayBtnClick();
        mBtnConfirmPay.setOnClickListener(onPayBtnClick);
        // One listener serves both buttons; OnPayBtnClick tells them apart by view identity.
        mPrizeBtnTv.setOnClickListener(onPayBtnClick);
    }

    public class OnPayBtnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == mBtnConfirmPay) {
                // Payment starts only in state 1003 or 1002. While a payment is pending (1004)
                // taps do nothing, and after success (1001) the button returns the result and
                // closes the screen.
                if (mPayStatus == 1003 || mPayStatus == 1002 || mPayStatus == 1003) {
                    if (!MMCPayUtil.hasNetWork(getActivity())) {
                        new NetWordDialog(getActivity(), R.style.OMSMMCDialog).show();
                        return;
                    }

                    // An empty serverid, meaning product info has not supplied one, makes the tap
                    // do nothing.
                    if (!TextUtils.isEmpty(mIntentParams.serverid)) {
                        startPay();
                    }
                } else if (mPayStatus == 1001) {//成功
                    setPayResult();
                    finish();
                }
            } else if (v == mPrizeBtnTv) {
                // The prize screen gets the current params; its answer comes back to
                // onActivityResult with RES_CHOOSE_PRIZE_CODE.
                Intent intent = new Intent(getActivity(), MMCPrizeActivity.class);
                intent.putExtra("com_velviria_pay_intent_params", mIntentParams);
                startActivityForResult(intent, REQ_READ_PHONE_STATUS_CODE);
            }
        }
    }

    protected void startPay() {
        // paymodeId maps to a channel: "2" is WeChat, "3" is UnionPay, "4" is gmPay, and any other
        // id is AliPay. The SDK channels run only when their wrapper exists.
        MMCPayOnLineParams param = mParamses.get(mSelectPosition);
        if (L.Debug) {
            Toast.makeText(getActivity(), param.paymodeName
                    , Toast.LENGTH_SHORT).show();
        }
        if (param.paymodeId.equals("2")) {
            if (mWXPay != null) {
                wxPay();
            }
        } else if (param.paymodeId.equals("3")) {
            if (mUnionpay != null) {
                try {
                    // On Android 6.0 and later, when useAndroidM is set and READ_PHONE_STATE is
                    // not yet granted, it asks for the permission and returns. UnionPay then
                    // starts from doNext, and the loading panel is not shown on this path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && mIntentParams.useAndroidM && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{Manifest.permission.READ_PHONE_STATE},
                                REQ_READ_PHONE_STATUS_CODE);
                        return;
                    }
                } catch (Exception e) {
                }
                unionPay();
            }
        } else if (param.paymodeId.equals("4")) {
            gmPay();
        } else {
            if (mAliPay != null) {
                aliPay();
            }
        }
        // Reached after every branch except the permission early return, so the loading panel
        // replaces the details even if the chosen branch did not start a payment.
        initPayLoadView();
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Forwards the permission answer to doNext, which resumes UnionPay when it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the READ_PHONE_STATE request code is handled. A grant of the first permission starts
     * UnionPay; a denial, or an empty result array from a cancelled request, shows the permission
     * dialog instead.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQ_READ_PHONE_STATUS_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                unionPay();
            } else {
                mDialogManager.reqPermissionDialog();
            }
        }
    }

    /**
     * The four channel methods pass the same activity and params to goPay and differ only in the
     * event recorded and the static MMCPayController.mFlow value. Status 1004 is set first so the
     * pay button ignores further taps.
     */
    protected void aliPay() {
        mPayStatus = 1004;
        UmengKey.chooseAliPay(getActivity());
        // mFlow is static, so it is shared by every controller instance and holds the last chosen
        // channel.
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.ALIPAY;
        mPayController.goPay(getActivity(), mIntentParams);
    }

    protected void wxPay() {
        mPayStatus = 1004;
        UmengKey.chooseWechat(getActivity());
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.WECHAT;
        mPayController.goPay(getActivity(), mIntentParams);
    }

    protected void unionPay() {
        mPayStatus = 1004;
        UmengKey.chooseUnion(getActivity());
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.UNIONPAY;
        mPayController.goPay(getActivity(), mIntentParams);
    }

    protected void gmPay() {
        mPayStatus = 1004;
        UmengKey.chooseGoogle(getActivity());
        // Only this channel shows a waiting dialog; it is kept in mGmProgress so the result
        // callbacks can close it.
        mGmProgress = mDialogManager.showWaitingDialog(R.string.com_velviria_pay_order_paying);
        MMCPayController.mFlow = MMCPayController.MMCPayFlow.GMPAY;
        mPayController.goPay(getActivity(), mIntentParams);
    }

    /**
     * The result code is the raw status: 1001 success, 1002 failure, 1003 cancelled or never paid,
     * 1004 still pending. The extras carry the params as changed during the flow, including
     * orderId.
     */
    protected void setPayResult() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com_velviria_pay_intent_params", mIntentParams);
        data.putExtras(bundle);
        if (getActivity() != null) {
            getActivity().setResult(mPayStatus, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records whatever status is current as the host's result before the back press is handled, so
     * leaving mid-flow still reports 1003 or 1004.
     */
    @Override
    public boolean onBackPressed() {
        setPayResult();
        return false;
    }

    /**
     * Shown while a payment is in progress; initFailView restores the details panel.
     */
    protected void initPayLoadView() {
        mViewPayProductDetailLayout.setVisibility(View.GONE);
        mViewPaySuccessLayout.setVisibility(View.GONE);
        mViewPayLoadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On success the host closes right away with result 1001; mViewPaySuccessLayout is not shown
     * on this path.
     */
    protected void initSuccessView() {
        setPayResult();
        finish();
    }

    protected void initFailView() {
        // When an online order id is present, a failure or cancel ends the screen with 1002 or
        // 1003. Otherwise the details come back with a failure dialog, and because the status is
        // no longer 1004 the user can pay again.
        if (!TextUtils.isEmpty(mIntentParams.onLineOrderId)) {
            setPayResult();
            finish();
        } else {
            mViewPayProductDetailLayout.setVisibility(View.VISIBLE);
            mViewPaySuccessLayout.setVisibility(View.GONE);
            mViewPayLoadLayout.setVisibility(View.GONE);
            mDialogManager.showFailureDialog();
        }
    }

    @Override
    public void onRestart() {
        isRestart = true;
    }

    /**
     * onRestart only sets the flag; the check itself runs here, once the fragment has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRestart) {
            restart();
        }
    }

    protected void restart() {
        isRestart = false;
        // The size guard avoids indexing an empty list. The server check runs only when WeChat is
        // the selected method and a payment is still pending, as happens when the user comes back
        // from the WeChat app before any result arrives.
        if (mParamses != null && mParamses.size() > 0) {
            if ("2".equals(mParamses.get(mSelectPosition).paymodeId)
                    && mPayStatus == 1004) {
                checkWxPayStatus();
            }
        }
    }

    protected void checkWxPayStatus() {
        // The order id comes from InterOrderCallBack; without it there is nothing to check.
        if (TextUtils.isEmpty(mIntentParams.orderId)) {
            return;
        }

        final ProgressDialog progress = mDialogManager.showWaitingDialog(R.string.com_velviria_pay_order_check);
        // isWxPayV3 chooses which check-order URL is used.
        String url = MMCKeyUtil.getCheckOrderUrl(mIntentParams.isWxPayV3);

        L.i(TAG, "[WXPay] [Check] 微信支付校验订单URL : " + url);

        // A POST request with the retry settings shown, sending the app key, order number, product
        // id and service id.
        HttpRequest httpRequest = new HttpRequest.Builder(url)
                .setRetryPolicy(7000, 2, 1.0F)
                .setMethod(1) // POST
                .addParam("appkey", MMCKeyUtil.getAppKey())
                .addParam("ordersn", mIntentParams.orderId)
                .addParam("product_id", mIntentParams.productid)
                .addParam("service_id", mIntentParams.serverid)
                .build();
        L.i(TAG, "订单号 : " + mIntentParams.orderId);

        MMCHttpClient mHttpClient = MMCHttpClient.getInstance(getActivity());

        mHttpClient.request(httpRequest, new DefaultHttpListener<String>() {

            // Filled by onSuccess or onError; onFinish reads it, so it depends on one of those
            // having run first.
            private OrderAsync.BaseData mResultData;

            @Override
            public void onSuccess(String data) {
                mResultData = OrderAsync.getBaseData(data);
            }

            @Override
            public void onError(HttpError e) {
                mResultData = OrderAsync.getErrorData();
            }

            @Override
            public void onFinish() {
                mDialogManager.dismissWaitingDialog(progress);

                // Only a successful check reports success, using the same callback the controller
                // uses. Otherwise the status stays 1004.
                if (mResultData.isSuccess()) {
                    onPaySuccessed(mIntentParams.productid, mIntentParams.serverid, mIntentParams.serviceContent);
                }
            }
        }, this);
    }

    @Override
    public void onPaySuccessed(String productid, String serviceid, MMCPayController.ServiceContent serviceContent) {
        // The status is set before initSuccessView, because setPayResult reads it as the result
        // code.
        mPayStatus = 1001;
        mDialogManager.dismissFailureDialog();
        mDialogManager.dismissWaitingDialog(mGmProgress);
        // The chosen prize is consumed before the host is finished; that request's outcome is only
        // logged.
        if (!TextUtils.isEmpty(mIntentParams.prizeid)) {
            usePrizeHttp();
        }
        initSuccessView();
    }

    /**
     * Both failure and cancel dismiss the gmPay dialog and go through initFailView; they differ
     * only in the status code recorded.
     */
    @Override
    public void onPayFailture(String productid, String serviceid, MMCPayController.ServiceContent serviceContent) {
        mPayStatus = 1002;
        mDialogManager.dismissWaitingDialog(mGmProgress);
        initFailView();
    }

    @Override
    public void onPayCancel(String productid, String serviceid, MMCPayController.ServiceContent serviceContent) {
        mPayStatus = 1003;
        mDialogManager.dismissWaitingDialog(mGmProgress);
        initFailView();
    }

    @Override
    public void reloadUrl() {
    }

    /**
     * Receives the order id once the controller has created an order. Storing it in the params is
     * what lets checkWxPayStatus and the returned result refer to that order.
     */
    public class InterOrderCallBack implements MMCPayController.OnOrderCallBack {

        @Override
        public void callback(String orderid, int type) {
            // Also saved to shared preferences under "last_order_id", which outlives this screen.
            SPUtils.put(getActivity(), "last_order_id", orderid);
            mIntentParams.orderId = orderid;
        }
    }

    private void finish() {
        // getActivity is null once the fragment is detached, which can happen when an asynchronous
        // callback arrives late.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Tells the server that the selected prize has been used, sending prizeid, userid, the device
     * UUID and type 0. Unlike checkWxPayStatus, no tag argument is passed to request.
     */
    private void usePrizeHttp() {
        HttpRequest request = new HttpRequest.Builder(MMCKeyUtil.getPrizeOverUrl())
                .setRetryPolicy(7000, 2, 1.0F)
                .setMethod(1) // POST
                .addParam("prizeid", mIntentParams.prizeid)
                .addParam("userid", mIntentParams.userid)
                .addParam("devicesn", Util.getUUID(getActivity()))
                .addParam("type", 0)
                .build();
        MMCHttpClient.getInstance(getActivity()).request(request, new DefaultHttpListener<String>() {

            @Override
            public void onSuccess(String data) {
                L.i("消耗优惠券成功：" + data);
            }

            @Override
            public void onError(HttpError e) {
                L.i("消耗优惠券失败：" + e.getMsg());
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
