/*
 * Shows a payment-retention dialog for one of three name tiers, with a remotely configured
 * discount label and a 15-minute countdown. The constructor reads a JSON map of discount labels
 * from an online parameter, picks the label matching the tab name, builds the view, wires the
 * buttons, starts the timer and logs an analytics event for the dialog. Pay buttons pass a pay
 * type to the callback, log an extra event for one tier and dismiss; the close button logs its own
 * event and dismisses. Both dismiss and window detachment cancel the timer.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.BaseDialog;
import com.talvavan.pay.PayManager2;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.JsonUtil;

import org.json.JSONObject;

public class PayAgainDialog extends BaseDialog {
    private final String grandDiscount;
    private final String midDiscount;
    private final String topDiscount;
    private final ImageView imageView;
    private CountDownTimer countDownTimer;
    private TextView timeView;
    private TextView titleView;
    private TextView discountView;
    private Context context;
    private String tabName;

    public PayAgainDialog(Context context, PayAgainCallback callback, String tabName) {
        super(context);
        this.context = context;
        this.tabName = tabName;
        JSONObject mKey_Value;
        // The second argument is the default JSON string for the parameter, and it gives all three
        // keys the same label.
        mKey_Value = JsonUtil.toJSONObject(OnlineData.getInstance().getParam("qiming_tabname_discount", "{\"dajiming\":\"八\\n折\",\"tuijianjiming\":\"八\\n折\",\"tianjiangjiming\":\"八\\n折\"}"));

        // optString yields an empty string for a missing key, so a remote map lacking one of these
        // keys leaves that tier's label blank.
        grandDiscount = mKey_Value.optString("dajiming");
        midDiscount = mKey_Value.optString("tuijianjiming");
        topDiscount = mKey_Value.optString("tianjiangjiming");

        setContentView(R.layout.name_pay_again_dialog);
        timeView = findViewById(R.id.pay_time_count);
        imageView = findViewById(R.id.name_pay_again_iv);
        titleView = findViewById(R.id.pay_text);
        discountView = findViewById(R.id.pay_text_discount);
        titleView.setText(tabName);
        // A tab name matching none of the three labels leaves the discount view with its layout
        // text.
        if ("大吉名".equals(tabName)) {
            discountView.setText(grandDiscount);
        } else if ("富贵吉名".equals(tabName)) {
            discountView.setText(midDiscount);
        } else if ("天降吉名".equals(tabName)) {
            discountView.setText(topDiscount);
        }
        setButtonListeners(callback);
        startCountdown();
        AnalyticsTool.onEvent(context, "V100_pay", "支付挽留弹窗");
    }

    private void startCountdown() {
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

    private void setButtonListeners(PayAgainCallback callback) {
        findViewById(R.id.name_pay_again_weixin).setOnClickListener(v -> {
            ClickTracker.trackViewClick(v);
            if (callback != null) {
                // In this dialog the weixin button passes 0 and the alipay button passes 1.
                callback.onPayAgain(0);  // 微信支付
                if (tabName.equals("大吉名")){
                    MobclickAgent.onEvent(getContext(), "V100_tanchuang_daji_tc", "dajiamingzi_youhuiquan_zhifu");
                }
            }
            dismiss();
        });

        findViewById(R.id.name_pay_again_alipay).setOnClickListener(v -> {
            ClickTracker.trackViewClick(v);
            if (callback != null) {
                callback.onPayAgain(1);  // 支付宝支付
                if (tabName.equals("大吉名")){
                    MobclickAgent.onEvent(getContext(), "V100_tanchuang_daji_tc", "dajiamingzi_youhuiquan_zhifu");

                }
            }
            dismiss();
        });

        findViewById(R.id.name_pay_again_close).setOnClickListener(v -> {
            ClickTracker.trackViewClick(v);
            AnalyticsTool.onEvent(context, "V100_pay", "关闭弹窗");
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // The timer is also cancelled here because the window can detach without dismiss being
        // called, and the timer would otherwise keep writing into a detached view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface PayAgainCallback {
        void onPayAgain(int payType);
    }
}
