/*
 * A login screen with two modes, quick login (phone plus SMS code) and account-password login,
 * switched through the LogintabLayout callback loginDirect. It also has third-party login buttons,
 * each gated by the agreement checkbox. onViewCreated reads the online flag, builds the title bar,
 * fetches the third-party listener and then wires the views in getView, which always starts in
 * quick mode. Each third-party call records loginWayName and passes this fragment as the listener.
 * loginComplete then logs that name and hands the user info to uiHelper. Facebook and Google
 * activity results reach their helpers through onActivityResult.
 */
package com.velviria.talvavan.login.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.login.helper.FacebookLoginHelper;
import com.velviria.talvavan.login.helper.GoogleLoginHelper;
import com.velviria.talvavan.login.helper.IThirdLoginCompleteListener;
import com.velviria.talvavan.login.helper.IThirdLoginListener;
import com.velviria.talvavan.login.helper.LoginPreferences;
import com.velviria.talvavan.login.http.ThirdUserInFo;
import com.velviria.talvavan.login.view.LogintabLayout;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.ViewClickListener;

public class OldLoginFragment extends CountryCodeLoginFragment implements IThirdLoginCompleteListener, LogintabLayout.ILoginWayChange {
    protected boolean directLogin = false;// true=直接登陆 false=密码登录
    protected View passwordLayout;
    protected EditText passwordEt;
    protected ImageView passwordToggle;
    protected Button forgotButton;
    protected FrameLayout otherLoginLayout;
    protected LinearLayout wxLoginBtn;
    protected LinearLayout qqLoginBtn;
    protected LinearLayout weiboLoginBtn;
    protected LinearLayout facebookLoginBtn;
    protected IThirdLoginListener thirdLoginListener;
    protected LinearLayout googleLoginBtn;
    protected ImageView appIcon;
    protected LogintabLayout loginTabLayout;
    protected CheckBox agreeCheckBox;
    /**
     * Set by each third-party starter and read only in loginComplete for the "plug_login_way"
     * event.
     */
    private String loginWayName = "";
    /**
     * Read from online config in onViewCreated, which must happen before initTitleBarButtons and
     * getView because both read it.
     */
    private boolean hideLoginButton = false;

    /**
     * Password mode uses a text input type so an e-mail can be typed, and hides the picture-check
     * and SMS rows. Quick mode uses a phone keypad and shows the picture row only if
     * picVerifyShown. Each switch clears the credential field of the mode being entered.
     */
    protected void updateLoginMode() {
        if (!directLogin) {
            phoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneNumberEt.setHint(R.string.talvavan_login_hint_phone2);
            picLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.GONE);
            passwordEt.setHint(R.string.talvavan_login_hint_password_1);
            passwordEt.setText("");
        } else {
            phoneNumberEt.setInputType(InputType.TYPE_CLASS_PHONE);
            phoneNumberEt.setHint(R.string.talvavan_login_hint_phone);
            if (picVerifyShown) {
                picLayout.setVisibility(View.VISIBLE);
            } else {
                picLayout.setVisibility(View.GONE);
            }
            passwordLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
            verifyCodeEt.setHint(R.string.talvavan_login_hint_quick_number);
            verifyCodeEt.setText("");
        }
        // Reapplies masking after the password row has been reset.
        refreshPasswordVisibility();
    }

    public void refreshPasswordVisibility() {
        // needRegisterCheck is the visibility flag here; the password toggle in onClick flips it.
        CommonUtil.togglePasswordVisibility(passwordEt, passwordToggle, needRegisterCheck);
    }

    protected void initTitleBarButtons() {
        // With hideLoginButton set, the left button gets empty text and its click only logs the
        // event; the right button always skips to the app main screen.
        getTitleBar().setTextButtons(hideLoginButton ? "" : getString(R.string.talvavan_login_login_regist_text),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        AnalyticsTool.logEvent(getActivity(), "plug_login_btn", "点击注册");
                        if (!hideLoginButton) {
                            if (msgClick != null) {
                                msgClick.goRegist(getActivity());
                            }
                        }
                    }
                },
                getString(R.string.talvavan_login_login_skip_text2),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        AnalyticsTool.logEvent(getActivity(), "plug_login_btn", "点击关闭");
                        if (msgClick != null) {
                            msgClick.goAppMain(getActivity());
                            msgClick.clickSkip(getActivity());
                        }
                        // The activity is finished even when msgClick is null.
                        getActivity().finish();
                    }
                });
    }

    // 微博登录
    protected void weiboLogin() {
        loginWayName = "微博";
        // A waiting dialog is shown for WeChat, QQ and Weibo; loginComplete with null info is what
        // dismisses it.
        uiHelper.showWaitingDialog(getActivity());
        thirdLoginListener.weiboLoginHandle(getActivity(), this);
    }

    protected void wxLogin() {
        loginWayName = "微信";
        uiHelper.showWaitingDialog(getActivity());
        thirdLoginListener.wxLoginHandle(getActivity(), this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_login_frag, container, false);
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        inputMethodManager.hideSoftInputFromWindow(passwordEt.getWindowToken(), 0);
    }

    @Override
    public void doLogin() {
        // Typed-credential login only proceeds once the agreement checkbox is ticked; otherwise a
        // long toast is shown.
        if (agreeCheckBox.isChecked()) {
            loginWithInput();
        } else {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void loginComplete(ThirdUserInFo info) {
        // Null info only dismisses the waiting dialog; no message is shown.
        if (info == null) {
            uiHelper.dismissWaitingDialog();
        } else {
            AnalyticsTool.logEvent(getActivity(), "plug_login_way", loginWayName);
            AnalyticsTool.logEvent(getActivity(), "plug_login_success");
            uiHelper.loginWithThirdParty(getActivity(), info);
        }
    }

    @Override
    public void loginDirect(boolean isDirect) {
        // Called by the tab layout and by handleCountryChange; it updates the mode and logs which
        // tab was chosen.
        directLogin = isDirect;
        updateLoginMode();
        AnalyticsTool.logEvent(getActivity(), "plug_login_btn", directLogin ? "点击快捷登录" : "点击账号登录");
    }

    @Override
    public int getLoginType() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both helpers whatever the request code.
        FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        GoogleLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        super.onClick(v);
        // The toggle is matched by identity and the forgot button by id.
        if (v == passwordToggle) {
            needRegisterCheck = !needRegisterCheck;
            refreshPasswordVisibility();
        } else if (v.getId() == R.id.talvavan_login_forgot_btn) {
            AnalyticsTool.logEvent(getActivity(), "plug_login_btn", "忘记密码");
            hideKeyboard();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.talvavan_login_login_tip_title);
            builder.setItems(getResources().getStringArray(R.array.talvavan_forgot_pass_array), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClickTracker.trackDialogClick(dialog, which);
                    // Item 0 opens phone reset and every other item opens email reset, so the
                    // order of talvavan_forgot_pass_array must match.
                    if (which == 0) {
                        if (msgClick != null) {
                            msgClick.goForgot(getActivity());
                        }
                    } else {
                        if (msgClick != null) {
                            msgClick.goEmailForgot(getActivity());
                        }
                    }
                }
            });
            builder.show();
        } else if (v == wxLoginBtn) {
            if (agreeCheckBox.isChecked()) {
                wxLogin();
            } else {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            }
        } else if (v == qqLoginBtn) {
            if (agreeCheckBox.isChecked()) {
                qqLogin();
            } else {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            }
        } else if (v == weiboLoginBtn) {
            if (agreeCheckBox.isChecked()) {
                weiboLogin();
            } else {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            }
        } else if (v == facebookLoginBtn) {
            if (agreeCheckBox.isChecked()) {
                loginWithFacebook();
            } else {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            }
        } else if (v == googleLoginBtn) {
            if (agreeCheckBox.isChecked()) {
                loginWithGoogle();
            } else {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //是否隐藏登录按钮
        if ("true".equals(OnlineData.getInstance().getParamWithContext(getActivity(), "login_hide_button", "false"))) {
            hideLoginButton = true;
        }
        initTitleBarButtons();
        // Fetched before getView so the third-party click handlers have a listener.
        thirdLoginListener = LoginMsgHandler.getInstance().getMsgClick().getThirdLoginHelper();
        getView(view);
        AnalyticsTool.logEvent(getActivity(), "plug_enter_login");
    }

    protected void loginWithFacebook() {
        // No waiting dialog is shown for Facebook or Google, unlike WeChat, QQ and Weibo.
        loginWayName = "fackBook";
        thirdLoginListener.fackBookHandle(getActivity(), this);
    }

    protected void getView(View contentView) {
        // confirmButton comes from the base fragment.
        confirmButton.setText(R.string.talvavan_login_login_text);
        appIcon = contentView.findViewById(R.id.talvavan_login_app_icon_iv);
        loginTabLayout = contentView.findViewById(R.id.talvavan_login_tab);
        loginTabLayout.setWayChange(this);
        passwordLayout = contentView.findViewById(R.id.talvavan_login_password_layout);
        passwordEt = contentView.findViewById(R.id.talvavan_login_password_et);
        passwordToggle = contentView.findViewById(R.id.talvavan_login_password_iv);
        passwordToggle.setOnClickListener(this);
        forgotButton = contentView.findViewById(R.id.talvavan_login_forgot_btn);
        forgotButton.setOnClickListener(this);
        otherLoginLayout = contentView.findViewById(R.id.talvavan_login_other_line);
        wxLoginBtn = contentView.findViewById(R.id.talvavan_login_other_wx_btn);
        wxLoginBtn.setOnClickListener(this);
        qqLoginBtn = contentView.findViewById(R.id.talvavan_login_other_qq_btn);
        qqLoginBtn.setOnClickListener(this);
        weiboLoginBtn = contentView.findViewById(R.id.talvavan_login_other_weibo_btn);
        weiboLoginBtn.setOnClickListener(this);
        facebookLoginBtn = contentView.findViewById(R.id.talvavan_login_other_facebook_btn);
        facebookLoginBtn.setOnClickListener(this);
        googleLoginBtn = contentView.findViewById(R.id.talvavan_login_other_google_btn);
        googleLoginBtn.setOnClickListener(this);
        // isGm 时隐藏微信、QQ、微博登录，否则隐藏 Facebook 和 Google 登录
        if (LoginMsgHandler.getInstance().getMsgClick().isGm()) {
            wxLoginBtn.setVisibility(View.GONE);
            qqLoginBtn.setVisibility(View.GONE);
            weiboLoginBtn.setVisibility(View.GONE);
        } else {
            facebookLoginBtn.setVisibility(View.GONE);
            googleLoginBtn.setVisibility(View.GONE);
        }
        // 隐藏未启用的第三方登录
        if (msgClick != null) {
            boolean wxIsEnable = msgClick.enableWXLogin(getActivity());
            boolean qqIsEnable = msgClick.enableQQLogin(getActivity());
            boolean weiboIsEnable = msgClick.enableWeiboLogin(getActivity());
            boolean facebookIsEnable = msgClick.enableFacebookLogin(getActivity());
            boolean googleIsEnable = msgClick.enableGoogleLogin(getActivity());
            // When all five providers are disabled, the whole other-login row is hidden. Otherwise
            // each disabled button is hidden one by one. Example: isGm true, Facebook enabled,
            // Google disabled leaves only Facebook.
            if (!wxIsEnable && !qqIsEnable && !weiboIsEnable && !facebookIsEnable && !googleIsEnable) {
                otherLoginLayout.setVisibility(View.GONE);
                wxLoginBtn.setVisibility(View.GONE);
                qqLoginBtn.setVisibility(View.GONE);
                weiboLoginBtn.setVisibility(View.GONE);
                facebookLoginBtn.setVisibility(View.GONE);
                googleLoginBtn.setVisibility(View.GONE);
            }

            if (!wxIsEnable) {
                wxLoginBtn.setVisibility(View.GONE);
            }
            if (!qqIsEnable) {
                qqLoginBtn.setVisibility(View.GONE);
            }
            if (!weiboIsEnable) {
                weiboLoginBtn.setVisibility(View.GONE);
            }
            if (!facebookIsEnable) {
                facebookLoginBtn.setVisibility(View.GONE);
            }
            if (!googleIsEnable) {
                googleLoginBtn.setVisibility(View.GONE);
            }
        }

        // The screen always opens in quick mode, and the tab layout is told so its tab matches.
        directLogin = true;
        //判断 快捷登录和账户密码直接切换的按钮
        loginTabLayout.setDirectLogin(directLogin);
        updateLoginMode();
        // 加载应用图标
        PackageManager pm = getActivity().getPackageManager();
        if (pm == null) {
            appIcon.setVisibility(View.GONE);
            return;
        }
        try {
            // getApplicationIcon can throw; the exception is printed and the image view keeps
            // whatever the layout set.
            Drawable icon = pm.getApplicationIcon(getActivity().getPackageName());
            appIcon.setImageDrawable(icon);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Hiding the register button also hides the forgot button and resets the tab.
        if (hideLoginButton) {
            forgotButton.setVisibility(View.GONE);
            loginTabLayout.resetTab();
        }

        if (msgClick != null && msgClick.isGm()) {
            // "ES" is not "CN", so handleCountryChange switches to password mode. The area picker
            // is hidden and the location is saved with the current time.
            handleCountryChange("ES");
            areaButton.setVisibility(View.GONE);
            LoginPreferences.saveUserLocation(getActivity(), "ES", System.currentTimeMillis());
        }

        // Initialize agreement checkbox
        agreeCheckBox = contentView.findViewById(R.id.talvavan_quick_checkbox);
        TextView userAgreementText = contentView.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacyPolicyText = contentView.findViewById(R.id.talvavan_quick_privacy_text2);

        userAgreementText.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View view) {
                // The two links differ only in the integer passed, 1 here and 2 for the second
                // text.
                LoginMsgHandler.getInstance().getMsgClick().goToPrivacyActivity(getActivity(), 1);
            }
        });

        privacyPolicyText.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View view) {
                LoginMsgHandler.getInstance().getMsgClick().goToPrivacyActivity(getActivity(), 2);
            }
        });
    }

    protected void loginWithGoogle() {
        loginWayName = "google";
        thirdLoginListener.googleHandle(getActivity(), this);
    }

    protected void loginWithInput() {
        String password;
        String phone;
        if (!directLogin) {
            // 密码登录
            password = passwordEt.getText().toString().trim();
            phone = getFullPhone();
            // 如果输入的是邮箱
            if (phone.contains("@") && phone.contains(".")) {
                phone = getPhoneNumber();
            }
        } else { // 快捷登录
            // In quick mode the SMS code travels in the password slot; directLogin tells the
            // helper which kind it is.
            password = verifyCodeEt.getText().toString().trim();//验证码
            phone = getFullPhone();
        }
        uiHelper.loginWithCredentials(getActivity(), phone, password, isChinaMainland(), directLogin);
    }

    // QQ登录
    protected void qqLogin() {
        loginWayName = "QQ";
        uiHelper.showWaitingDialog(getActivity());
        thirdLoginListener.qqLoginHandle(getActivity(), this);
    }

    /**
     * 处理国家代码变化
     */
    private void handleCountryChange(String newCountryCode) {
        //第三方注册国家，切换不是中国的时候，登录类型要变成账号密码登录
        boolean isChina = "CN".equalsIgnoreCase(newCountryCode);
        if (!isChina) {
            loginDirect(false);
            loginTabLayout.resetTab();
        }
    }
}
