/*
 * Implements both bridge interfaces in one object, so a single instance can back both
 * MMCJsCallJava and MMCJsCallJavaV2. Info calls build JSON from the device, the package and the
 * WebIntentParams. Callback-style calls wrap that JSON in an envelope, post it to the page as a
 * javascript: URL and also return the raw JSON. Actions parse the page's JSON and open a browser,
 * a share sheet or the payment Activity. The fields must first be set by the four-argument
 * constructor or by setData.
 */
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayActivity;
import com.talvavan.pay.model.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.DeviceIDUtil;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.NetworkUtil;
import oms.mmc.util.PackageUtil;

/**
 * 网页调用 App 的默认实现：设备、应用与用户信息，打开链接、分享、支付界面；
 * 结果以 callback('{"status":..,"data":..}') 的形式交回网页。登录等由子类实现。
 */
public class SimJsCallJavaImpl implements IJsCallJavaCallBack, IJsCallJavaCallBackV2 {

    /**
     * Used as the Context for device, package and channel lookups and for starting Activities;
     * only MMCShare and MMCOnlinePay check it for null.
     */
    protected Activity activity;
    protected FragmentActivity mContext;
    protected Class<?> mPayActClass;
    protected WebView mWebView;
    /**
     * Never null after the four-argument constructor or setData, because a missing argument is
     * replaced with an empty WebIntentParams.
     */
    protected WebIntentParams mIntentParams;

    /**
     * Leaves every field null, so setData must be called before any method that reads activity or
     * mIntentParams.
     */
    public SimJsCallJavaImpl() {
    }

    public SimJsCallJavaImpl(Activity activity, Class<?> payActClass, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.mContext = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        this.mPayActClass = payActClass;
        this.mWebView = webView;
        this.mIntentParams = intentParams == null ? new WebIntentParams() : intentParams;
    }

    /**
     * Repeats the constructor's assignments, so an instance can be created empty and bound later,
     * or bound again.
     */
    public void setData(Activity activity, Class<?> payActClass, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.mContext = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        this.mPayActClass = payActClass;
        this.mWebView = webView;
        this.mIntentParams = intentParams == null ? new WebIntentParams() : intentParams;
    }

    // ---- 回调网页 ----

    public void callJs(WebView webView, String callback, int status, JSONObject data, String version) {
        callJs(webView, callback, status, (Object) data, version);
    }

    public void callJs(WebView webView, String callback, int status, String data, String version) {
        callJs(webView, callback, status, (Object) data, version);
    }

    /**
     * Wraps data as status, data and version; for example, status 1, data {"a":1} and version "2"
     * give {"status":1,"data":{"a":1},"version":"2"}.
     */
    public void callJs(WebView webView, String callback, int status, Object data, String version) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            // Null data becomes an empty object, so the page still finds a data field.
            result.put("data", data == null ? new JSONObject() : data);
            result.put("version", version);
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
        loadCallback(webView, callback, result.toString());
    }

    /**
     * Sends data as it is, without the status/data/version envelope; null data becomes {}.
     */
    public void callJs(WebView webView, String callback, JSONObject data, String version) {
        loadCallback(webView, callback, (data == null ? new JSONObject() : data).toString());
    }

    private void loadCallback(final WebView webView, String callback, String json) {
        // Nothing is sent unless there is both a WebView and a callback name.
        if (webView == null || TextUtils.isEmpty(callback)) {
            return;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; {"t":"it's"} with callback cb becomes
        // javascript:cb('{"t":"it\'s"}').
        final String script = "javascript:" + callback + "('" + json.replace("\\", "\\\\").replace("'", "\\'") + "')";
        // Bridge calls arrive on a WebView background thread, and loadUrl must run on the
        // WebView's UI thread, so the script is posted.
        webView.post(() -> webView.loadUrl(script));
    }

    // ---- 信息 ----

    @Override
    public JSONObject getUserJson() {
        // Empty by default; subclasses supply the user, and the last-user and online-user replies
        // reuse this object unless they are overridden too.
        return new JSONObject();
    }

    public JSONObject getLastUserJson() {
        return getUserJson();
    }

    public JSONObject getOnlineUserJson(String data) {
        return getUserJson();
    }

    /**
     * Values are looked up again on every call; a put failure is logged, and the fields added
     * before it are kept.
     */
    public JSONObject getDeviceJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceid", DeviceIDUtil.getUniqueId(activity));
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("system", "Android");
            json.put("systemversion", Build.VERSION.RELEASE);
            json.put("network", NetworkUtil.getNetworkType(activity));
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
        return json;
    }

    public JSONObject getAppJson() {
        JSONObject json = new JSONObject();
        try {
            // appid is the product id from the web params, not the package name, which is sent
            // under packagename.
            json.put("appid", mIntentParams.getProductId());
            json.put("appname", PackageUtil.getAppName(activity));
            json.put("appversion", PackageUtil.getVersionName(activity));
            json.put("packagename", activity.getPackageName());
            json.put("channel", AnalyticsTool.getChannel(activity));
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
        return json;
    }

    /**
     * Starts from the app fields and copies each device field in; on a shared key the device value
     * would win, though the two key sets shown don't overlap.
     */
    public JSONObject getCommonJson() {
        JSONObject json = getAppJson();
        JSONObject device = getDeviceJson();
        for (java.util.Iterator<String> keys = device.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                json.put(key, device.get(key));
            } catch (JSONException e) {
                L.w(e.getMessage(), e);
            }
        }
        return json;
    }

    @Override
    public String getAppInfo() {
        return getAppJson().toString();
    }

    /**
     * Each callback-style getter replies twice: it posts status 1 with the JSON to callback, and
     * it returns the same JSON as a string to callers that read the return value.
     */
    @Override
    public String getUserInfo(String callback) {
        JSONObject json = getUserJson();
        callJs(mWebView, callback, 1, json, mIntentParams.getNwVersion());
        return json.toString();
    }

    @Override
    public String getDeviceInfo(String callback) {
        JSONObject json = getDeviceJson();
        callJs(mWebView, callback, 1, json, mIntentParams.getNwVersion());
        return json.toString();
    }

    @Override
    public String getAppInfo(String callback) {
        JSONObject json = getAppJson();
        callJs(mWebView, callback, 1, json, mIntentParams.getNwVersion());
        return json.toString();
    }

    @Override
    public String MMCOnlineGetUserInfo(String data, String callback) {
        JSONObject json = getOnlineUserJson(data);
        callJs(mWebView, callback, 1, json, mIntentParams.getNwVersion());
        return json.toString();
    }

    @Override
    public String getLastUserInfoFromApp(String callback) {
        JSONObject json = getLastUserJson();
        callJs(mWebView, callback, 1, json, mIntentParams.getNwVersion());
        return json.toString();
    }

    @Override
    public String MMCGetCommonParams(String callback) {
        JSONObject json = getCommonJson();
        callJs(mWebView, callback, 1, json, mIntentParams.getNwVersion());
        return json.toString();
    }

    // ---- 动作 ----

    /**
     * data 里有 url 时用浏览器打开
     */
    @Override
    public void MMCGoto(String data) {
        // data is JSON such as {"url":"..."}; empty data or a missing url opens nothing, and
        // unparseable JSON opens nothing and is logged.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            String url = new JSONObject(data).optString("url");
            if (!TextUtils.isEmpty(url)) {
                MMCUtil.openUrl(activity, url);
            }
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
    }

    @Override
    public void MMCGoto(String data, String callback) {
        MMCGoto(data);
    }

    /**
     * 分享 data 里的标题、描述与链接
     */
    @Override
    public void MMCShare(String data, String callback) {
        if (TextUtils.isEmpty(data) || activity == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String title = json.optString("title");
            // Description and url are joined by a space and then trimmed, so an empty description
            // with url u gives just u.
            String text = json.optString("description") + " " + json.optString("url");
            MMCUtil.share(activity, title, title, text.trim());
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
    }

    @Override
    public void MMCLogin(String callback) {
    }

    @Override
    public void MMCLogout() {
    }

    /**
     * 打开支付界面，带上网页给的支付数据：data 是 json（productid、serverid、productname、productcontent，
     * order_id 为网页下的订单），也作为订单的 ServiceContent；没给的产品与用户取自网页参数；以支付界面读取的形式交给它：
     * com.talvavan.pay.PayActivity 读 PayParams（支付网页下的订单），其余读 PayIntentParams
     */
    @Override
    public void MMCOnlinePay(String data, String callback) {
        // With no activity or no pay Activity class, no payment screen opens and the page gets no
        // reply.
        if (activity == null || mPayActClass == null) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (JSONException | NullPointerException e) {
            L.w(e.getMessage(), e);
            json = new JSONObject();
        }
        PayIntentParams params = new PayIntentParams();
        // Product and user come from data when it has them and from the web params otherwise; for
        // {"order_id":"A1"}, productid and userid are the web params' values and onLineOrderId is
        // A1.
        params.productid = json.optString("productid", mIntentParams.getProductId());
        params.serverid = json.optString("serverid", null);
        params.productName = json.optString("productname", null);
        params.productContent = json.optString("productcontent", null);
        params.onLineOrderId = json.optString("order_id", null);
        params.serviceContent = new MMCPayController.ServiceContent(1, data);
        params.userid = json.optString("userid", mIntentParams.getUserId());
        params.channel = mIntentParams.getChannel();
        // enableAliPay and enabWxPay are always set; enabGmPay follows the web params' isgm.
        params.enableAliPay = true;
        params.enabWxPay = true;
        params.enabGmPay = mIntentParams.isgm();
        Intent intent = new Intent(activity, mPayActClass);
        // The data and callback strings are also passed unchanged as plain extras, whichever
        // parameter object goes with them.
        intent.putExtra("data", data);
        intent.putExtra("callback", callback);
        // isAssignableFrom also matches subclasses of PayActivity; they get a PayParams built from
        // the web params' product id and the online order id instead of the PayIntentParams.
        if (PayActivity.class.isAssignableFrom(mPayActClass)) {
            PayParams payParams = PayParams.genPayParams(mIntentParams.getProductId(), params.onLineOrderId);
            payParams.setUserId(params.userid);
            PayParams.setChannel(activity, payParams);
            // Both branches use the same extra key, so the receiving Activity must expect the type
            // that its branch writes.
            intent.putExtra("com_velviria_pay_intent_params", payParams);
        } else {
            intent.putExtra("com_velviria_pay_intent_params", params);
        }
        // startActivity is used rather than startActivityForResult, so the payment outcome doesn't
        // come back through this class.
        activity.startActivity(intent);
    }
}
