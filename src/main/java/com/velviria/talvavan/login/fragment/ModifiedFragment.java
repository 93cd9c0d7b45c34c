/*
 * Password-change screen: it prefills and locks the phone field from LoginMsgHandler, filters the
 * new-password and confirm-password fields as the user types, and sends the verification code and
 * both passwords to LoginUIHelper.modifiedPassword when confirm is pressed. onCreate creates the
 * helper, and onViewCreated then sets the title and wires the views in getView. One visibility
 * flag drives both password fields, so tapping either eye icon toggles both.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码页面
 */
public class ModifiedFragment extends LoginCommonFragment {

    protected View mPasswordLayout2, mPasswordLayout3;
    protected EditText mPasswordEt2, mPasswordEt3;
    protected ImageView mPasswordIv2, mPasswordIv3;
    /**
     * Assigned in getView from the layout's confirm button, which gets this fragment as its click
     * listener.
     */
    protected Button mConfirmBtn;
    protected LoginUIHelper mLoginUIHelper;

    /**
     * A single flag shared by both password fields, so they always show or hide together.
     */
    protected boolean passwordVisible = false;

    public static ModifiedFragment newInstance() {
        ModifiedFragment fragment = new ModifiedFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it is ready before any confirm click can reach modifiedHandle.
        mLoginUIHelper = new LoginUIHelper();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_modified_frag, container, false);
    }

    protected void setTitleBar() {
        getTitleBar().setTitle(R.string.talvavan_login_modified_password_text);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        getView(view);
    }

    protected void getView(View view) {
        // With no stored phone the field stays empty and editable; otherwise the value is shown
        // and locked.
        String phone = LoginMsgHandler.getMsgHandler().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mPhoneNumberEt.setText(phone);
            mPhoneNumberEt.setEnabled(false);
        }

        mConfirmBtn = (Button) view.findViewById(R.id.talvavan_login_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        mConfirmBtn.setText(R.string.talvavan_login_login_save);

        mPasswordLayout2 = (View) view.findViewById(R.id.talvavan_login_password_layout2);
        // Both password layouts contain children with the same ids, so each lookup is scoped to
        // its own layout to get separate views.
        mPasswordEt2 = (EditText) mPasswordLayout2.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv2 = (ImageView) mPasswordLayout2.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv2.setOnClickListener(this);
        mPasswordEt2.setHint(R.string.talvavan_login_hint_password_3);


        mPasswordLayout3 = (View) view.findViewById(R.id.talvavan_login_password_layout3);
        mPasswordEt3 = (EditText) mPasswordLayout3.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv3 = (ImageView) mPasswordLayout3.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv3.setOnClickListener(this);
        mPasswordEt3.setHint(R.string.talvavan_login_hint_password_4);

        mPasswordEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every character that is not an ASCII letter or digit, trims, and keeps
                // at most 18 characters; for example "ab c!12" becomes "abc12". Text is reset only
                // when it changed, so the second onTextChanged fired by setText finds the text
                // unchanged and stops, and the cursor moves to the end.
                String editable = mPasswordEt2.getText().toString();
                final Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                final Matcher matcher = pattern.matcher(editable);
                String str = matcher.replaceAll("").trim();
                if (str.length() > 18) {
                    str = str.substring(0, 18);
                }
                if (!editable.equals(str)) {
                    mPasswordEt2.setText(str);
                    mPasswordEt2.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordEt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same letters-and-digits, 18-character rule to the confirm field.
                String editable = mPasswordEt3.getText().toString();
                final Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                final Matcher matcher = pattern.matcher(editable);
                String str = matcher.replaceAll("").trim();
                if (str.length() > 18) {
                    str = str.substring(0, 18);
                }
                if (!editable.equals(str)) {
                    mPasswordEt3.setText(str);
                    mPasswordEt3.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Hides the keyboard for both password fields as well as the fields the parent handles.
     */
    protected void closeInput() {
        super.closeInput();
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt3.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt2.getWindowToken(), 0);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Either eye icon flips the shared flag, and setPasswordVisiblity applies it to both
        // fields.
        if (v == mPasswordIv3 || v == mPasswordIv2) {
            passwordVisible = !passwordVisible;
            setPasswordVisiblity();
        }
    }

    @Override
    public void confirmBtnClick() {
        modifiedHandle();
    }

    @Override
    public void setPasswordVisiblity() {
        LoginCoreUtil.setPasswordVisible(mPasswordEt2,mPasswordIv2,passwordVisible);
        LoginCoreUtil.setPasswordVisible(mPasswordEt3,mPasswordIv3,passwordVisible);
    }

    protected void modifiedHandle() {
        // Values are only trimmed here; no length or match check happens in this method before
        // both passwords and the inherited verification code go to modifiedPassword.
        String newPass = mPasswordEt2.getText().toString().trim();
        String newPass2 = mPasswordEt3.getText().toString().trim();
        String verify = mVerifyCodeEt.getText().toString().trim();
        mLoginUIHelper.modifiedPassword(getActivity(), verify, newPass, newPass2);
    }

}
