/*
 * Lets a user attach an email address to the account in two steps: the send-code button checks the
 * typed address and requests a code by email, then the confirm button submits the address and the
 * code through LoginUIHelper.bindEmail. initView runs from onViewCreated. It wires both buttons
 * and builds a 60-second CountDownTimer, which the send-code success callback starts to lock that
 * button. A successful bind shows a toast and, one second later, finishes the host activity with
 * RESULT_OK.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.LoginRequestManager;

public class BindEmailFragment extends BaseLoginFragment {
    private Button mAreaBtn;
    private EditText mAccount;
    private Button mConfirmBtn;


    protected Button mVerifyCodeBtn;
    protected EditText mVerifyCodeEt;
    protected View mmVerifyCodeLayout;
    protected CountDownTimer mCountDownTimer;
    protected LoginUIHelper mLoginUIHelper;
    protected InputMethodManager mInputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so it already exists before initView wires the confirm button that
        // uses it.
        mLoginUIHelper = new LoginUIHelper();
    }

    public static BindEmailFragment newInstance() {
        return new BindEmailFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bind_email_frag, container, false);
    }


    private void initView(View rootView) {
        mAccount = rootView.findViewById(R.id.talvavan_login_phone_number_et);
        // The shared number field is reused for the email address, so its input type becomes plain
        // text and the area-code button beside it is hidden.
        mAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        mAccount.setHint(R.string.talvavan_login_hint_phone1);
        mAreaBtn = rootView.findViewById(R.id.talvavan_login_phone_number_area_btn);
        mAreaBtn.setVisibility(View.GONE);

        mConfirmBtn = rootView.findViewById(R.id.talvavan_login_confirm_btn);
        mConfirmBtn.setText(oms.mmc.R.string.oms_mmc_confirm);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInput();
                confirmBtnClick();
            }
        });

        //验证码
        mmVerifyCodeLayout = rootView.findViewById(R.id.talvavan_login_virfy_number_layout);
        mVerifyCodeEt = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        mVerifyCodeBtn = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        mVerifyCodeBtn.setClickable(true);
        mVerifyCodeBtn.setEnabled(true);
        mVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must pass VerifyUtil.emailOK before any request is made, and
                // the same trimmed text is what gets sent.
                if (VerifyUtil.emailOK(getActivity(), mAccount.getText().toString().trim())) {
                    LoginRequestManager.sendEmail(mAccount.getText().toString().trim(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button free for another try. mCountDownTimer
                            // is assigned later in initView, but that finishes before any click
                            // can reach this callback.
                            mCountDownTimer.start();
                            ToastUtil.showToast(getActivity(), "已发送验证码到邮件");
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                        }
                    });
                }
            }
        });

        // Counts 60000 ms in 1000 ms steps. Each tick keeps the button disabled and shows whole
        // seconds by integer division, so 42999 ms left shows 42. onFinish re-enables the button
        // and restores its normal label.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                mVerifyCodeBtn.setClickable(false);
                mVerifyCodeBtn.setEnabled(false);
                long time = millisUntilFinished / 1000;
                mVerifyCodeBtn.setText("已发送(" + time + "S)");
            }

            public void onFinish() {
                mVerifyCodeBtn.setClickable(true);
                mVerifyCodeBtn.setEnabled(true);
                mVerifyCodeBtn.setText(R.string.talvavan_login_quick_number_text);
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        // initView looks up views in the root that is handed to onViewCreated, so it cannot run
        // earlier in the lifecycle.
        initView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is built only in initView, so it is null if the view was never created.
        // Cancelling it stops further ticks from touching the button after destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 设置TitleBar标题
     */
    protected void setTitleBar() {
        getTitleBar().setTitle("绑定邮箱");
    }


    protected void closeInput() {
        // The manager is looked up once and cached. The second check returns quietly if the system
        // lookup gives null.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (mInputMethodManager == null) {
            return;
        }
        mInputMethodManager.hideSoftInputFromWindow(mAccount.getWindowToken(), 0);
    }


    public void confirmBtnClick() {
        forgetHandle();
    }

    protected void forgetHandle() {
        String account = mAccount.getText().toString().trim();
        String code = mVerifyCodeEt.getText().toString().trim();
        // No check is made on the account or the code before they are handed to bindEmail.
        mLoginUIHelper.bindEmail(getActivity(), account, code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(getActivity(), "邮箱绑定成功");
                close();
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }


    public void close() {
        // Posting on the confirm button delays the finish by 1000 ms after the success toast. The
        // activity is read again when the runnable fires, and the step is skipped if the fragment
        // is detached by then. RESULT_OK lets a caller that started this activity for a result
        // tell a completed bind from the default cancelled result.
        mConfirmBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }, 1000);
    }
}
