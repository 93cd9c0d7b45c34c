/*
 * Static helpers around the Umeng analytics and push SDKs. Each config getter reads app.properties
 * first, then manifest meta-data, and returns "UNKNOWN" when both are empty, so it never returns
 * an empty string. setupUmeng feeds those values into UMConfigure, and setupLog prepares a
 * per-app-key log directory; outside debug mode, uploadLog then sends the files in that directory
 * as error reports on a background thread. The onEvent overloads forward to MobclickAgent and,
 * while the showToast flag set by setShowToast is on, also show the event text in LogWindowView.
 */
package oms.mmc.tools;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import oms.mmc.util.L;
import oms.mmc.util.MMCConstants;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.Util;
import oms.mmc.widget.LogWindowView;

/**
 * Umeng
 */
public class Umeng {
	/**
	 * Shared flag read by every onEvent overload; it starts false, so the on-screen echo is off
	 * until setShowToast(true).
	 */
	private static boolean showToast;
	public static void setShowToast(boolean showToast) {
		Umeng.showToast = showToast;
		// Switching the echo off also removes the window, so no stale overlay remains on screen.
		if (!showToast) {
			LogWindowView.getInstance().removeView();
		}
	}
	
	/**
	 * 获取友盟统计渠道
	 */
	public static String getUmengChannel(Context context) {
		// Lookup order is properties file, then manifest meta-data, then the literal "UNKNOWN"; a
		// hint is logged at each fallback step.
		String umengChannel = MMCUtil.getAppProperties(context,"UMENG_CHANNEL");
		if (TextUtils.isEmpty(umengChannel)) {
			L.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
			umengChannel = MMCUtil.getMetaData(context,"UMENG_CHANNEL");
		}
		if (TextUtils.isEmpty(umengChannel)) {
			L.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
			umengChannel = "UNKNOWN";
		}
		return umengChannel;
	}
	/**
	 * 获取市场ID
	 */
	public static String getMarketId(Context context) {
		String market_id = MMCUtil.getAppProperties(context,"MARKET_ID");
		if (TextUtils.isEmpty(market_id)) {
			L.e("MMC SDK 提醒","请在app.properties里面配置设备相关的信息");
			market_id = MMCUtil.getMetaData(context,"MARKET_ID");
		}
		if (TextUtils.isEmpty(market_id)) {
			L.e("MMC SDK 提醒","请在manifest里面配置设备相关的信息");
			market_id = "UNKNOWN";
		}
		return market_id;
	}
	
	/**
	 * Same three-step lookup for the push message secret, which setupUmeng passes as the last
	 * argument of UMConfigure.init.
	 */
	public static String getUmengMessageSecret(Context context) {
		String umengMessageSecret = MMCUtil.getAppProperties(context,"UMENG_MESSAGE_SECRET");
		if (TextUtils.isEmpty(umengMessageSecret)) {
			L.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
			umengMessageSecret = MMCUtil.getMetaData(context,"UMENG_MESSAGE_SECRET");
		}
		if (TextUtils.isEmpty(umengMessageSecret)) {
			L.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
			umengMessageSecret = "UNKNOWN";
		}
		return umengMessageSecret;
	}
	/**
	 * 获取AppKey
	 */
	public static String getUmengAppKey(Context context) {
		String umengAppKey = MMCUtil.getAppProperties(context,"UMENG_APPKEY");
		if (TextUtils.isEmpty(umengAppKey)) {
			L.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
			umengAppKey = MMCUtil.getMetaData(context,"UMENG_APPKEY");
		}
		if (TextUtils.isEmpty(umengAppKey)) {
			L.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
			umengAppKey = "UNKNOWN";
		}
		return umengAppKey;
	}
	
	/**
	 * Generic version of the lookup for any key; the logged hints mention Umeng whatever the key
	 * is.
	 */
	public static String getProperties(Context context, String key) {
		String value = MMCUtil.getAppProperties(context,key);
		if (TextUtils.isEmpty(value)) {
			L.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
			value = MMCUtil.getMetaData(context,key);
		}
		if (TextUtils.isEmpty(value)) {
			L.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
			value = "UNKNOWN";
		}
		return value;
	}
	
	public static void setupUmengLog(boolean setup) {
		UMConfigure.setLogEnabled(setup);
	}
	
	/**
	 * The app key, channel and secret all go through the same fallback chain before init; pages
	 * are then tracked automatically by the SDK.
	 */
	public static void setupUmeng(Context context) {
		String umengAppKey = getUmengAppKey(context);
		String umengChannel = getUmengChannel(context);
		String umengMessageSecret = getUmengMessageSecret(context);
		if (TextUtils.isEmpty(umengAppKey) || TextUtils.isEmpty(umengChannel)) {
			throw new NullPointerException("友盟id或渠道为空，请检查app.properties文件是否添加");
		}
		UMConfigure.init(context, umengAppKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, umengMessageSecret);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
	}
	
	
	/**
	 * 记录日志
	 */
	public static void setupLog(Context ctx) {
        // The background upload captures only the application context, so the runnable does not
        // keep the passed-in context alive.
        final Context appContext = ctx.getApplicationContext();
        // Without external storage, log writing is turned off and nothing is uploaded.
        if(!Util.isSDCardReady()) {
            L.setEnableWriteLog(false);
            return;
        }
        
        String umengAppKey = getUmengAppKey(appContext);
        // An empty key returns here and leaves the write-log setting as it was.
        if(Util.isEmpty(umengAppKey)){
            return;
        }
        L.setEnableWriteLog(true);
        
        // The directory is named after the app key, so each app key gets its own log folder under
        // the default log directory.
        File logDir = new File(MMCConstants.DEFAULT_SDCARD_LOG_DIR, umengAppKey);
        if(!logDir.exists()){
            logDir.mkdirs();
        }

        // mkdirs can fail silently, so existence is checked again before the directory is handed
        // to L.
        if(!logDir.exists()){
            return;
        }
        
        L.setupLogDir(logDir.getAbsolutePath());
        // In debug builds the logs stay on disk and are not uploaded.
        if(L.Debug){
            return;
        }

        try{
            // The upload runs on the shared AsyncTask pool so that file reads and reporting stay
            // off the caller's thread.
            Executor exec = AsyncTask.THREAD_POOL_EXECUTOR;
            exec.execute(new Runnable() {
                @Override
                public void run() {
                    uploadLog(appContext);
                }
            });
        }catch(Exception e){
        }
    }
	
	 /**
	  * Reads the directory from L.getLogDir(), so setupLog must have called L.setupLogDir first.
	  * Each file becomes one report of the device info, a newline, then the file text; a file is
	  * deleted only after it has been reported, and files that fail to read are skipped and kept
	  * for a later call.
	  */
	 public static void uploadLog(Context ctx) {
        final File logDir = new File(L.getLogDir());
        if(!logDir.exists()){
            return;
        }
        
        final File[] logs = logDir.listFiles();
        if(logs == null || logs.length == 0){
            return;
        }
        final String deviceInfo = L.getDeviceInfo(ctx);
        
        for(int i=0; i<logs.length; i++){
            String content = deviceInfo+"\n";
            try {
                content += Util.getFileStringBuffer(logs[i]);
            } catch (IOException e) {
                continue;
            }
            MobclickAgent.reportError(ctx, content);
            logs[i].delete();
        }
    }

    /*====运营统计=================================*/
    public static void onProfileSignIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    public static void onProfileSignIn(String provider, String id) {
        MobclickAgent.onProfileSignIn(provider, id);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onKillProcess(Context ctx) {
        MobclickAgent.onKillProcess(ctx);
    }

    /**
     * onPageStart and onPageEnd are paired by the same page name.
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * onPause and onResume have empty bodies, so calling them has no effect.
     */
    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
    
    public static void onEvent(Context context, String id) {
        MobclickAgent.onEvent(context, id);
        if(showToast){
        	LogWindowView.getInstance().update(context, id);
        }
    }

    public static void onEvent(Context context, String id, String label) {
        MobclickAgent.onEvent(context, id, label);
        if(showToast){
        	// With the echo on, the window shows the id and label joined by a comma, e.g.
        	// "share,wechat".
        	LogWindowView.getInstance().update(context, id +"," +label);
        }
    }

    public static void onEvent(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
        if(showToast){
        	LogWindowView.getInstance().update(context, eventId +"," +map.toString());
        }
    }
    
    public static void umengPushStatistics(Context ctx) {
		try {
			// Passing false for initialization only checks that the push SDK class is present;
			// when it is absent, the exception is swallowed and no push statistics are sent.
			Class.forName("com.umeng.message.PushAgent", false, ctx.getClassLoader());
			statistics(ctx);
		} catch (ClassNotFoundException e) {
		}
	}

	private static void statistics(Context ctx) {
		PushAgent.getInstance(ctx).onAppStart();
	}
	
	 /**
     * 获取xxxActivity对象类型的简单名称
     */
    public static String getObjectString(Object obj) {
        // A Class yields its simple name, e.g. MainActivity.class gives "MainActivity"; any other
        // object yields its toString, and null yields "null".
        String className = String.valueOf(obj);
        if (obj instanceof Class) {
            className = ((Class) obj).getSimpleName();
        }
        return className;
    }

}
