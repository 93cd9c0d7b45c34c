/*
 * Resets a password by email. The send-code button checks the address with
 * AccountValidator.checkAccount and asks LoginApi to mail a code. The confirm button passes the
 * email, the new password and the code to LoginUIHelper.resetPasswordByEmail. A successful send
 * starts a 60-second CountDownTimer that keeps the send button disabled, and onDestroy cancels it.
 * After a successful reset the activity finishes two seconds later without setting a result, and
 * an eye icon flips passwordVisible for the password field.
 */
package com.velviria.talvavan.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.LoginApi;
import com.velviria.talvavan.login.validation.AccountValidator;

/**
 * @desc 邮箱忘记密码
 */
public class ForgetPhoneFragment extends BaseLoginFragment {

    private Button confirmButton;
    private Button areaButton;
    /**
     * The email is typed into the layout's phone-number field, which initViews switches to plain
     * text input.
     */
    private EditText emailEdit;
    protected View verifyLayout;
    protected EditText verifyEdit;
    protected ImageView toggleButton;
    protected EditText passwordEdit;
    protected Button sendCodeButton;
    /**
     * Fetched on the first hideKeyboard call and reused afterwards.
     */
    protected InputMethodManager inputMethodManager;
    /** 密码是否显示 */
    protected boolean passwordVisible = false;
    protected LoginUIHelper loginUIHelper;
    /** 60秒倒计时功能 */
    protected CountDownTimer countDownTimer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_email_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitle();
        initViews(view);
    }

    private void initViews(View view) {
        emailEdit = view.findViewById(R.id.talvavan_login_phone_number_et);
        // Plain text input lets letters and '@' be typed into this reused field.
        emailEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        emailEdit.setHint(R.string.talvavan_login_hint_phone1);
        areaButton = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
        // The area button is hidden because an email address needs no dialing code.
        areaButton.setVisibility(View.GONE);
        // 确认按钮
        confirmButton = view.findViewById(R.id.talvavan_login_confirm_btn);
        confirmButton.setText(R.string.oms_mmc_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                hideKeyboard();
                submit();
            }
        });
        //发送验证码
        verifyLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        verifyEdit = verifyLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        sendCodeButton = verifyLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        // The button starts enabled; only the countdown's ticks turn it off.
        sendCodeButton.setClickable(true);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                String email = emailEdit.getText().toString().trim();
                // checkAccount shows its own toast and returns false for an empty address or one
                // without '@', and in that case no code is requested.
                if (AccountValidator.checkAccount(getActivity(), email)) {
                    LoginApi.sendEmailCode(emailEdit.getText().toString().trim(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The timer starts only after the server accepts the request, so a
                            // failed send leaves the button usable. countDownTimer is assigned
                            // further down in initViews, but this callback only runs after a
                            // click, by which time the timer exists.
                            countDownTimer.start();
                            ToastUtil.showToast(getActivity(), "已发送验证码到邮件");
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The error message that HttpErrorUtil extracts from the response is
                            // shown unchanged.
                            ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                        }
                    });
                }
            }
        });
        // 重新发送验证码倒计时处理
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling the button on every tick keeps it locked for the full 60 seconds.
                sendCodeButton.setClickable(false);
                sendCodeButton.setEnabled(false);
                // Integer division truncates, so with 30200 ms left the label reads 已发送(30S).
                long second = millisUntilFinished / 1000;
                String hint = "已发送(" + second + "S)";
                sendCodeButton.setText(hint);
            }

            @Override
            public void onFinish() {
                // Restores the button and its original label so that another code can be
                // requested.
                sendCodeButton.setClickable(true);
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(R.string.talvavan_login_quick_number_text);
            }
        };
        // 密码处理
        passwordEdit = view.findViewById(R.id.talvavan_login_password_et);
        toggleButton = view.findViewById(R.id.talvavan_login_password_iv);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The flag is flipped before the helper call so the helper receives the new state.
                // It starts false, so the first tap passes true.
                passwordVisible = !passwordVisible;
                CommonUtil.togglePasswordVisibility(passwordEdit, toggleButton, passwordVisible);
            }
        });
        passwordEdit.setHint(R.string.talvavan_login_hint_password_2);
    }

    /**
     * 延时关闭界面
     */
    public void finishWithDelay() {
        // The 2000 ms delay keeps the success toast on screen. Unlike BindEmailFragment, the
        // activity finishes without a result code.
        confirmButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment can be detached during the delay, and in that case nothing is
                // finished.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 2000);
    }

    protected void setupTitle() {
        getTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }

    protected void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // getSystemService can return null, and in that case the keyboard is left as it is.
        if (inputMethodManager == null) {
            return;
        }
        IBinder binder = emailEdit.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(binder, 0);
    }

    public void submit() {
        doReset();
    }

    protected void doReset() {
        String email = emailEdit.getText().toString().trim();

        String password = passwordEdit.getText().toString().trim();
        String code = verifyEdit.getText().toString().trim();
        // The argument order is email, password, code. The values are trimmed and, unlike the
        // send-code path, are not validated here.
        loginUIHelper.resetPasswordByEmail(getActivity(), email, password, code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(getActivity(), "密码找回成功，请用新密码登录");
                // Success schedules the delayed finish only after the toast has been shown.
                finishWithDelay();
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before onViewCreated wires the confirm button that uses
        // it.
        loginUIHelper = new LoginUIHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating sendCodeButton after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
