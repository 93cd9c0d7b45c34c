/*
 * Answers JavaScript calls from a WebView page. postMessage reads a JSON envelope, finds a public
 * method of this class by name and argument count through reflection, and invokes it. Getters such
 * as getDeviceInfo and getUserInfo build a small JSON object. When a callback name is given, they
 * push it to the page wrapped as status and data through sendResultToJs, and they also return the
 * bare JSON string. MMCOnlineUserInfo turns couple data from the page into two client records for
 * the host's click listener. MMCOnlinePay starts payment for the page's order id and then asks
 * OrderApiFacade to create the order.
 */
package com.velviria.lib.jieyizhuanqu.Interface.jsbridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.talvavan.pay.model.PayParams;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.lib.jieyizhuanqu.bean.JieYiWebIntentParams;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.net.OrderApiFacade;
import com.velviria.lib.jieyizhuanqu.util.DateFormatUtil;

import java.lang.reflect.Method;

import oms.mmc.util.AppNameUtils;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.web.IJsCallJavaCallBack;
import oms.mmc.web.IJsCallJavaCallBackV2;

import org.json.JSONException;
import org.json.JSONObject;

public class JieYiWebJsBridge implements IJsCallJavaCallBack, IJsCallJavaCallBackV2 {
    /**
     * Context for the device id, version name, toasts and starting payment.
     */
    protected Activity activity;
    protected Class<?> targetClass;
    /**
     * Page that sendResultToJs calls back into for every getter here.
     */
    protected WebView webView;
    /**
     * Supplies the nw version that picks the callback format in sendResultToJs and the product id
     * used for payment.
     */
    protected JieYiWebIntentParams intentParams;
    /**
     * Raw string from the last MMCOnlineUserInfo call, overwritten on each call even when empty or
     * not valid JSON.
     */
    private String userInfoJson;

    public JieYiWebJsBridge(Activity activity, Class<?> targetClass, WebView webView, JieYiWebIntentParams intentParams) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.webView = webView;
        this.intentParams = intentParams;
    }

    /********************************* JS调用获取数据方法 *************************************************************************/

    @Override
    public void postMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when methodName is missing, so such a message falls to the catch
            // and nothing is invoked.
            final String methodName = jsonObject.getString("methodName");
            // optString yields an empty string for a missing key, so an absent params or
            // callBackID counts as not supplied.
            final String params = jsonObject.optString("params");
            final String cb = jsonObject.optString("callBackID");
            // A params value of exactly "{}" is treated as absent; with callBackID "cb1" and
            // methodName getDeviceInfo, this ends up calling getDeviceInfo("cb1").
            boolean isHaveParams = !TextUtils.isEmpty(params) && !"{}".equals(params);
            boolean isHaveCallback = !TextUtils.isEmpty(cb);

            // The overload is chosen by argument count: params and callback give (String, String),
            // exactly one of them gives (String), and neither gives (). A callback alone therefore
            // lands in the single-String overload, so for MMCShare it would arrive as params.
            // getMethod sees only public methods, so any other name throws NoSuchMethodException.
            Method method;
            if (isHaveParams) {
                if (isHaveCallback) {
                    method = this.getClass().getMethod(methodName, String.class, String.class);
                } else {
                    method = this.getClass().getMethod(methodName, String.class);
                }
            } else {
                if (isHaveCallback) {
                    method = this.getClass().getMethod(methodName, String.class);
                } else {
                    method = this.getClass().getMethod(methodName);
                }
            }

            if (method != null) {
                method.setAccessible(true);
                // Arguments are passed in the same combinations used for the lookup above, with
                // params before callback.
                if (isHaveParams) {
                    if (!isHaveCallback) {
                        //params
                        method.invoke(this, params);
                    } else {
                        //params,cb
                        method.invoke(this, params, cb);
                    }
                } else {
                    if (!isHaveCallback) {
                        //no param
                        method.invoke(this);
                    } else {
                        //cb
                        method.invoke(this, cb);
                    }
                }
            }
        } catch (Exception e) {
            // Bad JSON, an unknown method, or an exception thrown inside the invoked method is
            // only printed; the page receives no reply.
            e.printStackTrace();
        }
    }

    /**************************** JS调用Android方法 *********************************/
    @Override
    public JSONObject getUserJson() {
        // Same JSON as getUserInfo, but returned directly without any call back into the page.
        return buildLocalUserInfoJson();
    }

    @Override
    public void MMCLogout() {
    }

    @Override
    public void MMCLogin() {
        MMCLogin(null);
    }

    @Override
    public void MMCLogin(String callback) {
    }

    @Override
    public void MMCShare(String params) {
        MMCShare(params, null);
    }

    @Override
    public void MMCShare(String params, String callback) {
    }

    @Override
    public void MMCOpenWindow(String params) {
        MMCOpenWindow(params, null);
    }

    @Override
    public void MMCOpenWindow(String params, String callback) {
    }

    @Override
    public void MMCCloseWindow() {
        MMCCloseWindow(null);
    }

    @Override
    public void MMCCloseWindow(String params) {
    }

    @Override
    public void MMCGoto(String params) {
        MMCGoto(params, null);
    }

    @Override
    public void MMCGoto(String params, final String callback) {
    }

    @Override
    public String getDeviceInfo() {
        // A null callback makes sendResultToJs skip loadUrl, so this form only returns the JSON
        // string.
        return getDeviceInfo(null);
    }

    @Override
    public String getDeviceInfo(String callback) {
        JSONObject object = buildDeviceInfoJson();
        // Status is always 1 here; the page receives the object wrapped as status and data, while
        // the caller gets the bare object.
        sendResultToJs(webView, callback, 1, object, intentParams.getNwVersion());
        return object.toString();
    }

    public JSONObject buildDeviceInfoJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("udid", DeviceUtils.getUniqueId(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String getLastUserInfoFromApp() {
        return getLastUserInfoFromApp(null);
    }

    @Override
    public String getLastUserInfoFromApp(String callback) {
        JSONObject object = buildLocalUserInfoJson();
        sendResultToJs(webView, callback, 1, object, intentParams.getNwVersion());
        return object.toString();
    }

    public JSONObject buildLocalUserInfoJson() {
        // Reads the host's client through JieYiManager on every call, so the result follows
        // whatever the host currently returns.
        JieYiClientData clientInfo = JieYiManager.getInstance().getCallModel().getClientInfo();

        JSONObject object = new JSONObject();
        try {
            // A null or empty name becomes "", so the name key is always present.
            object.put("name", TextUtils.isEmpty(clientInfo.getName()) ? "" : clientInfo.getName());
            object.put("birthday", DateFormatUtil.toDashedTime(clientInfo.getBirthday()));
            object.put("sex", clientInfo.getGender());
            // isUnHour is sent as booleanToInt of getIsExactHour, while MMCOnlineUserInfo reads
            // incoming isUnHour through isZero; a change to one side needs a matching change to
            // the other.
            object.put("isUnHour", JieYiUtils.FlagConverter.booleanToInt(clientInfo.getIsExactHour()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JieYiUtils.formatMessage("js:拿本地用户信息：  " + object.toString());
        return object;
    }

    @Override
    public String MMCGetCommonParams() {
        return MMCGetCommonParams(null);
    }

    @Override
    public String MMCGetCommonParams(String callback) {
        JSONObject object = buildCommonParamsJson();
        sendResultToJs(webView, callback, 1, object, intentParams.getNwVersion());
        return object.toString();
    }

    /**
     * Produces the same single appversion entry as buildAppVersionJson, so MMCGetCommonParams and
     * getAppInfo return equal JSON.
     */
    public JSONObject buildCommonParamsJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("appversion", AppNameUtils.getVersionName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Public, so postMessage can reach it by name when neither params nor callBackID is sent.
     */
    public String getUserInfo() {
        return getUserInfo(null);
    }

    @Override
    public String getUserInfo(String callback) {
        JSONObject object = buildLocalUserInfoJson();
        sendResultToJs(webView, callback, 1, object, intentParams.getNwVersion());
        return object.toString();
    }

    @Override
    public void MMCLocalNotification(String params) {
        MMCLocalNotification(params, null);
    }

    @Override
    public void MMCLocalNotification(String params, String callback) {
    }

    @Override
    public void MMCRegist() {
        MMCRegist(null);
    }

    @Override
    public void MMCRegist(String callback) {
    }

    @Override
    public void MMCOnlineUserInfo(String params) {
        MMCOnlineUserInfo(params, null);
    }

    @Override
    public void MMCOnlineUserInfo(String params, String callback) {
        // The raw string is kept before parsing, even if it later turns out unusable.
        this.userInfoJson = params;
        JieYiUtils.formatMessage("js:下发用户信息：  " + params);

        if (!TextUtils.isEmpty(userInfoJson)) {
            try {
                JSONObject jsonObject = new JSONObject(userInfoJson);
                // optString also converts a numeric userType, so both 1 and "1" match below; any
                // other value only leaves userInfoJson updated.
                String userType = jsonObject.optString("userType");

                if ("1".equals(userType)) {
                    String maleName = jsonObject.optString("maleName");
                    // optInt returns 0 for a missing or non-numeric flag, so an absent
                    // maleIsUnHour is passed on as isZero(0); the same holds for the female flag.
                    int maleIsUnHour = jsonObject.optInt("maleIsUnHour");
                    String maleBirthday = jsonObject.optString("maleBirthday");

                    String femaleName = jsonObject.optString("femaleName");
                    int femaleIsUnHour = jsonObject.optInt("femaleIsUnHour");
                    String femaleBirthday = jsonObject.optString("femaleBirthday");

                    // The male record gets 1 and the female record gets 0 as the second
                    // constructor argument, and saveTwoClient receives them male first, female
                    // second.
                    JieYiClientData maleClientInfo = new JieYiClientData(maleName, 1, DateFormatUtil.formatMillisCompact(maleBirthday), JieYiUtils.FlagConverter.isZero(maleIsUnHour), false);
                    JieYiClientData femaleClientInfo = new JieYiClientData(femaleName, 0, DateFormatUtil.formatMillisCompact(femaleBirthday), JieYiUtils.FlagConverter.isZero(femaleIsUnHour), false);
                    JieYiManager.getInstance().getClickListener().saveTwoClient(maleClientInfo, femaleClientInfo);
                }
            } catch (Exception e) {
                // Malformed JSON or an exception from the host listener is only printed.
                e.printStackTrace();
            }

        }
    }

    @Override
    public String MMCOnlineGetUserInfo(String params) {
        return MMCOnlineGetUserInfo(params, null);
    }

    @Override
    public String MMCOnlineGetUserInfo(String params, String callback) {
        // Always returns "{}", whatever params or callback are given.
        JSONObject object = new JSONObject();
        return object.toString();
    }

    @Override
    public void MMCOnlinePay(String params) {
        MMCOnlinePay(params, null);
    }

    @Override
    public void MMCOnlinePay(String params, final String callback) {
        // Debug builds log and toast the raw request before parsing.
        if (LogUtil.DEBUG) {
            JieYiUtils.formatMessage(params);
            Toast.makeText(activity, "请求支付数据：" + params, Toast.LENGTH_SHORT).show();
        }
        try {
            JSONObject object = new JSONObject(params);

            // getString throws when order_id is missing, which jumps to the catch and skips both
            // payment and order creation.
            String orderId = object.getString("order_id");

            // The product id comes from the intent parameters, not from the page; only the order
            // id is taken from params.
            PayParams payParams = PayParams.genPayParams(intentParams.getProductId(), orderId);
            final String userId = JieYiManager.getInstance().getCallModel().getUseId();

            // The user id is attached only when the host returns a non-empty one.
            if (!TextUtils.isEmpty(userId)) {
                payParams.setUserId(userId);
            }

            PayParams.startPay(activity, payParams);

            // Runs after startPay returns, so if startPay throws, no create-order request is sent.
            OrderApiFacade.getInstance().requestCreateOrder(orderId);
        } catch (Exception e) {
            e.printStackTrace();
            if (LogUtil.DEBUG) {
                Toast.makeText(activity, "请传递带有order_id和pay_point的正确的Json", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void MMCComment() {
        MMCComment(null);
    }

    @Override
    public void MMCComment(String callback) {
    }

    @Override
    public void MMCDailySign(String params) {
        MMCDailySign(params, null);
    }

    @Override
    public void MMCDailySign(String params, String callback) {
    }

    @Override
    public String getAppInfo() {
        return getAppInfo(null);
    }

    @Override
    public String getAppInfo(String callback) {

        // Same content as MMCGetCommonParams, sent with status 1 when a callback is given.
        JSONObject object = buildAppVersionJson();
        sendResultToJs(webView, callback, 1, object, intentParams.getNwVersion());
        return object.toString();
    }

    public JSONObject buildAppVersionJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("appversion", AppNameUtils.getVersionName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /********************************** 兼容H5参数返回格式方法 ************************************************************/
    public static void sendResultToJs(WebView webView, String callback, int status, JSONObject data, String nw) {
        // Wraps the result as status plus data; for example, status 1 and {"appversion":"x"} give
        // {"status":1,"data":{"appversion":"x"}}.
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a callback name nothing is sent to the page, though callers still return their
        // JSON.
        if (!TextUtils.isEmpty(callback)) {
            // 转义后放入JS单引号字符串中
            String json = object.toString().replace("\\", "\\\\").replace("'", "\\'");
            // The default form calls the callback as a global function, for example
            // javascript:cb1('{"status":1,...}').
            String url = "javascript:" + callback + "('" + json + "')";
            // A non-empty nw version switches to MMCWKEventWeb.callJsFunc, passing the callback
            // name and the escaped JSON as two quoted strings.
            if (!TextUtils.isEmpty(nw)) {
                url = String.format("javascript:MMCWKEventWeb.callJsFunc('%s', '%s');", callback, json);
            }
            webView.loadUrl(url);
        }
    }
}
