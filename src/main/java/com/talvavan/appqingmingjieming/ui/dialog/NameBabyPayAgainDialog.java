/*
 * Shows a repeat-payment offer dialog with a discounted price, a struck-through original price and
 * a 15-minute countdown. The constructor builds the whole view, wires the two pay buttons and
 * starts the timer, so the countdown runs from construction rather than from show. Each pay button
 * passes a pay type to the caller's callback and then dismisses, and dismissing cancels the timer.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.BaseDialog;
import com.talvavan.pay.PayManager2;

public class NameBabyPayAgainDialog extends BaseDialog {
    private CountDownTimer countDownTimer;
    private Context context;
    private TextView timeCountView;
    private TextView price1View;
    private TextView price2View;

    public NameBabyPayAgainDialog(Context context, PayAgainCallback callback, String grandNamePrice) {
        super(context);
        this.context = context;
        setContentView(R.layout.name_fragment_baby_pay_dialog3);
        timeCountView = findViewById(R.id.pay_time_count);
        price1View = findViewById(R.id.pay_info_price1);
        // The price string is inserted as given, with no formatting or check, between the fixed
        // prefix and the yuan suffix.
        price1View.setText("限时优惠￥" + grandNamePrice + "元");
        price2View = findViewById(R.id.pay_info_price2);
        // Strikes through the original price, keeping the text anti-aliased.
        price2View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setButtonListeners(callback);
        startCountdown();
    }

    private void startCountdown() {
        // 15 * 60 * 1000 = 900000 ms in total with a tick every 1000 ms, so the label is rewritten
        // about 900 times before onFinish writes the zero time.
        countDownTimer = new CountDownTimer(15 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeCountView.setText(PayManager2.formatShortDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeCountView.setText("00:00");
            }
        }.start();
    }

    private void setButtonListeners(PayAgainCallback callback) {
        findViewById(R.id.name_pay_again_weixin).setOnClickListener(v -> {
            ClickTracker.trackViewClick(v);
            if (callback != null) {
                callback.onPayAgain(1);  // 微信支付
            }
            dismiss();
        });

        findViewById(R.id.name_pay_again_alipay).setOnClickListener(v -> {
            ClickTracker.trackViewClick(v);
            if (callback != null) {
                callback.onPayAgain(0);  // 支付宝支付
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Cancelling here stops further onTick writes into the label once the dialog is closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    /**
     * Receives 1 from the name_pay_again_weixin button and 0 from the name_pay_again_alipay
     * button.
     */
    public interface PayAgainCallback {
        void onPayAgain(int payType);
    }
}
