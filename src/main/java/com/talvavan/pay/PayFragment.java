/*
 * Runs a payment screen that loads either an existing order (when PayParams carries an order id)
 * or a pay point that still needs an order, then shows its price, the usable payment channels and
 * an optionally pre-selected coupon. loadOrder starts the chain: its callback stores orderModel or
 * pointModel and then triggers loadChannels, showPrice and loadCoupons, which all read that stored
 * model. The pay button goes through handlePayClick, which creates or re-prices the order before
 * startPay hands a charge string to PayManager2. Results come back through the InnerPayCallback
 * methods or through onRestart/onResume, which poll the order with refreshOrder. A paid order ends
 * the host activity via finishWithResult, and a PayInfoCallback from PayParams is told about each
 * stage through the shared callbackModel.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.coupon.PayCouponActivity;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;

import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.util.List;
import java.util.ListIterator;

import mmc.image.ImageLoaderManager;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayFragment extends BaseFragment implements InnerPayCallback, View.OnClickListener {
    private static final String TAG = PayFragment.class.getSimpleName();
    /**
     * Coupon id that the current order or adjusted price was last built with; handlePayClick
     * compares it with pendingCouponId to decide whether a new order or price request is needed
     * first.
     */
    private String lastCouponId = "";
    private PayParams payParams;
    /**
     * Channels left after setupChannelList filters them; selectedIndex indexes into this list.
     */
    private List<PayChannelModel> channelList;
    private LoadStateView infoLoadState;
    private LoadStateView listLoadState;
    private View infoView;
    private PayListAdapter adapter;
    private ListView listView;
    /**
     * Pay point loaded in pay-point mode (no order id); stays null in order mode, where orderModel
     * holds the data instead.
     */
    private PayPointModel pointModel;
    // 订单数据
    private PayOrderModel orderModel;
    private TextView priceView;
    private TextView timeView;
    private TextView subjectView;
    private TextView finalPriceView;
    private TextView discountView;
    /**
     * Drops trailing zeros and keeps at most two decimals, so 12.0 shows as "12", 12.5 as "12.5"
     * and 9.999 as "10".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.##");
    private View discountLayout;
    private View timeLayout;
    private View feedLayout;
    private Button payButton;
    private PayManager2 payManager;
    /**
     * Starts at 0, so the first filtered channel is used until the adapter reports another
     * selection.
     */
    private int selectedIndex = 0;
    /**
     * When true, the next onResume polls the order status once and clears the flag; set before
     * leaving the app for WeChat or browser payment and by onRestart.
     */
    private boolean resumeRefresh = false;
    /**
     * Set before opening the coupon page, feedback or VIP page so that the following onRestart
     * skips the order refresh and only clears this flag.
     */
    private boolean launchingExternal = false;
    private ConfirmDialog cancelDialog;
    private View couponLayout;
    /**
     * Coupon chosen on screen, either auto-picked by loadCoupons or returned from the coupon page;
     * it is applied to the order only on the next pay click.
     */
    private String pendingCouponId = "";
    private CountDownTimer countDownTimer;
    private TextView couponView;
    /**
     * Coupon code sent with requestAdjustedPrice in order mode; it is set together with
     * pendingCouponId.
     */
    private String couponCode;
    private ConfirmDialog failDialog;
    private CouponModel couponModel;
    /**
     * Created in onCreate only when PayParams has a PayInfoCallback, so every write to it is
     * guarded by a null check; it mirrors the latest order, pay point and coupon.
     */
    private PayCallbackModel callbackModel;
    private ImageView vipImage;
    private ImageView introducerImage;


    private Handler handler;
    private Bundle arguments;
    private String couponName;
    /**
     * Formatted saved amount from the last showDiscount call, passed to the coupon statistics;
     * empty until a discount has been shown.
     */
    private String discountAmountText;

    /**
     * Fetches the order status when an order id is given, otherwise queries the pay point; each
     * callback stores its model before loadChannels, showPrice and loadCoupons run, since those
     * read it.
     */
    private void loadOrder() {
        showInfoState(1);
        // Coupons are offered only when the caller enabled them and supplied both a user id and a
        // coupon app id.
        final boolean ok = payParams.isUseCoupon() && !TextUtils.isEmpty(payParams.getUserId()) && !TextUtils.isEmpty(payParams.getCouponAppId());
        if (isOrderMode()) {
            OrderApi.fetchOrderStatus(getActivity(), TAG, payParams.getOrderId(),
                    payParams.getUserId(), new OnDataCallBack<PayOrderModel>() {

                        @Override
                        public void onCallBack(PayOrderModel data) {
                            // Callbacks can arrive after the fragment is detached; returning early
                            // keeps getActivity and the views from being used then.
                            if (!isAdded()) return;
                            // The callback keeps 2 when no data arrived and switches to 4 after
                            // the model is stored; showInfoState passes it to
                            // LoadStateView.switchState.
                            int state = 2;
                            if (data != null) {
                                orderModel = data;
                                if (callbackModel != null) {
                                    callbackModel.setPayOrderModel(data);
                                }
                                loadChannels();
                                showPrice(data);
                                // In order mode coupons also require getOrderPlatformid() to be 1;
                                // any other platform id hides the coupon row.
                                String showCoupon = (ok && payParams.getOrderPlatformid() == 1) ? "1" : "0";
                                if ("1".equals(showCoupon)) {
                                    loadCoupons();
                                    couponLayout.setVisibility(View.VISIBLE);
                                } else {
                                    couponLayout.setVisibility(View.GONE);
                                }
                                state = 4;
                            }
                            showInfoState(state);
                        }
                    });
        } else {
            // Pay-point mode: no order exists yet, so addOrder creates one on the first pay click.
            OrderApi.queryPayPoints(getActivity(), TAG, payParams, new
                    OnDataCallBack<PayPointModel>() {

                        @Override
                        public void onCallBack(PayPointModel data) {
                            if (!isAdded()) return;
                            int state = 2;
                            if (data != null) {
                                pointModel = data;
                                if (callbackModel != null) {
                                    callbackModel.setPayPointModel(data);
                                }
                                showPrice(data);
                                loadChannels();
                                if (ok) {
                                    loadCoupons();
                                    couponLayout.setVisibility(View.VISIBLE);
                                } else {
                                    couponLayout.setVisibility(View.GONE);
                                }
                                state = 4;
                            }
                            showInfoState(state);
                        }
                    });
        }
    }

    /**
     * Loads the channels for the app id; on success setupChannelList filters and binds them, and
     * the retry listener of showListState calls this method again.
     */
    private void loadChannels() {
        // 加载支付渠道
        showListState(1);
        OrderApi.queryPayChannels(getActivity(), TAG, payParams.getAppId(), new
                OnDataCallBack<ResultModel<PayChannelModel>>() {

                    @Override
                    public void onCallBack(ResultModel<PayChannelModel> data) {
                        if (!isAdded()) return;
                        int state = 2;
                        // A null result, a null list or an empty list all keep state 2, so the
                        // list shows its failure state instead of an empty adapter.
                        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                            setupChannelList(data.getList());
                            state = 4;
                        }
                        showListState(state);
                    }
                });
    }

    /**
     * Builds prefix plus currency symbol and formatted price, with the price part coloured, bold
     * and 1.5 times larger; for example prefix "Price:", "CNY" and 12.5 give "Price:¥12.5".
     */
    private Spanny buildPriceText(String prefix, String currency, DecimalFormat df, float price, boolean del) {
        Spanny sp = new Spanny(prefix);
        String priceText = currencySymbol(currency) + df.format(price);
        final ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color
                .pay_common_color2));
        final StyleSpan style = new StyleSpan(Typeface.BOLD);
        final RelativeSizeSpan larger = new RelativeSizeSpan(1.5f);
        final StrikethroughSpan delete = new StrikethroughSpan();
        // The strikethrough is added only when del is true, which showPrice uses for the original
        // price of an adjusted pay point.
        if (del) {
            sp.appendSpans(priceText, color, style, larger, delete);
        } else {
            sp.appendSpans(priceText, color, style, larger);
        }
        return sp;
    }

    /**
     * Requests a charge for orderModel and the given channel, then dispatches the returned string
     * to PayManager2 by the channel mark; orderModel must already be set, which handlePayClick
     * ensures.
     */
    private void startPay(final PayChannelModel channel) {
        notifyPayClick();
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.requestCharge(getActivity(), TAG, orderModel.getOrderId(), channel.getId(), payParams.getAppId(), new OnDataCallBack<String>() {

            @Override
            public void onCallBack(String data) {
                if (!isAdded()) return;
                String mark = channel.getMark();
                loadingDialog.dismiss();
                // An empty charge response only shows a network error; no payment is started and
                // no pay callback fires.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                    return;
                }

                // A mark matching none of the four branches does nothing after the dialog is
                // dismissed.
                if ("alipay_app".equals(mark)) {
                    payManager.payByAlipay(getActivity(), data, PayFragment.this);
                } else if ("wechat_app".equals(mark)) {
                    // WeChat app, WeChat H5 and Alipay WAP leave the app, so the order is polled
                    // on return; the Alipay app branch relies on the callback from payByAlipay
                    // instead.
                    resumeRefresh = true;
                    payManager.payByWeChat(getActivity(), data, PayFragment.this);
                } else if ("wechat_h5".equals(mark)) {
                    resumeRefresh = true;
                    payManager.payByIntentUrl(getActivity(), data, PayFragment.this);
                } else if ("alipay_wap".equals(mark)) {
                    resumeRefresh = true;
                    payManager.payByWebBrowser(getActivity(), data, PayFragment.this);
                }
            }
        });
    }

    /**
     * Flags the launch as external so the return trip skips a refresh, then delegates to the
     * global event handle if one is registered.
     */
    private void onVipClick() {
        launchingExternal = true;
        IPayEventHandle eventHandle = PayManager2.getEventHandle();
        if (eventHandle != null) {
            eventHandle.onHandleVipClick(getActivity());
        }
    }

    /**
     * Always reports RESULT_OK to the host activity; the outcome travels in the "pay_status" extra
     * together with the order as JSON, and the activity is then finished.
     */
    private void finishWithResult(int status) {
        Intent intent = new Intent();
        intent.putExtra("pay_order_data", JsonUtil.toJson(orderModel));
        intent.putExtra("pay_status", status);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void updateVipVisibility() {
        boolean show = payParams.isShowVipIntro();
        vipImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Order mode means the caller passed an existing order id; in pay-point mode the id stays
     * empty in PayParams even after addOrder creates an order.
     */
    private boolean isOrderMode() {
        return !TextUtils.isEmpty(payParams.getOrderId());
    }

    /**
     * Returns 0 when the model for the current mode has not loaded yet, so callers see 0 instead
     * of a null dereference.
     */
    private float getOriginalAmount() {
        return isOrderMode() ? (orderModel != null ? orderModel.getOriginalAmount() : 0f) : (pointModel != null ? pointModel.getOriginAmount() : 0f);
    }

    private void notifyPayClick() {
        if (payParams != null) {
            PayInfoCallback callback = payParams.getPayInfoCallback();
            if (callback != null && callbackModel != null) {
                callback.onPayBtnClick(callbackModel);
            }
        }
    }

    /**
     * Entry point of the pay button and of addOrder's success path; it may create an order or
     * re-price it first and then re-enter payment, so one click can pass through here twice.
     */
    private void handlePayClick() {
        // Nothing happens until the price model and at least one channel have loaded.
        boolean ok = (orderModel != null || pointModel != null) && channelList != null && channelList.size() > 0;
        if (!ok) {
            return;
        }
        // A paid order stops here, after a toast from checkAlreadyPaid.
        if (checkAlreadyPaid()) return;
        if (!isOrderMode()) {
            // A newly chosen coupon in pay-point mode needs a fresh order: the old one is dropped,
            // the coupon id is written to PayParams and addOrder builds a new order, whose
            // callback calls this method again.
            if (!TextUtils.isEmpty(pendingCouponId) && !pendingCouponId.equals(lastCouponId)) {
                lastCouponId = pendingCouponId;
                // Setting lastCouponId before addOrder makes the second pass skip this branch; for
                // example pending "c1" and last "" creates an order, and the re-entry then sees
                // "c1" equal to "c1" and goes to startPay.
                orderModel = null;
                if (callbackModel != null) {
                    callbackModel.setPayOrderModel(null);
                }
                payParams.setCouponId(pendingCouponId);
                trackCouponOrder();
                addOrder();
                return;
            }
            // First click without a coupon change: create the order, and addOrder's callback
            // re-enters here to pay.
            if (orderModel == null) {
                addOrder();
                return;
            }
            // channelList.get can throw if selectedIndex is out of range; the exception is
            // swallowed and no payment starts.
            try {
                final PayChannelModel channel = channelList.get(selectedIndex);
                startPay(channel);
            } catch (Exception ignored) {
            }
        } else {
            // In order mode the order already exists, so a new coupon is applied by asking the
            // server to adjust its price with couponCode before paying.
            if (!TextUtils.isEmpty(pendingCouponId) && !pendingCouponId.equals(lastCouponId)) {
                trackCouponOrder();
                final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                OrderApi.requestAdjustedPrice(getActivity(), TAG, orderModel.getOrderId(),
                        couponCode, new OnDataCallBack<String>() {

                            @Override
                            public void onCallBack(String data) {
                                if (!isAdded()) return;
                                loadingDialog.dismiss();
                                boolean ok = false;
                                if (!TextUtils.isEmpty(data)) {
                                    try {
                                        JSONObject res = new JSONObject(data);
                                        int code = res.getInt("code");
                                        // Only codes 200 and 201 count as applied; only then is
                                        // lastCouponId updated, so after any other code or bad
                                        // JSON the next click retries the adjustment.
                                        if (code == 200 || code == 201) {
                                            lastCouponId = pendingCouponId;
                                            ok = true;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (ok) {
                                    try {
                                        final PayChannelModel channel = channelList.get(selectedIndex);
                                        startPay(channel);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                                }
                            }
                        });
                return;
            }
            // Coupon unchanged or none chosen: pay the existing order directly.
            try {
                final PayChannelModel channel = channelList.get(selectedIndex);
                startPay(channel);
            } catch (Exception ignored) {
            }
        }

    }

    private void notifyPaySuccess() {
        if (payParams != null) {
            PayInfoCallback callback = payParams.getPayInfoCallback();
            if (callback != null && callbackModel != null) {
                callback.onPaySuccess(callbackModel);
            }
        }
    }

    /**
     * Unlike getOriginalAmount this reads the model without a null check, so the model for the
     * current mode must already be loaded.
     */
    private float getAmount() {
        return isOrderMode() ? orderModel.getAmount() : pointModel.getAmount();
    }


    /**
     * Switches the channel list between its load states; the retry listener reloads only the
     * channels, not the order.
     */
    private void showListState(int state) {
        LoadStateView.switchState(listView, listLoadState, state, new View
                .OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                loadChannels();
            }
        });
    }

    /**
     * Removes WeChat channels that cannot be used on this device or exceed the configured price
     * limit, then binds the remaining list to a fresh adapter with a header view.
     */
    private void setupChannelList(List<PayChannelModel> data) {
        boolean weiXinPriceLimitOn = true;
        boolean hasWeChatSdk = true;
        // Looks up the WeChat SDK class by name; if it is absent, the WeChat app channel is
        // dropped.
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
        } catch (Exception e) {
            hasWeChatSdk = false;
        }
        boolean weiXinAvalible = PayManager2.isWeChatInstalled(getActivity());
        String weiXinSettingStr = OnlineData.getInstance().getParamWithContext(getActivity(),
                "mmc_pay_weixin_setting", "");
        // Default WeChat price limit, used when the online setting is empty; a setting that parses
        // but lacks "price" gives 0 from optInt, and lacking "isOpen" gives false from optBoolean.
        int price = 3000;
        if (!TextUtils.isEmpty(weiXinSettingStr)) {
            try {
                JSONObject jb = new JSONObject(weiXinSettingStr);
                weiXinPriceLimitOn = jb.optBoolean("isOpen");
                price = jb.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //拉起微信的条件判断

        ListIterator<PayChannelModel> iterator = data.listIterator();
        while (iterator.hasNext()) {
            PayChannelModel itemData = iterator.next();
            // The WeChat app channel needs both the SDK and an installed WeChat; H5 only needs
            // WeChat installed.
            if ("wechat_app".equals(itemData.getMark())
                    && (!hasWeChatSdk || !weiXinAvalible)) {
                iterator.remove();
                continue;
            }
            if ("wechat_h5".equals(itemData.getMark())
                    && (!weiXinAvalible)) {
                iterator.remove();
                continue;
            }
            // With the limit on, both WeChat channels are removed when the original amount is
            // above it; for example a limit of 3000 and an amount of 3500 remove them, while 3000
            // exactly keeps them.
            if (weiXinPriceLimitOn) {
                if (getOriginalAmount() > price) {
                    if ("wechat_app".equals(itemData.getMark()) || "wechat_h5".equals(itemData.getMark()))
                        iterator.remove();
                }
            }
        }
        // The filtered list becomes channelList, so selectedIndex and the adapter refer to the
        // same items.
        channelList = data;
        adapter = new PayListAdapter(getActivity(), channelList);
        View view = LayoutInflater.from(getActivity()).inflate(R
                .layout.pay_list_item_header, listView, false);
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        // Stores the index the adapter reports and logs the chosen channel's name; later pay and
        // tracking calls read channelList at this index.
        adapter.setPosSelectCallback(new PayListAdapter.OnPosSelectCallback() {

            @Override
            public void onPosSelected(int index) {
                selectedIndex = index;

                PayChannelModel model = channelList.get(selectedIndex);
                if (model == null) {
                    return;
                }

                trackPayMethod(model.getName());
            }
        });
    }

    /**
     * Fills the subject and price text for either model type; any other object leaves the views
     * unchanged.
     */
    private void showPrice(Object data) {

        // Called for its toast: if the loaded order is already paid the user is warned as soon as
        // the price shows.
        checkAlreadyPaid();
        String prefix = this.getString(R.string.pay_info_price);
        if (data instanceof PayOrderModel) {
            PayOrderModel orderModel = (PayOrderModel) data;
            subjectView.setText(orderModel.getSubject());
            float price = getOriginalAmount();
            // A custom amount from PayParams replaces the order's original amount in the displayed
            // price.
            if (isCustomAmount()) {
                price = payParams.getCustomAmount();
            }
            priceView.setText(buildPriceText(prefix, getCurrency(), priceFormat, price, false));
        } else if (data instanceof PayPointModel) {
            PayPointModel pointModel = (PayPointModel) data;
            if (TextUtils.isEmpty(payParams.getSubject())) {
                subjectView.setText(pointModel.getName());
            } else {
                subjectView.setText(payParams.getSubject());
            }
            // Only pay points without a custom amount can show an adjusted price; the original
            // price is struck through and showDiscount shows the reduced amount and its end time.
            if (!isCustomAmount()) {
                if (pointModel.isPriceAdjustment()) {
                    priceView.setText(buildPriceText(prefix, getCurrency(), priceFormat, getOriginalAmount(), true));
                    showDiscount(priceFormat, getCurrency(), getOriginalAmount(), getAmount(), getPriceAdjustment());
                } else {
                    priceView.setText(buildPriceText(prefix, getCurrency(), priceFormat, getOriginalAmount(), false));
                    // Without an adjustment, a caller flag can start the fixed 15-minute countdown
                    // instead.
                    if (payParams.isDefCountdown()) {
                        startCountdown();
                    }
                }
            } else {
                priceView.setText(buildPriceText(prefix, getCurrency(), priceFormat, payParams.getCustomAmount(), false));
            }

        } else {
            return;
        }
    }

    /**
     * Shows how much price minus newPrice saves and the final price, plus a countdown when
     * rangePrice holds an end time less than 7 days away.
     */
    private void showDiscount(DecimalFormat df, String currency, float price, float newPrice, String rangePrice) {
        discountLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rangePrice)) {
            // rangePrice is parsed as a "yyyy-MM-dd HH:mm:ss" time; the timer runs from now until
            // that moment.
            final long time = PayManager2.parseTime("yyyy-MM-dd HH:mm:ss", rangePrice);
            // 7 * 24 = 168 hours; end times further away hide the timer row.
            if (PayManager2.hoursUntil(time) < 7 * 24) {
                timeLayout.setVisibility(View.VISIBLE);
                final long current = System.currentTimeMillis();
                // Only the first call creates and starts the timer; later calls push one tick with
                // the newly computed remaining time, while the running timer keeps counting from
                // its first start.
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(time - current, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            timeView.setText(PayManager2.formatDuration(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            timeView.setText("00:00:00");
                        }
                    }.start();
                } else {
                    countDownTimer.onTick(time - current);
                }
            } else {
                timeLayout.setVisibility(View.GONE);
            }
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        String prefix = this.getString(R.string.pay_info_discount);
        Spanny sp = new Spanny(prefix);
        // The saving has no currency symbol; for example price 100 and newPrice 85 show "-15".
        sp.appendSpans("-" + df.format(price - newPrice), new ForegroundColorSpan(0xFF111111), new
                StyleSpan(Typeface.BOLD), new RelativeSizeSpan(1.2f));
        discountView.setText(sp);
        String finalPrice = this.getString(R.string.pay_info__final_price);
        finalPriceView.setText(buildPriceText(finalPrice, currency, df, newPrice, false));
        // Stored for the coupon statistics sent after payment.
        discountAmountText = df.format(price - newPrice);
    }

    /**
     * Same state switch as showListState, but its retry reloads the whole order or pay point,
     * which in turn reloads channels and coupons.
     */
    private void showInfoState(int state) {
        LoadStateView.switchState(infoView, infoLoadState, state, new View
                .OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                loadOrder();
            }
        });
    }


    /**
     * Notifies the caller first so the callback runs before the activity finishes.
     */
    private void finishPaid() {
        notifyPaySuccess();
        finishWithResult(2);
    }

    /**
     * Creates an order from PayParams; on success it stores the order and either finishes as paid
     * or re-enters handlePayClick to pay it.
     */
    private void addOrder() {
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.submitOrderResolvingInstallation(getActivity(), TAG, payParams, new OnDataCallBack<PayOrderModel>() {

            @Override
            public void onCallBack(PayOrderModel data) {
                if (!isAdded()) return;
                loadingDialog.dismiss();
                // A null result shows a network error and leaves orderModel null, so the next
                // click tries again.
                if (data == null) {
                    trackAddOrder(false);
                    ToastUtil.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    trackAddOrder(true);
                    orderModel = data;
                    if (callbackModel != null) {
                        callbackModel.setPayOrderModel(data);
                    }

                    trackOrderPaid();
                    // An order that comes back already paid finishes the screen at once instead of
                    // charging again.
                    if (orderModel.isPay()) {
                        finishPaid();
                    } else {
                        handlePayClick();
                    }
                }
            }
        });
    }

    /**
     * Returns true and warns only when the loaded order reports it is paid; a null order counts as
     * not paid.
     */
    private boolean checkAlreadyPaid() {
        boolean alreadyPaid = orderModel != null && orderModel.isPay();
        if (alreadyPaid) {
            ToastUtil.showToast(getActivity(), "此订单已经支付过了，请确认");
        }

        return alreadyPaid;
    }

    /**
     * The dialog is built once and reused; both buttons only dismiss it, and a second call while
     * it is showing does nothing.
     */
    private void showCancelDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            return;
        }
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(getActivity());
            cancelDialog.setContentText(R.string.pay_cancel_tip);
            cancelDialog.setSureListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    cancelDialog.dismiss();
                }
            });
            cancelDialog.setCancelListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    cancelDialog.dismiss();
                }
            });
        }
        cancelDialog.show();
    }

    /**
     * Polls the order status through OrderApi and then finishes as paid or shows the failure
     * dialog; orderModel must be non-null, which onResume checks and the pay callbacks follow
     * after an order was created.
     */
    private void refreshOrder() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        OrderApi.pollOrderStatus(getActivity(), TAG, handler, orderModel.getOrderId(), 0, new
                OnDataCallBack<PayOrderModel>() {

                    @Override
                    public void onCallBack(PayOrderModel data) {
                        if (!isAdded()) return;
                        loadingDialog.dismiss();
                        // orderModel is replaced only when data arrived, and callbackModel follows
                        // it.
                        if (data != null) {
                            orderModel = data;
                            if (callbackModel != null) {
                                callbackModel.setPayOrderModel(data);
                            }
                        }

                        // A null result counts as not paid, and the previous orderModel stays in
                        // place.
                        if (data != null && data.isPay()) {
                            trackPay(true);
                            finishPaid();
                            // Coupon use is reported only when a coupon was chosen and a discount
                            // was actually shown.
                            if (couponModel != null && !TextUtils.isEmpty(discountAmountText)) {
                                PayStatistics.trackCouponEmploy(getActivity(), couponModel, discountAmountText);
                            }
                        } else {
                            trackPay(false);
                            showFailDialog();
                        }
                    }
                });
    }

    /**
     * Fetches the user's coupons and pre-selects the first one whose minimum amount fits the
     * price, showing its discount as if the user had chosen it.
     */
    private void loadCoupons() {
        String userId = payParams.getUserId();
        // getLingjiUserId, when non-empty, replaces getUserId for the coupon query.
        if (!TextUtils.isEmpty(payParams.getLingjiUserId())) {
            userId = payParams.getLingjiUserId();
        }
        OrderApi.queryCouponsSimple(getActivity(), TAG, userId, payParams.getCouponAppId(), payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), new
                OnDataCallBack<List<CouponModel>>() {

                    @Override
                    public void onCallBack(List<CouponModel> data) {
                        if (!isAdded()) return;
                        if (data != null && !data.isEmpty()) {
                            // The custom amount, when isCustomAmount accepts it, is the price
                            // coupons are checked and applied against.
                            float price = getAmount();
                            if (isCustomAmount()) {
                                price = payParams.getCustomAmount();
                            }
                            float newPrice = price;
                            for (CouponModel model : data) {
                                CouponModel.ScopeModel scope = model.getScope();
                                // Coupons whose scope amount exceeds the price are skipped; for
                                // example a 50 minimum is skipped for a 30 price.
                                if (scope.getAmount() > price) continue;
                                String type = model.getType();
                                if ("random".equals(type)) {
                                    // The saving is capped by getMaxSave; for example price 100,
                                    // save 10 and max save 20 give max(90, 80) = 90.
                                    newPrice = Math.max(price - model.getSave(), price - model.getMaxSave());
                                } else if ("discount".equals(type)) {
                                    // The discount value is read as a percentage; for example
                                    // price 100, discount 80 and max save 15 give 80 from the
                                    // percentage and 85 from the cap, so 85 wins.
                                    float pt = model.getDiscount() == 0f ? 0 : (model.getDiscount() / 100f);
                                    //优惠价
                                    newPrice = pt * price;
                                    float lowPrice = price - model.getMaxSave();
                                    float maxPrice = Math.max(newPrice, lowPrice);
                                    // A positive result below one cent is raised to 0.01; a result
                                    // of 0 or below is kept as it is.
                                    if (maxPrice > 0f && maxPrice < 0.01f) {
                                        maxPrice = 0.01f;
                                    }
                                    newPrice = maxPrice;
                                } else if ("save".equals(type)) {
                                    newPrice = Math.max(price - model.getSave(), price - model.getMaxSave());
                                }
                                couponView.setText("已选择：" + model.getName());
                                // The coupon becomes pending; it is applied to the order only on
                                // the next pay click in handlePayClick.
                                pendingCouponId = scope.getCouponId();
                                couponName = model.getName();
                                couponCode = model.getCode();
                                // The discount is shown against the original amount, while the
                                // coupon was computed from getAmount, so an adjusted pay point
                                // shows the total saving of both.
                                float amount = getOriginalAmount();
                                if (isCustomAmount()) {
                                    amount = payParams.getCustomAmount();
                                }
                                showDiscount(priceFormat, getCurrency(), amount, newPrice, getPriceAdjustment());
                                PayFragment.this.couponModel = model;
                                if (callbackModel != null) {
                                    callbackModel.setCouponModel(model);
                                }
                                // Stops after the first usable coupon, so list order decides which
                                // coupon is pre-selected.
                                break;
                            }
                        }
                    }
                });
    }

    private void trackAddOrder(boolean success) {
        String res = success ? "添加订单成功" : "添加订单失败";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_AddOrder", res);
        PayStatistics.trackEvent("V3_Pay_AddOrder", res);
    }

    private void trackCouponClick() {
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_Coupon", "点击去优惠券");
        AnalyticsTool.onEvent(getActivity(), "v1024_pay_youhuiqun", "支付组件-使用优惠券支付");
        PayStatistics.trackEvent("V3_Pay_Coupon", "点击去优惠券");
        PayStatistics.trackEvent("v1024_pay_youhuiqun", "支付组件-使用优惠券支付");
    }

    /**
     * Reads orderModel, its pay module and the selected channel, so it needs a loaded order and
     * channel list.
     */
    private void trackPay(boolean success) {
        if (success) {
            AnalyticsTool.onEvent(getActivity(), "V3_Pay_Way", channelList.get(selectedIndex).getMark());
        }
        PayStatistics.trackCouponPayDetail(orderModel.getOrderId(), orderModel.getSubject(), String.
                        valueOf(orderModel.getAmount()), channelList.get(selectedIndex).getMark(), success,
                orderModel.getPayModule().getTitle(), couponModel, discountAmountText);
    }

    private void trackEnter() {
        AnalyticsTool.onEvent(getActivity(), "v1024_zhifu", "进入支付页面");
        PayStatistics.trackEvent("v1024_zhifu", "进入支付页面");
    }

    private void trackFeed(boolean bottomClick) {
        String res = bottomClick ? "底部文字点击" : "弹框点击";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_Feed", res);
        PayStatistics.trackEvent("V3_Pay_Feed", res);
    }

    /**
     * Sends the order details to PayStatistics right after an order is created, with the coupon
     * and saving known at that time.
     */
    private void trackOrderPaid() {
        PayStatistics.trackCouponPay(orderModel.getOrderId(), orderModel.getSubject(), String.
                        valueOf(orderModel.getAmount()), orderModel.getPayModule().getTitle(),
                couponModel, discountAmountText);
    }

    /**
     * Sends the selected channel as "mark_name"; with no channels loaded nothing is sent.
     */
    private void trackPayWay() {
        if (channelList != null && channelList.size() > 0) {
            final PayChannelModel channel = channelList.get(selectedIndex);
            if (channel == null) {
                return;
            }
            String event = channel.getMark() + "_" + channel.getName();
            AnalyticsTool.onEvent(getActivity(), "V3_Pay_Way", event);
            PayStatistics.trackEvent("V3_Pay_Way", event);
        }
    }


    private void trackPayMethod(String payMethod) {
        String res = "支付方式：" + payMethod;
        AnalyticsTool.onEvent(getActivity(), "v1024_pay", res);
        PayStatistics.trackEvent("v1024_pay", res);
    }

    private void trackPayNow() {
        AnalyticsTool.onEvent(getActivity(), "v1024_pay_pay", "支付组件-立即支付");
        PayStatistics.trackEvent("v1024_pay_pay", "支付组件-立即支付");
    }

    /**
     * couponName is concatenated as it is, so a null name shows as "null" in the event text.
     */
    private void trackCouponOrder() {
        final String str = "使用" + couponName + "下单";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_Coupon", str);
        PayStatistics.trackEvent("V3_Pay_Coupon", str);
    }

    private void trackVip() {
        AnalyticsTool.onEvent(getActivity(), "V3_Vip_Img", "点击去Vip介绍页");
        PayStatistics.trackEvent("V3_Vip_Img", "点击去Vip介绍页");
    }

    /**
     * Only pay points carry a price-adjustment end time; order mode and unadjusted points return
     * null, which makes showDiscount hide the timer row.
     */
    private String getPriceAdjustment() {
        return isOrderMode() ? null : (pointModel.isPriceAdjustment() ? pointModel.getPriceAdjustmentE() : null);
    }

    /**
     * Reads the model without a null check, so the model for the current mode must be loaded.
     */
    private String getCurrency() {
        return isOrderMode() ? orderModel.getCurrency() : pointModel.getCurrency();
    }

    /**
     * A null custom amount means none is set. 0.01 counts only when LogUtil.DEBUG is on. Any
     * other value counts, including 0.
     */
    private boolean isCustomAmount() {
        if (payParams.getCustomAmount() != null) {
            if (payParams.getCustomAmount() == 0.01f && LogUtil.DEBUG) {
                return true;
            } else if (payParams.getCustomAmount() != 0.01f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows only the timer row of the discount area and counts down a fixed 15 minutes in short
     * format.
     */
    private void startCountdown() {
        discountLayout.setVisibility(View.VISIBLE);
        discountView.setVisibility(View.GONE);
        finalPriceView.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(15 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeView.setText(PayManager2.formatShortDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeView.setText("00:00");
            }
        }.start();
    }

    /**
     * Built once and reused; the confirm button dismisses it and opens feedback, the cancel button
     * only dismisses it.
     */
    private void showFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }
        if (failDialog == null) {
            failDialog = new ConfirmDialog(getActivity());
            failDialog.setContentText(R.string.pay_fail_tip);
            failDialog.setSureListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    failDialog.dismiss();
                    trackFeed(false);
                    onFeedback();
                }
            });
            failDialog.setCancelListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    failDialog.dismiss();
                }
            });
        }
        // A cancel dialog still showing is dismissed first so only the failure dialog stays
        // visible.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        failDialog.show();
    }

    private void onFeedback() {
        launchingExternal = true;
        IPayEventHandle eventHandle = PayManager2.getEventHandle();
        if (eventHandle != null) {
            eventHandle.onHandleFeedBack(getActivity());
        }
    }

    /**
     * Empty, CNY and JPY get "¥"; any other code, such as "USD", gets "$".
     */
    private String currencySymbol(String currency) {
        return (TextUtils.isEmpty(currency) ||
                "CNY".equals(currency) || "JPY".equals(currency)) ? "¥" : "$";
    }

    /**
     * Loads the introducer image from a fetched URL; an empty result leaves the view as it is.
     */
    private void loadVipImage() {
        OrderApi.fetchIntroducerImage(getActivity(), TAG, new OnDataCallBack<String>() {

            @Override
            public void onCallBack(String data) {
                if (!isAdded()) return;
                if (!TextUtils.isEmpty(data)) {
                    ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), data,
                            introducerImage, 0);
                }
            }
        });
    }

    /**
     * Overridable so a subclass can open its own coupon page with the same request code and
     * extras.
     */
    protected Class<?> getCouponActivityClass() {
        return PayCouponActivity.class;
    }

    /**
     * Opens the coupon page with the current price and currency symbol added to the fragment's own
     * argument bundle; the result comes back in onActivityResult under request code 785.
     */
    protected void startCouponPage() {
        launchingExternal = true;
        float price = getAmount();
        // Any non-null custom amount replaces the price here, without the 0.01 rule that
        // isCustomAmount applies.
        if (payParams.getCustomAmount() != null) {
            price = payParams.getCustomAmount();
        }
        Intent intent = new Intent(getActivity(), getCouponActivityClass());
        arguments.putFloat("KEY_PRICE", price);
        arguments.putString("KEY_CURRENCY", currencySymbol(getCurrency()));
        intent.putExtras(arguments);
        // Started through the activity, so the result reaches this fragment only if the host
        // activity forwards it.
        getActivity().startActivityForResult(intent, 785);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 785 with data updates the coupon; a cancelled page
        // keeps the earlier selection.
        if (requestCode == 785) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // 选择优惠券成功
                String couponId = data.getStringExtra("KEY_COUPON_ID");
                String couponCode = data.getStringExtra("KEY_COUPON_CODE");
                String title = data.getStringExtra("KEY_COUPON_TITLE");
                // The returned discounted price defaults to the current amount, so a page that
                // sends no price leaves the final price unchanged.
                float price = data.getFloatExtra("KEY_PRICE", !TextUtils.isEmpty(payParams.getOrderId()) ? orderModel.getAmount() : pointModel.getAmount());
                couponView.setText("已选择：" + title);
                pendingCouponId = couponId;
                couponName = title;
                this.couponCode = couponCode;
                float amount = getOriginalAmount();
                if (isCustomAmount()) {
                    amount = payParams.getCustomAmount();
                }
                // Displays the saving against the original or custom amount; the new coupon is
                // applied on the next pay click because pendingCouponId now differs from
                // lastCouponId.
                showDiscount(priceFormat, getCurrency(), amount, price, getPriceAdjustment());
                String json = data.getStringExtra("KEY_MODEL");
                // Unlike loadCoupons, this path does not copy the coupon into callbackModel.
                couponModel = JsonUtil.fromJson(json, CouponModel.class);
            }
        }
    }

    /**
     * Routes the four clickable views; the pay button logs the channel and the click before
     * handlePayClick runs.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v == payButton) {
            trackPayWay();
            trackPayNow();
            handlePayClick();
        } else if (v == feedLayout) {
            trackFeed(true);
            onFeedback();
        } else if (v == couponLayout) {
            trackCouponClick();
            startCouponPage();
        } else if (v == vipImage) {
            trackVip();
            onVipClick();
        }
    }

    /**
     * Reads PayParams from the arguments and finishes the activity when they are missing;
     * onDestroy still runs afterwards, which is why it checks payManager and payParams for null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        payParams = (PayParams) arguments.getSerializable("com_velviria_pay_intent_params");
        if (payParams == null) {
            getActivity().finish();
            return;
        }
        payManager = new PayManager2();
        // Paired with trackPageStart in onDestroy.
        PayStatistics.trackPageEnd();
        handler = new Handler();
        // callbackModel exists only when a callback is supplied, so later notifications are
        // skipped without one.
        PayInfoCallback callback = payParams.getPayInfoCallback();
        if (callback != null) {
            callbackModel = new PayCallbackModel();
            callbackModel.setPayParams(payParams);
            callback.onPayViewCreated(callbackModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.pay_main_fragment, container, false);
    }

    /**
     * Stops everything tied to this screen before informing the caller that the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every OrderApi request here is tagged with TAG, so this cancels all requests still
        // pending for the screen.
        OkGo.getInstance().cancelTag(TAG);
        if (payManager != null) {
            payManager.stopWxListening();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        PayStatistics.trackPageStart();
        if (payParams != null) {
            PayInfoCallback callback = payParams.getPayInfoCallback();
            if (callback != null) {
                callback.onPayViewDestroy(callbackModel);
            }
        }
    }

    // begin payCallback
    @Override
    public void onPayCancel() {
        // Ignored once the activity is no longer usable; otherwise the cancel is logged and the
        // cancel dialog shown.
        if (PayManager2.isContextInvalid(getActivity())) return;
        trackPay(false);
        showCancelDialog();
    }

    @Override
    public void onPayFailture() {
        if (PayManager2.isContextInvalid(getActivity())) return;
        // In pay-point mode the server status is polled before deciding; in order mode the
        // reported failure is trusted and shown directly.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            refreshOrder();
        } else {
            trackPay(false);
            showFailDialog();
        }
    }

    @Override
    public void onPaySuccess() {
        if (PayManager2.isContextInvalid(getActivity())) return;
        // Pay-point mode confirms the payment with the server first; order mode finishes as paid
        // at once.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            refreshOrder();
        } else {
            trackPay(true);
            finishPaid();
        }
    }
    // end payCallback

    public void onRestart() {
        // The first restart after an in-app external page only clears the flag; any other restart
        // marks the order for a status refresh in the next onResume.
        if (launchingExternal) {
            launchingExternal = false;
        } else {
            resumeRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeRefresh) {
            resumeRefresh = false;

            // Without an order there is nothing to poll, and the flag is still cleared.
            if (orderModel != null) {
                refreshOrder();
            }

        }
    }

    /**
     * Binds the views and listeners before loadOrder runs, because its callbacks write to these
     * views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        infoLoadState = (LoadStateView) view.findViewById(R.id.pay_info_wait);
        infoView = view.findViewById(R.id.pay_info);
        discountLayout = view.findViewById(R.id.pay_discount_lay);
        timeLayout = view.findViewById(R.id.pay_time_lay);
        discountLayout.setVisibility(View.GONE);
        timeView = (TextView) view.findViewById(R.id.pay_time_count);
        priceView = (TextView) view.findViewById(R.id.pay_info_price);
        subjectView = (TextView) view.findViewById(R.id.pay_info_name);
        discountView = (TextView) view.findViewById(R.id.pay_price_discount);
        finalPriceView = (TextView) view.findViewById(R.id.pay_price_final);
        listLoadState = (LoadStateView) view.findViewById(R.id.pay_list_wait);
        // The channel list shows its loading state from the start, before loadChannels is
        // triggered by the order callback.
        listLoadState.showLoading();
        listView = (ListView) view.findViewById(R.id.pay_list_view);
        payButton = (Button) view.findViewById(R.id.pay_confirm_btn);
        payButton.setOnClickListener(this);
        vipImage = (ImageView) view.findViewById(R.id.pay_vip_img);
        String url = OnlineData.getInstance().getParamWithContext(getActivity(),
                "mmc_pay_vip_url", "");
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), url,
                    vipImage, R.drawable.pay_vip_img);
        }
        vipImage.setOnClickListener(this);
        introducerImage = (ImageView) view.findViewById(R.id.pay_introducer_img);
        feedLayout = view.findViewById(R.id.pay_feed_layout);
        feedLayout.setOnClickListener(this);
        couponLayout = view.findViewById(R.id.pay_coupon_lay);
        couponView = (TextView) view.findViewById(R.id.pay_coupon_text);
        couponLayout.setOnClickListener(this);
        couponLayout.setVisibility(View.GONE);
        // loadOrder runs after every view it uses is bound; the VIP image and visibility are set
        // independently of it.
        loadOrder();
        loadVipImage();
        updateVipVisibility();
        trackEnter();
    }
}
