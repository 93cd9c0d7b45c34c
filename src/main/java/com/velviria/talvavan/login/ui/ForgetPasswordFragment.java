/*
 * Resets the password for a phone account. The inherited country-code and verification-code views
 * supply the number and the code, and two password fields hold the new password and its repeat.
 * doLogin is overridden to call submit, which passes all four values and isChinaMainland() to
 * uiHelper.resetPassword. As the user types, both fields are filtered to ASCII letters and digits
 * and capped at 18 characters. The two eye icons share the needRegisterCheck flag, so they show or
 * hide both fields together.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.lifecycle.tracker.ClickTracker;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.helper.CommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码界面，可以设置新密码。
 */
public class ForgetPasswordFragment extends CountryCodeLoginFragment {

    /**
     * Each password layout holds its own edit text and eye icon, found by the same ids inside it.
     */
    protected View passwordLayout1;
    protected EditText passwordEdit1;
    protected ImageView toggle1;
    protected View passwordLayout2;
    protected EditText passwordEdit2;
    protected ImageView toggle2;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitle();
        initViews3(view);
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        inputMethodManager.hideSoftInputFromWindow(passwordEdit1.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(passwordEdit2.getWindowToken(), 0);
    }

    @Override
    public void doLogin() {
        submit();
    }

    @Override
    public int getLoginType() {
        return 3;
    }

    protected void submit() {
        String phone = getFullPhone();
        String code = verifyCodeEt.getText().toString().trim();
        String pass1 = passwordEdit1.getText().toString().trim();
        String pass2 = passwordEdit2.getText().toString().trim();
        // All values are trimmed strings. Empty fields are still passed on, because this method
        // runs no checks before resetPassword.
        uiHelper.resetPassword(getActivity(), phone, code, pass1, pass2, isChinaMainland());
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // super.onClick runs first, so the inherited buttons such as confirm keep working before
        // the eye icons are handled here.
        super.onClick(view);
        if (view == toggle1 || view == toggle2) {
            // A single flag drives both fields, so tapping either icon switches the visibility of
            // both.
            needRegisterCheck = !needRegisterCheck;
            updateVisibility();
        }
    }

    public void updateVisibility() {
        CommonUtil.togglePasswordVisibility(passwordEdit1, toggle1, needRegisterCheck);
        CommonUtil.togglePasswordVisibility(passwordEdit2, toggle2, needRegisterCheck);
    }

    protected void setupTitle() {
        getTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }

    protected void initViews3(View view) {
        // confirmButton is inherited and used without a lookup here, so it must already be set by
        // the parent's view setup; only its label changes.
        confirmButton.setText(R.string.talvavan_login_login_save);
        passwordLayout1 = view.findViewById(R.id.talvavan_login_password_layout1);
        // Both layouts contain views with identical ids, so each lookup is scoped to its layout to
        // get the right field.
        passwordEdit1 = passwordLayout1.findViewById(R.id.talvavan_login_password_et);
        toggle1 = passwordLayout1.findViewById(R.id.talvavan_login_password_iv);
        toggle1.setOnClickListener(this);
        passwordEdit1.setHint(R.string.talvavan_login_hint_password_3);

        passwordLayout2 = view.findViewById(R.id.talvavan_login_password_layout2);
        passwordEdit2 = passwordLayout2.findViewById(R.id.talvavan_login_password_et);
        toggle2 = passwordLayout2.findViewById(R.id.talvavan_login_password_iv);
        toggle2.setOnClickListener(this);
        passwordEdit2.setHint(R.string.talvavan_login_hint_password_4);

        passwordEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = passwordEdit1.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(text);
                // Removes everything except ASCII letters and digits, so typing "ab c!12" leaves
                // "abc12".
                String newText = matcher.replaceAll("").trim();
                // setText fires this listener again, but the cleaned text then equals itself, so
                // there is no endless loop.
                // Caps input at 18 characters, the upper bound checkPasswordFormat accepts.
                if (newText.length() > 18) {
                    newText = newText.substring(0, 18);
                }
                if (!text.equals(newText)) {
                    passwordEdit1.setText(newText);
                    // Puts the cursor after the last character of the cleaned text.
                    passwordEdit1.setSelection(newText.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the same filter as passwordEdit1, so the repeated entry follows identical rules.
        passwordEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = passwordEdit2.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(text);
                String newText = matcher.replaceAll("").trim();
                if (newText.length() > 18) {
                    newText = newText.substring(0, 18);
                }
                if (!text.equals(newText)) {
                    passwordEdit2.setText(newText);
                    passwordEdit2.setSelection(newText.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
