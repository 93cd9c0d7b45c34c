/*
 * Connects web-page JavaScript calls to native behaviour for the in-app browser, extending the
 * shared SimJsCallJavaImpl bridge. Goto requests always go to the parent first; for two controller
 * values the request is also opened through MainActWebHelper, and then the page's callback runs on
 * the WebView. User-data and login requests both read the LoginMsgHandler singleton. A login
 * request coming from a WebBrowserActivity also registers that activity's login receiver.
 */
package oms.mmc.app.eightcharacters.compent;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.tools.MainActWebHelper;
import oms.mmc.util.L;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BaziSimJsCallJavaImpl extends SimJsCallJavaImpl {
    public BaziSimJsCallJavaImpl(FragmentActivity activity, Class<?> cls, WebView webView, WebIntentParams webIntentParams) {
        super(activity, cls, webView, webIntentParams);
    }

    @Override
    public void MMCGoto(String jsonParams) {
        super.MMCGoto(jsonParams);
    }

    /**
     * The parent handling always runs first, so the steps below add to it and do not replace it.
     */
    @Override
    public void MMCGoto(String jsonParams, String callback) {
        super.MMCGoto(jsonParams, callback);
        // Malformed jsonParams leaves json null, so controller becomes "" and nothing beyond the
        // parent call happens.
        JSONObject json = null;
        try {
            json = new JSONObject(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String controller = json != null ? json.optString("controller", "") : "";
        // Example: {"controller":"dade"} opens the action through MainActWebHelper. Any other
        // controller ends here, and this method never runs the callback for it.
        if ("dade".equals(controller) || "bazipaipan".equals(controller)) {
            MainActWebHelper.openWebAction3(jsonParams, mContext);
            if (callback != null && !callback.isEmpty()) {
                // The callback text is run as a javascript: URL, posted to the WebView's queue
                // rather than loaded inline.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:" + callback);
                    }
                });
            }
        }

    }

    /**
     * Returns an empty object when nobody is logged in. If a put throws, the fields added before
     * it stay and the rest are missing. The nickname fills both username and nickname.
     */
    @Override
    public JSONObject getUserJson() {
        JSONObject json = new JSONObject();
        LoginMsgHandler msgHandler = LoginMsgHandler.getInstance();
        if (msgHandler.isLogin()) {
            TalvavanUserInFo userInFo = msgHandler.getUserInFo();
            try {
                json.put("userid", userInFo.getUserId());
                json.put("username", userInFo.getNickName());
                json.put("nickname", userInFo.getNickName());
                json.put("birthday", userInFo.getBirthday());
                json.put("country", userInFo.getArea());
                json.put("email", userInFo.getEmail());
                json.put("avatar", userInFo.getAvatar());
                json.put("marriagestatus", userInFo.getMarried());
                json.put("mobilephone", userInFo.getPhone());
                json.put("score", userInFo.getScore());
                json.put("sex", userInFo.getGender());
                json.put("workstatus", userInFo.getWorkStatus());
                json.put("token", msgHandler.getToken());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public void MMCLogin(String params) {
        LoginMsgHandler msgHandler = LoginMsgHandler.getInstance();
        // Does nothing when already logged in; otherwise it starts the login flow before
        // registering the receiver.
        if (!msgHandler.isLogin()) {
            msgHandler.getMsgClick().goLogin(mContext);
            if (mContext instanceof WebBrowserActivity) {
                ((WebBrowserActivity) mContext).registerLoginReceiver();
                L.i("MMCLogin：注册广播");
            }
        }
    }
}
