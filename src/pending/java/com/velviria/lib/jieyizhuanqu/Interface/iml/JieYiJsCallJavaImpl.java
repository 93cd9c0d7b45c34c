/*
 * Bridge that takes JSON messages from the web page's script and uses reflection to call the
 * public method named in each message, such as the MMC-prefixed handlers and the info getters.
 * Each short overload passes null as the callback id to its fuller overload. The info getters
 * build a small JSON object, post it back to the page through callJs when a callback id is
 * present, and also return it. User data pushed by the page is kept in userInfoJson, which
 * getTextPeople later turns into an array of people. A pay request starts payment and reports the
 * order id.
 */
package com.velviria.lib.jieyizhuanqu.Interface.iml;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.talvavan.pay.model.PayParams;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.lib.jieyizhuanqu.bean.JieYiWebIntentParams;
import com.velviria.lib.jieyizhuanqu.core.JieYiManager;
import com.velviria.lib.jieyizhuanqu.core.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.date.BirthdayUtils;
import com.velviria.lib.jieyizhuanqu.order.OrderManager;

import java.lang.reflect.Method;

import oms.mmc.util.AppInfoUtil;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtil;
import oms.mmc.web.IJsCallJavaCallBack;
import oms.mmc.web.IJsCallJavaCallBackV2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Js调用Java方法的实现类
 * <p>
 * 调用顺序， postMessage->反射实现MMC系列方法->实现系列方法执行
 */
public class JieYiJsCallJavaImpl implements IJsCallJavaCallBack, IJsCallJavaCallBackV2 {
    //Activity
    protected Activity activity;
    //Web视图
    protected WebView webView;
    /**
     * Supplies the product id for payments and the getNwVersion value, which callJs uses to choose
     * how it calls the page.
     */
    protected JieYiWebIntentParams intentParams;

    /**
     * 构造方法
     */
    public JieYiJsCallJavaImpl(Activity activity, Class<?> cls, WebView webView, JieYiWebIntentParams intentParams) {
        this.activity = activity;
        this.webView = webView;
        this.intentParams = intentParams;
    }

    /**
     * 调用JS方法
     */
    public static void callJs(WebView webView, String func, int status, JSONObject data, String yhResultPageVersion) {
        // Wraps the payload as {status, data}. Example: status 1 and {"appversion":"2.0"} become
        // {"status":1,"data":{"appversion":"2.0"}}.
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null or empty callback name sends nothing, so a getter called without a callback id
        // only returns its result.
        if (!TextUtils.isEmpty(func)) {
            // 转义后放入单引号的JS字符串中
            String payload = escapeJsString(result.toString());
            String funcName = escapeJsString(func);
            // A non-empty version routes the call through the page's MMCWKEventWeb.callJsFunc.
            // Otherwise an inline script walks the dotted name down from window and calls the
            // result only if it is a function.
            if (!TextUtils.isEmpty(yhResultPageVersion)) {
                webView.loadUrl("javascript:MMCWKEventWeb.callJsFunc('" + funcName + "', '" + payload + "');");
            } else {
                // Example: for 'a.b', o becomes window.a and f becomes window.a.b, so f is called
                // with this set to window.a. A missing segment stops the walk, and then nothing is
                // called.
                webView.loadUrl("javascript:(function(n,d){var o=window,f=window,p=n.split('.');"
                        + "for(var i=0;i<p.length&&f!=null;i++){o=f;f=f[p[i]];}"
                        + "if(typeof f==='function'){f.call(o,d);}})('" + funcName + "','" + payload + "')");
            }
        }

    }

    /**
     * Escapes the characters that would end or break a single-quoted JavaScript string literal,
     * including the Unicode line and paragraph separators, which count as line terminators in
     * JavaScript source. Example: it's becomes it\'s.
     */
    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\x25"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void postMessage(String message) {
        try {
            JSONObject object = new JSONObject(message);
            String methodName = object.getString("methodName");
            String params = object.optString("params");
            String callBackID = object.optString("callBackID");
            // An empty params string or "{}" counts as no params. The two flags pick one of four
            // signatures: (params, callback), (params), (callback) or none. With only a callback,
            // the single String argument is the callback id.
            boolean haveParams = !TextUtils.isEmpty(params) && !"{}".equals(params);
            boolean haveCallBack = !TextUtils.isEmpty(callBackID);
            Method method = null;
            if (haveParams) {
                if (haveCallBack) {
                    // getMethod finds only public methods, inherited ones included; an unknown
                    // name or argument count throws NoSuchMethodException, which the catch below
                    // handles. Example: {"methodName":"getAppInfo","callBackID":"cb1"} calls
                    // getAppInfo("cb1").
                    method = getClass().getMethod(methodName, String.class, String.class);
                } else {
                    method = getClass().getMethod(methodName, String.class);
                }
            } else {
                if (haveCallBack) {
                    method = getClass().getMethod(methodName, String.class);
                } else {
                    method = getClass().getMethod(methodName);
                }
            }

            if (method != null) {
                method.setAccessible(true);
                if (haveParams) {
                    if (haveCallBack) {
                        method.invoke(this, params, callBackID);
                    } else {
                        method.invoke(this, params);
                    }
                } else {
                    if (haveCallBack) {
                        method.invoke(this, callBackID);
                    } else {
                        // A null argument array makes this a call with no arguments.
                        method.invoke(this, (Object[]) null);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure to parse, look up or invoke is only printed, and the page gets no reply.
            e.printStackTrace();
        }
    }

    @Override
    public void MMCLogin() {
        // Every short MMC overload in this class forwards its argument, if it has one, to the
        // fuller overload with a null callback id.
        MMCLogin(null);
    }

    @Override
    public void MMCLogin(String callBackID) {

    }

    @Override
    public void MMCRegist() {
        MMCRegist(null);
    }

    @Override
    public void MMCRegist(String callBackID) {

    }

    @Override
    public void MMCShare(String params) {
        MMCShare(params, null);
    }

    @Override
    public void MMCShare(String params, String callBackID) {

    }


    @Override
    public void MMCGoto(String params) {
        MMCGoto(params, null);
    }

    @Override
    public void MMCGoto(String params, String callbackID) {

    }

    @Override
    public String MMCOnlineGetUserInfo(String params) {
        return MMCOnlineGetUserInfo(params, null);
    }

    @Override
    public String MMCOnlineGetUserInfo(String params, String callbackID) {
        // 如果还是需要使用，请使用 getUserInfo
        return (new JSONObject()).toString();
    }

    @Override
    public void MMCCloseWindow() {
        MMCCloseWindow(null);
    }

    @Override
    public void MMCCloseWindow(String callbackID) {

    }

    @Override
    public void MMCOpenWindow(String params) {
        MMCOpenWindow(params, null);
    }

    @Override
    public void MMCOpenWindow(String params, String callbackID) {
    }

    @Override
    public String MMCGetCommonParams() {
        return MMCGetCommonParams(null);
    }

    @Override
    public String MMCGetCommonParams(String callBackID) {
        // The same JSON is both posted to the callback and returned, so a caller that waits for
        // the return value and a caller that uses a callback both get it.
        JSONObject result = getCommonJson();
        // Status 1 is posted with every getter result in this class.
        callJs(webView, callBackID, 1, result, intentParams.getNwVersion());
        return result.toString();
    }

    @Override
    public void MMCDailySign(String loginCallBackId) {
        MMCDailySign(loginCallBackId,null);
    }

    @Override
    public void MMCDailySign(String params, String callbackID) {
    }

    @Override
    public void MMCOnlinePay(String params) {
        MMCOnlinePay(params,null);
    }

    @Override
    public void MMCOnlinePay(String params, String callbackID) {

        // Debug builds log the raw request and show it in a toast before it is parsed.
        if(DebugConfig.isDebug){
            JieYiUtils.log(params);
            String txt = "请求支付数据：" + params;
            Toast.makeText(activity,txt,Toast.LENGTH_SHORT).show();
        }

        try {
            JSONObject jsonObject = new JSONObject(params);
            // order_id is required: getString throws when the key is absent, which lands in the
            // catch before payment starts.
            String order_id = jsonObject.getString("order_id");
            PayParams payParams = PayParams.genPayParams(intentParams.getProductId(), order_id);
            // A user id is attached only when the data provider returns a non-empty one.
            String useId = JieYiManager.getInstance().getDataProvider().getUseId();
            if(!TextUtils.isEmpty(useId)){
                payParams.setUserId(useId);
            }
            //调起支付
            PayParams.startPay(activity,payParams);
            //上报订单号
            OrderManager.getInstance().requestCreateOrder(order_id);
        } catch (Exception e) {
            e.printStackTrace();
            if(DebugConfig.isDebug){
                String txt = "请传递带有order_id和pay_point的正确的Json";
                Toast.makeText(activity,txt,Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void MMCLocalNotification(String params) {
        MMCLocalNotification(params, null);
    }

    @Override
    public void MMCLocalNotification(String params, String callbackID) {

    }

    @Override
    public void MMCComment() {
        MMCComment(null);
    }

    @Override
    public void MMCComment(String callbackID) {

    }

    @Override
    public void MMCOnlineUserInfo(String params) {
        MMCOnlineUserInfo(params,null);
    }

    @Override
    public void MMCOnlineUserInfo(String userInfo, String callbackID) {
        // The value is stored before the emptiness check, so an empty push also clears the data
        // that getTextPeople reads.
        userInfoJson = userInfo;
        JieYiUtils.log("js:下发用户信息：  " + userInfo);

        if (TextUtils.isEmpty(userInfoJson)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(userInfoJson);
            String userType = json.optString("userType");
            // Only userType "1" saves a male and female client pair; a "0" push is kept only in
            // userInfoJson. The isUnHour values default to 0 when missing.
            if ("1".equals(userType)) {//合盘
                String maleName = json.optString("maleName");
                int maleIsUnHour = json.optInt("maleIsUnHour");
                String maleBirthday = json.optString("maleBirthday");
                String femaleName = json.optString("femaleName");
                int femaleIsUnHour = json.optInt("femaleIsUnHour");
                String femaleBirthday = json.optString("femaleBirthday");

                // Gender is 1 for the male record and 0 for the female one, the same values that
                // getTextPeople writes.
                JieYiClientData male = new JieYiClientData(maleName, 1, BirthdayUtils.parse( maleBirthday), JieYiUtils.HourUtils.fromUnHour(maleIsUnHour), false);
                JieYiClientData female = new JieYiClientData(femaleName, 0, BirthdayUtils.parse( femaleBirthday), JieYiUtils.HourUtils.fromUnHour(femaleIsUnHour), false);
                JieYiManager.getInstance().getClientStorage().saveTwoClient(male, female);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAppInfo() {
        return getAppInfo(null);
    }

    @Override
    public String getAppInfo(String callbackID) {
        JSONObject result = getAppJson();
        callJs(webView, callbackID, 1, result, intentParams.getNwVersion());
        return result.toString();
    }

    @Override
    public String getDeviceInfo() {
        return getDeviceInfo(null);
    }

    @Override
    public String getDeviceInfo(String callbackID) {
        JSONObject result = getDeviceJson();
        callJs(webView, callbackID, 1, result, intentParams.getNwVersion());
        return result.toString();
    }

    @Override
    public String getUserInfo() {
        return getUserInfo(null);
    }

    @Override
    public String getUserInfo(String callbackID) {
        JSONObject result = getUserJson();
        callJs(webView, callbackID, 1, result, intentParams.getNwVersion());
        return result.toString();
    }

    @Override
    public String getLastUserInfoFromApp() {
        return getLastUserInfoFromApp(null);
    }

    @Override
    public String getLastUserInfoFromApp(String callbackID) {
        // Returns the same local user JSON as getUserInfo.
        JSONObject result = getUserJson();
        callJs(webView, callbackID, 1, result, intentParams.getNwVersion());
        return result.toString();
    }

    /**
     * 获取 App 信息
     * <pre>
     * {
     * "appversion": "1.0.1"
     * }
     * </pre>
     */
    public JSONObject getAppJson() {
        String appversion = AppInfoUtil.getVersionName(activity);
        JSONObject object = new JSONObject();
        try {
            object.put("appversion", appversion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 通用参数
     * <pre>
     * {
     * "appversion": "appversion"
     * }
     * </pre>
     */
    public JSONObject getCommonJson() {
        // Same content as getAppJson: only the app version name.
        String appversion = AppInfoUtil.getVersionName(activity);
        JSONObject object = new JSONObject();
        try {
            object.put("appversion", appversion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * udid
     * <pre>
     * {
     * "udid": "xxxxxx"
     * }
     * </pre>
     */
    public JSONObject getDeviceJson() {
        String udid = DeviceUtil.getUdid(activity);
        JSONObject object = new JSONObject();
        try {
            object.put("udid", udid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Last user JSON pushed by the page; MMCOnlineUserInfo writes it and getTextPeople reads it.
     */
    private String userInfoJson;

    /**
     * 本地用户信息，包含 name、birthday、sex、isUnHour
     */
    public JSONObject getUserJson() {
        // Reads the locally stored client, not the data the page pushed. The birthday is formatted
        // by BirthdayUtils, and the exact-hour flag is turned back into the isUnHour form.
        JieYiClientData clientData = JieYiManager.getInstance().getDataProvider().getClientInfo();
        JSONObject object = new JSONObject();
        try {
            // A null or empty name is written as an empty string.
            object.put("name", TextUtils.isEmpty(clientData.getName()) ? "" : clientData.getName());
            object.put("birthday", BirthdayUtils.format(clientData.getBirthday()));
            object.put("sex", clientData.getGender());
            object.put("isUnHour", JieYiUtils.HourUtils.toUnHour(clientData.getIsExactHour()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JieYiUtils.log("js:拿本地用户信息：  " + object.toString());
        return object;
    }

    /**
     * Rebuilds people from the last page push: userType "0" gives one entry, "1" gives the male
     * entry and then the female one, and any other type or no push gives an empty array. Malformed
     * JSON throws to the caller.
     */
    public JSONArray getTextPeople() throws Exception {
        JSONArray people = new JSONArray();
        if (TextUtils.isEmpty(userInfoJson)) {
            return people;
        }
        JSONObject jsonObject = new JSONObject(userInfoJson);
        String userType = jsonObject.optString("userType");
        if ("0".equals(userType)) {//单测
            String name = jsonObject.optString("name");
            String isUnHour = jsonObject.optString("isUnHour");
            String birthday = jsonObject.optString("birthday");
            String sex = jsonObject.optString("gender");
            JSONObject object1 = new JSONObject();
            object1.put("name", name);
            object1.put("gender", sex);
            object1.put("birthday", birthday);
            // has_hour is the inverse of isUnHour: "1" gives "0", and any other value, including a
            // missing key, gives "1".
            object1.put("has_hour", "1".equals(isUnHour) ? "0" : "1");
            // The lunar and single flags are fixed at 0 for every entry.
            object1.put("is_lunar", 0);
            object1.put("is_single", 0);

            people.put(object1);
        } else if ("1".equals(userType)) {//合盘
            String maleName = jsonObject.optString("maleName");
            // These keys are read as strings here but as ints in MMCOnlineUserInfo. optString
            // turns a numeric 1 into "1", so the comparison still matches.
            String maleIsUnHour = jsonObject.optString("maleIsUnHour");
            String maleBirthday = jsonObject.optString("maleBirthday");
            String femaleName = jsonObject.optString("femaleName");
            String femaleIsUnHour = jsonObject.optString("femaleIsUnHour");
            String femaleBirthday = jsonObject.optString("femaleBirthday");

            JSONObject object1 = new JSONObject();
            JSONObject object2 = new JSONObject();

            object1.put("name", maleName);
            // Gender is written as a number here, while the single-person entry copies the string
            // value taken from the push.
            object1.put("gender", 1);
            object1.put("birthday", maleBirthday);
            object1.put("has_hour", "1".equals(maleIsUnHour) ? "0" : "1");
            object1.put("is_lunar", 0);
            object1.put("is_single", 0);

            object2.put("name", femaleName);
            object2.put("gender", 0);
            object2.put("birthday", femaleBirthday);
            object2.put("has_hour", "1".equals(femaleIsUnHour) ? "0" : "1");
            object2.put("is_lunar", 0);
            object2.put("is_single", 0);

            people.put(object1);
            people.put(object2);
        }
        return people;
    }

}
