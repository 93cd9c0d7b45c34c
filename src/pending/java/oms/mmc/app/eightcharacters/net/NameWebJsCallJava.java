package oms.mmc.app.eightcharacters.net;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.pay.model.PayParams;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.util.LtvUtil;
import oms.mmc.util.g;
import oms.mmc.util.k;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class NameWebJsCallJava extends SimJsCallJavaImpl {

    public NameWebJsCallJava() {
    }

    public NameWebJsCallJava(Activity activity, Class<?> cls, WebView webView, WebIntentParams intentParams) {
        this.a_4 = activity;
        this.c = cls;
        this.b_3 = webView;
        this.d = intentParams;
    }

    @Override
    public void MMCGoto(String data) {
        super.MMCGoto(data);
    }

    @Override
    public void MMCLogin(String js) {
        super.MMCLogin(js);
        LoginMsgHandler.b().a().goLogin(a_4);
    }

    @Override
    public void MMCOnlinePay(String data, String js) {
        super.MMCOnlinePay(data, js);
        if (g.b) {
            Toast.makeText(a_4, "请求支付数据：" + data, Toast.LENGTH_SHORT).show();
        }
        try {
            JSONObject json = new JSONObject(data);
            // 封装支付信息
            String payCode = json.getString("order_id");
            PayParams mParams = PayParams.genPayParams(d.i(), payCode);
            if (!TextUtils.isEmpty(d.m())) {
                mParams.setUserId(d.m());
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (g.b) {
                Toast.makeText(a_4, "请传递带有order_id的正确的Json", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public JSONObject getUserJson() {
        JSONObject json = new JSONObject();
        return json;
    }

    @Override
    public String getAppInfo() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("pluginid", BaseApplication.pluginId + "@" + a_4.getPackageName());
            jo.put("appname", "起名解名");
            jo.put("appversion", k.e(a_4));
            jo.put("ltvId", LtvUtil.b().c(a_4));
            jo.put("visitorId", LtvUtil.b().d(a_4));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jo.toString();
    }
}
