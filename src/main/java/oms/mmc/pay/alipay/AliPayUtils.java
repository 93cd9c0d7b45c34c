/*
 * Prepares Alipay orders for the old pay service in two steps. createOrderInfo builds the
 * add-order request body with OrderAsync.buildOrderJson and adds the product name and content. pay
 * takes the server's reply and checks its content against its sign with PayVerifier. It then
 * decodes the content with OrderDecoder into the order JSON, tells the order callbacks the order
 * id and starts AliPayHelper with the order's alicontent string.
 */
package oms.mmc.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.OrderDecoder;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayVerifier;
import oms.mmc.pay.info.DeviceInfo;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝订单：生成添加订单的内容，校验服务器返回的订单后调起支付宝
 */
public class AliPayUtils {

    /**
     * Passed to buildOrderJson in the argument slot where MmPayUtils passes its own flag.
     */
    private static final String ALIPAY_FLAG = "2";

    public static String createOrderInfo(Activity activity, String userId, String productId, String serverId,
                                         MMCPayController.ServiceContent content, String productName, String productContent,
                                         String prizeId, String onLineOrderId, int orderPlatformid) {
        JSONObject json = OrderAsync.buildOrderJson("1", productId, serverId, content.encodeContent(),
                DeviceInfo.getDeviceInfo(activity), ALIPAY_FLAG, userId, DeviceInfo.getDeviceId(activity), "CN",
                prizeId, onLineOrderId, orderPlatformid);
        // A failed put is only logged, and the body is then returned without one or both product
        // fields.
        try {
            json.put("ali_productname", productName);
            json.put("ali_productcontent", productContent);
        } catch (JSONException e) {
            LogUtil.logError("AliPay", "[AliPay] createOrderInfo方法执行出错", e);
        }
        return json.toString();
    }

    public static void pay(Activity activity, AliPayHelper payHelper, String result, int orderPlatformid,
                           List<MMCPayController.OnOrderCallBack> orderCallbacks) throws JSONException, IOException {
        JSONObject json = new JSONObject(result);
        String content = json.getString("content");
        String sign = json.getString("sign");
        // A failed check ends the call with only a log line: no callback runs and Alipay is not
        // started.
        if (!PayVerifier.verify(content, sign)) {
            LogUtil.log("AliPay", "[AliPay] verify error!" + result);
            return;
        }
        // The decoded bytes are read as UTF-8; unreadable JSON or a missing orderid or alicontent
        // throws JSONException to the caller.
        JSONObject order = new JSONObject(new String(OrderDecoder.decode(content), "UTF-8"));
        String orderId = order.getString("orderid");
        // An empty order id stops before the callbacks, so none of them hear of an order that
        // cannot be paid.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Callbacks learn the order id before payment starts, so they have it even if the user
        // then cancels.
        PayHelper.notifyOrderCallbacks(orderCallbacks, orderId, orderPlatformid);
        payHelper.pay(orderId, order.getString("alicontent"));
    }
}
