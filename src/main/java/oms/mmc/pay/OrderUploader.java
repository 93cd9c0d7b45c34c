/*
 * Posts every order from OrderProvider to the save-order URL along with the app key, one blocking
 * request per order.
 */
package oms.mmc.pay;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Response;

import oms.mmc.order.OrderMap;
import oms.mmc.order.OrderProvider;
import oms.mmc.util.LogUtil;

/**
 * 把本地保存的订单上传到支付服务，在SaveOrderService的工作线程中同步执行
 */
public class OrderUploader {

    private final Context context;

    public OrderUploader(Context context) {
        this.context = context;
    }

    public void saveOrders() {
        List<OrderMap> orders = OrderProvider.getAllOrderMaps(context);
        for (OrderMap order : orders) {
            try {
                // execute() runs synchronously, so this must not run on the main thread; a failure
                // for one order is logged and the loop goes on with the next.
                Response response = OkGo.<String>post(PayVerifier.getSaveOrderUrl())
                        .params("appkey", PayVerifier.getAppKey())
                        .params("orderid", order.getOrderId())
                        .params("appid", order.getAppId())
                        .params("fingerprint", order.getFingerPrint())
                        .execute();
                // Closes the response to free the connection, since the body is never read.
                response.close();
            } catch (Exception e) {
                LogUtil.logError("OrderUploader", "上传订单失败", e);
            }
        }
    }
}
