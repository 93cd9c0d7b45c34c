/*
 * Lets a user bind a phone number or change an existing one, depending on the boolean passed to
 * newInstance. In binding mode the new-number form shows at once. In change mode an old-number
 * form comes first, and its next button must match the entered number against the stored phone
 * before the new-number form replaces it. The new number uses the inherited input, verify-code
 * field and confirm button, while a second input, area button and country popup hold the old
 * number. Confirming sends the new number and code to the server; on success the number is stored
 * locally and returned to the calling activity.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.TipUtils;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.view.CountryListView;

public class PhoneFragment extends LoginCommonFragment {

    protected TipUtils tipUtils = TipUtils.getTipUtil();

    /**
     * True to bind a first number, false to change one. It is read from the "ext_data" argument
     * and picks the title, button text, visible container and success message.
     */
    protected boolean binding;

    protected LinearLayout mBindLayout;

    protected View mPhoneLayout2;
    protected Button mPhoneNumberAreaBtn2;
    protected EditText mPhoneNumberEt2;
    /**
     * Country list index for the old-number input; index 0 means no international prefix is added.
     */
    protected int mPosition2;
    protected int mCountryCode2;
    protected PopupWindow mCountryWindow2;
    protected CountryListView mCountryListView2;
    protected LinearLayout mOldLayout;
    protected Button mGoNextBtn;

    /**
     * Phone held by LoginMsgHandler, shown in the change-mode tip and compared with the entered
     * old number.
     */
    protected String mPhone;


    /**
     * The flag is kept in the arguments under "ext_data" so it survives fragment re-creation;
     * onViewCreated reads it back.
     */
    public static PhoneFragment newInstance(boolean binding) {
        PhoneFragment fragment = new PhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_data", binding);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_phone_fragment, container, false);
    }

    protected void setTitleBar(boolean binding) {
        if (binding) {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_4);
        } else {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_5);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding = getArguments().getBoolean("ext_data");
        setTitleBar(this.binding);

        mOldLayout = view.findViewById(R.id.talvavan_login_binding_old_container);
        mBindLayout = view.findViewById(R.id.talvavan_login_binding_container);
        TextView textView = view.findViewById(R.id.talvavan_login_binding_phone_tip_tv);

        mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone_8);
        mPhone = LoginMsgHandler.getMsgHandler().getPhone();

        // Only one of the two containers is visible at a time, and change mode starts on the
        // old-number container.
        if (binding) {
            mBindLayout.setVisibility(View.VISIBLE);
            mOldLayout.setVisibility(View.GONE);

            textView.setText(R.string.talvavan_login_hint_phone_10);
        } else {
            mBindLayout.setVisibility(View.GONE);
            mOldLayout.setVisibility(View.VISIBLE);

            textView.setText(getString(R.string.talvavan_login_hint_phone_11, mPhone));
        }

        if (binding) {
            mConfirmBtn.setText(R.string.talvavan_login_hint_phone_6);
        } else {
            mConfirmBtn.setText(R.string.talvavan_login_hint_phone_7);
        }

        mPhoneLayout2 = view.findViewById(R.id.talvavan_login_phone_old_layout);
        mPhoneNumberEt2 = mPhoneLayout2.findViewById(R.id.talvavan_login_phone_number_et);
        mPhoneNumberEt2.setHint(R.string.talvavan_login_hint_phone);

        mPhoneNumberAreaBtn2 = mPhoneLayout2.findViewById(R.id.talvavan_login_phone_number_area_btn);
        mPhoneNumberAreaBtn2.setOnClickListener(this);

        mGoNextBtn = mOldLayout.findViewById(R.id.talvavan_login_old_confirm_btn);
        mGoNextBtn.setOnClickListener(this);
        mGoNextBtn.setText("下一步");

        // Popup and list are built only while still null, so a re-created view reuses them. The
        // popup height is half the screen height, e.g. 960 px on a screen 1920 px tall.
        if (mCountryWindow2 == null) {
            mCountryWindow2 = new PopupWindow();
            mCountryWindow2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mCountryWindow2.setHeight((int) (mScreen.y * 0.50f));
            mCountryWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mCountryWindow2.setFocusable(true);
            mCountryWindow2.setOutsideTouchable(true);
        }
        if (mCountryListView2 == null) {
            mCountryListView2 = new CountryListView(getActivity());
        }
        mPosition2 = 0;
        mCountryCode2 = mCountryCodes[mPosition];
        // Picking a country updates the index, the code and the button label together, then closes
        // the popup.
        mCountryListView2.setItemClick((AdapterView<?> parent, View view1, int position, long id) -> {
            mPosition2 = position;
            mCountryCode2 = mCountryCodes[position];
            mPhoneNumberAreaBtn2.setText(mCountryShownStrs[position]);
            mCountryWindow2.dismiss();
        });
        mCountryListView2.setItems(mCountryStrs);
        mCountryWindow2.setContentView(mCountryListView2);


    }

    @Override
    protected void closeInput() {
        super.closeInput();
        // The base hides the keyboard for its own input; the old-number field needs its own call
        // because it may hold focus.
        mInputMethodManager.hideSoftInputFromWindow(mPhoneNumberEt2.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // The base handles its own views first; the branches below react only to the old-number
        // area button and the next button.
        super.onClick(v);
        if (v == mPhoneNumberAreaBtn2) {
            closeInput();
            mCountryWindow2.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
        } else if (v == mGoNextBtn) {
            closeInput();
            boolean isChina = mPosition2 == 0;

            String phone = mPhoneNumberEt2.getText().toString().trim();
            // For any entry but index 0 the number becomes "00" + code + digits, e.g. code 852 and
            // "12345678" give "0085212345678". That full string is what gets verified and
            // compared.
            if (!isChina) {
                phone = "00" + String.valueOf(mCountryCode2) + phone;
            }

            if (!VerifyUtil.phoneNumOK(getActivity(), mPosition2 == 0, phone)) {
                return;
            }

            // A mismatch stops here with a toast, and only a match reveals the new-number form.
            if (!phone.equals(mPhone)) {
                TipUtils.getTipUtil().showMsg(getActivity(), "输入的原手机号码不对");
                return;
            }

            mOldLayout.setVisibility(View.GONE);
            mBindLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the final new phone and the verify code through modifyPhone while a progress dialog is
     * shown. Both callbacks dismiss the dialog first. On an error the user stays on the form and
     * can retry.
     */
    protected void bindingHandle() {
        String phone = getFinalPhone();
        String code = mVerifyCodeEt.getText().toString().trim();

        mLoginUIHelper.showDialog(getActivity());
        mLoginUIHelper.modifyPhone(getActivity(), isChina(), phone, code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mLoginUIHelper.dismissDialog();

                if (binding) {
                    tipUtils.showMsg(getActivity(), R.string.talvavan_login_hint_binding_succ);
                } else {
                    tipUtils.showMsg(getActivity(), R.string.talvavan_login_hint_change_succ);
                }

                setResult(phone);
            }

            @Override
            public void onError(Response<String> response) {
                mLoginUIHelper.dismissDialog();
                tipUtils.showMsg(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }

    /**
     * Updates the locally saved user phone first. It then returns the number under "ext_data" with
     * RESULT_OK and finishes the hosting activity.
     */
    protected void setResult(String phone) {
        JsonResolveUtil.modifiedLocalUserPhone(getActivity(), phone);

        Intent data = new Intent();
        data.putExtra("ext_data", phone);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void confirmBtnClick() {
        bindingHandle();
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void setPasswordVisiblity() {

    }
}
