/*
 * Helpers for the WeChat pay flow. buildOrderContent assembles the order request JSON for the
 * server, and createApi and createApiAndRegister build the SDK entry object. handleOrder takes the
 * server's reply, verifies and decodes it, notifies order callbacks, and passes the prepay data to
 * WxPayHandler.pay.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.OrderDecoder;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayVerifier;
import oms.mmc.pay.info.DeviceInfo;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayUtils {
    public final static String tag = "d";

    /**
     * 创建订单数据
     *
     * @param activity    上下文
     * @param userId      用户ID
     * @param productId   PayReq Id
     * @param productName PayReq name
     * @param content     OMS Product
     * @param wxName      微信商品名称
     * @param wxContent   微信商品内容
     * @param subscribe   subscribe
     * @param fu_id       fu_id
     * @param fuSource    fu_source
     * @param exten       附加字段.
     * @return JSON
     */
    public static String buildOrderContent(Activity activity, String userId, String productId, String productName, MMCPayController.ServiceContent content, String wxName, String wxContent, boolean subscribe, String fu_id, String fuSource, int exten) {
        String productContent = content.encodeContent();
        String imeiOrUdid = DeviceInfo.getDeviceId(activity);
        // Subscription orders use code type "8" and one-time orders "6". The value goes to
        // OrderAsync.buildOrderJson as its codetype argument.
        String codetype = subscribe ? "8" : "6";
        JSONObject templateSub = OrderAsync.buildOrderJson("1", productId, productName, productContent, DeviceInfo.getDeviceInfo(activity), codetype, userId, imeiOrUdid, "CN", fu_id, fuSource, exten);

        // A failure to add the two WeChat fields is only logged, and the base order JSON is still
        // returned.
        try {
            templateSub.put("wx_productname", wxName);
            templateSub.put("wx_productcontent", wxContent);
        } catch (JSONException e) {
            LogUtil.logError(tag, "[WXPay] getWXOrderContent方法执行出错", e);
        }
        return templateSub.toString();
    }

    public static IWXAPI createApi(Context context, String appid) {
        // Always skips signature checking and registers the app id with WeChat.
        return createApiAndRegister(context, appid, false, true);
    }

    public static IWXAPI createApiAndRegister(Context context, String appid, boolean checkSignature, boolean register) {
        String appStr = "[WXPay] 微信支付App ID:" + appid;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid, checkSignature);
        if (register) {
            String result = "[WXPay] 把应用注册到微信结果:" + api.registerApp(appid);
        }
        return api;
    }

    /**
     * result must be JSON with "content" and "sign". A missing field makes getString throw
     * JSONException, which propagates to the caller, as do decoding and charset errors.
     */
    public static void handleOrder(Activity activity, WxPayHandler payHandler, String result, int exten, boolean signRequired, List<MMCPayController.OnOrderCallBack> orderCallbacks) throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject(result);
        String content = jsonObject.getString("content");
        String sign = jsonObject.getString("sign");

        boolean verify = PayVerifier.verify(content, sign);
        // A reply that fails verification is logged and dropped, and no listener or callback is
        // told.
        if (!verify) {
            LogUtil.log(tag, "[WXPay] verify error!" + result);
            return;
        }
        byte[] bytes = OrderDecoder.decode(content);
        String decContent = new String(bytes, "UTF-8");
        final String info = "[WXPay][Normal] 订单内容 ===> " + decContent;
        // The decoded JSON must hold orderid and wxcontent. wxcontent is the prepay JSON that
        // WxPayHandler.pay parses for retcode, prepayid and the other fields.
        JSONObject oj = new JSONObject(decContent);
        String orderid = oj.getString("orderid");
        String wxcontent = oj.getString("wxcontent");
        // An empty order id also ends silently, before any toast or callback.
        if (TextUtils.isEmpty(orderid)) {
            return;
        }
        Toast.makeText(activity, R.string.com_velviria_pay_order_get_successed, Toast.LENGTH_SHORT).show();
        String str = "存放微信支付的信息订单号:" + orderid;
        // Order callbacks receive the order id before payment starts, so they see it even if pay
        // later reports failure.
        PayHelper.notifyOrderCallbacks(orderCallbacks, orderid, exten);
        payHandler.pay(activity, orderid, wxcontent, signRequired);
    }


}
