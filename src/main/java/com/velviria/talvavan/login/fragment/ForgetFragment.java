/*
 * Password-reset screen that extends the shared login fragment's phone and verification-code form
 * with two new-password fields. onViewCreated sets the title, then getView binds both fields and
 * attaches filters that keep only letters and digits, up to 18 characters. The two eye icons share
 * one inherited passwordVisible flag, so a tap on either shows or hides both fields together. On
 * confirm, the privacy checkbox must be ticked before the code and both passwords are handed, with
 * the phone and region flag, to mLoginUIHelper.forgetHandle.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginCoreUtil;

import java.util.regex.Pattern;

import oms.mmc.util.OnNoDoubleClickListener;

/**
 * 忘记登录密码
 */
public class ForgetFragment extends LoginCommonFragment {
    protected EditText mPasswordEt1;
    protected EditText mPasswordEt2;
    protected ImageView mPasswordIv1;
    protected ImageView mPasswordIv2;
    protected View mPasswordLayout1;
    protected View mPasswordLayout2;

    public static ForgetFragment newInstance() {
        return new ForgetFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        getView(view);
    }

    protected void setTitleBar() {
        getTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }

    protected void getView(View view) {
        // mConfirmBtn is inherited and must already be bound here, so super.onViewCreated has to
        // run before this method.
        mConfirmBtn.setText(R.string.talvavan_login_login_save);
        mPasswordLayout1 = view.findViewById(R.id.talvavan_login_password_layout1);
        // Both layouts use the same child IDs, so each lookup is scoped to its own layout to get
        // two distinct fields and icons.
        mPasswordEt1 = mPasswordLayout1.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv1 = mPasswordLayout1.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv1.setOnClickListener(this);
        mPasswordEt1.setHint(R.string.talvavan_login_hint_password_3);

        mPasswordLayout2 = view.findViewById(R.id.talvavan_login_password_layout2);
        mPasswordEt2 = mPasswordLayout2.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv2 = mPasswordLayout2.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv2.setOnClickListener(this);
        mPasswordEt2.setHint(R.string.talvavan_login_hint_password_4);

        mPasswordEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read back from the field, not from s. Example: "ab#c 1" becomes
                // "abc1", and a 20-character entry keeps only its first 18 characters.
                String editable = mPasswordEt1.getText().toString();
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();
                // setText fires this watcher again. The equality check stops the loop, because the
                // cleaned text passes unchanged on the second pass.
                //最大输入18位
                if (str.length() > 18) {
                    str = str.substring(0, 18);
                }
                if (!editable.equals(str)) {
                    // Rewriting the text moves the cursor, so it is put back at the end of the
                    // cleaned text.
                    mPasswordEt1.setText(str);
                    //设置新的光标所在位置
                    mPasswordEt1.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mPasswordEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mPasswordEt2.getText().toString();
                // Same filter as the first field: strip any character outside a-z, A-Z and 0-9,
                // then cap at 18 characters.
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();
                //最大输入18位
                if (str.length() > 18) {
                    str = str.substring(0, 18);
                }
                if (!editable.equals(str)) {
                    mPasswordEt2.setText(str);
                    //设置新的光标所在位置
                    mPasswordEt2.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // These lookups may find nothing in a given layout, so every use below checks for null
        // first.
        privacyCheckBox = (CheckBox) view.findViewById(R.id.talvavan_quick_checkbox);
        TextView privacyText1 = (TextView) view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacyText2 = (TextView) view.findViewById(R.id.talvavan_quick_privacy_text2);

        if (privacyText1 != null) {
            privacyText1.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The first link passes 1 and the second passes 2 to the same privacy-page
                    // call.
                    LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
                }
            });
        }

        if (privacyText2 != null) {
            privacyText2.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
                }
            });
        }
    }

    @Override
    protected void closeInput() {
        super.closeInput();
        // This relies on super.closeInput() having left mInputMethodManager usable; it then hides
        // the keyboard for the two password fields as well.
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt1.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt2.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; only the two eye icons are handled here.
        super.onClick(v);
        if (v == mPasswordIv1 || v == mPasswordIv2) {
            passwordVisible = !passwordVisible;
            setPasswordVisiblity();
        }
    }

    protected void forgetHandle() {
        final String verifyCode = mVerifyCodeEt.getText().toString().trim();
        final String password1 = mPasswordEt1.getText().toString().trim();
        final String password2 = mPasswordEt2.getText().toString().trim();
        // All three values are trimmed first. getFinalPhone() and isChina() come from the base
        // class.
        mLoginUIHelper.forgetHandle(getActivity(), getFinalPhone(), verifyCode, password1, password2, isChina());
    }

    @Override
    public void confirmBtnClick() {
        // If the layout has no checkbox, the consent check is skipped and the request goes
        // straight through.
        if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        forgetHandle();
    }

    @Override
    public void setPasswordVisiblity() {
        LoginCoreUtil.setPasswordVisible(mPasswordEt1, mPasswordIv1, passwordVisible);
        LoginCoreUtil.setPasswordVisible(mPasswordEt2, mPasswordIv2, passwordVisible);
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
