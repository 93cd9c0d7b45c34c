/*
 * Sends order requests to the payment service with OkGo and reports the outcome through callbacks.
 * requestAddOrder posts the Base64-encoded order text and returns the raw response together with
 * its orderplatformid. sendGmResult posts a Google purchase and reduces the reply to a boolean
 * through parseResult. buildOrderJson and buildOrderData assemble order JSON objects, the second
 * extending the first.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧版支付服务的订单请求：添加订单、回传谷歌支付结果、解析查询结果
 */
public class OrderAsync {

    private static OrderAsync instance;

    /**
     * Lazily creates one shared instance under the class lock; context is not kept.
     */
    public static synchronized OrderAsync getInstance(Context context) {
        if (instance == null) {
            instance = new OrderAsync();
        }
        return instance;
    }

    /**
     * 提交订单内容。成功时回调服务器返回的订单数据（content和sign）及其orderplatformid，失败时回调null和0。
     */
    public void requestAddOrder(Activity activity, String orderInfo, final MMCPayController.OnOrderCallBack callBack) {
        OkGo.<String>post(PayVerifier.getOrderUrl())
                .params("content", OrderDecoder.encode(orderInfo))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int platformId = 0;
                        try {
                            // optInt gives 0 when orderplatformid is missing, while a body that is
                            // not JSON at all is reported as failure with null and 0.
                            platformId = new JSONObject(response.body()).optInt("orderplatformid");
                        } catch (Exception e) {
                            callBack.callback(null, 0);
                            return;
                        }
                        // On success the whole body is passed on, not just a parsed field.
                        callBack.callback(response.body(), platformId);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        callBack.callback(null, 0);
                    }
                });
    }

    /**
     * 回传谷歌支付的购买结果，listener为空时不关心结果
     */
    public void sendGmResult(String orderId, int orderPlatformid, String productId, String serverId, String purchaseData,
                             final OnGmResultListener listener) {
        OkGo.<String>post(PayVerifier.getGmResultUrl())
                .params("orderid", orderId)
                .params("orderplatformid", orderPlatformid)
                .params("productid", productId)
                .params("serverid", serverId)
                .params("data", purchaseData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (listener != null) {
                            // A body that parses but has no status of 1 also counts as failure.
                            listener.sendResultSuccess(parseResult(response.body()).isSuccess());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (listener != null) {
                            listener.sendResultSuccess(false);
                        }
                    }
                });
    }

    public static Result parseResult(String response) {
        try {
            // Success means status equals 1; a missing status reads as 0, and any parse error
            // gives a failed Result.
            return new Result(new JSONObject(response).optInt("status") == 1);
        } catch (Exception e) {
            return failedResult();
        }
    }

    public static Result failedResult() {
        return new Result(false);
    }

    /**
     * 普通订单内容
     */
    public static JSONObject buildOrderJson(String version, String productId, String productName, String productContent,
                                            String deviceInfo, String codeType, String userId, String deviceId, String country,
                                            String prizeId, String source, int exten) {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("productid", productId);
            json.put("productname", productName);
            json.put("productcontent", productContent);
            json.put("deviceinfo", deviceInfo);
            json.put("codetype", codeType);
            json.put("userid", userId);
            json.put("deviceid", deviceId);
            json.put("country", country);
            // prizeid and source are written only when non-empty; other null values are left out,
            // because JSONObject.put with null removes the key.
            if (!TextUtils.isEmpty(prizeId)) {
                json.put("prizeid", prizeId);
            }
            if (!TextUtils.isEmpty(source)) {
                json.put("source", source);
            }
            json.put("exten", exten);
        } catch (JSONException e) {
            // Reached only for values JSONObject rejects; the object built so far is still
            // returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 谷歌支付的订单内容
     */
    public static JSONObject buildOrderData(String version, String productId, String serviceId, String serviceContent,
                                            String deviceId, String codeType, String languageCode, String userId,
                                            String country, String productName, String productAlias, int price) {
        // serviceId and serviceContent fill productname and productcontent; deviceinfo, prizeid
        // and source are left out and exten is 0 before the Google fields are added.
        JSONObject json = buildOrderJson(version, productId, serviceId, serviceContent, null, codeType, userId, deviceId,
                country, null, null, 0);
        try {
            json.put("language", languageCode);
            json.put("name", productName);
            json.put("alias", productAlias);
            json.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public interface OnGmResultListener {
        void sendResultSuccess(boolean isSuccess);
    }

    public static class Result {
        private final boolean success;

        /**
         * Package-private, so code outside this package gets a Result only from parseResult or
         * failedResult.
         */
        Result(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
