/*
 * Builds a login screen that switches between a phone-plus-verification-code mode and an
 * account-plus-password mode, and offers third-party sign-in buttons. onViewCreated reads an
 * online flag, sets the title bar, fetches the third-party helper from LoginMsgHandler, then
 * getView wires the views, hides provider buttons and applies the starting mode through
 * setLoginWay. The loginDirect field is the shared mode state: the tab layout changes it through
 * loginDirect(boolean), and setLoginWay and loginHandle read it. The confirm button and every
 * provider button first require the privacy checkbox to be checked. Third-party results come back
 * through loginComplete, and Facebook and Google activity results are forwarded from
 * onActivityResult.
 */
package com.velviria.talvavan.login.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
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

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.FacebookLoginHelper;
import com.velviria.talvavan.login.helper.GoogleSignInHelper;
import com.velviria.talvavan.login.helper.IThirdLoginCompleteListener;
import com.velviria.talvavan.login.helper.IThirdLoginListener;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.velviria.talvavan.login.helper.LoginDatabase;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.LoginRequestManager;
import com.velviria.talvavan.login.http.ThirdUserInFo;
import com.velviria.talvavan.login.view.LogintabLayout;

import oms.mmc.tools.OnlineData;
import oms.mmc.tools.Umeng;
import oms.mmc.util.OnNoDoubleClickListener;

import org.json.JSONObject;

/**
 * Implements IThirdLoginCompleteListener so the third-party helpers can call loginComplete, and
 * ILoginWayChange so the tab layout can call loginDirect when the user switches tabs.
 */
public class LoginFragment extends LoginCommonFragment
				implements IThirdLoginCompleteListener, LogintabLayout.ILoginWayChange {

		protected LogintabLayout mLogintabLayout;
		/**
		 * True means quick login with phone and verification code, false means account and
		 * password login; getView sets it to true before the first setLoginWay call.
		 */
		protected boolean loginDirect = false;

		protected ImageView mAppIconView;
		protected View mPasswordLayout;
		protected EditText mPasswordEt;
		protected ImageView mPasswordIv;
		protected Button mLoginForgotBtn;
		protected FrameLayout mOtherLine;
		protected LinearLayout mLoginOtherWxBtn, mLoginOtherQqBtn, mLoginOtherWbBtn, mLoginOtherFbBtn, mLoginOtherGoogleBtn;

		protected IThirdLoginListener mThirdLoginHelper;
		/**
		 * Label of the last third-party provider tapped, set by each provider handler and sent
		 * with the analytics event in loginComplete; it stays empty until a provider is chosen.
		 */
		private String loginWay = "";

		/**
		 * No arguments bundle is set here, so getArguments() returns null and the tips view in
		 * getView stays hidden.
		 */
		public static LoginFragment newInstance() {
				LoginFragment fragment = new LoginFragment();
				return fragment;
		}

		@Override
		public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				return inflater.inflate(R.layout.talvavan_login_frag, container, false);
		}

		// 在线参数控制是否隐藏注册入口
		private boolean isHideLoginButton = false; 
		/**
		 * With isHideLoginButton set, the register button gets empty text and its handler also
		 * checks the flag, so it does nothing; the skip button calls goAppMain, then clickSkip,
		 * and finishes the activity even when mILoginMsgClick is null.
		 */
		protected void setTitleBar() {
				getTitleBar().setTextButtons(isHideLoginButton? "" : getString(R.string.talvavan_login_login_regist_text), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								Umeng.onEvent(getActivity(), "plug_login_btn", "点击注册");
								if (!isHideLoginButton && mILoginMsgClick != null) {
										mILoginMsgClick.goRegist(getActivity());
								}
						}
				}, getString(R.string.talvavan_login_login_skip_text2), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								Umeng.onEvent(getActivity(), "plug_login_btn", "点击关闭");
								if (mILoginMsgClick != null) {
										mILoginMsgClick.goAppMain(getActivity());
										mILoginMsgClick.clickSkip(getActivity());
								}
								getActivity().finish();
						}
				});
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
				super.onViewCreated(view, savedInstanceState);

				// Only the exact value "true" hides the register entry; a missing parameter falls
				// back to "false", and any other value leaves it visible.
				String key = OnlineData.getInstance().getParamWithContext(getActivity(), "login_hide_button", "false");
				if ("true".equals(key)) {
						isHideLoginButton = true;
				}

				// Must run after the flag is read, because setTitleBar decides the register button
				// text and behaviour from isHideLoginButton.
				setTitleBar();

				// Kept for the provider handlers, which pass this fragment as the completion
				// listener.
				mThirdLoginHelper = LoginMsgHandler.getMsgHandler().getMsgClick().getThirdLoginHelper();

				getView(view);
				Umeng.onEvent(getActivity(), "plug_enter_login");
		}

		/**
		 * Relies on fields from LoginCommonFragment, such as mConfirmBtn, mPhoneNumberEt and
		 * mILoginMsgClick, already being set by super.onViewCreated.
		 */
		protected void getView(View view) {
				mConfirmBtn.setText(R.string.talvavan_login_login_text);
				mAppIconView = view.findViewById(R.id.talvavan_login_app_icon_iv);

				mLogintabLayout = view.findViewById(R.id.talvavan_login_tab);
				mLogintabLayout.setWayChange(this);

				mPasswordLayout = view.findViewById(R.id.talvavan_login_password_layout);

				mPasswordEt = (EditText) view.findViewById(R.id.talvavan_login_password_et);
				mPasswordIv = (ImageView) view.findViewById(R.id.talvavan_login_password_iv);
				mPasswordIv.setOnClickListener(this);
				mLoginForgotBtn = (Button) view.findViewById(R.id.talvavan_login_forgot_btn);
				mLoginForgotBtn.setOnClickListener(this);

				mOtherLine = (FrameLayout) view.findViewById(R.id.talvavan_login_other_line);

				mLoginOtherWxBtn = view.findViewById(R.id.talvavan_login_other_wx_btn);
				mLoginOtherWxBtn.setOnClickListener(this);
				mLoginOtherQqBtn = view.findViewById(R.id.talvavan_login_other_qq_btn);
				mLoginOtherQqBtn.setOnClickListener(this);
				mLoginOtherWbBtn = view.findViewById(R.id.talvavan_login_other_weibo_btn);
				mLoginOtherWbBtn.setOnClickListener(this);

				mLoginOtherFbBtn = view.findViewById(R.id.talvavan_login_other_facebook_btn);
				mLoginOtherFbBtn.setOnClickListener(this);
				mLoginOtherGoogleBtn = view.findViewById(R.id.talvavan_login_other_google_btn);
				mLoginOtherGoogleBtn.setOnClickListener(this);
				// When isGm is true only Facebook and Google stay visible; otherwise only WeChat,
				// QQ and Weibo stay visible.
				if (LoginMsgHandler.getMsgHandler().getMsgClick().isGm()) {
						mLoginOtherWxBtn.setVisibility(View.GONE);
						mLoginOtherQqBtn.setVisibility(View.GONE);
						mLoginOtherWbBtn.setVisibility(View.GONE);
				} else {
						mLoginOtherFbBtn.setVisibility(View.GONE);
						mLoginOtherGoogleBtn.setVisibility(View.GONE);
				}

				// The enable flags can only hide buttons further, so a button hidden by the isGm
				// split is never shown again; if all five are disabled the separator line is
				// hidden as well. With no mILoginMsgClick, only the isGm split applies.
				if (mILoginMsgClick != null){
					boolean enableWxLogin = mILoginMsgClick.enableWXLogin(getActivity());
					boolean enableQQLogin = mILoginMsgClick.enableQQLogin(getActivity());
					boolean enableWeiboLogin = mILoginMsgClick.enableWeiboLogin(getActivity());
					boolean enableFacebookLogin = mILoginMsgClick.enableFacebookLogin(getActivity());
					boolean enableGoogleLogin = mILoginMsgClick.enableGoogleLogin(getActivity());
					if (!enableWxLogin && !enableQQLogin && !enableWeiboLogin && !enableFacebookLogin && !enableGoogleLogin){
						mOtherLine.setVisibility(View.GONE);
						mLoginOtherWxBtn.setVisibility(View.GONE);
						mLoginOtherQqBtn.setVisibility(View.GONE);
						mLoginOtherWbBtn.setVisibility(View.GONE);
						mLoginOtherFbBtn.setVisibility(View.GONE);
						mLoginOtherGoogleBtn.setVisibility(View.GONE);
					}
					if (!enableWxLogin){
						mLoginOtherWxBtn.setVisibility(View.GONE);
					}
					if (!enableQQLogin){
						mLoginOtherQqBtn.setVisibility(View.GONE);
					}
					if (!enableWeiboLogin){
						mLoginOtherWbBtn.setVisibility(View.GONE);
					}
					if (!enableFacebookLogin){
						mLoginOtherFbBtn.setVisibility(View.GONE);
					}
					if (!enableGoogleLogin){
						mLoginOtherGoogleBtn.setVisibility(View.GONE);
					}
				}


				//设置登录方式，true为快捷登录
				loginDirect = true;
				// The tab layout is told the mode first, then setLoginWay shows the matching input
				// fields.
				mLogintabLayout.setDirectLogin(loginDirect);

				setLoginWay();

				// icon
				PackageManager pm = getActivity().getPackageManager();
				// With no PackageManager the icon is hidden and the method returns early, which
				// also skips the hide-register handling, the isGm setup, the privacy links and the
				// tips text.
				if (pm != null) {
						try {
								Drawable icon = pm.getApplicationIcon(getActivity().getPackageName());
								mAppIconView.setImageDrawable(icon);
						} catch (Exception e) {
								// A failed icon lookup is only printed; the view keeps whatever
								// image the layout gave it.
								e.printStackTrace();
						}
				} else {
						mAppIconView.setVisibility(View.GONE);
						return;
				}

				// Hiding registration also hides the forgot-password button and the account login
				// tab.
				if (isHideLoginButton) {
						mLoginForgotBtn.setVisibility(View.GONE);
						mLogintabLayout.setHideAccoutLogin();
				}

				// Treated as country "ES", which is not "CN", so foreignLogin switches to password
				// mode and hides the account tab; the area-code button is hidden and the location
				// is saved with the current time.
				if (mILoginMsgClick != null && mILoginMsgClick.isGm()) {
						foreignLogin("ES");
						mPhoneNumberAreaBtn.setVisibility(View.GONE);
						LoginDatabase.saveLocation(getActivity(), "ES", System.currentTimeMillis());
				}

				//隐私协议相关设置
				privacyCheckBox = view.findViewById(R.id.talvavan_quick_checkbox);
				TextView privacyLink1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
				TextView privacyLink2 = view.findViewById(R.id.talvavan_quick_privacy_text2);
				// Both links use OnNoDoubleClickListener to ignore rapid repeat taps and pass 1 or
				// 2 to goToPrivacyActivity to tell the two links apart.
				privacyLink1.setOnClickListener(new OnNoDoubleClickListener() {
						@Override
						protected void onNoDoubleClick(View v) {
								LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(),1);
						}
				});
				privacyLink2.setOnClickListener(new OnNoDoubleClickListener() {
						@Override
						protected void onNoDoubleClick(View v) {
								LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(),2);
						}
				});

				// The tips text is read from the "display_fragment_login_tips" argument and
				// rendered as HTML; a null or empty value hides the view.
				String string = getArguments() != null ? getArguments().getString("display_fragment_login_tips") : null;

				TextView viewById = (TextView) view.findViewById(R.id.talvavan_login_tips);
				if (!TextUtils.isEmpty(string)) {
						viewById.setVisibility(View.VISIBLE);
						viewById.setText(Html.fromHtml(string));
				} else {
						viewById.setVisibility(View.GONE);
				}

		}


		/**
		 * Any code other than "CN", compared case-insensitively, switches to password mode through
		 * loginDirect(false), which also logs a tab-click event, and hides the account tab; "CN"
		 * leaves the screen unchanged.
		 */
		private void foreignLogin(String countryCode) {
				if (!"CN".equalsIgnoreCase(countryCode)) {
						loginDirect(false);
						mLogintabLayout.setHideAccoutLogin();
				}
		}


		/**
		 * Shows a non-cancelable progress dialog while the location request runs. On success it
		 * reads country_id from the JSON body, applies foreignLogin and saves the code with a
		 * timestamp; a cached response goes through the same path. Parse errors are swallowed, so
		 * the screen keeps its current mode, and the dialog is dismissed only if the activity is
		 * not finishing.
		 */
		private void handleforeign() {
				final ProgressDialog progressDialog = new ProgressDialog(getActivity());
				progressDialog.setTitle("请稍等...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				LoginRequestManager.reqLocation(getActivity(), new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {
								if (LoginUIHelper.isFinishing(getActivity())) {
										return;
								}
								progressDialog.dismiss();
								String rtString = response.body();
								try {
										JSONObject jsonObject = new JSONObject(rtString);
										String countryId = jsonObject.getString("country_id");
										foreignLogin(countryId);
										LoginDatabase.saveLocation(getActivity(), countryId, System.currentTimeMillis());
								} catch (Exception e) {
								}
						}

						@Override
						public void onError(Response<String> response) {
								if (LoginUIHelper.isFinishing(getActivity())) {
										return;
								}
								progressDialog.dismiss();
						}

						@Override
						public void onCacheSuccess(Response<String> response) {
								onSuccess(response);
						}
				});

		}

		/**
		 * Extends the parent's keyboard hiding to cover the password field.
		 */
		protected void closeInput() {
				super.closeInput();
				mInputMethodManager.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
		}


		/**
		 * 设置登录方式，快捷登录和密码登录
		 */
		protected void setLoginWay() {
				// Password mode: the phone field accepts plain text so an account name can be
				// typed, and the picture captcha and verification-code rows are hidden. Both
				// branches clear the field being shown so no value carries over between tabs, then
				// reapply the current password visibility.
				if (!loginDirect) {
						mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
						mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone2);

						mPictureLayout.setVisibility(View.GONE);

						mPasswordLayout.setVisibility(View.VISIBLE);
						mmVerifyCodeLayout.setVisibility(View.GONE);

						mPasswordEt.setHint(R.string.talvavan_login_hint_password_1);
						mPasswordEt.setText("");
						setPasswordVisiblity();
				} else {
						mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_PHONE);
						mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone);

						// In quick mode the picture captcha row appears only while needPicVerify
						// is set.
						if (needPicVerify) {
								mPictureLayout.setVisibility(View.VISIBLE);
						} else {
								mPictureLayout.setVisibility(View.GONE);
						}

						mPasswordLayout.setVisibility(View.GONE);
						mmVerifyCodeLayout.setVisibility(View.VISIBLE);

						mVerifyCodeEt.setHint(R.string.talvavan_login_hint_quick_number);
						mVerifyCodeEt.setText("");
						setPasswordVisiblity();
				}
		}

		@Override
		public void loginDirect(boolean loginDirect) {
				// The field is updated before setLoginWay because setLoginWay reads it to choose
				// the layout.
				this.loginDirect = loginDirect;
				setLoginWay();
				if (loginDirect) {
						Umeng.onEvent(getActivity(), "plug_login_btn", "点击快捷登录");
				} else {
						Umeng.onEvent(getActivity(), "plug_login_btn", "点击账号登录");
				}
		}

		@Override
		public void onClick(View v) {
				// The parent handles its shared views first; this method then handles the password
				// toggle, the forgot-password dialog and the provider buttons.
				super.onClick(v);
				if (v == mPasswordIv) {
						passwordVisible = !passwordVisible;
						setPasswordVisiblity();
				} else if (v.getId() == R.id.talvavan_login_forgot_btn) {
						Umeng.onEvent(getActivity(), "plug_login_btn", "忘记密码");
						closeInput();
						AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
						alert.setTitle(R.string.talvavan_login_login_tip_title);
						alert.setItems(getResources().getStringArray(R.array.talvavan_forgot_pass_array), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

										// Item 0 of the forgot-password list opens phone recovery;
										// any other index opens email recovery.
										if (which == 0) {
												if (mILoginMsgClick != null) {
														mILoginMsgClick.goForgot(getActivity());
												}
										} else {
												if (mILoginMsgClick != null) {
														mILoginMsgClick.goEmailForgot(getActivity());
												}
										}

								}
						});
						alert.show();
				} else if (v == mLoginOtherWxBtn) {
						// Each provider button is gated on the privacy checkbox; when it is
						// unchecked a toast is shown and no login starts.
						if (privacyCheckBox.isChecked()) {
								wxLoginHandle();
						} else {
								Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
						}
				} else if (v == mLoginOtherQqBtn) {
						if (privacyCheckBox.isChecked()) {
								qqLoginHandle();
						} else {
								Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
						}
				} else if (v == mLoginOtherWbBtn) {
						if (privacyCheckBox.isChecked()) {
								weiboLoginHandle();
						} else {
								Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
						}
				} else if (v == mLoginOtherFbBtn) {
						if (privacyCheckBox.isChecked()) {
								fackBookHandle();
						} else {
								Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
						}
				} else if (v == mLoginOtherGoogleBtn) {
						if (privacyCheckBox.isChecked()) {
								googleHandle();
						} else {
								Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
						}
				}

		}

		/**
		 * WeChat, QQ and Weibo show the loading dialog before handing off to the helper;
		 * loginComplete dismisses it when the result is null.
		 */
		protected void wxLoginHandle() {
				loginWay = "微信";
				mLoginUIHelper.showDialog(getActivity());
				mThirdLoginHelper.wxLoginHandle(getActivity(), this);
		}


		protected void qqLoginHandle() {
				loginWay = "QQ";
				mLoginUIHelper.showDialog(getActivity());
				mThirdLoginHelper.qqLoginHandle(getActivity(), this);
		}

		protected void weiboLoginHandle() {
				loginWay = "微博";
				mLoginUIHelper.showDialog(getActivity());
				mThirdLoginHelper.weiboLoginHandle(getActivity(), this);
		}

		/**
		 * Unlike WeChat, QQ and Weibo, Facebook and Google start without showing the loading
		 * dialog.
		 */
		protected void fackBookHandle() {
				loginWay = "fackBook";
				mThirdLoginHelper.fackBookHandle(getActivity(), this);
		}

		protected void googleHandle() {
				loginWay = "google";
				mThirdLoginHelper.googleHandle(getActivity(), this);
		}

		@Override
		public void confirmBtnClick() {
				// The same privacy checkbox gate used for the provider buttons applies to phone
				// and password login.
				if (privacyCheckBox.isChecked()) {
						loginHandle();
				} else {
						Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
				}
		}

		protected void loginHandle() {
				String phone;
				String verify;
				if (!loginDirect) {
						verify = mPasswordEt.getText().toString().trim();
						phone = getFinalPhone();
						if (phone.contains("@") && phone.contains(".")) {
								phone = getPhone();
						}
				} else {
						verify = mVerifyCodeEt.getText().toString().trim();
						phone = getFinalPhone();
				}
				// Password mode sends the password as the secret and quick mode sends the
				// verification code; isChina() and the mode flag are passed along so the helper
				// can tell them apart.
				mLoginUIHelper.loginHandle(getActivity(), phone, verify, isChina(), loginDirect);
		}

		@Override
		public void setPasswordVisiblity() {
				LoginCoreUtil.setPasswordVisible(mPasswordEt, mPasswordIv, passwordVisible);
		}

		@Override
		public int getPageType() {
				return 1;
		}

		@Override
		public void loginComplete(ThirdUserInFo info) {
				// A null result only dismisses the loading dialog; no analytics events are sent
				// and no login is attempted.
				if (info == null) {
						mLoginUIHelper.dismissDialog();
						return;
				}
				// The provider label set by the last handler is logged with the success event
				// before the result goes to the helper.
				Umeng.onEvent(getActivity(), "plug_login_way", this.loginWay);
				Umeng.onEvent(getActivity(), "plug_login_success");
				mLoginUIHelper.thirdLoginHandle(getActivity(), info);
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Every result is passed to both the Facebook and Google helpers after the parent
				// handles it.
				super.onActivityResult(requestCode, resultCode, data);
				FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
				GoogleSignInHelper.getInstance().onActivityResult(requestCode, resultCode, data);
		}
}
