/*
 * Dialog form of phone-and-code login that refuses to log in until the privacy checkbox is ticked.
 * initView wires the checkbox and two privacy links. The inherited confirm button calls
 * confirmBtnClick, which passes the phone and code to LoginUIHelper.loginHandle.
 */
package com.velviria.talvavan.login.fragment;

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

import oms.mmc.util.OnNoDoubleClickListener;

public class QuickLoginDialogFragment extends LoginCommonDialogFragment {

    /**
     * Never changed here, so every login is sent with the direct-login flag set.
     */
    private boolean isLoginDirect = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_quick_login_dialog_layout, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        privacyCheckBox = view.findViewById(R.id.talvavan_quick_checkbox);
        TextView privacyText1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacyText2 = view.findViewById(R.id.talvavan_quick_privacy_text2);
        // Both links open the same privacy activity, passing 1 for the first link and 2 for the
        // second; the no-double-click listener drops rapid repeat taps.
        privacyText1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
            }
        });
        privacyText2.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
            }
        });
    }


    @Override
    public void confirmBtnClick() {
        //快捷登录
        if (!checkIsAgreePrivacy()) {
            return;
        }
        loginHandle();
    }

    private void loginHandle() {
        String code = mVerifyCodeEt.getText().toString().trim();
        String phone = getPhone();

        mLoginUIHelper.loginHandle(getActivity(), phone, code, true, isLoginDirect);
    }

    /**
     * 检查是否同意隐私政策
     */
    private boolean checkIsAgreePrivacy() {
        // An unchecked box shows a long toast and returns false, so confirmBtnClick stops before
        // any request is made.
        boolean isAgreePrivacy = privacyCheckBox.isChecked();
        if (!isAgreePrivacy) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
        }
        return isAgreePrivacy;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing a dialog after the manager has saved its state throws IllegalStateException. The
        // call is therefore skipped without notice when the manager is destroyed or has saved its
        // state.
        if (!manager.isDestroyed() && !manager.isStateSaved()) {
            super.show(manager, tag);
        }
    }

}
