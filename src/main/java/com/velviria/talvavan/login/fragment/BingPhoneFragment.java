/*
 * Collects either a phone number or, when the "type" argument is "email", an email address,
 * together with a verification code. It sends them with the ThirdUserInFo from the "data" argument
 * to LoginUIHelper.thirdLogin. The input fields and number helpers come from LoginCommonFragment;
 * this class chooses the mode, sets the title, adapts the field for email and labels the confirm
 * button.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.ThirdUserInFo;

/**
 * 手机号输入
 */
public class BingPhoneFragment extends LoginCommonFragment {
    protected Button mConfirmBtn;
    protected LoginUIHelper mLoginUIHelper;
    /**
     * Starts in phone mode and is cleared only for type "email". Both setTitleBar and
     * modifiedHandle read it.
     */
    private boolean isBindPhone = true;

    public static BingPhoneFragment newInstance() {
        return new BingPhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginUIHelper();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bindphone_frag, container, false);
    }

    /**
     * 设置TitleBar标题
     */
    protected void setTitleBar() {
        if (isBindPhone) {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_9);
        } else {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_90);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here. A missing or different "type" keeps phone mode.
        // The flag has to be set before setTitleBar picks the title.
        String type = getArguments().getString("type");
        if ("email".equals(type)) {
            isBindPhone = false;
        }
        setTitleBar();
        getView(view);
    }


    /**
     * Overloads Fragment.getView() with a View parameter and binds widgets instead of returning
     * the root. In email mode it rebinds the inherited number field as plain text and hides the
     * area-code button.
     */
    protected void getView(View rootView) {

        if (!isBindPhone) {
            mPhoneNumberEt = rootView.findViewById(R.id.talvavan_login_phone_number_et);
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone1);
            mPhoneNumberAreaBtn = rootView.findViewById(R.id.talvavan_login_phone_number_area_btn);
            mPhoneNumberAreaBtn.setVisibility(View.GONE);
        }

        mConfirmBtn = rootView.findViewById(R.id.talvavan_login_confirm_btn);
        // Clicks go to the fragment's own listener from the parent class, not to an anonymous one.
        mConfirmBtn.setOnClickListener(this);
        mConfirmBtn.setText(R.string.talvavan_login_login_save);
    }

    @Override
    public void confirmBtnClick() {
        modifiedHandle();
    }

    protected void modifiedHandle() {
        ThirdUserInFo data = (ThirdUserInFo) getArguments().getSerializable("data");
        // Without the third-party data nothing is sent and no message is shown.
        if (data == null) {
            return;
        }
        String verifyCode = mVerifyCodeEt.getText().toString().trim();//验证码
        // Phone mode passes getFinalPhone(); email mode passes getPhone().
        mLoginUIHelper.thirdLogin(getActivity(), data, isBindPhone ? getFinalPhone() : getPhone(), verifyCode);
    }


    /**
     * Overridden as a no-op, so the inherited password-visibility action does nothing on this
     * screen.
     */
    @Override
    public void setPasswordVisiblity() {

    }
}
