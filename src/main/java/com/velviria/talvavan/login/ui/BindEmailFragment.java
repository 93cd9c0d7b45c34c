/*
 * Binds an email address to the account in two steps: the send-code button checks the typed
 * address with AccountValidator.checkAccount and asks LoginApi to mail a code, and the confirm
 * button passes the address and typed code to LoginUIHelper.bindEmail. A successful send starts a
 * 60-second CountDownTimer that keeps the send button disabled and shows the seconds left, and
 * onDestroy cancels it. After a successful bind the host activity is finished with RESULT_OK one
 * second later. The helper is built in onCreate, which the fragment lifecycle runs before
 * onViewCreated wires the buttons that use it.
 */
package com.velviria.talvavan.login.ui;

import android.app.Activity;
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

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.LoginApi;
import com.velviria.talvavan.login.validation.AccountValidator;

/**
 * @desc 绑定邮箱的fragment，与发送验证码的view
 */
public class BindEmailFragment extends BaseLoginFragment {

    private Button confirmButton;
    private Button areaButton;
    /**
     * The email is typed into the layout's phone-number field, which initViews switches to plain
     * text input.
     */
    private EditText emailEdit;
    protected View verifyLayout;
    protected EditText verifyEdit;
    protected Button sendCodeButton;
    /**
     * Fetched on the first hideKeyboard call and reused afterwards.
     */
    protected InputMethodManager inputMethodManager;
    protected LoginUIHelper loginUIHelper;
    /** 60秒倒计时功能 */
    protected CountDownTimer countDownTimer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bind_email_frag, container, false);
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
                // without '@', and in that case no request is sent.
                if(AccountValidator.checkAccount(getActivity(),email)) {
                    LoginApi.sendEmailCode(emailEdit.getText().toString().trim(),new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The timer starts only when the server accepts the request, so a
                            // failed send leaves the button enabled for an immediate retry.
                            // countDownTimer is assigned further down in initViews, but this
                            // callback only runs after a click, by which time the timer exists.
                            countDownTimer.start();
                            ToastUtil.showToast(getActivity(),"已发送验证码到邮件");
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
                // Disabling the button on every tick keeps it locked for the whole 60 seconds.
                sendCodeButton.setClickable(false);
                sendCodeButton.setEnabled(false);
                // Integer division truncates, so with 59500 ms left the label reads 已发送(59S).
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
    }

    /**
     * 获得结果后，finish activity给改变通知
     */
    public void finishWithResult() {
        // Posting on confirmButton runs the Runnable on the UI thread, and the 1000 ms delay keeps
        // the success toast on screen for a second before the screen closes.
        confirmButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                // The fragment can be detached during the delay; getActivity() then returns null
                // and nothing is done.
                if (activity == null) {
                    return;
                }
                // RESULT_OK tells the activity that started this one for a result that the bind
                // succeeded.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }, 1000);
    }

    protected void setupTitle() {
        getTitleBar().setTitle("绑定邮箱");
    }

    protected void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // getSystemService can return null, and in that case the keyboard is left as it is.
        if (inputMethodManager == null) {
            return;
        }
        // Any view in the window supplies the token, so the email field's token hides the keyboard
        // whichever field has focus.
        IBinder binder = emailEdit.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(binder, 0);
    }

    public void submit() {
        bindEmail();
    }

    protected void bindEmail() {
        String email = emailEdit.getText().toString().trim();
        String code = verifyEdit.getText().toString().trim();
        // Passes the trimmed email and code. Unlike the send-code button, this path does not run
        // AccountValidator first.
        loginUIHelper.bindEmail(getActivity(),email,code,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(getActivity(),"邮箱绑定成功");
                // A successful bind closes the screen with RESULT_OK through finishWithResult.
                finishWithResult();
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
