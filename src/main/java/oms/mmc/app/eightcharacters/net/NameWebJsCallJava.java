/*
 * Handles JavaScript calls from the naming web pages: login, online payment requests, user data
 * and app info. The four-argument constructor sets the inherited activity, pay class, WebView and
 * intent parameters directly, while the no-argument one leaves them unset. Methods that use
 * activity or mIntentParams therefore need the four-argument constructor. Each override except
 * getUserJson and getAppInfo calls the base implementation first and then adds its own step.
 */
package oms.mmc.app.eightcharacters.net;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.pay.model.PayParams;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.util.AppInfoUtil;
import oms.mmc.util.DebugUtil;
import oms.mmc.util.LtvUtil;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class NameWebJsCallJava extends SimJsCallJavaImpl {

    public NameWebJsCallJava() {
    }

    public NameWebJsCallJava(Activity activity, Class<?> cls, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.mPayActClass = cls;
        this.mWebView = webView;
        this.mIntentParams = intentParams;
    }

    @Override
    public void MMCGoto(String data) {
        super.MMCGoto(data);
    }

    @Override
    public void MMCLogin(String js) {
        super.MMCLogin(js);
        // Opens login after the base handling, whatever the current login state.
        LoginMsgHandler.getInstance().getMsgClick().goLogin(activity);
    }

    @Override
    public void MMCOnlinePay(String data, String js) {
        super.MMCOnlinePay(data, js);
        if (DebugUtil.isDebug) {
            // The raw payload is shown only when DebugUtil.isDebug is set.
            Toast.makeText(activity, "请求支付数据：" + data, Toast.LENGTH_SHORT).show();
        }
        try {
            // Invalid JSON and a missing order_id both end in the catch below; for example, {}
            // throws on getString.
            JSONObject json = new JSONObject(data);
            // 封装支付信息
            String payCode = json.getString("order_id");
            // Pay params pair the app id from the intent parameters with the order id. The user id
            // is attached only when it is non-empty.
            PayParams mParams = PayParams.genPayParams(mIntentParams.getAppId(), payCode);
            if (!TextUtils.isEmpty(mIntentParams.getUserId())) {
                mParams.setUserId(mIntentParams.getUserId());
            }

        } catch (Exception e) {
            // Any failure, including a null mIntentParams, is caught here and reported to the user
            // only in debug builds.
            e.printStackTrace();
            if (DebugUtil.isDebug) {
                Toast.makeText(activity, "请传递带有order_id的正确的Json", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public JSONObject getUserJson() {
        // Always returns an empty object, whatever the login state.
        JSONObject json = new JSONObject();
        return json;
    }

    @Override
    public String getAppInfo() {
        JSONObject jo = new JSONObject();
        try {
            // pluginid has the form "<pluginId>@<package name>".
            jo.put("pluginid", BaseApplication.pluginId + "@" + activity.getPackageName());
            jo.put("appname", "起名解名");
            jo.put("appversion", AppInfoUtil.getVersionName(activity));
            jo.put("ltvId", LtvUtil.getInstance().getLtvId(activity));
            jo.put("visitorId", LtvUtil.getInstance().getVisitorId(activity));
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure the page receives an empty string rather than JSON.
            return "";
        }
        return jo.toString();
    }
}
