/*
 * Static helpers shared by the payment code. They open an app store page, check the network and
 * installed apps, build the channel string sent with orders, read settings from assets or manifest
 * meta-data, and check the SIM's subscriber id. The only state is channelName, which
 * setChannelName writes and getChannel appends to the Umeng channel. Most failures become false or
 * null return values rather than exceptions.
 */
package oms.mmc.pay.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oms.mmc.tools.Umeng;
import oms.mmc.util.DeviceIDUtil;

public class MMCPayUtil {

    public static void goMarkWeChat(Context context) {
    	goMark(context, "com.tencent.mm");
    }

    public static void goMark(Context context, String packName) {
        Uri uri = Uri.parse("market://details?id=" + packName);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
        	context.startActivity(goMarket);
        } catch (Exception e) {}
    }
    
    public static boolean hasNetWork(Context context) {
        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (con == null) {
            return false;
        }
        NetworkInfo networkinfo = con.getActiveNetworkInfo();
        // There must be an active network that reports itself available; whether it is connected
        // is not checked.
        if (networkinfo == null || !networkinfo.isAvailable()) {
            return false;
        }

        return true;
	}
    
    public static boolean isInstallGooglePlay(Context context) {
    	return isInstallApp(context, "com.android.vending");
    }
    
    public static boolean isInstallAliPay(Context context) {
    	return isInstallApp(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isInstallWeChat(Context context) {
    	return isInstallApp(context, "com.tencent.mm");
    }
    
    public static boolean isInstallApp(Context context, String pkg) {
    	PackageInfo packageInfo = null;
        try {
        	// The lookup only decides whether the package exists; NameNotFoundException means the
        	// app is not installed.
        	packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
        	packageInfo = null;
        }
        return packageInfo != null;
    }
    
    /**
     * Empty by default, so getChannel returns the Umeng channel alone. After setChannelName("abc")
     * it holds "_abc", and a Umeng channel "xyz" gives "xyz_abc".
     */
    public static String channelName = "";
    
    public static void setChannelName(String channel) {
    	channelName = "_" + channel;
    }
    
    public static String getChannel(Context context) {
    	return Umeng.getUmengChannel(context) + channelName;
    }
    
    @Deprecated
    public static String getAppProperties(Context context, String name) {
        try {
            Properties properties = new Properties();
            // A non-empty value in assets/app.properties wins, and manifest meta-data is tried
            // only when the property is missing or empty; both are trimmed. If the file cannot be
            // opened, the IOException returns null before meta-data is tried.
            InputStream inputStream = context.getAssets().open("app.properties");
            properties.load(inputStream);
            inputStream.close();
            String value = properties.getProperty(name);
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }
            value = getMetaData(context, name);
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }
    
    @Deprecated
    public static String getMetaData(Context context, String metaDataName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo packageInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any exception gives null, including the NullPointerException thrown when the
            // manifest has no meta-data bundle.
            return packageInfo.metaData.getString(metaDataName);
        } catch (Exception e) {
            return null;
        }
    }
    
    public static String getUniqueId(Context context) {
    	return DeviceIDUtil.getUniqueId(context);
    }
    
    public static boolean isCN(Context ctx) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			// The result depends only on the prefix of the subscriber id. A missing service or
			// permission throws, the exception is caught, and the method returns false.
			String operator = telephonyManager.getSubscriberId();
			if( !TextUtils.isEmpty(operator) ){
				if( operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007") || operator.startsWith("46001") || operator.startsWith("46003")){
					return true;
				}
			}
		} catch (Exception e) {
			
		}
		return false;
	}

}
