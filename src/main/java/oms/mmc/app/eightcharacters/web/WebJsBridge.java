/*
 * Extends the base JavaScript bridge for the app's WebView. Navigation messages are passed to the
 * base handler, and then an optional JavaScript callback is run in the page. User-info requests
 * return a JSON object built from the current login state.
 */
package oms.mmc.app.eightcharacters.web;

import android.app.Activity;
import android.webkit.WebView;

import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import oms.mmc.web.BaseJsBridge;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsBridge extends BaseJsBridge {

    public WebJsBridge(Activity aty, Class<?> payiClazz, WebView webview, WebIntentParams intentParams) {
        super(aty, payiClazz, webview, intentParams);
        this.webView = webview;
    }

    /**
     * Delegates with a null callback, so no JavaScript is run in the page afterwards.
     */
    @Override
    public void MMCGoto(String message) {
        MMCGoto(message, null);
    }

    @Override
    public void MMCGoto(String message, String jsFunc) {
        // The base implementation runs first with the same arguments.
        super.MMCGoto(message, jsFunc);
        String log = "jdoe data:" + message;
        try {
            // A malformed message throws JSONException, which is caught below, and the callback is
            // then skipped. A missing gotoParams yields an empty string, which fails to parse the
            // same way.
            JSONObject json = new JSONObject(message);
            int type = json.optInt("gotoType", -1);
            String controller = json.optString("controller", null);
            String params = json.optString("gotoParams");
            JSONObject gotoParams = new JSONObject(params);


            String data = gotoParams.optString("data", "");

            if (jsFunc != null && !jsFunc.isEmpty()) {
                // loadUrl is posted to the WebView so it runs on the thread that owns the view,
                // because JavaScript interface calls arrive on a different thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + jsFunc);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getUserInfo() {
        JSONObject object = new JSONObject();
        LoginMsgHandler handler = LoginMsgHandler.getInstance();
        // When no one is logged in, the returned object is empty.
        if (handler.isLoggedIn()) {
            TalvavanUserInFo userInFo = handler.getUserInfo();
            try {
                object.put("userid", userInFo.getUserId());
                object.put("username", userInFo.getNickName());
                object.put("nickname", userInFo.getNickName());
                object.put("birthday", userInFo.getBirthday());
                object.put("country", userInFo.getArea());
                object.put("email", userInFo.getEmail());
                object.put("avatar", userInFo.getAvatar());
                object.put("marriagestatus", userInFo.getMarried());
                object.put("mobilephone", userInFo.getPhone());
                object.put("score", userInFo.getScore());
                object.put("sex", userInFo.getGender());
                object.put("workstatus", userInFo.getWorkStatus());

                // If any put throws, the remaining fields are skipped and a partly filled object
                // is returned.
                object.put("token", handler.getAccessToken2());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return object;
    }

}
