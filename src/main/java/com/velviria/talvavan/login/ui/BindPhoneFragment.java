/*
 * Collects a phone number or an email address plus a verification code after a third-party login,
 * and passes them to LoginUIHelper.bindThirdUser together with the ThirdUserInFo from the
 * arguments. The "type" argument picks the mode: "email" switches the reused phone field to text
 * input and hides the area button, and any other value keeps phone mode. The inherited
 * CountryCodeLoginFragment supplies the input and verification views; this class adjusts them and
 * redirects doLogin.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import android.widget.Button;

/**
 * 第三方登录绑定手机号或邮箱的界面。
 */
public class BindPhoneFragment extends CountryCodeLoginFragment {

    /**
     * True unless the "type" argument equals "email". updateTitle, initViews2 and submitThirdUser
     * all read it.
     */
    private boolean isPhoneMode = true;
    protected Button confirmButton2;
    protected LoginUIHelper loginUIHelper;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bindphone_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        // A missing or different "type" value leaves phone mode on.
        if ("email".equals(type)) {
            isPhoneMode = false;
        }
        updateTitle();
        initViews2(view);
    }

    protected void initViews2(View view) {
        if(!isPhoneMode) {
            phoneNumberEt = view.findViewById(R.id.talvavan_login_phone_number_et);
            phoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneNumberEt.setHint(R.string.talvavan_login_hint_phone1);
            areaButton = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
            areaButton.setVisibility(View.GONE);
        }

        confirmButton2 = view.findViewById(R.id.talvavan_login_confirm_btn);
        // The fragment itself is the listener, so clicks go through the inherited onClick.
        confirmButton2.setOnClickListener(this);
        confirmButton2.setText(R.string.talvavan_login_login_save);
    }

    @Override
    public void doLogin() {
        // Overrides the inherited doLogin so that the confirm action binds the third-party user.
        submitThirdUser();
    }

    protected void submitThirdUser() {
        Bundle bundle = getArguments();
        ThirdUserInFo thirdUserInFo = (ThirdUserInFo) bundle.getSerializable("data");
        // Nothing is submitted when the serialized "data" argument is absent.
        if (thirdUserInFo == null) {
            return;
        }
        String verifyCode = verifyCodeEt.getText().toString().trim();
        // Phone mode sends getFullPhone(), and email mode sends getPhoneNumber(), because no area
        // code is shown in email mode.
        loginUIHelper.bindThirdUser(getActivity(), thirdUserInFo,isPhoneMode?getFullPhone():getPhoneNumber(),verifyCode);
    }

    protected void updateTitle() {

        if(isPhoneMode) {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_9);
        }else {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_90);

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginUIHelper = new LoginUIHelper();

    }
}
