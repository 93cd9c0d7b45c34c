/*
 * Supplies the WeChat app id, partner id and API key. Values set at runtime through the static
 * setters take priority; otherwise they are read by their WxConfig keys through
 * MMCUtil.getAppProperties.
 */
package oms.mmc.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.util.MMCUtil;

public class WxUtil {
	
	public static String APP_ID;
	
	public static String PARTNER_ID;
	
	public static String getAppId() {
		return APP_ID;
		
	}
	
	public static void setAppId(String id) {
		APP_ID = id;
	}
	
	public static String getPartnerId() {
		return PARTNER_ID;
		
	}
	
	public static void setPartnerId(String id) {
		PARTNER_ID  = id;
	}
	
	
	public static String getWXAppId(Context context) {
		// A null or empty APP_ID falls back to properties, so setAppId("") is the same as never
		// setting it; the API key has no runtime override.
		if( TextUtils.isEmpty(getAppId()) ){
			return MMCUtil.getAppProperties(context, WxConfig.WX_PROPERTIES_APP_ID);
		}else {
			return getAppId();
		}
	}
	
	public static String getWXPartnerId(Context context) {
		if( TextUtils.isEmpty(getPartnerId()) ){
			 return MMCUtil.getAppProperties(context, WxConfig.WX_PROPERTIES_PARTNER_ID);
		}else {
			return getPartnerId();
		}
	}
	
	public static String getWXApiKey(Context context) {
		return MMCUtil.getAppProperties(context, WxConfig.WX_PROPERTIES_API_KEY);
	}
}
