/*
 * Wraps Google Play Services sign-in behind a shared instance. Call order matters: init builds the
 * client, asking for an ID token (the client id comes from a string resource) and the email.
 * signIn either reports a cached account at once or launches the Google sign-in screen. The host
 * activity must then forward its result to onActivityResult. Either path converts the account with
 * parseToModel and hands it to the listener given to init.
 */
package com.velviria.talvavan.login.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.ThirdUserInFo;

/**
 * 使用Google登录
 */

public class GoogleSignInHelper {

    /**
     * Created on the first getInstance call; its client, context and listener are shared by every
     * caller and replaced by each init.
     */
    private static GoogleSignInHelper googleSignInHelper;

    public static GoogleSignInHelper getInstance() {
        if (googleSignInHelper == null) {
            googleSignInHelper = new GoogleSignInHelper();
        }
        return googleSignInHelper;
    }

    /**
     * onActivityResult ignores every other request code, so the host activity must pass this code
     * through unchanged.
     */
    private static final int RC_SIGN_IN = 9001;

    private IThirdLoginCompleteListener mOnGetAccessListener;
    private GoogleSignInClient mGoogleSignInClient;
    private Context mContext;


    /**
     * Must run before signIn or signOut; both return silently while the client is still null.
     */
    public void init(Context context, IThirdLoginCompleteListener mOnGetAccessListener) {
        mContext = context;
        this.mOnGetAccessListener = mOnGetAccessListener;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.platformlogin_gms_server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
    }

    public void signIn(Activity activity) {
        if (mGoogleSignInClient == null) {
            return;
        }
        // Check for existing Google Sign In account, if the user is already signed in
        GoogleSignInAccount account = getGoogleSignInAccount(activity);

        // A cached account only short-circuits when it holds the drive.appdata scope. With no
        // cached account, or without that scope, the sign-in screen is launched instead.
        if (hasPermissions(account)) {
            //已授权
            if (mOnGetAccessListener != null) {
                // The account is non-null here, so parseToModel returns a filled object rather
                // than null.
                ThirdUserInFo thirdUserInfo = parseToModel(account);
                mOnGetAccessListener.loginComplete(thirdUserInfo);
            }
        } else {
            //未授权 go singIn
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The result arrives in the activity's own onActivityResult, not here, and nothing
            // reaches the listener until it is forwarded.
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    public void signOut(Activity activity, OnCompleteListener onCompleteListener) {
        if (mGoogleSignInClient == null) {
            return;
        }
        mGoogleSignInClient.signOut().addOnCompleteListener(activity, onCompleteListener);
    }

    public void revokeAccess(Activity activity, OnCompleteListener onCompleteListener) {
        // Unlike signOut, there is no null check on the client, so init must already have run.
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(activity, onCompleteListener);
    }

    /**
     * @param account GoogleSignInAccount
     * @return 判断是否有权限
     */
    private boolean hasPermissions(GoogleSignInAccount account) {
        return account != null && GoogleSignIn.hasPermissions(account,
                new Scope("https://www.googleapis.com/auth/drive.appdata"));
    }

    private GoogleSignInAccount getGoogleSignInAccount(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // If getResult throws ApiException, this stays null and the listener is still called
            // with null, so listeners must treat null as a failed sign-in.
            ThirdUserInFo thirdUserInfo = null;
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                thirdUserInfo = parseToModel(account);
            } catch (ApiException e) {
                e.printStackTrace();
            }
            if (mOnGetAccessListener != null) {
                mOnGetAccessListener.loginComplete(thirdUserInfo);
            }
        }
    }


    private ThirdUserInFo parseToModel(GoogleSignInAccount account) {
        if (account == null) {
            return null;
        }
        ThirdUserInFo thirdUserInfo = new ThirdUserInFo();
        // The platform code is fixed at 5 for this source, and gender is always "1".
        thirdUserInfo.setPlatform(5);
        thirdUserInfo.setToken(account.getIdToken());
        thirdUserInfo.setOpenid(account.getId());
        thirdUserInfo.setNickName(account.getDisplayName());
        thirdUserInfo.setGender("1");
        // Avatar and email are set only when present, so otherwise those fields keep
        // ThirdUserInFo's defaults.
        Uri avatar = account.getPhotoUrl();
        if (avatar != null) {
            thirdUserInfo.setAvatar(avatar.toString());
        }
        if (!TextUtils.isEmpty(account.getEmail())) {
            thirdUserInfo.setEmail(account.getEmail());
        }
        return thirdUserInfo;
    }
}
