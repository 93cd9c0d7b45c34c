/*
 * Drives the login module's account flows (password, code and third-party login, registration,
 * password reset and change, profile fetch and update, picture captcha and account cancellation).
 * Each flow validates input with AccountValidator, calls LoginApi or LoginRequestManager, and
 * handles the StringCallback result. Most request methods show the one shared progressDialog
 * before the call. In each callback they first drop the result if isContextInvalid reports the
 * context gone, then dismiss the dialog. Code and third-party logins end in completeLogin, which
 * stores the token, fetches the profile, sends the login broadcast and closes the screen, while
 * the picture captcha takes two requests through PicVerifyCallback and PicVerifyResponseCallback.
 */
package com.velviria.talvavan.login.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.order.OrderApi;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.error.HttpError;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.fragment.LoginCommonDialogFragment;
import com.velviria.talvavan.login.ui.BindPhoneFragment;
import com.velviria.talvavan.login.ui.PhoneLoginFragment;
import com.velviria.talvavan.login.ui.SendErrorFragment;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginApi;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.AgreementInfo;
import com.velviria.talvavan.login.http.LoginRequestManager;
import com.velviria.talvavan.login.http.ThirdUserInFo;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;
import com.velviria.talvavan.login.validation.AccountValidator;

import java.io.File;
import java.util.List;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUIHelper {

  /**
   * Single dialog shared by every request; showWaitingDialog builds it lazily with the first valid
   * context and reuses it afterwards, so it stays bound to that first context even when later
   * calls pass another one.
   */
  protected ProgressDialog progressDialog;
  /**
   * When false, completeLogin finishes the hosting Activity after login; when true it leaves the
   * Activity open and only dismisses PhoneLoginFragment and LoginCommonDialogFragment instances
   * found in it.
   */
  private boolean finishOnLogin = false;

  public LoginUIHelper() {
  }

  public LoginUIHelper(boolean finishOnLogin) {
    this.finishOnLogin = finishOnLogin;
  }

  private void reportLoginWay(String way) {
    AnalyticsUtil.trackEvent(way);
  }

  /**
   * Reports the profile cached in LoginMsgHandler, not any edited copy, to analytics; does nothing
   * when not logged in or when no profile is cached. isFromLogin picks the profile-update event
   * over the edit event.
   */
  public static void syncUserInfo(Context context, boolean isFromLogin) {
    LoginMsgHandler handler = LoginMsgHandler.getInstance();
    if (!handler.isLoggedIn()) return;
    TalvavanUserInFo userInfo = handler.getUserInfo();
    if (userInfo == null) return;
    String[] marryArray = context.getResources().getStringArray(R.array.talvavan_login_marry_array);
    String marry = "";
    final int married = userInfo.getMarried();
    // married indexes the array directly when it is below 3, e.g. 1 gives marryArray[1]; 3 or more
    // leaves marry empty.
    if (married < 3) marry = marryArray[married];

    String[] workArray = context.getResources().getStringArray(R.array.talvavan_login_work_array);
    String work = "";
    // Work status is 1-based, with 0 also mapped to the first entry: status 0 gives index 0 and
    // status 3 gives 2; status 9 gives 8, which fails the range check and leaves work empty.
    int index = userInfo.getWorkStatus() == 0 ? 0 : userInfo.getWorkStatus() - 1;
    if (index <= 7 && index >= 0) work = workArray[index];

    String birthDate = CommonUtil.formatTimestamp(userInfo.getBirthday(), userInfo.getTimezone(), "");
    String sex = "";
    if (userInfo.getGender() == 2) sex = "";
    else if (userInfo.getGender() == 1) sex = "";

    if (isFromLogin) {
      AnalyticsUtil.trackUserProfileUpdate(userInfo, birthDate, sex, marry, work);
    } else {
      AnalyticsUtil.trackUserEdit(userInfo, birthDate, sex, marry, work);
    }
    AnalyticsUtil.trackUserAction(userInfo);
  }

  /**
   * Treats null, a finishing Activity and, from API 17, a destroyed Activity as invalid; a
   * non-Activity context is never invalid. Callbacks use it to skip UI work once the screen has
   * gone away.
   */
  public static boolean isContextInvalid(Context context) {
    if (context == null) {
      return true;
    }
    if (context instanceof Activity) {
      if (((Activity) context).isFinishing()) {
        return true;
      }
      // Activity.isDestroyed exists only from API 17, so on older devices only the finishing check
      // applies.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        return ((Activity) context).isDestroyed();
      }
    }
    return false;
  }

  /**
   * No-op when no token is stored. Sends the shared login action broadcast with type 2
   * (completeLogin sends type 1 on login), then asks the server to log that token out.
   */
  public static void broadcastLogout(Context context) {
    String accessToken = LoginMsgHandler.getInstance().getAccessToken2();
    if (TextUtils.isEmpty(accessToken)) return;
    Intent intent = new Intent();
    intent.setAction("mmc.talvavan.login.action");
    intent.putExtra("talvavan_login_pkg", context.getPackageName());
    intent.putExtra("talvavan_login_type", 2);
    context.sendBroadcast(intent);
    AnalyticsUtil.trackDefaultEvent();
    LoginApi.logout(context, accessToken);
  }

  /**
   * When validation fails no request is made and callback is never invoked. On error the caller's
   * onError runs before the generic network-failure toast.
   */
  public void loginWithPassword(final Context context, String account, String code, final StringCallback callback) {
    final ToastHelper toastHelper = ToastHelper.getInstance();
    if (AccountValidator.checkAccount(context, account) && AccountValidator.checkCodeRequired(context, true, code)) {
      showWaitingDialog(context);
      LoginApi.loginByPassword(account, code, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          callback.onSuccess(response);
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          callback.onError(error);
          toastHelper.showToast(context, R.string.talvavan_login_hint_net_fail);
        }
      });
    }
  }

  public void dismissWaitingDialog() {
    // Checks the dialog's own context rather than a caller's, because the dialog stays bound to
    // the context it was created with.
    if (progressDialog != null && isContextInvalid(progressDialog.getContext())) return;
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * dismissAllowingStateLoss lets the dismissal go through even after the Activity has saved its
   * state.
   */
  protected void dismissAllDialogFragments(Context context) {
    if (context == null) return;
    if (context instanceof FragmentActivity) {
      List<Fragment> fragments = ((FragmentActivity) context).getSupportFragmentManager().getFragments();
      for (Fragment fragment : fragments) {
        if (fragment instanceof PhoneLoginFragment || fragment instanceof LoginCommonDialogFragment) {
          ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
      }
    }
  }

  protected void finishActivity(final Context context) {
    if (context == null) return;
    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }

  /**
   * Same validate, show dialog, forward to callback pattern as loginWithPassword, with an added
   * password format check.
   */
  public void registerWithVerifyCode(final Context context, String account, String code, String password, final StringCallback callback) {
    final ToastHelper toastHelper = ToastHelper.getInstance();
    if (AccountValidator.checkAccount(context, account) && AccountValidator.checkCodeRequired(context, true, code)
            && AccountValidator.checkPasswordFormat(context, password)) {
      showWaitingDialog(context);
      LoginApi.registerByCode(context, account, code, password, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          callback.onSuccess(response);
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          callback.onError(error);
          toastHelper.showToast(context, R.string.talvavan_login_hint_net_fail);
        }
      });
    }
  }

  /**
   * On success the stored login data is cleared, so the user has to log in again with the new
   * password, and the screen is finished; errors toast the server's message.
   */
  public void resetPassword(final Context context, String phone, String code, String password, String rePassword, boolean isChina) {
    final ToastHelper toastHelper = ToastHelper.getInstance();
    if (AccountValidator.checkPhoneFormat(context, isChina, phone) && AccountValidator.checkCodeRequired(context, true, code)
            && AccountValidator.checkPasswordFormat(context, password) && AccountValidator.checkPasswordMatch(context, password, rePassword)) {
      showWaitingDialog(context);
      LoginApi.resetPassword(context, phone, isChina, code, password, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          LoginMsgHandler.getInstance().clearLoginData(context);
          toastHelper.showToast(context, R.string.talvavan_login_hint_forgot_succ);
          finishActivity(context);
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
          toastHelper.showToast(context, errorInfo.getMsg());
        }
      });
    }
  }

  /**
   * Returns without calling iGetUserData when no token is stored. On success the raw data string
   * and its parsed model are both saved in LoginMsgHandler before the listener runs. A malformed
   * body is only logged, and the listener is then not called.
   */
  public void fetchUserInfo(final Context context, final IGetUserData iGetUserData) {
    String accessToken = LoginMsgHandler.getInstance().getAccessToken2();
    if (TextUtils.isEmpty(accessToken)) {
      return;
    }
    showWaitingDialog(context);
    LoginApi.getUserInfo(context, accessToken, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          TalvavanUserInFo userInfo = JsonResolveUtil.convertToTalvavanUser(jsonObject.getString("data"));
          // Saving before the callback means syncUserInfo in completeLogin reads the newly fetched
          // profile.
          LoginMsgHandler.getInstance().saveUserInfo(context, jsonObject.getString("data"), userInfo);
          if (iGetUserData != null) {
            iGetUserData.onReceivedUserInFo(userInfo);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response<String> error) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
        ToastUtil.showToast(context, errorInfo.getMsg());
      }
    });
  }

  /**
   * phoneLogin selects phone-format validation (using isChina) or username validation, and is also
   * passed to checkCodeRequired and to the login request.
   */
  public void loginWithCredentials(final Context context, String phone, String code, boolean isChina, final boolean phoneLogin) {
    if (phoneLogin) {
      if (!AccountValidator.checkPhoneFormat(context, isChina, phone)) return;
    } else {
      if (!AccountValidator.checkUsername(context, phone)) return;
    }

    if (AccountValidator.checkCodeRequired(context, phoneLogin, code)) {
      showWaitingDialog(context);
      reportLoginWay(phoneLogin ? "phone" : "username");
      LoginApi.loginByCredentials(context, phoneLogin, phone, code, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          try {
            JSONObject jsonObject = new JSONObject(response.body());
            // A parse failure is only logged, and the analytics events below still fire.
            completeLogin(context, jsonObject.getString("data"));
          } catch (Exception e) {
            e.printStackTrace();
          }
          AnalyticsTool.onEvent(context, "plug_login_way", phoneLogin ? "" : "");
          AnalyticsTool.onEvent(context, "plug_login_success");
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
          // Server code 304025 opens SendErrorFragment instead of showing a toast.
          if (errorInfo.getCode() == 304025) {
            LoginDisplayActivity.goDisplay(context, SendErrorFragment.class);
          } else {
            ToastUtil.showToast(context, errorInfo.getMsg());
          }
        }
      });
    }
  }

  /**
   * Turns a login response's data string into a stored session. A token that fails to parse aborts
   * with a failure toast. Otherwise old login data is cleared, the new token saved and the profile
   * fetched, and the listener then finishes the login.
   */
  public void completeLogin(final Context context, String data) {
    ToastHelper toastHelper = ToastHelper.getInstance();
    String accessTokenStr = JsonResolveUtil.getAddTimeTokenStr(data);
    final TokenModel accessToken = JsonResolveUtil.convertToToken(accessTokenStr);
    if (accessToken == null) {
      toastHelper.showToast(context, R.string.talvavan_login_hint_login_fail);
      return;
    }
    LoginMsgHandler handler = LoginMsgHandler.getInstance();
    handler.clearLoginData(context);
    // The token must be saved before fetchUserInfo, which reads it back from LoginMsgHandler and
    // returns silently when it is empty.
    handler.saveToken(context, accessTokenStr, accessToken);
    fetchUserInfo(context, new IGetUserData() {
      @Override
      public void onReceivedUserInFo(TalvavanUserInFo userInFo) {
        if (isContextInvalid(context)) return;
        if (userInFo == null) {
          // A null profile clears the token just saved and reports a failed login.
          handler.clearLoginData(context);
          toastHelper.showToast(context, R.string.talvavan_login_hint_login_fail);
          return;
        }

        // The online parameter login_goProfile defaults to "true"; any other value stops the jump
        // to the profile page for incomplete profiles.
        String goNextStr = OnlineData.getInstance().getParamWithContext(context, "login_goProfile", "true");
        if (CommonUtil.isUserInfoIncomplete(userInFo) && goNextStr.equals("true")) {
          handler.getMsgClick().goProfile(context, true);
        }
        syncUserInfo(context, true);

        Intent intent = new Intent();
        intent.setAction("mmc.talvavan.login.action");
        if (context != null && context.getPackageName() != null) {
          intent.putExtra("talvavan_login_pkg", context.getPackageName());
        }
        // Type 1 marks a login in the shared action broadcast; broadcastLogout sends 2.
        intent.putExtra("talvavan_login_type", 1);
        context.sendBroadcast(intent);

        if (!finishOnLogin) finishActivity(context);
        else dismissAllDialogFragments(context);
      }
    });
  }

  /**
   * Silently returns without a token. The old password only goes through checkCodeRequired as a
   * required value, while the new one is checked for format and for matching rePassword.
   */
  public void updatePassword(final Context context, String old, String password, String rePassword) {
    final ToastHelper toastHelper = ToastHelper.getInstance();
    String accessToken = LoginMsgHandler.getInstance().getAccessToken2();
    if (TextUtils.isEmpty(accessToken)) {
      return;
    }
    if (AccountValidator.checkCodeRequired(context, true, old) && AccountValidator.checkPasswordFormat(context, password) && AccountValidator.checkPasswordMatch(context, password, rePassword)) {
      showWaitingDialog(context);
      LoginApi.changePassword(context, accessToken, old, password, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          toastHelper.showToast(context, R.string.talvavan_login_hint_forgot_succ);
          finishActivity(context);
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          // Here the error toast is shown before the dialog is dismissed.
          HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
          toastHelper.showToast(context, errorInfo.getMsg());
          dismissWaitingDialog();
        }
      });
    }
  }

  /**
   * With no token the listener immediately gets null. Analytics is synced from the cached profile
   * before the update is sent. On success the profile is re-fetched so the listener receives the
   * server's copy, and on failure onModifyFail runs after the error toast.
   */
  public void saveUserInfo(final Context context, TalvavanUserInFo userInfo, final IGetUserData iGetUserData) {
    String accessToken = LoginMsgHandler.getInstance().getAccessToken2();
    if (TextUtils.isEmpty(accessToken)) {
      if (iGetUserData != null) {
        iGetUserData.onReceivedUserInFo(null);
      }
      return;
    }
    syncUserInfo(context, false);
    showWaitingDialog(context);
    LoginApi.updateUserInfo(context, accessToken, userInfo, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        fetchUserInfo(context, iGetUserData);
      }

      @Override
      public void onError(Response<String> error) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        ToastHelper toastHelper = ToastHelper.getInstance();
        HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
        toastHelper.showToast(context, errorInfo.getMsg());
        if (iGetUserData != null) {
          iGetUserData.onModifyFail();
        }
      }
    });
  }

  /**
   * No dialog or context check here; callback goes straight to LoginApi and is never called when
   * validation fails.
   */
  public void sendSmsCode(Context context, boolean isChina, String phone, String code, StringCallback callback) {
    if (AccountValidator.checkPhoneFormat(context, isChina, phone) && AccountValidator.checkCodeRequired(context, true, code)) {
      LoginApi.sendSmsCode(context, phone, code, callback);
    }
  }

  /**
   * isAccount chooses both the validation and the success handling. An account registration only
   * toasts, opens the old login screen and finishes. A phone registration stores the returned
   * token and opens the profile page.
   */
  public void registerUser(final Context context, String account, String code, String password, boolean isChina, final boolean isAccount) {

    final ToastHelper toastHelper = ToastHelper.getInstance();
    final ILoginMsgClick msgClick = LoginMsgHandler.getInstance().getMsgClick();
    if (isAccount) {
      if (!AccountValidator.checkAccount(context, account) || !AccountValidator.checkCodeRequired(context, true, code)) {
        return;
      }
    } else {
      if (!AccountValidator.checkPhoneFormat(context, isChina, account) || !AccountValidator.checkCodeRequired(context, true, code)) {
        return;
      }
    }

    if (AccountValidator.checkPasswordFormat(context, password)) {
      showWaitingDialog(context);
      LoginApi.register(context, account, code, password, isAccount, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          if (isAccount) {
            toastHelper.showToast(context, R.string.talvavan_login_hint_regist_succ);
            if (msgClick != null) {
              msgClick.goOldLogin(context);
            }
            finishActivity(context);
            return;
          }
          try {
            JSONObject jsonObject = new JSONObject(response.body());
            // Same token extraction as completeLogin, but no profile fetch and no login broadcast
            // follow here.
            String accessTokenStr = JsonResolveUtil.getAddTimeTokenStr(jsonObject.getString("data"));
            TokenModel accessToken = JsonResolveUtil.convertToToken(accessTokenStr);

            if (accessToken == null) {
              toastHelper.showToast(context, R.string.talvavan_login_hint_regist_fail);
            } else {
              LoginMsgHandler handler = LoginMsgHandler.getInstance();
              handler.clearLoginData(context);
              handler.saveToken(context, accessTokenStr, accessToken);
              toastHelper.showToast(context, R.string.talvavan_login_hint_regist_succ);
              AnalyticsUtil.trackPhoneLogin();
              if (msgClick != null) {
                msgClick.goProfile(context, true);
              }
              finishActivity(context);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          toastHelper.showToast(context, R.string.talvavan_login_hint_regist_fail);
        }
      });
    }
  }

  /**
   * Any error, network failures included, is reported as not registered; only a successful
   * response counts as registered.
   */
  public void checkIfRegistered(final Context context, String phone, final IRegistState listener) {
    showWaitingDialog(context);
    LoginApi.checkRegistered(context, phone, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        listener.hasRegist(true);
      }

      @Override
      public void onError(Response<String> error) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        listener.hasRegist(false);
      }
    });
  }

  /**
   * First of three steps: fetchPicVerifyImage gets a token, PicVerifyCallback requests the image
   * for it, and PicVerifyResponseCallback decodes it and hands it to net.getPicVerifyCode.
   */
  public void requestPicVerifyCode(Context context, IReceiveNet net) {
    ToastHelper toastHelper = ToastHelper.getInstance();
    fetchPicVerifyImage(context, new PicVerifyCallback(this, context, net, toastHelper));
  }

  /**
   * Extracts the picture token from the response data and passes it to listener.onSuccess; an
   * empty token gets the network-failure toast and ends the chain there.
   */
  protected void fetchPicVerifyImage(Context context, HttpListener<String> listener) {
    showWaitingDialog(context);
    final ToastHelper toastHelper = ToastHelper.getInstance();
    LoginApi.fetchPicVerifyCode(context, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          final String picToken = JsonResolveUtil.convertToUUID(jsonObject.getString("data"));
          if (TextUtils.isEmpty(picToken)) {
            toastHelper.showToast(context, R.string.talvavan_login_hint_net_fail);
            return;
          }
          listener.onSuccess(picToken);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response<String> error) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
        toastHelper.showToast(context, errorInfo.getMsg());
      }
    });
  }

  /**
   * The dialog is shown before choosing the route. A phone value containing "@" is treated as an
   * email and gets an email code, with phoneArea, picVerifyToken and isChina left unused; anything
   * else requests an SMS register code.
   */
  public void sendRegisterCode(final Context context, String phoneArea, String picVerifyToken, String phone, boolean isChina, final IReceiveNet receiveNet) {
    showWaitingDialog(context);
    final ToastHelper toastHelper = ToastHelper.getInstance();
    if (phone.contains("@")) {
      LoginApi.sendEmailCode(phone, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          if (receiveNet != null) {
            receiveNet.hasSendCode();
          }
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
          // Error 304072 restarts the picture-captcha chain instead of toasting, so the screen
          // receives a new image through getPicVerifyCode along with the token to retry with.
          if (errorInfo.getCode() == 304072) {//图形验证码
            requestPicVerifyCode(context, receiveNet);
          } else {
            toastHelper.showToast(context, errorInfo.getMsg());
          }
        }
      });
    } else {
      LoginApi.sendRegisterCode(context, phoneArea, picVerifyToken, phone, isChina, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          if (receiveNet != null) {
            receiveNet.hasSendCode();
          }
        }

        @Override
        public void onError(Response<String> error) {
          if (isContextInvalid(context)) return;
          dismissWaitingDialog();
          HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
          if (errorInfo.getCode() == 304072) {//图形验证码
            requestPicVerifyCode(context, receiveNet);
          } else {
            toastHelper.showToast(context, errorInfo.getMsg());
          }
        }
      });
    }
  }

  /**
   * No-op for an invalid context. The message is set only when the dialog is first built, and a
   * dialog already showing is not shown again, so nested flows keep a single dialog.
   */
  public void showWaitingDialog(Context context) {
    if (isContextInvalid(context)) return;
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(context);
      String message = context.getString(R.string.talvavan_login_waiting_text);
      progressDialog.setMessage(message);
    }
    if (progressDialog.isShowing()) return;
    progressDialog.show();
  }

  /**
   * Serves both direct third-party login (empty phone and area code) and binding with a phone; a
   * successful response is handed to completeLogin.
   */
  public void completeThirdPartyLogin(final Context context, ThirdUserInFo data, String phone, String areaCode) {
    showWaitingDialog(context);
    LoginApi.thirdPartyLogin(context, data, phone, areaCode, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          completeLogin(context, jsonObject.getString("data"));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response<String> error) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
        ToastUtil.showToast(context, errorInfo.getMsg());
      }
    });
  }

  /**
   * Checks the third-party account with the server, then logs in or opens the page the error code asks for.
   */
  public void loginWithThirdParty(final Context context, final ThirdUserInFo data) {
    // The dialog stays up through a successful check, since completeThirdPartyLogin finds it
    // already showing and reuses it.
    showWaitingDialog(context);
    if (data.getPlatform() == 1) {
      reportLoginWay("");
    } else if (data.getPlatform() == 2) {
      reportLoginWay("");
    } else if (data.getPlatform() == 3) {
      reportLoginWay("");
    } else if (data.getPlatform() == 4) {
      reportLoginWay("");
    } else if (data.getPlatform() == 5) {
      reportLoginWay("");
    }
    LoginApi.checkThirdParty(context, data, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // No context check here; completeThirdPartyLogin applies its own checks.
        completeThirdPartyLogin(context, data, "", "");//直接登录
      }

      @Override
      public void onError(Response<String> error) {
        if (isContextInvalid(context)) return;
        dismissWaitingDialog();
        HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
        // 304026 opens BindPhoneFragment with the third-party data, shows the server message and
        // closes this screen.
        if (errorInfo.getCode() == 304026) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("data", data);
          bundle.putString("type", "");
          LoginDisplayActivity.goDisplay(context, BindPhoneFragment.class, bundle);
          ToastUtil.showToast(context, errorInfo.getMsg());
          finishActivity(context);
        } else if (errorInfo.getCode() == 304017) {
          // For 304017 an account that has an email logs in directly; one without takes the same
          // bind-phone route as 304026.
          if (!TextUtils.isEmpty(data.getEmail())) {
            completeThirdPartyLogin(context, data, "", "");
          } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            bundle.putString("type", "");
            LoginDisplayActivity.goDisplay(context, BindPhoneFragment.class, bundle);
            ToastUtil.showToast(context, errorInfo.getMsg());
            finishActivity(context);
          }
        } else if (errorInfo.getCode() == 304025) {
          // 304025 opens SendErrorFragment but leaves this screen open.
          Bundle bundle = new Bundle();
          bundle.putSerializable("data", data);
          LoginDisplayActivity.goDisplay(context, SendErrorFragment.class, bundle);
        } else {
          ToastUtil.showToast(context, errorInfo.getMsg());
        }
      }
    });
  }

  /**
   * Posts the file with OkGo to the avatar path, adding OrderApi auth headers built from host,
   * method and path plus the access_token header. There is no dialog or context check here, and
   * with no token callback is never invoked.
   */
  public void uploadAvatar(Context context, File file, StringCallback callback) {
    String accessToken = LoginMsgHandler.getInstance().getAccessToken2();
    if (TextUtils.isEmpty(accessToken)) return;

    String suf = "/auth/user/avatar";
    PostRequest post = OkGo.post(OrderApi.buildApiUrl(suf));
    post.headers(OrderApi.buildAuthHeaders(OrderApi.getApiHost(), post.getMethod().toString(), suf));
    post.headers("access_token", accessToken);
    post.params("file", file);
    post.execute(callback);
  }

  /**
   * Same result as isContextInvalid.
   */
  public static boolean isFinishing(Context context) {
    return isContextInvalid(context);
  }

  public void showDialog(Context context) {
    showWaitingDialog(context);
  }

  public void dismissDialog() {
    dismissWaitingDialog();
  }

  /**
   * loginDirect is passed through as phoneLogin.
   */
  public void loginHandle(Context context, String phone, String code, boolean isChina, boolean loginDirect) {
    loginWithCredentials(context, phone, code, isChina, loginDirect);
  }

  public void thirdLoginHandle(Context context, ThirdUserInFo data) {
    loginWithThirdParty(context, data);
  }

  public void thirdLogin(Context context, ThirdUserInFo data, String phone, String code) {
    completeThirdPartyLogin(context, data, phone, code);
  }

  public void bindThirdUser(Context context, ThirdUserInFo data, String phone, String code) {
    completeThirdPartyLogin(context, data, phone, code);
  }

  /**
   * isEmail is passed through as registerUser's isAccount flag.
   */
  public void registerHandle(Context context, String account, String code, String password, boolean isChina, boolean isEmail) {
    registerUser(context, account, code, password, isChina, isEmail);
  }

  public void reqVerifyCode(Context context, String picVerifyToken, String picCode, String phone, boolean isChina, IReceiveNet receiveNet) {
    sendRegisterCode(context, picVerifyToken, picCode, phone, isChina, receiveNet);
  }

  public void reqPicVerifyCode(Context context, IReceiveNet net) {
    requestPicVerifyCode(context, net);
  }

  public void reqAccountStatus(Context context, String phone, IRegistState listener) {
    checkIfRegistered(context, phone, listener);
  }

  public void getUserInFo(Context context, IGetUserData iGetUserData) {
    fetchUserInfo(context, iGetUserData);
  }

  public void modifiedUserInFo(Context context, TalvavanUserInFo userInfo, IGetUserData iGetUserData) {
    saveUserInfo(context, userInfo, iGetUserData);
  }

  public void modifiedPassword(Context context, String code, String password, String rePassword) {
    updatePassword(context, code, password, rePassword);
  }

  public void forgetHandle(Context context, String phone, String code, String password, String rePassword, boolean isChina) {
    resetPassword(context, phone, code, password, rePassword, isChina);
  }

  public void upUserImg(Context context, File file, StringCallback callback) {
    uploadAvatar(context, file, callback);
  }

  public void modifyPhone(Context context, boolean isChina, String phone, String code, StringCallback callback) {
    // isChina is not used; phone and code go to LoginRequestManager without validation.
    LoginRequestManager.reqModifyPhone(context, phone, code, callback);
  }

  public void bindEmail(Context context, String email, String code, StringCallback callback) {
    LoginRequestManager.bindEmail(email, code, callback);
  }

  /**
   * Sends the same reqForgetEmail request as resetPasswordByEmail.
   */
  public void forgetEmailHandle(Context context, String email, String password, String code, StringCallback callback) {
    LoginRequestManager.reqForgetEmail(context, email, password, code, callback);
  }

  public void resetPasswordByEmail(Context context, String email, String password, String code, StringCallback callback) {
    LoginRequestManager.reqForgetEmail(context, email, password, code, callback);
  }

  /**
   * 注销协议, 响应的 data 为 AgreementInfo
   */
  public void getLogoutAgreement(Context context, final HttpListener<AgreementInfo> listener) {
    // No dialog or context check. A body that is not valid JSON, or whose data does not map to
    // AgreementInfo, is reported through onError with a default HttpError, and onFinish runs after
    // either outcome.
    LoginRequestManager.getLogoutAgreement(context, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          String data = new JSONObject(response.body()).getString("data");
          listener.onSuccess(new Gson().fromJson(data, AgreementInfo.class));
        } catch (JSONException | JsonSyntaxException e) {
          listener.onError(HttpError.setErrorInfo(new HttpError()));
        }
        listener.onFinish();
      }

      @Override
      public void onError(Response<String> response) {
        HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(response);
        listener.onError(new HttpError(errorInfo.getCode(), errorInfo.getMsg()));
        listener.onFinish();
      }
    });
  }

  /**
   * 用验证码注销账号
   */
  public void cancellation(Context context, String account, String code, final HttpListener<String> listener) {
    // Both callbacks dismiss the dialog without a context check. The raw body goes to onSuccess,
    // errors are both toasted and forwarded, and onFinish follows either outcome.
    showWaitingDialog(context);
    LoginRequestManager.accountTermination(account, code, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        dismissWaitingDialog();
        listener.onSuccess(response.body());
        listener.onFinish();
      }

      @Override
      public void onError(Response<String> response) {
        dismissWaitingDialog();
        HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(response);
        ToastHelper.getInstance().showToast(context, errorInfo.getMsg());
        listener.onError(new HttpError(errorInfo.getCode(), errorInfo.getMsg()));
        listener.onFinish();
      }
    });
  }

  /**
   * Receives checkIfRegistered's result.
   */
  public interface IRegistState {
    void hasRegist(boolean hasRegist);
  }

  /**
   * onModifyFail does nothing by default; only saveUserInfo's error path calls it.
   */
  public interface IGetUserData {
    void onReceivedUserInFo(TalvavanUserInFo userInfo);

    default void onModifyFail() {
    }
  }

  /**
   * getPicVerifyCode receives the decoded captcha together with the token it belongs to;
   * hasSendCode signals that sendRegisterCode got a code sent.
   */
  public interface IReceiveNet {
    void getPicVerifyCode(Bitmap bitmap, String picToken);

    void hasSendCode();
  }
}
