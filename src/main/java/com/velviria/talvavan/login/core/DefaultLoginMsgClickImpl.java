/*
 * Default ILoginMsgClick behaviour for the login module: token refresh, navigation, fixed settings
 * and a list of other app packages. Both refreshToken overloads send
 * LoginRequestManager.reqRefreshToken and parse the reply the same way, then store the new token
 * through the LoginMsgHandler singleton. They differ in how they report failure: one calls
 * goRelogin on the handler's registered click object, the other reports to an IRefresh listener.
 * Most go* methods open LoginDisplayActivity with a fragment class and a Bundle of extras.
 * getOtherPackages merges entries read from resources into the mPackages field and returns that
 * same map.
 */
package com.velviria.talvavan.login.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.fragment.BindEmailFragment;
import com.velviria.talvavan.login.fragment.CancellationConfirmAgreementFragment;
import com.velviria.talvavan.login.fragment.CancellationConfirmFragment;
import com.velviria.talvavan.login.fragment.EmailForgetFragment;
import com.velviria.talvavan.login.fragment.ForgetFragment;
import com.velviria.talvavan.login.fragment.ImgCropFragment;
import com.velviria.talvavan.login.fragment.LoginFragment;
import com.velviria.talvavan.login.fragment.ModifiedFragment;
import com.velviria.talvavan.login.fragment.PhoneFragment;
import com.velviria.talvavan.login.fragment.PrivacyFragment;
import com.velviria.talvavan.login.fragment.ProfileFragment;
import com.velviria.talvavan.login.fragment.QuickLoginFragment;
import com.velviria.talvavan.login.fragment.RegisterFragment;
import com.velviria.talvavan.login.fragment.UserCenterFragment;
import com.velviria.talvavan.login.helper.CNThirdLoginHelper;
import com.velviria.talvavan.login.helper.IThirdLoginListener;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.LoginRequestManager;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;
import com.velviria.talvavan.login.ui.ShanYanQuickDialogHelper;

import oms.mmc.util.MMCUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultLoginMsgClickImpl implements ILoginMsgClick {

    /**
     * Shared map returned by getOtherPackages; it lives as long as this object, so entries from
     * earlier calls stay in it. Subclasses can reach it because it is protected.
     */
    protected ArrayMap<String, String> mPackages = new ArrayMap<>();

    public DefaultLoginMsgClickImpl() {
    }

    @Override
    public void refreshToken(final Context context, String uuid, String account) {
        // The handler is fetched once here and captured by both callbacks below.
        final LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        LoginRequestManager.reqRefreshToken(context, uuid, account, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When the context is finishing, the reply is dropped: no token is saved and no
                // relogin is triggered.
                if (MMCUtil.isFinishing(context)) {
                    return;
                }
                try {
                    JSONObject obj_data = new JSONObject(response.body());
                    // 调用服务器成功，解析成功
                    String tokenData = JsonResolveUtil.getAddTimeTokenStr(obj_data.getString("data"));
                    // A null model means the refreshed token could not be used. The saved string
                    // is the time-stamped tokenData, not the raw "data" value.
                    TokenModel tokenModel = JsonResolveUtil.convertToToken(tokenData);
                    if (tokenModel != null) {
                        handler.saveTokenModel(context, tokenData, tokenModel);
                    } else {
                        // 更新的token数据格式异常，重新登录
                        if (handler.getMsgClick() != null)
                            handler.getMsgClick().goRelogin(context);
                    }
                } catch (JSONException e) {
                    // Bad JSON, including a missing "data" field, leads to relogin, the same as a
                    // null model.
                    e.printStackTrace();
                    if (handler.getMsgClick() != null)
                        handler.getMsgClick().goRelogin(context);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Relogin goes to whatever ILoginMsgClick the handler holds, which need not be
                // this object; goRelogin in this class does nothing.
                if (handler.getMsgClick() != null)
                    handler.getMsgClick().goRelogin(context);
            }
        });
    }

    @Override
    public void refreshToken(final Context context, String uuid, String account, final LoginMsgHandler.IRefresh listener) {
        // Parses the reply the same way as the overload above, but reports the outcome only
        // through the listener, which may be null. It never calls goRelogin.
        LoginRequestManager.reqRefreshToken(context, uuid, account, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A finishing context still gets a callback, reported as false.
                if (MMCUtil.isFinishing(context)) {
                    if (listener != null)
                        listener.onRefreshFinish(false);
                    return;
                }
                try {
                    JSONObject obj_data = new JSONObject(response.body());
                    // 调用服务器成功，解析成功
                    String tokenData = JsonResolveUtil.getAddTimeTokenStr(obj_data.getString("data"));
                    TokenModel tokenModel = JsonResolveUtil.convertToToken(tokenData);
                    if (tokenModel != null) {
                        // Unlike the overload above, the handler is looked up when the reply
                        // arrives rather than captured beforehand.
                        LoginMsgHandler.getMsgHandler().saveTokenModel(context, tokenData, tokenModel);
                        if (listener != null)
                            listener.onRefreshFinish(true);
                    } else {
                        // 更新的token数据格式异常
                        if (listener != null)
                            listener.onRefreshFinish(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null)
                        listener.onRefreshFinish(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error is reported as false, the same as a parse failure.
                if (listener != null)
                    listener.onRefreshFinish(false);
            }
        });
    }

    /**
     * Does nothing in this default; the same holds for goRelogin, goUserOrder and clickSkip.
     */
    @Override
    public void goAppMain(Context context) {

    }

    @Override
    public void goRelogin(Context context) {

    }

    @Override
    public void goLogin(Context context) {
        // The quick-login fragment is the default entry point; goOldLogin opens LoginFragment
        // instead.
        LoginDisplayActivity.goDisplay(context, QuickLoginFragment.class);
    }

    @Override
    public void goQuickLoginDialog(Context context) {
        // The context must be an Activity; any other Context throws ClassCastException at this
        // cast.
        ShanYanQuickDialogHelper.showQuickLoginDialog((Activity) context);
    }

    @Override
    public void goLoginDialog(Context context) {
        ShanYanQuickDialogHelper.showPhoneLoginDialog(context);
    }

    @Override
    public void goOldLogin(Context context) {
        Bundle extras = new Bundle();
        // Flags the displayed fragment as the login screen.
        extras.putBoolean("display_fragment_is_login", true);
        LoginDisplayActivity.goDisplay(context, LoginFragment.class, extras);
    }

    @Override
    public void goOldLogin(Context context, String tips) {
        Bundle extras = new Bundle();
        extras.putBoolean("display_fragment_is_login", true);
        // Only this overload adds the tips text.
        extras.putString("display_fragment_login_tips", tips);
        LoginDisplayActivity.goDisplay(context, LoginFragment.class, extras);
    }

    @Override
    public void goRegist(Context context) {
        LoginDisplayActivity.goDisplay(context, RegisterFragment.class);
    }

    @Override
    public void goForgot(Context context) {
        LoginDisplayActivity.goDisplay(context, ForgetFragment.class);
    }

    @Override
    public void goBindEmail(Activity activity) {
        Bundle extras = new Bundle();
        // Uses the fixed request code 100 with an empty Bundle, so the result comes back to the
        // activity under that code.
        LoginDisplayActivity.goDisplayWithResult(activity, BindEmailFragment.class, extras, 100);
    }

    @Override
    public void goEmailForgot(Context context) {
        LoginDisplayActivity.goDisplay(context, EmailForgetFragment.class);
    }

    @Override
    public void goProfile(Context context, boolean bindPhone) {
        Bundle extras = new Bundle();
        // Stored under "ext_data", the same key goPhoneModified uses for its isBind flag.
        extras.putBoolean("ext_data", bindPhone);
        LoginDisplayActivity.goDisplay(context, ProfileFragment.class, extras);
    }

    @Override
    public void goUserCenter(Context context) {
        LoginDisplayActivity.goDisplay(context, UserCenterFragment.class);
    }

    @Override
    public void goUserOrder(Context context) {

    }

    @Override
    public void goModified(Context context) {
        LoginDisplayActivity.goDisplay(context, ModifiedFragment.class);
    }

    @Override
    public void goPrivacy(Context context) {
        LoginDisplayActivity.goDisplay(context, PrivacyFragment.class);
    }

    @Override
    public void goCropHeadImg(Activity activity, String realPathFromUri, int requestCode) {
        Bundle bundle = new Bundle();
        // The image path is passed as a plain string, and the crop result returns to the activity
        // under requestCode.
        bundle.putString("ext_uri", realPathFromUri);
        LoginDisplayActivity.goDisplayWithResult(activity, ImgCropFragment.class, bundle, requestCode);
    }

    @Override
    public void goPhoneModified(Context context, boolean isBind, int requestCode) {
        Bundle extras = new Bundle();
        extras.putBoolean("ext_data", isBind);
        // Only an Activity can receive a result. Any other Context opens the screen without one,
        // and requestCode is not used.
        if (context instanceof Activity) {
            LoginDisplayActivity.goDisplayWithResult((Activity) context, PhoneFragment.class, extras, requestCode);
        } else {
            LoginDisplayActivity.goDisplay(context, PhoneFragment.class, extras);
        }
    }

    @Override
    public String getAppName(Context context) {
        // Returns an empty app name by default.
        return "";
    }

    @Override
    public String getAppAccount(Context context, boolean isEn) {
        // Returns the fixed account "talvavan" when isEn is true and "talvavan_cht" otherwise.
        if (isEn) {
            return "talvavan";
        }
        return "talvavan_cht";
    }

    /**
     * Builds a package-to-name map from two parallel resource arrays and leaves out this app's own
     * package. The names array must have at least as many items as the packages array, or names[i]
     * throws. Example: packages {A, B} with names {nA, nB}, run inside A, gives {B=nB}.
     */
    public SimpleArrayMap<String, String> getDefault(Context context) {
        // ArrayMap extends SimpleArrayMap, so it can be returned under the wider type.
        SimpleArrayMap<String, String> defaultApps = new ArrayMap<>();
        String currentPackage = context.getPackageName();
        Resources res = context.getResources();
        String[] packages = res.getStringArray(R.array.talvavan_login_other_packs);
        String[] names = res.getStringArray(R.array.talvavan_login_other_packs_name);
        for (int i = 0; i < packages.length; i++) {
            String pac = packages[i];
            String name = names[i];
            if (!pac.equals(currentPackage)) {
                defaultApps.put(pac, name);
            }
        }
        return defaultApps;
    }

    @Override
    public ArrayMap<String, String> getOtherPackages(Context context) {
        // putAll adds new keys and overwrites existing ones, and it never removes anything. The
        // caller gets the same field instance on every call.
        mPackages.putAll(getDefault(context));
        return mPackages;
    }

    @Override
    public String getAppid() {
        // Fixed app id and channel values used by this default.
        return "1";
    }

    @Override
    public String getChannel() {
        return "defalut";
    }

    @Override
    public void goKeFu(Context context) {
        // Shows a toast only; no customer-service screen or browser is opened, and the url is not
        // used.
        Toast.makeText(context, "打开客服", Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToWeb(Context context, String url) {
        Toast.makeText(context, "打开网页", Toast.LENGTH_LONG).show();
    }

    @Override
    public String getOldUserInfo(Context context) {
        // Returns an empty string, so there is no old user info.
        return "";
    }

    @Override
    public boolean enableWXLogin(Context context) {
        // By default WeChat and QQ login are on and Weibo, Facebook and Google are off.
        return true;
    }

    @Override
    public boolean enableQQLogin(Context context) {
        return true;
    }

    @Override
    public boolean enableWeiboLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableFacebookLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableGoogleLogin(Context context) {
        return false;
    }

    @Override
    public void goToPrivacyActivity(Activity activity, int requestCode) {
        LoginDisplayActivity.goDisplay(activity, PrivacyFragment.class);
    }

    @Override
    public void clickSkip(Activity activity) {

    }

    @Override
    public IThirdLoginListener getThirdLoginHelper() {
        // A new helper is created on every call.
        return new CNThirdLoginHelper();
    }

    @Override
    public boolean isNeedAdaptAndroid15StatusBar() {
        // Both Android 15 adaptation flags are off by default.
        return false;
    }

    @Override
    public boolean isNeedAdaptAndroid15BottomNavigationBar() {
        return false;
    }

    @Override
    public boolean isCanUseReadImagePermission() {
        return true;
    }

    @Override
    public boolean isGm() {
        // Returns false here; the GM subclass returns true.
        return false;
    }
    @Override
    public void goCancellation(Context context, String token, int requestCode, CancellationConfirmAgreementFragment agreementFragment, CancellationConfirmFragment fragment) {
        Bundle bundle = new Bundle();
        // The token is sent under the key "LOGOUT_ACCOUNT".
        bundle.putString("LOGOUT_ACCOUNT", token);
        // Only the confirm fragment's class name travels in the Bundle, not the instance. When
        // fragment is null the key is left out.
        if (fragment != null) {
            //注销的fragment
            bundle.putString("CANCELLATION_CONFIRM_FRAGMENT", fragment.getClass().getName());
        }
        // Only the class of agreementFragment is used, and null falls back to
        // CancellationConfirmAgreementFragment. The context must be an Activity for this cast.
        LoginDisplayActivity.goDisplayWithResult((Activity) context, agreementFragment != null ? agreementFragment.getClass() : CancellationConfirmAgreementFragment.class, bundle, requestCode);
    }
}
