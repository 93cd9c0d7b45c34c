/*
 * Handles calls from page JavaScript using SimJsCallJavaImpl. On a login request it also uses
 * LoginMsgHandler to open the profile screen for a logged-in user or the login screen otherwise.
 */
package com.talvavan.lib.base.web;

import android.app.Activity;
import android.webkit.WebView;

import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONObject;

public class WebJsBridge extends SimJsCallJavaImpl {

    /**
     * Fills the inherited fields that SimJsCallJavaImpl uses.
     */
    public WebJsBridge(Activity activity,
                       Class<?> payClass,
                       WebView webView,
                       WebIntentParams params) {
        super(activity, payClass, webView, params);
    }

    @Override
    public void MMCLogin(String callback) {
        // The base handling runs first, then the navigation, both using the activity given to the
        // constructor.
        super.MMCLogin(callback);
        if (LoginMsgHandler.getInstance().isLoggedIn()) {
            LoginMsgHandler.getInstance().getMsgClick().goProfile(this.activity, false);
        } else {
            LoginMsgHandler.getInstance().getMsgClick().goLogin(this.activity);
        }
    }

    /**
     * Returns a new empty JSON object on every call.
     */
    public JSONObject getExtraParams() {
        return new JSONObject();
    }
}
