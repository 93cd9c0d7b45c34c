/*
 * Default ILoginMsgClick behaviour for the login module. Most navigation methods open
 * LoginDisplayActivity hosting a given fragment class, either plainly or for a result, and pass
 * options through Bundle extras. Several callbacks are empty or only show a toast, and the enable
 * and isNeed flags return fixed values, so a host app subclasses this and overrides what it needs.
 * The two refreshToken methods call LoginApi, turn the response into a TokenModel through
 * JsonResolveUtil and store it through the LoginMsgHandler singleton, reporting failure through
 * goRelogin on the registered client or through the IRefresh callback.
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
import com.velviria.talvavan.login.ui.BindEmailFragment;
import com.velviria.talvavan.login.ui.CropImageFragment;
import com.velviria.talvavan.login.ui.ForgetPasswordFragment;
import com.velviria.talvavan.login.ui.ForgetPhoneFragment;
import com.velviria.talvavan.login.ui.ModifiedFragment;
import com.velviria.talvavan.login.ui.OldLoginFragment;
import com.velviria.talvavan.login.ui.PhoneModifiedFragment;
import com.velviria.talvavan.login.ui.PrivacyFragment;
import com.velviria.talvavan.login.ui.ProfileFragment;
import com.velviria.talvavan.login.ui.QuickLoginFragment2;
import com.velviria.talvavan.login.ui.RegisterFragment;
import com.velviria.talvavan.login.ui.UserCenterFragment;
import com.velviria.talvavan.login.fragment.CancellationConfirmAgreementFragment;
import com.velviria.talvavan.login.fragment.CancellationConfirmFragment;
import com.velviria.talvavan.login.helper.IThirdLoginListener;
import com.velviria.talvavan.login.helper.ThirdLoginHandler;
import com.velviria.talvavan.login.http.LoginApi;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.talvavan.login.ui.ShanYanQuickDialogHelper;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import oms.mmc.util.MMCUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录模块行为消息默认实现类，实现ILoginMsgClick接口即可，如要修改部分行为，可实现接口后直接继承此类，然后覆写对应的方法
 */
public class DefaultLoginMsgClient implements ILoginMsgClick {

    /**
     * Shared map that getOtherPackages fills and returns; it is never cleared, so entries from
     * earlier calls stay and matching keys are overwritten.
     */
    protected androidx.collection.ArrayMap<String, String> otherPackages = new androidx.collection.ArrayMap<String, String>();

    /**
     * Does nothing here; subclasses override it to react to a skip.
     */
    @Override
    public void clickSkip(Activity activitly) {
    }

    @Override
    public void goLogin(Context context) {
        // Opens the quick-login fragment as the login page.
        LoginDisplayActivity.goDisplay(context, QuickLoginFragment2.class);

    }

    @Override
    public void goLoginDialog(Context context) {
        ShanYanQuickDialogHelper.showPhoneLoginDialog(context);

    }

    /*快速登录浮层*/
    @Override
    public void goQuickLoginDialog(Context context) {
        // The context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        ShanYanQuickDialogHelper.showQuickLoginDialog((Activity) context);
    }

    @Override
    public void goOldLogin(Context activity) {

        Bundle bundle = new Bundle();
        // Sets display_fragment_is_login to true for the OldLoginFragment host; the overload
        // further down also adds a tips string under a second key.
        bundle.putBoolean("display_fragment_is_login", true);
        LoginDisplayActivity.goDisplay(activity, OldLoginFragment.class, bundle);

    }

    @Override
    public ArrayMap<String, String> getOtherPackages(Context context) {
        // Merges a freshly built map into the shared one on each call, so callers always get the
        // same instance back.
        otherPackages.putAll(buildOtherPackages(context));
        return otherPackages;
    }

    public SimpleArrayMap<String, String> buildOtherPackages(Context context) {

        SimpleArrayMap<String, String> maps = new androidx.collection.ArrayMap<String, String>();
        String selfPackage = context.getPackageName();
        Resources resources = context.getResources();

        // The two string arrays are read in parallel by index, so they must have the same length
        // and order, and any entry equal to this app's package name is left out. With packs [a,
        // b], names [A, B] and this app's package b, the result is {a: A}.
        String[] otherPacks = resources.getStringArray(R.array.talvavan_login_other_packs);
        String[] otherPackNames = resources.getStringArray(R.array.talvavan_login_other_packs_name);

        for (int i = 0; i < otherPacks.length; i++) {
            String pack = otherPacks[i];
            String packName = otherPackNames[i];
            if (!pack.equals(selfPackage)) {//忽略自己的包名
                maps.put(pack, packName);
            }
        }
        return maps;
    }

    @Override
    public void goBindEmail(Activity activity) {
        Bundle bundle = new Bundle();
        // Always opens for a result with request code 100 and an empty bundle.
        LoginDisplayActivity.goDisplayWithResult(activity, BindEmailFragment.class, bundle, 100);
    }

    @Override
    public void goToPrivacyActivity(Activity activity, int requestCode) {

        // requestCode is not passed on, so the privacy page opens the same way as in goPrivacy.
        LoginDisplayActivity.goDisplay(activity, PrivacyFragment.class);
    }

    @Override
    public void goModified(Context activity) {
        LoginDisplayActivity.goDisplay(activity, ModifiedFragment.class);
    }

    @Override
    public void goUserCenter(Context activity) {
        LoginDisplayActivity.goDisplay(activity, UserCenterFragment.class);
    }

    /**
     * Empty; host apps override this to open their main screen.
     */
    @Override
    public void goAppMain(Context activity) {
    }

    @Override
    public void goForgot(Context context) {
        LoginDisplayActivity.goDisplay(context, ForgetPasswordFragment.class);

    }

    @Override
    public void goKeFu(Context context) {
        // Only shows a long toast, and no support screen opens unless a subclass overrides this.
        Toast.makeText(context, "打开客服", Toast.LENGTH_LONG).show();

    }

    /**
     * Empty here, so a failed refresh without a callback leads to no further action unless a
     * subclass overrides this.
     */
    @Override
    public void goRelogin(Context context) {

    }

    /**
     * Fixed flags: WeChat and QQ login are on, and Weibo, Google and Facebook are off.
     */
    @Override
    public boolean enableWXLogin(Context context) {
        return true;
    }

    @Override
    public boolean enableWeiboLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableQQLogin(Context context) {
        return true;
    }

    @Override
    public boolean enableGoogleLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableFacebookLogin(Context context) {
        return false;
    }

    @Override
    public void goCropHeadImg(Activity context, String path, int requestCode) {

        Bundle bundle = new Bundle();
        // The image path travels under ext_uri, and the caller's requestCode comes back with the
        // crop result.
        bundle.putString("ext_uri", path);
        LoginDisplayActivity.goDisplayWithResult(context, CropImageFragment.class, bundle, requestCode);
    }


    /**
     * Refresh without a callback. A parsed token is saved, while a null parse, a JSON error or a
     * network error goes to goRelogin. A finishing context drops the result, so in that case
     * nothing is saved and no new login starts.
     */
    @Override
    public void refreshToken(final Context context, String accessToken, String refreshToken) {

        final LoginMsgHandler loginHandler = LoginMsgHandler.getInstance();

        LoginApi.refreshToken(context, accessToken, refreshToken,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MMCUtil.isFinishing(context)) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            // The data field goes through JsonResolveUtil to produce the token
                            // JSON, and that same string is both parsed here and stored by
                            // saveToken, so the saved JSON and the in-memory model match. A
                            // missing data field throws JSONException and leads to the catch
                            // branch.
                            String tokenJson = JsonResolveUtil.getAddTimeTokenStr(obj.getString("data"));
                            TokenModel model = JsonResolveUtil.convertToToken(tokenJson);

                            if (model != null) {
                                loginHandler.saveToken(context, tokenJson, model);
                            } else {
                                if (loginHandler.getMsgClick() != null) {
                                    loginHandler.getMsgClick().goRelogin(context);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (loginHandler.getMsgClick() != null) {
                                loginHandler.getMsgClick().goRelogin(context);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP errors go straight to goRelogin, and the finishing check
                        // does not apply on this path.
                        if (loginHandler.getMsgClick() != null) {
                            loginHandler.getMsgClick().goRelogin(context);
                        }
                    }
                });
    }

    @Override
    public void refreshToken(final Context context, String accessToken, String refreshToken, final LoginMsgHandler.IRefresh iRefresh) {
        // Same flow, reporting through iRefresh: true only after the token is saved. If the
        // context is finishing, iRefresh is never called.
        LoginApi.refreshToken(context, accessToken, refreshToken,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Returns before parsing when the context is finishing, so no state is
                        // written for a closed screen.
                        if (MMCUtil.isFinishing(context)) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            String tokenJson = JsonResolveUtil.getAddTimeTokenStr(obj.getString("data"));
                            TokenModel model = JsonResolveUtil.convertToToken(tokenJson);

                            if (model != null) {
                                // Saved through the singleton before true is reported, so the
                                // callback sees the new token in LoginMsgHandler.
                                LoginMsgHandler.getInstance().saveToken(context, tokenJson, model);
                                if (iRefresh != null) {
                                    iRefresh.onRefreshFinish(true);
                                }
                            } else {

                                if (iRefresh != null) {
                                    iRefresh.onRefreshFinish(false);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (iRefresh != null) {
                                iRefresh.onRefreshFinish(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (iRefresh != null) {
                            iRefresh.onRefreshFinish(false);
                        }
                    }
                });
    }

    @Override
    public void goEmailForgot(Context context) {

        LoginDisplayActivity.goDisplay(context, ForgetPhoneFragment.class);
    }

    @Override
    public void goPhoneModified(Context context, boolean isResetPwd, int code) {
        Bundle bundle = new Bundle();
        // ext_data carries isResetPwd here, and goProfile uses the same key for its selectImg
        // flag.
        bundle.putBoolean("ext_data", isResetPwd);
        // An Activity gets a result-returning launch with the code; any other context gets a plain
        // launch and the code is dropped.
        if (context instanceof Activity) {
            LoginDisplayActivity.goDisplayWithResult((Activity) context, PhoneModifiedFragment.class, bundle, code);
        } else {
            LoginDisplayActivity.goDisplay(context, PhoneModifiedFragment.class, bundle);
        }
    }

    @Override
    public boolean isGm() {
        return false;
    }

    /**
     * Fixed default channel and app id values, which host apps override.
     */
    @Override
    public String getChannel() {
        return "defalut";
    }

    @Override
    public String getAppid() {
        return "1";
    }

    @Override
    public void goProfile(Context context, boolean selectImg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_data", selectImg);
        LoginDisplayActivity.goDisplay(context, ProfileFragment.class, bundle);
    }

    @Override
    public String getAppAccount(Context context, boolean isGM) {
        // GM builds use one account name and all others use the _cht variant.
        if (isGM) return "talvavan";
        return "talvavan_cht";
    }

    @Override
    public String getOldUserInfo(Context context) {
        return "";
    }

    @Override
    public void goUserOrder(Context mContext) {

    }

    @Override
    public String getAppName(Context context) {
        return "";
    }

    @Override
    public void goRegist(Context context) {
        LoginDisplayActivity.goDisplay(context, RegisterFragment.class);

    }

    @Override
    public void goToWeb(Context activity, String url) {
        // Shows a toast only; the url is not used.
        Toast.makeText(activity, "打开网页", Toast.LENGTH_LONG).show();

    }

    @Override
    public void goPrivacy(Context context) {
        LoginDisplayActivity.goDisplay(context, PrivacyFragment.class);
    }

    @Override
    public IThirdLoginListener getThirdLoginHelper() {
        // Creates a new ThirdLoginHandler on each call, so callers share no state through it.
        return new ThirdLoginHandler();
    }

    @Override
    public void goOldLogin(Context activity, String tips) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("display_fragment_is_login", true);
        bundle.putString("display_fragment_login_tips", tips);
        LoginDisplayActivity.goDisplay(activity, OldLoginFragment.class, bundle);
    }

    @Override
    public void goCancellation(Context context, String token, int requestCode, CancellationConfirmAgreementFragment agreementFragment, CancellationConfirmFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("LOGOUT_ACCOUNT", token);
        // The confirm fragment is passed by class name under CANCELLATION_CONFIRM_FRAGMENT, not as
        // an instance; a null fragment leaves the key out.
        if (fragment != null) {
            bundle.putString("CANCELLATION_CONFIRM_FRAGMENT", fragment.getClass().getName());
        }
        // A given agreement fragment is used only for its class, and null falls back to
        // CancellationConfirmAgreementFragment. The context is cast to Activity, so a non-Activity
        // context throws.
        LoginDisplayActivity.goDisplayWithResult((Activity) context, agreementFragment != null ? agreementFragment.getClass() : CancellationConfirmAgreementFragment.class, bundle, requestCode);
    }

    /**
     * Android 15 adaptation flags are off by default, and the read-image permission is allowed.
     */
    @Override
    public boolean isNeedAdaptAndroid15StatusBar() {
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
}
