/*
 * Bridge for calls that the web page makes into the app, built on SimJsCallJavaImpl and its shared
 * activity, pay class, WebView and web-parameter fields. The login call opens the profile or the
 * login screen depending on login state. App info is returned as a JSON string, and user info as
 * an empty object. The online pay call first sends logged-out users to log in when login is
 * required, then runs the base payment handling and reads the order id from its JSON argument.
 */
package com.talvavan.appqingmingjieming.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.utils.AppUtils;
import com.talvavan.pay.model.PayParams;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.util.AppInfoUtil;
import oms.mmc.util.DebugUtil;
import oms.mmc.util.LtvUtil;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5用JS调用Java 接口
 */

public class NameWebJsCallJava extends SimJsCallJavaImpl {

    public NameWebJsCallJava() {
    }

    /**
     * Fills the inherited fields that the overrides below use; the no-argument constructor leaves
     * them unassigned here.
     */
    public NameWebJsCallJava(Activity act, Class<?> payActClass, WebView webView, WebIntentParams webParams) {
        this.activity = act;
        this.payActClass = payActClass;
        this.webView = webView;
        this.webParams = webParams;
    }

    @Override
    public void MMCGoto(String json) {
        super.MMCGoto(json);

    }

    @Override
    public void MMCLogin(String callbackEventName) {
        super.MMCLogin(callbackEventName);
        // The base handling runs first, and then the screen is chosen by the current login state.
        if (LoginMsgHandler.getInstance().isLogin()) {
            LoginMsgHandler.getInstance().getLoginActions().goProfile(activity, false);
        } else {
            LoginMsgHandler.getInstance().getLoginActions().goLogin(activity);
        }
    }

    @Override
    public JSONObject getUserJson() {
        // Always an empty object, so the page receives no user fields.
        return new JSONObject();
    }

    @Override
    public String getAppInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pluginid", BaseApplication.pluginId + "@" + activity.getPackageName());
            jsonObject.put("appname", "起名解名");
            jsonObject.put("appversion", AppInfoUtil.getVersionName(activity));

            jsonObject.put("ltvId", LtvUtil.getInstance().getLtvId(activity));
            jsonObject.put("visitorId", LtvUtil.getInstance().getVisitorId(activity));
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error returns an empty string instead of a partly filled object.
            return "";
        }
        return jsonObject.toString();
    }

    @Override
    public void MMCOnlinePay(String order_id, String jsonData) {
        //需要登录时，未登录用户先去登录
        if (AppUtils.isLoginRequired(activity) && !LoginMsgHandler.getInstance().isLogin()) {
            LoginMsgHandler.getInstance().getLoginActions().goLogin(activity);
            // Returning here skips the base payment handling entirely until the user has logged
            // in.
            return;
        }

        super.MMCOnlinePay(order_id, jsonData);
        if (DebugUtil.isDebug) {
            Toast.makeText(activity, "请求支付数据：" + order_id, Toast.LENGTH_SHORT).show();
        }
        try {

            // Despite its name, the first argument is a JSON object; for example,
            // {"order_id":"A1"} yields "A1". Invalid JSON or a missing key throws, and the catch
            // below handles it.
            JSONObject jsonObject = new JSONObject(order_id);
            order_id = jsonObject.getString("order_id");

            //支付特殊处理
            PayParams params = PayParams.genPayParams(webParams.getAppId(), order_id);
            // The user id is added only when it is not null or empty.
            if (!TextUtils.isEmpty(webParams.getUserId())) {//如果有user_id，做添加处理
                params.setUserId(webParams.getUserId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugUtil.isDebug) {
                Toast.makeText(activity, "请传递带有order_id的正确的Json", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
