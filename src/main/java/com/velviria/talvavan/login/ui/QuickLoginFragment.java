/*
 * Variant of the phone login that inflates a quick-login layout and requires the agreement
 * checkbox before logging in. initViews points the inherited agreeCheckBox at this layout's
 * checkbox and wires the privacy and agreement links to goToPrivacyActivity with 1 and 2. doLogin
 * checks the box first. doLogin2 then reads the typed code and phone and calls
 * loginWithCredentials.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.util.ViewClickListener;

public class QuickLoginFragment extends PhoneLoginFragment {
    /**
     * Last argument to loginWithCredentials. It is reset to true at the start of each attempt, so
     * a previous special-number login does not carry over.
     */
    private boolean useFixedCode = true;
    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // Points the inherited agreeCheckBox at this layout's checkbox, so isAgreementChecked
        // reads the box actually shown here.
        agreeCheckBox = (CheckBox) v.findViewById(R.id.talvavan_quick_checkbox);
        TextView tvPrivacy = (TextView) v.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView tvAgreement = (TextView) v.findViewById(R.id.talvavan_quick_privacy_text2);
        tvPrivacy.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                LoginMsgHandler.getInstance().getMsgClick().goToPrivacyActivity(getActivity(), 1);
            }
        });
        tvAgreement.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                LoginMsgHandler.getInstance().getMsgClick().goToPrivacyActivity(getActivity(), 2);
            }
        });
    }

    /**
     * Overrides onCreateView directly, so this layout is inflated in place of the parent's
     * content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_quick_login_dialog_layout, container, false);
    }


    /**
     * Returns the checkbox state and shows a long toast when it is unchecked.
     */
    private boolean isAgreementChecked() {
        boolean checked = agreeCheckBox.isChecked();
        if (!checked) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
        }
        return checked;
    }

    @Override
    public void doLogin() {
        if (!isAgreementChecked()) {
            return;
        }
        doLogin2();
    }

    private void doLogin2() {
        String code = verifyCodeEt.getText().toString().trim();
        String phoneNum = getPhone();
        useFixedCode = true;
        // test account logs in with a preset code
        if (phoneNum.equals("13000000000")) {
            useFixedCode = false;
            code = "1234567";

        }
        uiHelper.loginWithCredentials(getActivity(), phoneNum, code, true, useFixedCode);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when the manager is destroyed or has saved its state, because committing
        // the dialog's transaction then would throw IllegalStateException.
        if(!manager.isDestroyed() && !manager.isStateSaved()){
            super.show(manager, tag);
        }
    }
}
