/*
 * Abstract base fragment for the login, register, forgot-password and bind screens, holding the
 * shared phone-number, picture-code and SMS-code UI. onViewCreated loads the country arrays from
 * resources, binds the views through initView, builds the country popup and creates a 60-second
 * resend cooldown. Tapping the code button checks the privacy box and calls reqVerifyCode, which
 * routes through registerReqVerifyCode using the subclass's page type. LoginUIHelper then answers
 * through the IReceiveNet callbacks. hasSendCode starts the cooldown, and getPicVerifyCode
 * switches the fragment into picture-code mode by setting needPicVerify and uuid. Subclasses
 * supply confirmBtnClick and setPasswordVisiblity, and may override getPageType.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.res.Resources;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Toast;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.base.TipUtils;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.view.CountryListView;

import oms.mmc.tools.Umeng;

/**
 * 登录、注册、绑定、忘记密码 - UI通用fragment
 */
public abstract class LoginCommonFragment extends BaseLoginFragment implements View.OnClickListener, LoginUIHelper.IReceiveNet, AdapterView.OnItemClickListener {
    /**
     * Created in onCreate, which runs before the view exists. Every request passes this fragment
     * as the callback, so replies arrive in hasSendCode or getPicVerifyCode.
     */
    protected LoginUIHelper mLoginUIHelper;

    protected ScrollView mScrollView;

    protected View mPhoneLayout;
    protected EditText mPhoneNumberEt;
    protected View mPictureLayout;
    protected EditText mPictureNumberEt;
    protected ImageView mPictureNumberIv;
    protected View mmVerifyCodeLayout;
    protected EditText mVerifyCodeEt;
    protected Button mVerifyCodeBtn;
    protected Button mPhoneNumberAreaBtn;
    protected Button mConfirmBtn;

    /**
     * mCountryCodes, mCountryStrs and mCountryShownStrs are parallel arrays filled in
     * onViewCreated. A list position indexes all three, so the code arrays need at least as many
     * entries as the list shown.
     */
    protected int[] mCountryCodes;
    protected int mCountryCode;
    protected String[] mCountryStrs;
    protected String[] mCountryShownStrs;
    protected PopupWindow mCountryWindow;
    protected CountryListView mCountryListView;
    protected Point mScreen;
    /**
     * Index of the selected country. Position 0 is what isChina tests, so it decides whether a
     * prefix is added and how phone numbers are validated.
     */
    protected int mPosition;
    protected ILoginMsgClick mILoginMsgClick;
    protected InputMethodManager mInputMethodManager;
    /**
     * No assignment appears here. While it stays null, the verify-code click skips the privacy
     * check.
     */
    protected CheckBox privacyCheckBox;//隐私政策

    /**
     * Server token for the current picture code, stored by getPicVerifyCode and sent back with the
     * typed picture code.
     */
    protected String uuid;

    /****** pageType *****/
    protected static final int TYPE_LOGIN = 1;
    /**
     * The page type selects the account-status rule in registerReqVerifyCode. Register and bind
     * refuse existing accounts, forget refuses unknown ones, and login skips the check.
     */
    protected static final int TYPE_REGIST = 2;
    protected static final int TYPE_FORGET = 3;
    protected static final int TYPE_BIND = 4;

    protected boolean passwordVisible = false;
    /**
     * Set to true by getPicVerifyCode and never cleared in this class. Once set, every later code
     * request takes the picture-code branch.
     */
    protected boolean needPicVerify = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginUIHelper();
    }

    protected CountDownTimer mCountDownTimer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mILoginMsgClick = LoginMsgHandler.getMsgHandler().getMsgClick();
        // 这里加载所有的国家、代码、标识
        Resources resources = getActivity().getResources();
        mCountryStrs = resources.getStringArray(R.array.talvavan_login_country_array);
        mCountryCodes = resources.getIntArray(R.array.talvavan_login_country_num_array);
        mCountryShownStrs = resources.getStringArray(R.array.talvavan_login_country_show_array);
        // Reset on each view creation, so a recreated view starts on the first country even though
        // the popup is reused.
        mPosition = 0;
        mCountryCode = mCountryCodes[mPosition];

        // Must run after the arrays load, because initView reads mCountryShownStrs[mPosition] for
        // the area button.
        initView(view);

        // 初始化国家选择列表
        if (mCountryWindow == null) {
            mScreen = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(mScreen);
            mCountryWindow = new PopupWindow();
            mCountryWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mCountryWindow.setHeight((int) (mScreen.y * 0.5f));
            mCountryWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mCountryWindow.setFocusable(true);
            mCountryWindow.setOutsideTouchable(true);
        }


        if (mCountryListView == null) {
            mCountryListView = new CountryListView(getActivity());
        }
        // Re-registered on every view creation, so selections reach onItemClick and the items
        // match the freshly loaded array.
        mCountryListView.setItemClick(this);
        mCountryListView.setItems(mCountryStrs);
        mCountryWindow.setContentView(mCountryListView);

        // This is a 60 s cooldown that ticks every second and keeps the send-code button disabled
        // until onFinish. It is created after initView so mVerifyCodeBtn is already bound.
        // A timer from an earlier view of this fragment keeps its cooldown and updates the new
        // button; onDestroy cancels it.
        if (mCountDownTimer != null) {
            return;
        }
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                mVerifyCodeBtn.setClickable(false);
                mVerifyCodeBtn.setEnabled(false);
                // Integer division truncates, so 59500 ms remaining shows as 59.
                long second = millisUntilFinished / 1000;
                mVerifyCodeBtn.setText(getString(R.string.talvavan_login_quick_send_code, String.valueOf(second)));
            }

            @Override
            public void onFinish() {
                mVerifyCodeBtn.setClickable(true);
                mVerifyCodeBtn.setEnabled(true);
                mVerifyCodeBtn.setText(R.string.talvavan_login_quick_number_text);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks, which would otherwise write to the button after the fragment is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    protected void initView(View view) {
        Umeng.onEvent(getActivity(), "1024_plug_enter_login_tianji ");
        mScrollView = (ScrollView) view.findViewById(R.id.talvavan_login_scroller_view);
        mPhoneLayout = view.findViewById(R.id.talvavan_login_phone_number_layout);
        mPhoneNumberEt = (EditText) mPhoneLayout.findViewById(R.id.talvavan_login_phone_number_et);
        mPhoneNumberAreaBtn = (Button) mPhoneLayout.findViewById(R.id.talvavan_login_phone_number_area_btn);
        mPhoneNumberAreaBtn.setOnClickListener(this);
        mPhoneNumberAreaBtn.setText(mCountryShownStrs[mPosition]);

        mPictureLayout = view.findViewById(R.id.talvavan_login_pic_layout);
        // Stays hidden until the server asks for a picture code through getPicVerifyCode.
        mPictureLayout.setVisibility(View.GONE);
        mPictureNumberEt = (EditText) mPictureLayout.findViewById(R.id.talvavan_login_picture_number_et);
        mPictureNumberIv = (ImageView) mPictureLayout.findViewById(R.id.talvavan_login_picture_number_iv);
        mPictureNumberIv.setOnClickListener(this);

        // 验证码按钮
        mmVerifyCodeLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        mVerifyCodeEt = (EditText) mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        mVerifyCodeBtn = (Button) mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        // Enabled for each new view, though a cooldown still running from an earlier view disables
        // it again on its next tick.
        mVerifyCodeBtn.setClickable(true);
        mVerifyCodeBtn.setEnabled(true);
        mVerifyCodeBtn.setOnClickListener(this);
        mConfirmBtn = (Button) view.findViewById(R.id.talvavan_login_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
    }

    protected void closeInput() {
        // The input manager is fetched lazily and cached. All three fields are then hidden,
        // because any one of them may hold the focus.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        }
        if (mInputMethodManager == null) {
            return;
        }
        mInputMethodManager.hideSoftInputFromWindow(mPhoneNumberEt.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mVerifyCodeEt.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mPictureNumberEt.getWindowToken(), 0);
    }

    public boolean isChina() {
        return mPosition == 0;
    }

    /**
     * A code of 44 gives "0044".
     */
    public String getPhonePrefix() {
        return "00" + String.valueOf(mCountryCode);
    }

    public String getPhone() {
        return mPhoneNumberEt.getText().toString().trim();
    }

    public String getFinalPhone() {
        // Position 0 returns the bare trimmed input. Any other position with code 44 and input
        // "12345" gives "004412345".
        return isChina() ? getPhone() : getPhonePrefix() + getPhone();
    }

    @Override
    public void onClick(View v) {
        if (v == mPhoneNumberAreaBtn) {
            closeInput();
            // 显示选择框，选择地区
            mCountryWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
            Umeng.onEvent(getActivity(), "plug_login_btn", "切换时区");
        } else if (v == mVerifyCodeBtn) {
            // Only the code button checks the privacy box; the confirm button does not.
            if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            closeInput();
            // 申请验证码
            reqVerifyCode();
            Umeng.onEvent(getActivity(), "plug_login_btn", "获取验证码");
        } else if (v == mConfirmBtn) {
            // 登录
            closeInput();
            confirmBtnClick();
            Umeng.onEvent(getActivity(), "plug_login_btn", "登录");
        } else if (v == mPictureNumberIv) {
            closeInput();
            // Clears the stale answer before asking for a new image, which arrives through
            // getPicVerifyCode.
            mPictureNumberEt.setText("");
            mLoginUIHelper.reqPicVerifyCode(getActivity(), this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Updates the index and the numeric code together, so getFinalPhone and isChina stay in
        // step with the label.
        mPosition = position;
        mCountryCode = mCountryCodes[position];
        mPhoneNumberAreaBtn.setText(mCountryShownStrs[position]);
        mCountryWindow.dismiss();
    }

    public abstract void confirmBtnClick();

    /**
     * Without a picture code, login requests the code directly, while other page types first ask
     * whether the account exists.
     */
    protected void registerReqVerifyCode(int type) {
        if (!needPicVerify) {
            if (type == TYPE_LOGIN) {
                mLoginUIHelper.reqVerifyCode(getActivity(), null, null, getFinalPhone(), isChina(), this);
            } else {
                mLoginUIHelper.reqAccountStatus(getActivity(), getFinalPhone(), new LoginUIHelper.IRegistState() {
                    @Override
                    public void hasRegist(boolean exist) {
                        // Returning after the tip means no code is sent when the account state
                        // does not fit the page.
                        TipUtils tipUtil = TipUtils.getTipUtil();
                        if (type == TYPE_REGIST) {
                            if (exist) {
                                tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_register_fail);
                                return;
                            }
                        } else if (type == TYPE_FORGET) {
                            if (!exist) {
                                tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_register_fail2);
                                return;
                            }
                        } else if (type == TYPE_BIND) {
                            if (exist) {
                                tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_register_fail3);
                                return;
                            }
                        }
                        // The qualified this is needed because this runs inside the anonymous
                        // callback. The phone is read again when the reply arrives.
                        mLoginUIHelper.reqVerifyCode(getActivity(), null, null, getFinalPhone(), isChina(), LoginCommonFragment.this);
                    }
                });
            }
        } else {
            // Once a picture code is required, the account (checked as an email when it has "@", as
            // in email mode, else as a phone) and picture code are validated locally.
            // The uuid from getPicVerifyCode is then sent with the request, and the account-status
            // check is skipped.
            String picCode = mPictureNumberEt.getText().toString().trim();
            // Each validator is assumed to show its own message on failure, because nothing else
            // is shown here when the check fails.
            if ((getFinalPhone().contains("@") ? VerifyUtil.emailOK(getActivity(), getFinalPhone()) : VerifyUtil.phoneNumOK(getActivity(), isChina(), getFinalPhone()))
                    && VerifyUtil.picCodeOk(getActivity(), picCode)) {
                mLoginUIHelper.reqVerifyCode(getActivity(), uuid, picCode, getFinalPhone(), isChina(), this);
            }
        }

    }

    /**
     * Subclasses reach the shared flow through the page type they return from getPageType.
     */
    public void reqVerifyCode() {
        registerReqVerifyCode(getPageType());
    }

    @Override
    public void hasSendCode() {
        // The cooldown starts only after the server confirms the send, so a failed request leaves
        // the button usable.
        mCountDownTimer.start();
        TipUtils.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_hint_password_7);
    }

    @Override
    public void getPicVerifyCode(Bitmap bitmap, String uuid) {
        // Shows the image and stores the token. From this point on, requests use the picture-code
        // branch.
        mPictureLayout.setVisibility(View.VISIBLE);
        mPictureNumberIv.setImageBitmap(bitmap);
        needPicVerify = true;
        this.uuid = uuid;
        TipUtils.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_hint_quick_number3);
    }

    public abstract void setPasswordVisiblity();

    /**
     * Default is login; the other page types need an override to get their account-status rule.
     */
    public int getPageType() {
        return TYPE_LOGIN;
    }
}
