/*
 * Abstract dialog base for phone-number login forms. initView binds the phone field, the code
 * field and its button, and the confirm and close buttons. Pressing the code button checks the
 * phone number and asks LoginUIHelper to send a code, with this fragment as the callback. When
 * hasSendCode is called, a 60-second countdown locks the button and shows the remaining seconds.
 * The confirm button is left to subclasses through confirmBtnClick. The helper is created in
 * onCreate, the timer after initView in onViewCreated, and the timer is cancelled in onDestroy.
 */
package com.velviria.talvavan.login.fragment;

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

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginDialogFragment;
import com.velviria.talvavan.login.base.TipUtils;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginUIHelper;

import oms.mmc.tools.Umeng;

public abstract class LoginCommonDialogFragment extends BaseLoginDialogFragment implements View.OnClickListener, LoginUIHelper.IReceiveNet {

    protected EditText mPhoneNumberEt;
    protected Button mVerifyCodeBtn;
    protected EditText mVerifyCodeEt;
    /**
     * Holds the code field and its button; both are looked up inside it.
     */
    protected View mmVerifyCodeLayout;
    protected Button mConfirmBtn;
    protected ImageView mCloseView;
    protected InputMethodManager mInputMethodManager;
    protected LoginUIHelper mLoginUIHelper;
    protected CountDownTimer mCountDownTimer;
    protected ILoginMsgClick mILoginMsgClick;
    protected CheckBox privacyCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginUIHelper(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mILoginMsgClick = LoginMsgHandler.getMsgHandler().getMsgClick();
        initView(view);
        // Runs 60000 ms with a tick every 1000 ms. Example: 59400 ms left shows 59, because
        // integer division drops the remainder.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled again on every tick, so it stays locked for the whole
                // countdown.
                mVerifyCodeBtn.setClickable(false);
                mVerifyCodeBtn.setEnabled(false);
                long show = millisUntilFinished / 1000;
                mVerifyCodeBtn.setText(getString(R.string.talvavan_login_quick_send_code, String.valueOf(show)));
            }

            @Override
            public void onFinish() {
                mVerifyCodeBtn.setClickable(true);
                mVerifyCodeBtn.setEnabled(true);
                // On finish the button is re-enabled and gets back its original label.
                mVerifyCodeBtn.setText(R.string.talvavan_login_quick_number_text);
            }
        };
    }

    protected void initView(View view) {
        Umeng.onEvent(getActivity(), "1024_plug_enter_login_tianji ");
        mPhoneNumberEt = view.findViewById(R.id.talvavan_login_phone_number_et);
        mmVerifyCodeLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        mVerifyCodeEt = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        mVerifyCodeBtn = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        mVerifyCodeBtn.setClickable(true);
        mVerifyCodeBtn.setEnabled(true);
        mVerifyCodeBtn.setOnClickListener(this);
        mConfirmBtn = view.findViewById(R.id.talvavan_login_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        mCloseView = view.findViewById(R.id.QuickLogin_ivClose);
        mCloseView.setOnClickListener(this);
    }

    protected void closeInput() {
        if (mInputMethodManager == null) {
            // The manager is fetched on first use. If it is still null, the method returns without
            // hiding anything; subclasses call super and then hide their own fields.
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (mInputMethodManager == null) {
            return;
        }
        mInputMethodManager.hideSoftInputFromWindow(mPhoneNumberEt.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mVerifyCodeEt.getWindowToken(), 0);
    }

    public abstract void confirmBtnClick();

    public String getPhone() {
        return mPhoneNumberEt.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            // Cancelling stops later ticks from updating a button whose view is gone.
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mVerifyCodeBtn) {
            // The keyboard is hidden before each action.
            closeInput();
            reqVerifyCode();
            Umeng.onEvent(getActivity(), "plug_login_btn", "获取验证码");
        } else if (v == mConfirmBtn) {
            closeInput();
            confirmBtnClick();
            Umeng.onEvent(getActivity(), "plug_login_btn", "登录");
        } else if (v == mCloseView) {
            // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
            dismissAllowingStateLoss();
        }
    }

    /**
     * 请求验证码
     */
    public void reqVerifyCode() {
        // An invalid phone number stops the request here, before the helper is called.
        if (!VerifyUtil.phoneNumOK(getActivity(), true, getPhone())) {
            return;
        }
        mLoginUIHelper.reqVerifyCode(getActivity(), null, null, getPhone(), true, this);
    }

    @Override
    public void getPicVerifyCode(Bitmap bitmap, String key) {

    }

    @Override
    public void hasSendCode() {
        mCountDownTimer.start();
        TipUtils.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_hint_password_7);
    }
}
