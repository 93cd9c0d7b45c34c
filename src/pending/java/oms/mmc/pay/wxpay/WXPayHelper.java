/*
 * Creates the WeChat API object, turns a signed server order into a WXPay launch, and builds the
 * order request body. wxpay parses JSON with "content" and "sign", checks the signature with
 * MMCKeyUtil, and Base64-decodes the content into UTF-8 JSON that must hold "orderid" and
 * "wxcontent". After a toast and the order callbacks, it passes the order id, wxcontent and
 * isWXPayNew to WXPay.buyAndPay.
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
import oms.mmc.pay.MMCKeyUtil;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.PayBase64;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayHelper {
	public static final String TAG = WXPayHelper.class.getSimpleName();
	
	private static final String WXPAY_FLAG = "6";
	private static final String WXPAY_NEW_FLAG = "8";
	
	public static IWXAPI getWxApi(Context context, String appid) {
    	return getWxApi(context, appid, false, true);
    }

    /**
     * registerApp runs only when register is true; the two-argument overload always registers,
     * with debug off.
     */
    public static IWXAPI getWxApi(Context context, String appid, boolean deBug, boolean register) {
    	L.i(TAG, "[WXPay] 微信支付App ID:" + appid);
    	IWXAPI api = WXAPIFactory.createWXAPI(context, appid, deBug);
        if( register ){
        	L.i(TAG, "[WXPay] 把应用注册到微信结果:" + api.registerApp(appid));
        }
        return api;
    }
    
    public static void wxpay(Activity activity, WXPay wxPay, String orderString, int zhifushijian, boolean isWXPayNew, List<MMCPayController.OnOrderCallBack> mOrderCallbacks) throws JSONException, IOException {
    	JSONObject obj = new JSONObject(orderString);
		String content = obj.getString("content");
		String sign = obj.getString("sign");
		boolean isverify = MMCKeyUtil.verify(content, sign);
		// A failed signature check only logs and returns: no toast, no callbacks and no payment.
		if( !isverify ){
			L.e(TAG, "[WXPay] verify error!" + orderString);
			return ;
		}
		byte[] data = PayBase64.decode(content);
		String decContent = new String(data, "UTF-8");
		L.i(TAG, "[WXPay][Normal] 订单内容 ===> " + decContent);
		JSONObject jobject = new JSONObject(decContent);
		// getString throws JSONException when either key is missing, and the exception reaches the
		// caller; an empty orderid instead returns silently.
		String orderId = jobject.getString("orderid");
		String wxContent = jobject.getString("wxcontent");
		if( TextUtils.isEmpty(orderId) ){
			return ;
		}
		Toast.makeText(activity, R.string.com_velviria_pay_order_get_successed, Toast.LENGTH_SHORT).show();
		L.i(TAG, "存放微信支付的信息订单号:"+orderId);
		PayHelper.orderCallBackHelper(mOrderCallbacks, orderId, zhifushijian);
		wxPay.buyAndPay(activity, orderId, wxContent, isWXPayNew);
    }
    
    public static String getWXOrderContent(Activity context, String notifyUrl, String gameName, String serviceName, MMCPayController.ServiceContent serviceContent, String productName, String productContent, boolean isWXPayNew, String extra, String cpId, int serviceType) {
    	String contentString = serviceContent.getContentString();
		String deviceId = MMCPayUtil.getUniqueId(context);
        String channel = MMCPayUtil.getChannel(context);
        // When isWXPayNew is true the flag argument is WXPAY_NEW_FLAG, otherwise WXPAY_FLAG.
        JSONObject jobj = OrderAsync.getOrderContentJsonObject("1", gameName, serviceName, contentString, channel, isWXPayNew ? WXPAY_NEW_FLAG : WXPAY_FLAG, notifyUrl, deviceId, "CN", extra, cpId, serviceType);
        // A failure while adding the two product fields is only logged, and the JSON built so far
        // is still returned.
        try {
			jobj.put("wx_productname", productName);
			jobj.put("wx_productcontent", productContent);
		} catch (JSONException e) {
			L.e(TAG, "[WXPay] getWXOrderContent方法执行出错", e);
		}
        
        return jobj.toString();
    }
    
}
