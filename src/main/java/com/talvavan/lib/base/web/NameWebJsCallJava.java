/*
 * JavaScript bridge for the web pages, built on SimJsCallJavaImpl, that adds login handling and
 * supplies user and app details as JSON. The four-argument constructor fills the inherited
 * context, pay activity class, WebView and intent params that these methods and the base class
 * use. Login state and user data are read from the LoginMsgHandler singleton on every call, so
 * results follow the current session.
 */
package com.talvavan.lib.base.web;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import oms.mmc.util.LtvUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @说明: 起名特有的JsInterfaceClass
 */
public class NameWebJsCallJava extends SimJsCallJavaImpl {
    public NameWebJsCallJava() {
        super();
    }

    public NameWebJsCallJava(FragmentActivity context, Class<?> payActivity, WebView mWebView, WebIntentParams mIntentParams) {
        this.mContext = context;
        mPayActClass = payActivity;
        this.mWebView = mWebView;
        this.mIntentParams = mIntentParams;
    }

    @Override
    public void MMCLogin(String sdata) {
        // The base behavior runs first. The login screen opens only when no user is logged in.
        super.MMCLogin(sdata);
        LoginMsgHandler msgHandler = LoginMsgHandler.getMsgHandler();
        if (!msgHandler.isLogin()) {
            msgHandler.getMsgClick().goLogin(mContext);
        }
    }

    @Override
    public JSONObject getUserJson() {
        // When no user is logged in, an empty object is returned, not null.
        JSONObject obj = new JSONObject();
        LoginMsgHandler msgHandler = LoginMsgHandler.getMsgHandler();
        if (msgHandler.isLogin()) {
            TalvavanUserInFo inFo = msgHandler.getUserInFo();
            try {
                obj.put("userid", inFo.getUserId());
                // Both username and nickname carry the nickname.
                obj.put("username", inFo.getNickName());
                obj.put("nickname", inFo.getNickName());
                obj.put("birthday", inFo.getBirthday());
                obj.put("country", inFo.getArea());
                obj.put("email", inFo.getEmail());
                obj.put("avatar", inFo.getAvatar());
                obj.put("marriagestatus", inFo.getMarried());
                obj.put("mobilephone", inFo.getPhone());
                obj.put("score", inFo.getScore());
                obj.put("sex", inFo.getGender());
                obj.put("workstatus", inFo.getWorkStatus());
                obj.put("token", msgHandler.getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    @Override
    public String getAppInfo() {
        JSONObject appInfo = new JSONObject();
        try {
            // A fixed prefix joined to the app's package name.
            appInfo.put("pluginid", "1001@" + mContext.getPackageName());
            appInfo.put("appname", "起名解名");
            appInfo.put("appversion", PackageUtil.getVersionName(mContext));
            appInfo.put("ltvId", LtvUtil.getInstance().getLtvId(mContext));
            appInfo.put("visitorId", LtvUtil.getInstance().getVisitorId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns an empty string rather than partial JSON when the object cannot be built.
            return "";
        }
        return appInfo.toString();
    }
}
