/*
 * Phone registration screen built on CountryCodeLoginFragment, reusing its phone field, area
 * button, verification-code row and confirm button. It adds a password field with a visibility
 * toggle, an agreement checkbox and text, and a switch to the login screen. Whether the user is
 * domestic is read once from the stored user location on view creation. That flag sets the phone
 * input type and whether the area picker shows, and is passed on at registration. Confirming
 * registers only when the agreement box is ticked.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.login.helper.LoginPreferences;

import oms.mmc.tools.AnalyticsTool;

/**
 * 手机注册登录界面
 */
public class RegisterFragment extends CountryCodeLoginFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * 是否是国内用户
     */
    private boolean isDomestic;
    /**
     * These views are looked up in initViews, so they stay null until onViewCreated has run.
     */
    protected EditText passwordEdit;
    protected ImageView passwordToggle;
    protected CheckBox agreeCheck;
    protected TextView agreeText;
    protected Button otherAccountBtn;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_register_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar();
        // Only the stored location "CN", in any letter case, counts as domestic; a null location
        // gives false because equalsIgnoreCase is called on the literal.
        isDomestic = "CN".equalsIgnoreCase(LoginPreferences.getUserLocation(getActivity()));
        initViews(view, isDomestic);
        AnalyticsTool.onEvent(getActivity(), "plug_enter_register");
    }

    protected void initViews(View view, boolean domestic) {
        confirmButton.setText(R.string.talvavan_login_login_regist);
        // Domestic users get a phone keypad and the area picker; others type free text with a
        // different hint and no area picker.
        if (domestic) {
            phoneNumberEt.setInputType(InputType.TYPE_CLASS_PHONE);
            areaButton.setVisibility(View.VISIBLE);
        } else {
            phoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneNumberEt.setHint(R.string.talvavan_login_hint_phone1);
            areaButton.setVisibility(View.GONE);
        }
        // The verification-code row is shown in both cases, because register always sends a code.
        verifyLayout.setVisibility(View.VISIBLE);

        passwordEdit = view.findViewById(R.id.talvavan_login_password_et);
        passwordToggle = view.findViewById(R.id.talvavan_login_password_iv);
        // The fragment itself handles clicks on the toggle, the agreement text and the
        // other-account button in onClick.
        passwordToggle.setOnClickListener(this);
        passwordEdit.setHint(R.string.talvavan_login_hint_password_2);

        agreeCheck = view.findViewById(R.id.talvavan_login_accept_ck);
        agreeCheck.setOnCheckedChangeListener(this);
        agreeText = view.findViewById(R.id.talvavan_login_accept_tv);
        agreeText.setOnClickListener(this);
        otherAccountBtn = view.findViewById(R.id.talvavan_login_other_account_btn);
        otherAccountBtn.setOnClickListener(this);
    }

    @Override
    public void doLogin() {
        // Confirm is blocked with a toast until the agreement box is ticked.
        if (agreeCheck.isChecked()) {
            register();
        } else {
            ToastHelper.getInstance().showToast(getActivity(), R.string.talvavan_privacy_tip_txt);
        }
    }

    protected void register() {
        String code = verifyCodeEt.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // Codes and passwords are trimmed first. The last flag is the inverse of isDomestic, so a
        // domestic user sends false there.
        uiHelper.registerUser(getActivity(), getFullPhone(), code, password, isChinaMainland(), !isDomestic);
    }

    public void togglePasswordVisibility() {
        // needRegisterCheck is flipped in onClick before this call, so the helper receives the new
        // visibility state.
        CommonUtil.togglePasswordVisibility(passwordEdit, passwordToggle, needRegisterCheck);
    }

    @Override
    public int getLoginType() {
        return 2;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // super.onClick runs first so clicks handled by the parent class still reach it; the
        // branches below only add this screen's own views.
        super.onClick(view);
        if (view.getId() == R.id.talvavan_login_password_iv) {
            needRegisterCheck = !needRegisterCheck;
            togglePasswordVisibility();
        } else if (view.getId() == R.id.talvavan_login_other_account_btn) {
            // With no message-click handler, both the other-account button and the agreement text
            // do nothing.
            if (msgClick != null) {
                msgClick.goLogin(getActivity());
                // Opening the login screen also finishes this activity, so back does not return to
                // registration.
                getActivity().finish();
            }
        } else if (view.getId() == R.id.talvavan_login_accept_tv) {
            if (msgClick != null) {
                msgClick.goPrivacy(getActivity());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only records the click; the checked state itself is read later in doLogin.
        ClickTracker.trackClick(compoundButton);
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        // Extends the parent's keyboard hiding to the password field, which only this screen has.
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
    }

    protected void initTitleBar() {
        getTitleBar().setTitle(R.string.talvavan_login_login_regist_text);
        getTitleBar().setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getActivity().finish();
            }
        });
    }
}
