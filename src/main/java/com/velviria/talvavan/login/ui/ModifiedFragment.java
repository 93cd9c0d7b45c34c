/*
 * A screen for setting a new password, built on CountryCodeLoginFragment, which supplies the phone
 * and verification-code fields. The phone field is filled from the stored phone and locked. Two
 * extra password rows (new and confirm) strip every character except ASCII letters and digits and
 * cap the text at 18 as the user types. Tapping either eye icon flips one shared flag that redraws
 * both rows. doLogin is overridden so that the confirm action sends the code and both passwords to
 * LoginUIHelper.updatePassword.
 */
package com.velviria.talvavan.login.ui;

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

import androidx.annotation.Nullable;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;

import java.util.regex.Pattern;

public class ModifiedFragment extends CountryCodeLoginFragment {
    /**
     * One flag serves both password rows, so they are always shown or masked together.
     */
    protected boolean passwordVisible = false;
    protected View passwordLayout2;
    protected EditText newPasswordEt;
    protected ImageView newPasswordToggle;
    protected View passwordLayout3;
    protected EditText confirmPasswordEt;
    protected ImageView confirmPasswordToggle;
    protected LoginUIHelper loginUIHelper;
    protected Button saveButton;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_modified_frag, container, false);
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        // The two extra fields are assigned in getView, so this must only run after onViewCreated
        // has finished.
        inputMethodManager.hideSoftInputFromWindow(confirmPasswordEt.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(newPasswordEt.getWindowToken(), 0);
    }

    @Override
    public void doLogin() {
        submitNewPassword();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        super.onClick(v);
        // Views are compared by identity because both toggles carry the same id inside different
        // row containers.
        if (v == confirmPasswordToggle || v == newPasswordToggle) {
            passwordVisible = !passwordVisible;
            togglePasswordVisibility();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the helper already exists whenever submitNewPassword can run.
        loginUIHelper = new LoginUIHelper();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitle();
        // super.onViewCreated runs first so the base fields such as phoneNumberEt exist before
        // getView uses them.
        getView(view);
    }

    protected void getView(View contentView) {
        // A non-empty stored phone is shown and the field disabled, so the user cannot change it;
        // an empty one leaves the field editable.
        String phone = LoginMsgHandler.getInstance().getPhone2();
        if (!TextUtils.isEmpty(phone)) {
            phoneNumberEt.setText(phone);
            phoneNumberEt.setEnabled(false);
        }
        saveButton = contentView.findViewById(R.id.talvavan_login_confirm_btn);
        saveButton.setOnClickListener(this);
        saveButton.setText(R.string.talvavan_login_login_save);

        passwordLayout2 = contentView.findViewById(R.id.talvavan_login_password_layout2);
        // Both password rows reuse the same child ids, so each lookup is scoped to its own row
        // container rather than to contentView.
        newPasswordEt = passwordLayout2.findViewById(R.id.talvavan_login_password_et);
        newPasswordToggle = passwordLayout2.findViewById(R.id.talvavan_login_password_iv);
        newPasswordToggle.setOnClickListener(this);
        newPasswordEt.setHint(R.string.talvavan_login_hint_password_3);

        passwordLayout3 = contentView.findViewById(R.id.talvavan_login_password_layout3);
        confirmPasswordEt = passwordLayout3.findViewById(R.id.talvavan_login_password_et);
        confirmPasswordToggle = passwordLayout3.findViewById(R.id.talvavan_login_password_iv);
        confirmPasswordToggle.setOnClickListener(this);
        confirmPasswordEt.setHint(R.string.talvavan_login_hint_password_4);

        newPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the whole text: "ab c!12" becomes "abc12", and a 20-character result
                // keeps its first 18. setText runs only when the text changed, because setText
                // calls this listener again; the second pass finds clean text and stops. The
                // cursor is then moved to the end, since setText resets it.
                String editable = newPasswordEt.getText().toString();
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();
                if (str.length() > 18) {
                    str = str.substring(0, 18);
                }
                if (!editable.equals(str)) {
                    newPasswordEt.setText(str);
                    newPasswordEt.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = confirmPasswordEt.getText().toString();
                // The confirm field uses the same filter, including the 18-character cap, as the
                // new-password field.
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();
                if (str.length() > 18) {
                    str = str.substring(0, 18);
                }
                if (!editable.equals(str)) {
                    confirmPasswordEt.setText(str);
                    confirmPasswordEt.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void submitNewPassword() {
        // The two passwords are not compared here; both go to the helper together with the
        // verification code.
        String newPassword = newPasswordEt.getText().toString().trim();
        String confirmPassword = confirmPasswordEt.getText().toString().trim();
        String verifyCode = verifyCodeEt.getText().toString().trim();

        loginUIHelper.updatePassword(getActivity(), verifyCode, newPassword, confirmPassword);
    }

    public void togglePasswordVisibility() {
        // Both rows receive the same flag, so they stay in step.
        CommonUtil.togglePasswordVisibility(newPasswordEt, newPasswordToggle, passwordVisible);
        CommonUtil.togglePasswordVisibility(confirmPasswordEt, confirmPasswordToggle, passwordVisible);
    }

    protected void setupTitle() {
        getTitleBar().setTitle(R.string.talvavan_login_modified_password_text);
    }
}
