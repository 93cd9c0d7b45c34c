/*
 * Dialog for logging in with a mainland phone number and a text verification code. onCreate makes
 * a LoginUIHelper, and onViewCreated binds the views and builds the 60-second resend timer. The
 * send button checks the number before asking the helper to send a code. The helper reports
 * success through hasSendCode, which starts the timer, and picture-code callbacks are ignored.
 * Subclasses implement doLogin for the confirm button, and the close icon dismisses the dialog.
 */
package com.velviria.talvavan.login.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseDialogFragment;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.validation.AccountValidator;

import oms.mmc.tools.AnalyticsTool;

/**
 * 手机登录
 */
public abstract class PhoneLoginFragment extends BaseDialogFragment implements View.OnClickListener, LoginUIHelper.IReceiveNet {
    protected ILoginMsgClick msgClick;
    protected LoginUIHelper uiHelper;
    protected EditText phoneNumberEt;
    protected InputMethodManager inputMethodManager;

    // 验证码
    protected View verifyLayout;
    protected EditText verifyCodeEt;
    protected Button sendCodeButton;

    // 确认
    protected Button confirmButton;

    protected CountDownTimer countDownTimer;

    protected ImageView closeView;
    protected CheckBox agreeCheckBox;

    /**
     * Returns the trimmed text with no country prefix, unlike the country-code screen.
     */
    public String getPhone() {
        return phoneNumberEt.getText().toString().trim();
    }

    /**
     * Looks up the input service lazily. Only the two text fields exist here, so only their
     * windows are hidden.
     */
    protected void hideKeyboard() {
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (this.inputMethodManager == null) {
            return;
        }

        this.inputMethodManager.hideSoftInputFromWindow(this.phoneNumberEt.getWindowToken(), 0);
        this.inputMethodManager.hideSoftInputFromWindow(this.verifyCodeEt.getWindowToken(), 0);
    }

    protected void initViews(View view) {
        AnalyticsTool.trackEvent(getActivity(), "1024_plug_enter_login_tianji ");
        phoneNumberEt = (EditText) view.findViewById(R.id.talvavan_login_phone_number_et);
        verifyLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        verifyCodeEt = (EditText) verifyLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        sendCodeButton = (Button) verifyLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        sendCodeButton.setClickable(true);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setOnClickListener(this);

        confirmButton = (Button) view.findViewById(R.id.talvavan_login_confirm_btn);
        confirmButton.setOnClickListener(this);

        // The layout must contain this view, because its click listener is set without a null
        // check.
        closeView = view.findViewById(R.id.QuickLogin_ivClose);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msgClick = LoginMsgHandler.getInstance().getMsgClick();
        initViews(view);
        // 计时器
        this.countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                sendCodeButton.setClickable(true);
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(R.string.talvavan_login_quick_number_text);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setClickable(false);
                sendCodeButton.setEnabled(false);
                long second = millisUntilFinished / 1000L;
                sendCodeButton.setText(getString(R.string.talvavan_login_quick_send_code, String.valueOf(second)));
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onViewCreated so that the send button can use it.
        this.uiHelper = new LoginUIHelper(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    public void sendVerifyCode() {
        // Validates the number as a mainland phone; if that fails, nothing is sent.
        if (!AccountValidator.checkPhoneFormat(this.getActivity(), true, this.getPhone())) {
            return;
        }
        // Always passes true for the mainland flag, with no picture token or code.
        this.uiHelper.sendRegisterCode(this.getActivity(), null, null, this.getPhone(), true, this);
    }

    @Override
    public void hasSendCode() {
        // Starts the countdown built in onViewCreated.
        this.countDownTimer.start();
        ToastHelper.getInstance().showToast(this.getActivity(), R.string.talvavan_login_hint_password_7);
    }

    @Override
    public void getPicVerifyCode(Bitmap picCode, String token) {
    }

    public abstract void doLogin();

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        if (v == this.sendCodeButton) {
            this.hideKeyboard();
            this.sendVerifyCode();
            AnalyticsTool.trackEventWithLabel(this.getActivity(), "plug_login_btn", "获取验证码");
        } else if (v == this.confirmButton) {
            this.hideKeyboard();
            this.doLogin();
            AnalyticsTool.trackEventWithLabel(this.getActivity(), "plug_login_btn", "登录");
        } else if (v == this.closeView) {
            // dismissAllowingStateLoss dismisses the dialog even after state has been saved, where
            // plain dismiss would throw.
            this.dismissAllowingStateLoss();
        }
    }
}
