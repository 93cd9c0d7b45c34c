/*
 * A screen that binds a phone number or changes the current one. The boolean "ext_data" argument
 * picks the mode. Binding mode shows the new-number section at once. Change mode first asks for
 * the old number, with its own country picker popup, and shows the new-number section only when
 * that number equals the stored phone. doLogin sends the new number and SMS code through
 * uiHelper.sendSmsCode. On success it shows a toast, updates the local user phone, returns the
 * number under "ext_data" and finishes the activity.
 */
package com.velviria.talvavan.login.ui;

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

import androidx.annotation.Nullable;

import app.lifecycle.tracker.ClickTracker;

import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.validation.AccountValidator;
import com.velviria.talvavan.login.view.CountryListView;

public class PhoneModifiedFragment extends CountryCodeLoginFragment {

    protected boolean isBinding;
    protected View oldPhoneLayout;
    protected EditText oldPhoneEt;
    /**
     * countryCode and countryIndex belong to the old-number picker, apart from the base fragment's
     * selection used for the new number.
     */
    protected int countryCode;
    protected PopupWindow popupWindow;
    protected Button countryCodeBtn;
    protected CountryListView countryListView;
    protected int countryIndex;
    protected LinearLayout newContainer;
    protected LinearLayout oldContainer;
    protected Button nextButton;
    protected String currentPhone;
    protected ToastHelper toastHelper = ToastHelper.getInstance();

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_phone_fragment, container, false);
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        inputMethodManager.hideSoftInputFromWindow(oldPhoneEt.getWindowToken(), 0);
    }

    @Override
    public void doLogin() {
        submitPhone();
    }

    @Override
    public int getLoginType() {
        return 4;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        super.onClick(v);
        if (v == countryCodeBtn) {
            hideKeyboard();
            // The country list pops up anchored to the bottom of scrollView.
            popupWindow.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
        } else if (v == nextButton) {
            hideKeyboard();
            // Index 0 is taken as China and its number is used as typed. Any other index gets "00"
            // plus the code prepended: code 852 and "12345678" give "0085212345678". The check
            // compares strings exactly, so the stored phone must use the same form.
            boolean isChina = countryIndex == 0;
            String phone = oldPhoneEt.getText().toString().trim();
            if (!isChina) {
                phone = "00" + countryCode + phone;
            }
            // An invalid format returns at once without the mismatch toast.
            if (!AccountValidator.checkPhoneFormat(getActivity(), countryIndex == 0, phone)) {
                return;
            }
            if (phone.equals(currentPhone)) {
                oldContainer.setVisibility(View.GONE);
                newContainer.setVisibility(View.VISIBLE);
            } else {
                ToastHelper.getInstance().showToast(getActivity(), "输入的原手机号码不对");
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment needs an arguments bundle; a missing "ext_data" key reads as false, which
        // means change mode.
        isBinding = getArguments().getBoolean("ext_data");
        setTitleByMode(isBinding);
        oldContainer = view.findViewById(R.id.talvavan_login_binding_old_container);
        newContainer = view.findViewById(R.id.talvavan_login_binding_container);
        TextView bindingTip = view.findViewById(R.id.talvavan_login_binding_phone_tip_tv);
        phoneNumberEt.setHint(R.string.talvavan_login_hint_phone_8);
        currentPhone = LoginMsgHandler.getInstance().getPhone2();
        if (isBinding) {
            newContainer.setVisibility(View.VISIBLE);
            oldContainer.setVisibility(View.GONE);
            bindingTip.setText(R.string.talvavan_login_hint_phone_10);
        } else {
            newContainer.setVisibility(View.GONE);
            oldContainer.setVisibility(View.VISIBLE);
            // The stored phone is inserted into the tip so the user knows which number to confirm.
            bindingTip.setText(getString(R.string.talvavan_login_hint_phone_11, currentPhone));
        }
        confirmButton.setText(isBinding ? R.string.talvavan_login_hint_phone_6 : R.string.talvavan_login_hint_phone_7);

        oldPhoneLayout = view.findViewById(R.id.talvavan_login_phone_old_layout);
        oldPhoneEt = oldPhoneLayout.findViewById(R.id.talvavan_login_phone_number_et);
        oldPhoneEt.setHint(R.string.talvavan_login_hint_phone);
        countryCodeBtn = oldPhoneLayout.findViewById(R.id.talvavan_login_phone_number_area_btn);
        countryCodeBtn.setOnClickListener(this);
        nextButton = oldContainer.findViewById(R.id.talvavan_login_old_confirm_btn);
        nextButton.setOnClickListener(this);
        nextButton.setText("下一步");
        // The popup and list are built once and reused if the view is created again for the same
        // fragment.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup takes half the screen height.
            popupWindow.setHeight((int) (screenSize.y * 0.5f));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        if (countryListView == null) {
            countryListView = new CountryListView(getActivity());
        }
        // The picker starts at index 0, while its code is seeded from the base fragment's
        // selectedIndex.
        countryIndex = 0;
        countryCode = countryCodes[selectedIndex];
        countryListView.setItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                countryIndex = position;
                // The clicked position indexes countryCodes and countryShowNames, so those arrays
                // must keep the same order as countryNames.
                countryCode = countryCodes[countryIndex];
                countryCodeBtn.setText(countryShowNames[countryIndex]);
                popupWindow.dismiss();
            }
        });
        countryListView.setItems(countryNames);
        popupWindow.setContentView(countryListView);
    }

    protected void submitPhone() {
        // The new number comes from the base fragment's phone field and country selection.
        String phone = getFullPhone();
        String verifyCode = verifyCodeEt.getText().toString().trim();
        uiHelper.showWaitingDialog(getActivity());
        uiHelper.sendSmsCode(getActivity(), isChinaMainland(), phone, verifyCode, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The waiting dialog is dismissed on both paths before the toast.
                uiHelper.dismissWaitingDialog();
                toastHelper.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }

            @Override
            public void onSuccess(Response<String> response) {
                uiHelper.dismissWaitingDialog();
                toastHelper.showToast(getActivity(), isBinding ? R.string.talvavan_login_hint_binding_succ : R.string.talvavan_login_hint_change_succ);
                // On success the same number that was sent is saved and returned.
                finishWithResult(phone);
            }
        });
    }

    protected void finishWithResult(String phone) {
        // The local user record is updated before the result is set. The result uses the same
        // "ext_data" key that carried the mode argument.
        JsonResolveUtil.modifiedLocalUserPhone(getActivity(), phone);
        Intent intent = new Intent();
        intent.putExtra("ext_data", phone);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    protected void setTitleByMode(boolean isBinding) {
        if (isBinding) {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_4);
        } else {
            getTitleBar().setTitle(R.string.talvavan_login_hint_phone_5);
        }

    }
}
