/*
 * Builds the registration screen on top of the shared login form inherited from
 * LoginCommonFragment, reshaping the phone field by the stored user location and adding a password
 * field, a privacy checkbox and a switch to the login screen. onViewCreated sets the title bar,
 * derives the cn flag, wires the views in getView and logs an analytics event. A confirm click
 * only reaches registerHandle, which hands phone, code and password to the inherited
 * LoginUIHelper, once the privacy box is ticked.
 */
package com.velviria.talvavan.login.fragment;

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

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.TipUtils;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.velviria.talvavan.login.helper.LoginDatabase;

import oms.mmc.tools.Umeng;
import oms.mmc.util.OnNoDoubleClickListener;

public class RegisterFragment extends LoginCommonFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * True only when the saved location equals "CN" ignoring case; it picks the phone input style
     * in getView and is passed inverted to registerHandle.
     */
    private boolean cn;
    protected ImageView mPasswordIv;
    protected EditText mPasswordEt;
    protected Button mLoginOther;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_register_frag, container, false);
    }

   protected void setTitleBar(){
       getTitleBar().setTitle(R.string.talvavan_login_login_regist_text);
       getTitleBar().setBackClick(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               getActivity().finish();
           }
       });
   }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        String location = LoginDatabase.getLoginUserLocation(getActivity());
        // Calling equalsIgnoreCase on the literal means a null or empty saved location gives
        // false, so such users get the non-CN layout.
        cn = "CN".equalsIgnoreCase(location);
        getView(view, cn);
        Umeng.onEvent(getActivity(), "plug_enter_register");
    }

    protected void getView(View v, boolean cn) {
        mConfirmBtn.setText(R.string.talvavan_login_login_regist);
        // CN users get a phone keypad and the area-code button; everyone else types free text with
        // a different hint and no area button. Both branches show the verify-code row.
        if (cn) {
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_PHONE);
            mPhoneNumberAreaBtn.setVisibility(View.VISIBLE);
            mmVerifyCodeLayout.setVisibility(View.VISIBLE);
        } else {
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone1);
            mPhoneNumberAreaBtn.setVisibility(View.GONE);
            mmVerifyCodeLayout.setVisibility(View.VISIBLE);
        }
        mPasswordEt = v.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv = v.findViewById(R.id.talvavan_login_password_iv);
        // This fragment is the click listener, so the password icon and the other-account button
        // are both routed to onClick below.
        mPasswordIv.setOnClickListener(this);
        mPasswordEt.setHint(R.string.talvavan_login_hint_password_2);

        privacyCheckBox = v.findViewById(R.id.talvavan_login_accept_ck);
        privacyCheckBox.setOnCheckedChangeListener(this);

        mLoginOther = v.findViewById(R.id.talvavan_login_other_account_btn);
        mLoginOther.setOnClickListener(this);
        TextView text = v.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView text1 = v.findViewById(R.id.talvavan_quick_privacy_text2);
        // The privacy links are optional in the layout, so each is wired only if present; they
        // open the privacy page with 1 or 2 to choose which one.
        if (text != null)
            text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
                }
            });
        if (text1 != null)
            text1.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
                }
            });
    }

    @Override
    protected void closeInput() {
        super.closeInput();
        // The password field belongs to this subclass, so its keyboard is hidden here after the
        // base fields; it relies on getView having assigned mPasswordEt.
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the ids checked below belong to views this
        // class wires in getView.
        super.onClick(v);
        if (v.getId() == R.id.talvavan_login_password_iv) {
            passwordVisible = !passwordVisible;
            setPasswordVisiblity();
        } else if (v.getId() == R.id.talvavan_login_other_account_btn) {
            // Without a click handler nothing happens, and the screen stays open instead of
            // finishing.
            if (mILoginMsgClick != null) {
                mILoginMsgClick.goLogin(getActivity());
                getActivity().finish();
            }
        }
    }

    protected void registerHandle() {
        String verfiCode = mVerifyCodeEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString().trim();
        // Code and password are trimmed, so a password with spaces at either end is sent without
        // them; the final argument is true for non-CN users.
        mLoginUIHelper.registerHandle(getActivity(), getFinalPhone(), verfiCode, password, isChina(), !cn);
    }

    @Override
    public void confirmBtnClick() {
        // Registration is blocked and a tip is shown until the privacy checkbox is ticked.
        if (!privacyCheckBox.isChecked()) {
            TipUtils.getTipUtil().showMsg(getActivity(), com.velviria.talvavan.login.R.string.talvavan_privacy_tip_txt);
        } else {
            registerHandle();
        }
    }

    @Override
    public void setPasswordVisiblity() {
        LoginCoreUtil.setPasswordVisible(mPasswordEt, mPasswordIv, passwordVisible);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
