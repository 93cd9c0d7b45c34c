/*
 * Holds a lazily created singleton that forwards activity results to its Facebook CallbackManager,
 * and drops the result when no manager is set.
 */
package com.velviria.talvavan.login.helper;

import android.content.Intent;

import com.facebook.CallbackManager;

/**
 * the facebook login handler.
 */
public class FacebookLoginHelper {

    private static FacebookLoginHelper instance;
    private CallbackManager callbackManager;

    public static FacebookLoginHelper getInstance() {
        if (instance == null) {
            instance = new FacebookLoginHelper();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
