/*
 * Turns the result of a Google sign-in activity into a ThirdUserInFo and reports it through the
 * listener held by the shared singleton. Only request code 9001 is handled, and every other code
 * is ignored.
 */
package com.velviria.talvavan.login.helper;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.velviria.talvavan.login.http.ThirdUserInFo;

public class GoogleLoginHelper {

    private static GoogleLoginHelper instance;
    private IThirdLoginCompleteListener listener;

    public static GoogleLoginHelper getInstance() {
        if (instance == null) {
            instance = new GoogleLoginHelper();
        }
        return instance;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9001) {
            ThirdUserInFo info = null;
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                info = buildUserInfo(account);
            } catch (ApiException e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.loginComplete(info);
            }
        }
    }

    private ThirdUserInFo buildUserInfo(GoogleSignInAccount account) {
        if (account == null) {
            return null;
        }
        ThirdUserInFo userInFo = new ThirdUserInFo();
        // Platform code 5 marks Google, alongside the codes 1 to 3 used by ThirdLoginHandler.
        // Gender is always set to "1", since the account supplies none.
        userInFo.setPlatform(5);
        userInFo.setToken(account.getIdToken());
        userInFo.setOpenid(account.getId());
        userInFo.setNickName(account.getDisplayName());
        userInFo.setGender("1");
        Uri uri = account.getPhotoUrl();
        // Avatar and email are set only when present, and those fields keep their defaults
        // otherwise.
        if (uri != null) {
            userInFo.setAvatar(uri.toString());
        }

        if (!TextUtils.isEmpty(account.getEmail())) {
            userInFo.setEmail(account.getEmail());
        }
        return userInFo;
    }
}
