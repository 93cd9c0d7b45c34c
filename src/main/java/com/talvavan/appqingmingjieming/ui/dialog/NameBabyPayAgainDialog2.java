/*
 * Shows a repeat-payment dialog with a short countdown in seconds and hundredths that restarts
 * each time the dialog is shown. The constructor writes the given price text into the view, and
 * show asks the callback for a price through reqPrice before restarting the timer. The two pay
 * buttons pass a pay type to the callback and dismiss, a close button only dismisses, and every
 * dismiss cancels the timer.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.BaseDialog;

public class NameBabyPayAgainDialog2 extends BaseDialog {
    private CountDownTimer countDownTimer;
    private TextView timeView;
    private TextView priceView;
    private Context context;
    private NameBabyPayAgainDialog2.PayAgainCallback callback;

    public NameBabyPayAgainDialog2(Context context, NameBabyPayAgainDialog2.PayAgainCallback callback, String price) {
        super(context);
        this.context = context;
        this.callback = callback;
        setContentView(R.layout.name_fragment_baby_pay_dialog4);
        timeView = findViewById(R.id.vTvTime);
        priceView = findViewById(R.id.vTvPrice);
        priceView.setText(price);
        setButtonListeners(this.callback);
        startCountdown();
    }

    private void startCountdown() {
        // Cancelling the previous timer first means the timer started by the constructor and the
        // one restarted by show never run together.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 15000 ms in total with a 10 ms tick, so the hundredths digits visibly move between
        // updates.
        countDownTimer = new CountDownTimer(15 * 1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeView.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeView.setText("00:00");
            }
        }.start();
    }

    /**
     * Splits milliseconds into whole seconds within the minute and hundredths within the second;
     * for 12345 ms, 12345 / 1000 % 60 = 12 and 12345 / 10 % 100 = 34, giving "12 : 34". Minutes
     * are dropped, which the 15-second timer never reaches.
     */
    public static String formatTime(long time) {
        //计算出时间能整除毫秒数的秒数还余多少毫秒，取余
        long second = (time / 1000) % 60;
        long ms = (time / 10) % 100;
        return String.format("%02d", second) + " : " + String.format("%02d", ms);
    }

    private void setButtonListeners(NameBabyPayAgainDialog2.PayAgainCallback callback) {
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

        findViewById(R.id.vIvClose).setOnClickListener(view -> {
            ClickTracker.trackViewClick(view);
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
    public void show() {
        // Unlike the click handlers this call has no null check, so a dialog built with a null
        // callback cannot be shown.
        callback.reqPrice();
        startCountdown();
        super.show();
    }

    public interface PayAgainCallback {
        void onPayAgain(int payType);

        void reqPrice();
    }
}
