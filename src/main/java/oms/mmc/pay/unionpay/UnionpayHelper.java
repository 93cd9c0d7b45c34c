/*
 * Checks and decodes a signed order string from the server, then starts the UnionPay payment for
 * it; it also builds the JSON request body used to create such an order. unipay expects JSON with
 * "content" and "sign". The content must pass PayVerifier before OrderDecoder turns it into UTF-8
 * JSON holding tn, mode and orderId. Order callbacks are notified before buyAndPay, so listeners
 * get the order id even if starting the SDK fails.
 */
package oms.mmc.pay.unionpay;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.OrderDecoder;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayVerifier;
import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionpayHelper {
	public static final String TAG = UnionpayHelper.class.getSimpleName();
	private static final String UNIOPAY_FLAG = "7";
	
	public static void unipay(Activity activity, Unionpay unionpay, String orderString, int zhifushijian, List<MMCPayController.OnOrderCallBack> mOrderCallbacks) throws JSONException, IOException {
		JSONObject obj = new JSONObject(orderString);
		String content = obj.getString("content");
		String sign = obj.getString("sign");
		boolean isverify = PayVerifier.verify(content, sign);
		// A failed signature check only logs and returns, with no callback to any listener.
		if (!isverify) {
			L.e(TAG, "[UnionPay] verify error!" + orderString);
			return;
		}
		byte[] data = OrderDecoder.decode(content);
		String decContent = new String(data, "UTF-8");
		L.i(TAG, "[UnionPay][Normal] 订单内容 ===> " + decContent);
		JSONObject jobject = new JSONObject(decContent);
		String tn = jobject.optString("tn");
		String mode = jobject.optString("mode");
		String orderId = jobject.optString("orderId");
		// tn and mode use optString, so missing keys become empty strings; only a missing or empty
		// orderId stops the flow here.
		if( TextUtils.isEmpty(orderId)){
			return ;
		}
		PayHelper.notifyOrderCallbacks(mOrderCallbacks, orderId, zhifushijian);
		unionpay.buyAndPay(activity, tn, mode, orderId);
	}
	
	public static String getUnionOrderContent(Activity context,String notifyUrl, String gameName, String serviceName, MMCPayController.ServiceContent serviceContent, String extra, String cpId, int serviceType) {
		String contentString = serviceContent.encodeContent();
		String deviceId = MMCPayUtil.getUniqueId(context);
		String channel = MMCPayUtil.getChannel(context);
		
		// UNIOPAY_FLAG and "CN" are fixed here; the other fields come from the caller, the device
		// id and the channel string.
		JSONObject jobj = OrderAsync.buildOrderJson("1", gameName, serviceName, contentString, channel, UNIOPAY_FLAG, notifyUrl, deviceId, "CN", extra, cpId, serviceType);

		return jobj.toString();
	}
}
