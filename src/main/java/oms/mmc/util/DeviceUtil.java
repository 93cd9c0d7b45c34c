/*
 * Reads device identity and locale data from Android system services and classifies the SIM's
 * subscriber ID by its prefix. getIMEI caches its answer in the private "Mobile" preferences file,
 * so once a value is stored the telephony service is no longer asked. The carrier checks all work
 * on the string from getSubscriberId. isCN accepts exactly the five prefixes that isCMCC, isCHU
 * and isCHA accept between them, and it is the only check that turns exceptions into false.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Random;

/**
 * 获取设备信息
 */
public class DeviceUtil {

    /**
     * 获取设备的utdid号
     * @param context 上下文
     * @return 设备utdid号
     */
    public static String getDeviceUtdid(Context context) {
        return DeviceIDUtil.getUniqueId(context);
    }

    /**
     * 获取IMEI号
     * @param context 上下文
     * @param isUseRandomFormatValue 如果获取失败，是否使用随机产生的IMEI号
     * @return 可获取到IMEI号，返回。如果获取失败，isUseRandomFormatValue为false时返回空，为true时，返回随机产生的字符串
     */
    public static String getIMEI(Context context, boolean isUseRandomFormatValue) {
        String tempIMEI = null;

        SharedPreferences sp = context.getSharedPreferences("Mobile", Context.MODE_PRIVATE);
        tempIMEI = sp.getString("IMEI", null);
        // A stored value skips everything below, including a previously generated random one, so
        // the same string comes back on every later call.
        if (tempIMEI == null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tempIMEI = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // IDs shorter than 10 characters are treated as a failed lookup, the same as null.
            if (tempIMEI == null || tempIMEI.length() < 10) {
                if (isUseRandomFormatValue) {
                    String timeStr = System.currentTimeMillis() + "";
                    int len = timeStr.length();
                    // Keeps the last 10 digits of the millisecond clock. For example,
                    // "1234567890123" becomes "4567890123", and with random digits 5, 0, 8, 1, 7
                    // the result is "t456789012350817", always 16 characters starting with "t".
                    timeStr = timeStr.substring(len - 10, len);
                    Random random = new Random();
                    tempIMEI = "t" + timeStr + random.nextInt(10) + random.nextInt(10) + random.nextInt(10) + random.nextInt(10) + random.nextInt(10);
                } else {
                    tempIMEI = null;
                }
            }
            
            sp = context.getSharedPreferences("Mobile", Context.MODE_PRIVATE);
            // Storing null removes the key in SharedPreferences, so when no random value is wanted
            // a failed lookup is retried on the next call. commit writes synchronously before
            // returning.
            sp.edit().putString("IMEI", tempIMEI).commit();
        }

        return tempIMEI;
    }

    /**
     * 获取手机系统的语言
     * @param context 上下文
     * @return 例如返回“zh"为中文
     */
    public static String getDeviceLanguage(Context context) {
        // The language comes from the resources' current configuration locale, not from the SIM or
        // network.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * 获取手机所在的国家
     * @param context 上下文
     * @return 例如返回"CN"为中国
     */
    public static String getDeviceCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * 获取手机的imsi码
     * @param context 上下文
     * @return imsi码
     */
    public static String getSubscriberId(Context context) {
    	// Unlike isCN, nothing here catches exceptions from the telephony service, so they reach
    	// the caller, and isCMCC, isCHU and isCHA pass them on too.
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	return tm.getSubscriberId();
    }
    
    /**
     * 根据imsi码判断是否是中国运营商
     * @param context 上下文
     * @return true是，否则否
     */
    public static boolean isCN(Context context)
    {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String imsi = tm.getSubscriberId();
            // A null or empty subscriber ID falls through to false.
            if (! TextUtils.isEmpty(imsi)) {
                return imsi.startsWith("46000")
                        || imsi.startsWith("46002")
                        || imsi.startsWith("46007")
                        || imsi.startsWith("46001")
                        || imsi.startsWith("46003");
            }
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * 根据imsi码判断是否是中国移动的号码
     * @param context 上下文
     * @return 是：返回true；否则：返回false
     */
    public static boolean isCMCC(Context context)
    {
    	String imsi = getSubscriberId(context);
    	if (! TextUtils.isEmpty(imsi)) {
    		return imsi.startsWith("46000")
    				|| imsi.startsWith("46002")
    				|| imsi.startsWith("46007");
    	}
    	return false;
    }

    /**
     * 根据imsi码判断是否是中国联通的号码
     * @param context 上下文
     * @return 是：返回true；否则：返回false
     */
    public static boolean isCHU(Context context)
    {
    	String imsi = getSubscriberId(context);
    	if (! TextUtils.isEmpty(imsi)) {
    		return imsi.startsWith("46001");
    	}
    	return false;
    }
    
    /**
     * 根据imsi码判断是否是中国电信的号码
     * @param context 上下文
     * @return 是：返回true；否则：返回false
     */
    public static boolean isCHA(Context context)
    {
    	String imsi = getSubscriberId(context);
    	if (! TextUtils.isEmpty(imsi)) {
    		return imsi.startsWith("46003");
    	}
    	return false;
    }
}
