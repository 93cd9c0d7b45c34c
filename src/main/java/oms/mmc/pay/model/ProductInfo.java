/*
 * Fetches product details from the old pay service and turns them into a Detail. fetchProductInfo
 * posts the app key and the product, server, prize, user and channel fields of PayIntentParams to
 * the given url. A body that parses goes to onSuccess. A body that does not parse goes to onError
 * as raw text. A request failure goes to onError with the exception message, or null if there is
 * no exception.
 */
package oms.mmc.pay.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.PayVerifier;

import org.json.JSONObject;

/**
 * 旧版支付服务的商品信息：名称、内容、数量、限时价和使用优惠券后的价格
 */
public class ProductInfo {

    public static void fetchProductInfo(Context context, String url, PayIntentParams params, final InfoInterface callback) {
        OkGo.<String>post(url)
                .params("appkey", PayVerifier.getAppKey())
                .params("productid", params.productid)
                .params("serverid", params.serverid)
                .params("prizeid", params.prizeid)
                .params("userid", params.userid)
                .params("channel", params.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A successful HTTP reply can still be an error body, so parsing decides
                        // which callback runs.
                        Detail detail = Detail.parse(response.body());
                        if (detail == null) {
                            callback.onError(response.body());
                        } else {
                            callback.onSuccess(detail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error text passed on may be null, so implementations of onError must
                        // allow for it.
                        callback.onError(response.getException() == null ? null : response.getException().getMessage());
                    }
                });
    }

    public interface InfoInterface {
        void onSuccess(Detail detail);

        void onError(String error);
    }

    public static class Detail {
        public String serverId;
        public String productName;
        public String productContent;
        public String productNumber;
        public String timeLimitPrice;
        public String prizePrice;

        /**
         * 解析失败时返回null
         */
        static Detail parse(String json) {
            // productname and price are required and a missing one makes parse return null; the
            // other four fields use optString and become empty strings when absent.
            try {
                JSONObject obj = new JSONObject(json);
                Detail detail = new Detail();
                detail.serverId = obj.optString("serverid");
                detail.productName = obj.getString("productname");
                detail.productContent = obj.optString("productcontent");
                detail.productNumber = obj.optString("productnumber");
                // The server's price field is stored as timeLimitPrice, kept as text and not
                // parsed as a number.
                detail.timeLimitPrice = obj.getString("price");
                detail.prizePrice = obj.optString("prizeprice");
                return detail;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
