/*
 * Base screen for logging in by phone with a selectable country calling code, a text verification
 * code and, when the helper asks for it, a picture code. onCreate makes the LoginUIHelper, and
 * onViewCreated loads three parallel country arrays, binds the views and builds the country popup
 * and the 60-second resend timer. A send-code click runs submit with getLoginType, which may first
 * check registration and then calls sendRegisterCode. The helper answers through getPicVerifyCode,
 * which moves later sends to the picture-code branch, or through hasSendCode, which starts the
 * timer. Subclasses supply doLogin for the confirm button.
 */
package com.velviria.talvavan.login.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.validation.AccountValidator;
import com.velviria.talvavan.login.view.CountryListView;

import oms.mmc.tools.AnalyticsTool;

/**
 * Implements IReceiveNet so it can hand itself to LoginUIHelper as the callback for code requests,
 * and OnItemClickListener to receive picks from the country list.
 */
public abstract class CountryCodeLoginFragment extends BaseLoginFragment implements View.OnClickListener, LoginUIHelper.IReceiveNet, AdapterView.OnItemClickListener {
    protected ILoginMsgClick msgClick;
    protected LoginUIHelper uiHelper;

    // 包裹层
    protected ScrollView scrollView;

    // 手机号码
    protected View phoneLayout;
    protected Button areaButton;
    protected EditText phoneNumberEt;
    protected InputMethodManager inputMethodManager;
    protected boolean needRegisterCheck = false;
    protected CountDownTimer countDownTimer;

    // 图形验证码
    protected View picLayout;
    protected EditText picCodeEt;
    protected ImageView picCodeIv;

    // 验证码
    protected View verifyLayout;
    protected EditText verifyCodeEt;
    protected Button sendCodeButton;

    // 确认
    protected Button confirmButton;

    /**
     * Once set, this stays true until the view is recreated. Every later send then goes through
     * the picture-code branch of submit.
     */
    protected boolean picVerifyShown = false;
    /**
     * Token delivered with the current picture by getPicVerifyCode; submit sends it back together
     * with the typed picture code.
     */
    protected String picVerifyToken;

    // 区号列表
    protected CountryListView countryListView;
    protected PopupWindow countryPopup;
    protected Point screenSize;
    /**
     * countryNames, countryShowNames and countryCodes are parallel arrays from resources: one
     * index picks the list label, the button label and the numeric code. selectedIndex is that
     * index, and countryCode caches countryCodes[selectedIndex].
     */
    protected String[] countryNames;
    protected String[] countryShowNames;
    protected int[] countryCodes;
    protected int selectedIndex;
    protected int countryCode;

    public String getPhoneNumber() {
        return phoneNumberEt.getText().toString().trim();
    }

    /**
     * Builds the dialling prefix from the cached code; for example, code 852 gives "00852".
     */
    public String getCountryCodePrefix() {
        return "00" + String.valueOf(countryCode);
    }

    /**
     * Mainland numbers go out bare, and all others get the prefix, so code 852 with number
     * "12345678" gives "0085212345678".
     */
    public String getFullPhone() {
        return isChinaMainland() ? getPhoneNumber() : (getCountryCodePrefix() + getPhoneNumber());
    }

    /**
     * Fetches the input service lazily, which needs getActivity to be non-null. The keyboard is
     * hidden for all three fields because any of them may hold focus.
     */
    protected void hideKeyboard() {
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (this.inputMethodManager == null) {
            return;
        }

        this.inputMethodManager.hideSoftInputFromWindow(this.phoneNumberEt.getWindowToken(), 0);
        this.inputMethodManager.hideSoftInputFromWindow(this.verifyCodeEt.getWindowToken(), 0);
        this.inputMethodManager.hideSoftInputFromWindow(this.picCodeEt.getWindowToken(), 0);
    }

    /**
     * Must run after the country arrays and selectedIndex are set, because the area button label
     * is read from countryShowNames[selectedIndex].
     */
    protected void initViews(View view) {
        AnalyticsTool.trackEvent(getActivity(), "1024_plug_enter_login_tianji ");
        scrollView = (ScrollView) view.findViewById(R.id.talvavan_login_scroller_view);
        phoneLayout = view.findViewById(R.id.talvavan_login_phone_number_layout);
        phoneNumberEt = (EditText) phoneLayout.findViewById(R.id.talvavan_login_phone_number_et);
        areaButton = (Button) phoneLayout.findViewById(R.id.talvavan_login_phone_number_area_btn);
        areaButton.setOnClickListener(this);
        areaButton.setText(countryShowNames[selectedIndex]);

        picLayout = view.findViewById(R.id.talvavan_login_pic_layout);
        // The picture row starts hidden and the flag is cleared, so sends use the plain branch of
        // submit until getPicVerifyCode runs.
        picLayout.setVisibility(View.GONE);
        picVerifyShown = false;
        picCodeEt = (EditText) picLayout.findViewById(R.id.talvavan_login_picture_number_et);
        picCodeIv = (ImageView) picLayout.findViewById(R.id.talvavan_login_picture_number_iv);
        picCodeIv.setOnClickListener(this);

        verifyLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        verifyCodeEt = (EditText) verifyLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        sendCodeButton = (Button) verifyLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        sendCodeButton.setClickable(true);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setOnClickListener(this);

        confirmButton = (Button) view.findViewById(R.id.talvavan_login_confirm_btn);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Index 0 of the country arrays counts as mainland China, whatever code is stored there.
     */
    public boolean isChinaMainland() {
        return selectedIndex == 0;
    }

    /**
     * sendCode passes this to submit; 1 sends the code without the registration check.
     */
    public int getLoginType() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msgClick = LoginMsgHandler.getInstance().getMsgClick();
        // The arrays are loaded and index 0 is chosen before initViews, which reads them.
        countryNames = getActivity().getResources().getStringArray(R.array.talvavan_login_country_array);
        countryCodes = getActivity().getResources().getIntArray(R.array.talvavan_login_country_num_array);
        countryShowNames = getActivity().getResources().getStringArray(R.array.talvavan_login_country_show_array);
        selectedIndex = 0;
        countryCode = countryCodes[selectedIndex];

        initViews(view);

        // The popup and list view live on the fragment, so a recreated view reuses them and only
        // their listener, items and content are set again. The height is half the screen height: a
        // 1920 px screen gives 960.
        if (this.countryPopup == null) {
            screenSize = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
            countryPopup = new PopupWindow();
            countryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            countryPopup.setHeight((int) (screenSize.y * 0.5f));
            countryPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            countryPopup.setFocusable(true);
            countryPopup.setOutsideTouchable(true);
        }
        if (countryListView == null) {
            countryListView = new CountryListView(getActivity());
        }

        // 初始form view
        countryListView.setItemClick(this);
        countryListView.setItems(countryNames);
        countryPopup.setContentView(countryListView);

        // 计时器
        if (this.countDownTimer != null) {
            // Cancels any timer from an earlier view before replacing it, so the old timer cannot
            // keep ticking against a stale button.
            this.countDownTimer.cancel();
        }
        // Runs 60 s in 1 s ticks. Each tick disables the button and shows the whole seconds left,
        // so 59400 ms shows 59. onFinish re-enables the button with its original label.
        this.countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                sendCodeButton.setClickable(true);
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(R.string.talvavan_login_quick_number_text);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setClickable(false);
                sendCodeButton.setEnabled(false);
                long second = millisUntilFinished / 1000L;
                sendCodeButton.setText(getString(R.string.talvavan_login_quick_send_code, String.valueOf(second)));
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated, so that submit and the click handlers can use it.
        this.uiHelper = new LoginUIHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it does not call back after the fragment is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Type 1 sends at once. Any other type first asks whether the full phone is registered: types
     * 2 and 4 stop with a toast if it is, type 3 stops if it is not, and other values send anyway.
     * Once a picture code has been shown, every type skips this check and takes the picture
     * branch.
     */
    protected void submit(int type) {
        if (!this.picVerifyShown) {
            if (type == 1) {
                this.uiHelper.sendRegisterCode(this.getActivity(), null, null, this.getFullPhone(), this.isChinaMainland(), this);
            } else {
                this.uiHelper.checkIfRegistered(this.getActivity(), this.getFullPhone(), new LoginUIHelper.IRegistState() {
                    @Override
                    public void hasRegist(boolean regist) {
                        if (type == 2) {
                            if (regist) {
                                ToastHelper.getInstance().showToast(CountryCodeLoginFragment.this.getActivity(), R.string.talvavan_login_hint_register_fail);
                                return;
                            }
                        } else if (type == 3) {
                            if (!regist) {
                                ToastHelper.getInstance().showToast(CountryCodeLoginFragment.this.getActivity(), R.string.talvavan_login_hint_register_fail2);
                                return;
                            }
                        } else if (type == 4 && regist) {
                            ToastHelper.getInstance().showToast(CountryCodeLoginFragment.this.getActivity(), R.string.talvavan_login_hint_register_fail3);
                            return;
                        }
                        uiHelper.sendRegisterCode(getActivity(), null, null, getFullPhone(), isChinaMainland(), CountryCodeLoginFragment.this);
                    }
                });
            }
        } else {
            String picLastCode = this.picCodeEt.getText().toString().trim();
            // Only this branch checks the account locally: an address with "@" (email mode) as an
            // email, as sendRegisterCode routes it, else the phone format. The picture code must
            // also pass checkPasswordRequired before the token is sent with it.
            if ((this.getFullPhone().contains("@") ? AccountValidator.checkAccount(this.getActivity(), this.getFullPhone()) : AccountValidator.checkPhoneFormat(this.getActivity(), this.isChinaMainland(), this.getFullPhone())) && AccountValidator.checkPasswordRequired(this.getActivity(), picLastCode)) {
                this.uiHelper.sendRegisterCode(this.getActivity(), this.picVerifyToken, picLastCode, this.getFullPhone(), this.isChinaMainland(), this);
            }
        }
    }

    @Override
    public void getPicVerifyCode(Bitmap picCode, String token) {
        this.picLayout.setVisibility(View.VISIBLE);
        this.picCodeIv.setImageBitmap(picCode);
        this.picVerifyShown = true;
        this.picVerifyToken = token;
        ToastHelper.getInstance().showToast(this.getActivity(), R.string.talvavan_login_hint_quick_number3);
    }

    @Override
    public void hasSendCode() {
        this.countDownTimer.start();
        ToastHelper.getInstance().showToast(this.getActivity(), R.string.talvavan_login_hint_password_7);
    }

    public void sendCode() {
        this.submit(this.getLoginType());
    }

    abstract public void doLogin();

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        if (v == this.areaButton) {
            this.hideKeyboard();
            this.countryPopup.showAtLocation(this.scrollView, Gravity.BOTTOM, 0, 0);
            AnalyticsTool.trackEventWithLabel(this.getActivity(), "plug_login_btn", "切换时区");
        } else if (v == this.sendCodeButton) {
            this.hideKeyboard();
            this.sendCode();
            AnalyticsTool.trackEventWithLabel(this.getActivity(), "plug_login_btn", "获取验证码");
        } else if (v == this.confirmButton) {
            this.hideKeyboard();
            this.doLogin();
            AnalyticsTool.trackEventWithLabel(this.getActivity(), "plug_login_btn", "登录");
        } else if (v == this.picCodeIv) {
            // Tapping the picture clears the typed code and requests a new one, which arrives
            // through getPicVerifyCode with a fresh token.
            this.hideKeyboard();
            this.picCodeEt.setText("");
            this.uiHelper.requestPicVerifyCode(this.getActivity(), this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ClickTracker.trackItemClick(adapterView, view, position);
        selectedIndex = position;
        countryCode = countryCodes[selectedIndex];
        areaButton.setText(countryShowNames[selectedIndex]);
        countryPopup.dismiss();
    }
}
