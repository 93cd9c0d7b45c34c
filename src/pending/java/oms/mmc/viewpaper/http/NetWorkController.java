/*
 * Posts the guide-image request and turns the response into a BaseData for a callback. init must
 * run before any request, because getGuideImage reaches FinalHttp through the static instance and
 * a null instance throws NullPointerException. BaseAjaxCallBack records a BaseData in onSuccess or
 * onFailure and hands it over in onFinished.
 */
package oms.mmc.viewpaper.http;

import android.content.Context;

import oms.mmc.http.AjaxCallBack;
import oms.mmc.http.AjaxParams;
import oms.mmc.http.FinalHttp;
import oms.mmc.util.L;
import oms.mmc.util.Util;
import oms.mmc.viewpaper.utils.Contants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app近期网络控制类
 */
public class NetWorkController {

	public static final String URL_GUIDE_API = Contants.getUrlApi();
	
	public static final String ERROR_MESSAGE_EMPTY = "Empty Error";
	
	/**
	 * Sent as the apptype value by getGuideParams.
	 */
	public static final String PARAMS_KEY_ANNDROID = "0";
	public static final String PARAMS_KEY_TYPE  = "apptype";
	public static final String PARAMS_KEY_APP_KEY = "appkey";
	
	
	
	/**
	 * Each init call replaces this instance, and access to it is guarded by the class lock.
	 */
	static NetWorkController current;
	public static void init(Context context){
		synchronized (NetWorkController.class) {
			current = new NetWorkController(context);
		}
	}

	public static NetWorkController getInstance() {
		synchronized (NetWorkController.class) {
			return current;
		}
	}

	private Context mContext;

	private NetWorkController(Context context) {
		this.mContext = context;
	}

	protected FinalHttp getCurrentFinalHttp(){
		// Returns a new FinalHttp on every call, so each request gets its own client.
		return new FinalHttp();
	 }
	
	private static FinalHttp getFinalHttp() {
		synchronized (NetWorkController.class) {
			return getInstance().getCurrentFinalHttp();
		}
	}
	
	 public static void getGuideImage (String appkey,OnDataCallBack<BaseData> callBack){
		 FinalHttp http =  getFinalHttp();
		 http.post(URL_GUIDE_API + "", getGuideParams(appkey), new BaseAjaxCallBack(callBack));
	 }
	 
	 
	 public static AjaxParams getGuideParams(String appkey){
		 AjaxParams params = new AjaxParams();
		 params.put(PARAMS_KEY_APP_KEY, appkey);
		 params.put(PARAMS_KEY_TYPE, PARAMS_KEY_ANNDROID);
		 return params;
	 }
	 
	 private static class BaseAjaxCallBack extends AjaxCallBack<String>{
		 
		 /**
		  * Filled by onFailure or onSuccess and passed to the callback in onFinished. A failure
		  * gives status 0 with the error message as content.
		  */
		 BaseData temp = null;
		 OnDataCallBack<BaseData> callback;
		 BaseAjaxCallBack(OnDataCallBack<BaseData> callback){
			 this.callback = callback;
		 }

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			temp = new BaseData();
			temp.setStatus(0);
			temp.setContent(strMsg);
		}

		@Override
		public void onSuccess(String t) {
			temp = getBaseData(t);
		}

		@Override
		public void onFinished() {
			if (callback!=null) {
				callback.onCallBack(temp);
			}
		}
		    
	 }
	 
	 private static BaseData getBaseData(String json){
		 BaseData data = new BaseData();
		 // An empty body gives status 0 with ERROR_MESSAGE_EMPTY. A body that is not JSON, or that
		 // lacks status or content, gives status 0 with the raw body as content; for example, an
		 // HTML error page is passed back unchanged.
		 if (Util.isEmpty(json)) {
			 data.setStatus(0);
			 data.setContent(ERROR_MESSAGE_EMPTY);
			 return data;
		 }
		 try {
			JSONObject jsonobj = new JSONObject(json);
			data.setStatus(jsonobj.getInt("status"));
			data.setContent(jsonobj.getString("content"));
		} catch (JSONException e) {
			L.w(e.getMessage(), e);
			data.setStatus(0);
			data.setContent(json);
		}
		 return data;
	 }
	
}
