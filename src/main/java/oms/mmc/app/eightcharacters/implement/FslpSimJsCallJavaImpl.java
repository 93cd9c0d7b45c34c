/*
 * Bridges JavaScript calls from a web page to the app's login state and navigation, on top of
 * SimJsCallJavaImpl. MMCLogin starts the login flow only when no user is signed in, and inside
 * WebBrowserActivity it also registers that activity's login receiver. getUserJson reports the
 * signed-in user's profile and access token. Navigation always runs the base MMCGoto first, then
 * parses the same payload and, if a callback script was given, evaluates it in the WebView.
 */
package oms.mmc.app.eightcharacters.implement;

import android.app.Activity;
import android.webkit.WebView;

import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FslpSimJsCallJavaImpl extends SimJsCallJavaImpl {

    public FslpSimJsCallJavaImpl(Activity activity, Class<?> cls, WebView webView, WebIntentParams intentParams) {
        super(activity, cls, webView, intentParams);
        // Sets mWebView here as well, because MMCGoto posts its callback script through this
        // field.
        this.mWebView = webView;
    }

    @Override
    public void MMCGoto(String data) {
        // Routes the one-argument form through the two-argument one with a null callback, so only
        // the base navigation and payload parsing run.
        MMCGoto(data, null);
    }

    @Override
    public void MMCLogin(String js) {
        final LoginMsgHandler loginManager = LoginMsgHandler.getInstance();
        // Nothing happens when a user is already logged in, and the script argument is not used in
        // either case.
        if (!loginManager.isLoggedIn()) {
            loginManager.getMsgClick().goLogin(activity);
            if (activity instanceof WebBrowserActivity) {
                ((WebBrowserActivity) activity).registerLoginReceiver();
            }
        }
    }

    @Override
    public JSONObject getUserJson() {

        JSONObject json = new JSONObject();
        LoginMsgHandler loginManager = LoginMsgHandler.getInstance();
        // When logged out the object stays empty and is returned as {}.
        if (loginManager.isLoggedIn()) {
            TalvavanUserInFo info = loginManager.getUserInfo();
            try {
                json.put("userid", info.getUserId());
                // Both username and nickname carry the nickname.
                json.put("username", info.getNickName());
                json.put("nickname", info.getNickName());
                json.put("birthday", info.getBirthday());
                json.put("country", info.getArea());
                json.put("email", info.getEmail());
                json.put("avatar", info.getAvatar());
                json.put("marriagestatus", info.getMarried());
                json.put("mobilephone", info.getPhone());
                json.put("score", info.getScore());
                json.put("sex", info.getGender());
                json.put("workstatus", info.getWorkStatus());
                json.put("token", loginManager.getAccessToken2());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public void MMCGoto(String data, String callback) {
        // Base navigation runs before any parsing, so it happens even when the payload is not
        // valid JSON.
        super.MMCGoto(data, callback);
        String msg = "tongson data:" + data;
        try {
            JSONObject jo = new JSONObject(data);
            int gotoType = jo.optInt("gotoType", -1);
            String controller = jo.optString("controller", null);
            String gotoParams = jo.optString("gotoParams");
            // gotoParams is itself a JSON string, so a payload with gotoParams "{"data":"x"}"
            // gives str "x". A missing key yields "" and an empty object.
            JSONObject params = gotoParams.isEmpty() ? new JSONObject() : new JSONObject(gotoParams);
            String str = params.optString("data", "");
            // The callback runs only after both JSON parses succeed, so a malformed payload or
            // gotoParams skips it.
            if (callback != null && !callback.isEmpty()) {
                // loadUrl is posted to the WebView's queue so that it runs on the UI thread, which
                // WebView calls require.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:" + callback);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
