/*
 * Handles order responses from the server. Each response is a JSON object whose "content" is
 * checked against its "sign" with PayVerifier, then decoded by OrderDecoder into UTF-8 JSON that
 * carries an "orderid". getOrderIdFromResult returns that id or null. payFree does the same check
 * and then notifies the order callbacks before reporting success to the controller; otherwise it
 * reports failure. showRetryDialog either resends the order request through OrderAsync or reports
 * a cancel to the controller.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.List;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.R;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

/**
 * 支付辅助类
 */

public class PayHelper {

    /**
     * 从回调中解密得到订单号
     * @param result 回调内容
     * @return 订单号
     */
    public static String getOrderIdFromResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String content = json.getString("content");
            String sign = json.getString("sign");
            // Decoding runs only after the signature verifies; a failed check is logged and falls
            // through to return null.
            if (PayVerifier.verify(content, sign)) {
                byte[] data = OrderDecoder.decode(content);
                String jsonStr = new String(data, "UTF-8");
                String logMsg = "[Pay] 订单内容 ===> " + jsonStr;
                JSONObject jsonObj = new JSONObject(jsonStr);
                return jsonObj.getString("orderid");
            } else {
                LogUtil.log("PayHelper", "[Pay] verify error!" + result);
            }
        } catch (Exception e) {
            // A malformed response, a missing key or a decode error all end here, so callers see
            // null for any failure rather than an exception.
            LogUtil.logException("PayHelper", "[Pay] getOrderIdFromResult方法执行出错", e);
        }
        return null;
    }
    
    /**
     * 通知回调
     * @param listeners 回调监听对象
     * @param orderId 订单号
     * @param itemId 商品Id
     */
    public static void notifyOrderCallbacks(List<MMCPayController.OnOrderCallBack> listeners, String orderId, int itemId) {
        // Every listener is called in list order with the same order id and item id; an empty list
        // does nothing.
        if (listeners.size() > 0) {
            for (MMCPayController.OnOrderCallBack orderCallBack : listeners) {
                orderCallBack.callback(orderId, itemId);
            }
        }
    }
    
    /**
     * 执行免费支付
     * @param content 从服务器获取订单的结果
     * @param itemId 商品Id
     * @param productId 产品Id
     * @param serviceId 服务Id
     * @param serviceContent 服务内容
     * @param orderCallbackList 回调监听集合对象
     * @param controller 获得订单辅助类对象
     */
    public static void payFree(String content, int itemId, String productId, String serviceId, MMCPayController.ServiceContent serviceContent, 
            List<MMCPayController.OnOrderCallBack> orderCallbackList, MMCPayController controller) {
        // payFail is called when an exception is thrown, the signature check fails or the order
        // id is empty.
        try {
            JSONObject json = new JSONObject(content);
            String contentData = json.getString("content");
            String sign = json.getString("sign");
            if (PayVerifier.verify(contentData, sign)) {
                byte[] data = OrderDecoder.decode(contentData);
                String jsonStr = new String(data, "UTF-8");
                String logMsg = "[Pay][Free] 订单内容 ===> " + jsonStr;
                JSONObject jsonObj = new JSONObject(jsonStr);
                String orderId = jsonObj.getString("orderid");
                // An empty order id counts as failure, and in that case the order callbacks are
                // not called at all.
                if (TextUtils.isEmpty(orderId)) {
                    // Failure notifications pass null for the order id and for the last argument,
                    // so only the product, service and service content identify the attempt.
                    controller.notifyFailure(null,productId,serviceId,serviceContent,null);
                    return;
                }
                // Callbacks run before notifySuccess, so listeners already hold the order id when
                // the controller reports success.
                notifyOrderCallbacks(orderCallbackList, orderId, itemId);
                controller.notifySuccess(orderId, productId, serviceId, serviceContent);
            } else {
                LogUtil.log("PayHelper", "[Pay][Free] verify error!" + content);
                controller.notifyFailure(null,productId,serviceId,serviceContent,null);
            }
        } catch (Exception e) {
            LogUtil.logException("PayHelper", "[Pay][Free] payFree方法执行出错", e);
            controller.notifyFailure(null,productId,serviceId,serviceContent,null);
        }
    }
    
    /**
     * 显示重试的Dialog
     * @param act Activity对象
     * @param productId 产品Id
     * @param listener 回调监听对象
     * @param orderAsync 获取订单AsyncTask对象
     * @param controller 获得订单辅助类对象
     */
    public static void showRetryDialog(final Activity act,final String productId,final MMCPayController.OnOrderCallBack listener,final OrderAsync orderAsync,final MMCPayController controller) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setMessage(R.string.com_velviria_pay_retry_message);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                // Confirming resends the order request for the same product with the original
                // listener, so a retry reuses the same callback path.
                orderAsync.requestAddOrder(act, productId, listener);
            }
        });

        builder.setNegativeButton(R.string.com_velviria_pay_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                // Cancel is reported with all four arguments null, unlike failure, which still
                // passes the product and service details.
                controller.notifyCancel(null,null,null,null);
            }
        });

        // Back presses and outside taps cannot close the dialog, so one of the two button paths
        // always runs.
        builder.setCancelable(false);
        builder.create().show();
    }
}
