/*
 * Builds AjaxParams for several named services. The first four builders append their service name
 * to the caller's StringBuffer, so one call yields both the URL and its parameters.
 * getShangShengParams sends its service name as the appName parameter instead. VALUE_FANTI and
 * VALUE_JIANTI are the two values the fanti key documents.
 */
package oms.mmc.viewpaper.http;

import oms.mmc.http.AjaxParams;

public class UrlParamsManager {
	
	public static final String PARAMS_KEY_CHANNEL = "channel";
	public static final String PARAMS_KEY_APPID = "appId";
	public static final String PARAMS_KEY_IMSI = "imsi";
	public static final String PARAMS_KEY_UI = "ui";
	
	public static final String PARAMS_KEY_MDAY = "mday";
	public static final String PARAMS_KEY_HOUR = "hour";
	/**
	 * app_key
	 */
	public static final String PARAMS_KEY_APP_KEY = "appkey";
	public static final String PARAMS_KEY_APPNAME = "appName";
	public static final String PARAMS_KEY_ASTRO = "astro";
	/**
	 * 1繁体，0简体
	 */
	public static final String PARAMS_KEY_FANTI = "fanti";
	public static final String PARAMS_KEY_STAR = "star";
	public static final String PARAMS_KEY_XZYF = "xzyf";
	public static final String PARAMS_KEY_XZMC = "xzmc";
	/**
	 * 每周运势
	 */
	public static final String PARAMS_KEY_WMDATE= "wmdate";
	
	public static final String VALUE_FANTI = "1";
	public static final String VALUE_JIANTI = "0";
	
	public static final String APPNAME_DAYLEAD = "Xingzuo_dayLead";
	public static final String APPNAME_DAYFORTUNE = "Xingzuo_dayfortune";
	public static final String APPNAME_ONEFOUR = "Xingzuo_constellation";
	public static final String APPNAME_WEEKFORTUNE = "Xingzuo_weekfortune";
	public static final String APPNAME_SHANGSHENG = "Targot_shangsheng";
	
	
	/**
	 * URL编码
	 */
	final static String URL_ENCODE_CHARSET = "UTF-8";
	
	
	
	public static AjaxParams getDayLeadParams(StringBuffer url,String fanti,String appkey,String astro){
		// The buffer is changed in place: if it holds a base prefix B, it becomes B followed by
		// Xingzuo_dayLead. Reusing the same buffer for a second call appends the name again.
		url.append(APPNAME_DAYLEAD);
		AjaxParams params = new AjaxParams();
		params.put(PARAMS_KEY_ASTRO, astro);
		params.put(PARAMS_KEY_FANTI, fanti);
		params.put(PARAMS_KEY_APP_KEY, appkey);
		return params;
	}
	
	public static AjaxParams getDayFortuneParams(StringBuffer url,String fanti,String appkey,String xzmc){
		AjaxParams params = new AjaxParams();
		url.append(APPNAME_DAYFORTUNE);
		// This service takes the xzmc argument under the star key, not under xzmc.
		params.put(PARAMS_KEY_STAR, xzmc);
		params.put(PARAMS_KEY_APP_KEY, appkey);
		params.put(PARAMS_KEY_FANTI, fanti);
		return params;
	}
	
	public static AjaxParams getMonthFortune(StringBuffer url,String fanti,String appkey,String xzmc,String xzyf){
		AjaxParams params = new AjaxParams();
		url.append(APPNAME_ONEFOUR);
		params.put(PARAMS_KEY_APP_KEY, appkey);
		// Unlike the day and week builders, this one sends the name under xzmc and adds xzyf.
		params.put(PARAMS_KEY_XZMC, xzmc);
		params.put(PARAMS_KEY_XZYF, xzyf);
		params.put(PARAMS_KEY_FANTI, fanti);
		return params;
	}
	
	public static AjaxParams getWeekFortuneParams(StringBuffer url,String fanti,String appkey,String xzmc,String wmdate){
		AjaxParams params = new AjaxParams();
		url.append(APPNAME_WEEKFORTUNE);
		params.put(PARAMS_KEY_APP_KEY, appkey);
		params.put(PARAMS_KEY_FANTI, fanti);
		// Sent under star as in getDayFortuneParams, along with the wmdate value.
		params.put(PARAMS_KEY_STAR, xzmc);
		params.put(PARAMS_KEY_WMDATE, wmdate);
		return params;
	}
	
	public static AjaxParams getShangShengParams(String channel,String mday,String hour){
		AjaxParams params = new AjaxParams();
		// No URL buffer is used here: the service is selected by the appName parameter, and mday
		// and hour are passed as given.
		params.put(PARAMS_KEY_APPNAME, APPNAME_SHANGSHENG);
		params.put(PARAMS_KEY_CHANNEL, channel);
		params.put(PARAMS_KEY_MDAY, mday);
		params.put(PARAMS_KEY_HOUR, hour);
		return params;
	}

}
