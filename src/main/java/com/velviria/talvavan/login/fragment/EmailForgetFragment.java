/*
 * Resets a password by email. The user requests a code by email, then submits the address, a new
 * password and the code through LoginUIHelper.forgetEmailHandle. If the privacy checkbox exists
 * and is unchecked, both the send-code and confirm buttons are refused with a toast. initView, run
 * from onViewCreated, wires the buttons, the 60-second resend countdown, the password show/hide
 * toggle and two optional privacy links. On success a toast is shown and the activity finishes two
 * seconds later.
 */
package com.velviria.talvavan.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.LoginRequestManager;

import oms.mmc.util.OnNoDoubleClickListener;

public class EmailForgetFragment extends BaseLoginFragment {
    private Button mAreaBtn;
    private EditText mAccount;
    private Button mConfirmBtn;


    protected Button mVerifyCodeBtn;
    protected EditText mVerifyCodeEt;
    /**
     * Stays null if the layout has no checkbox with that id. In that case the agreement check is
     * skipped by both buttons.
     */
    protected CheckBox privacyCheckBox;
    protected View mmVerifyCodeLayout;
    protected CountDownTimer mCountDownTimer;
    protected LoginUIHelper mLoginUIHelper;
    protected InputMethodManager mInputMethodManager;
    /**
     * Starts false, meaning hidden, and each tap on mPasswordIv flips it.
     */
    protected boolean passwordVisible = false;
    protected EditText mPasswordEt;
    protected ImageView mPasswordIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginUIHelper();
    }

    public static EmailForgetFragment newInstance() {
        return new EmailForgetFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_email_frag, container, false);
    }


    private void initView(View rootView) {
        mAccount = rootView.findViewById(R.id.talvavan_login_phone_number_et);
        // The number field is reused for the email address, so it takes plain text and the
        // area-code button is hidden.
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
                // privacyCheckBox is assigned further down in initView, which completes before any
                // click arrives, so this check sees the bound box. The refusal here uses a long
                // toast; confirmBtnClick uses a short one.
                if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
                    Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                } else {
                    // Only a trimmed address that passes VerifyUtil.emailOK triggers the request.
                    // An address that fails sends nothing from here.
                    if (VerifyUtil.emailOK(getActivity(), mAccount.getText().toString().trim())) {
                        LoginRequestManager.sendEmail(mAccount.getText().toString().trim(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The countdown starts only when the send succeeds, so after an
                                // error the button stays enabled for a retry.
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
            }
        });

        // Runs 60000 ms in 1000 ms steps. Each tick disables the button and shows the seconds
        // left, so 15400 ms left shows 15. onFinish re-enables the button and restores its label.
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
        //密码
        mPasswordEt = rootView.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv = rootView.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the call, so the field and the icon are both set to
                // the new state.
                passwordVisible = !passwordVisible;
                LoginCoreUtil.setPasswordVisible(mPasswordEt, mPasswordIv, passwordVisible);
            }
        });
        mPasswordEt.setHint(R.string.talvavan_login_hint_password_2);

        privacyCheckBox = rootView.findViewById(R.id.talvavan_quick_checkbox);
        TextView mPrivacyTextView = rootView.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView mPrivacyTextView2 = rootView.findViewById(R.id.talvavan_quick_privacy_text2);
        // Either privacy text may be missing from the layout, so each listener is attached only
        // when its view is found. The two links pass 1 and 2 to goToPrivacyActivity.
        if (mPrivacyTextView != null) {
            mPrivacyTextView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
                }
            });
        }
        if (mPrivacyTextView2 != null) {
            mPrivacyTextView2.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        // initView needs the root handed to onViewCreated; setTitleBar runs first and does not
        // depend on the views.
        initView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initView never ran. Cancelling stops ticks from updating the button after
        // destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 设置TitleBar标题
     */
    protected void setTitleBar() {
        getTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }


    protected void closeInput() {
        // The manager is looked up once and cached. The second check covers a null result from the
        // system lookup.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (mInputMethodManager == null) {
            return;
        }
        mInputMethodManager.hideSoftInputFromWindow(mAccount.getWindowToken(), 0);
    }


    public void confirmBtnClick() {
        // The agreement gate is checked again here, so a code sent before unticking the box still
        // cannot be submitted.
        if (privacyCheckBox != null
                && !privacyCheckBox.isChecked()) {
            Toast.makeText(getActivity(),
                    getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        forgetHandle();
    }

    protected void forgetHandle() {
        String account = mAccount.getText().toString().trim();
        String pwd = mPasswordEt.getText().toString().trim();
        String vertifyCode = mVerifyCodeEt.getText().toString().trim();
        // Account, password and code are passed trimmed. No format or length check is made before
        // forgetEmailHandle.
        mLoginUIHelper.forgetEmailHandle(getActivity(), account,
                pwd, vertifyCode, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtil.showToast(getActivity(), "密码找回成功，请用新密码登录");
                        close();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                    }
                });
    }


    public void close() {
        // Waits 2000 ms after the success toast, then finishes without setting a result code. If
        // the fragment is detached by then, getActivity() is null and nothing happens.
        mConfirmBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 2000);
    }
}
