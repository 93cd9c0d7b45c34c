/*
 * Stores the library's identity and configuration strings in the private "dataPick"
 * SharedPreferences file: user ids, device identifiers, phone, app and product ids, the ltv id,
 * the depository name and the default channel. Access goes through a lazily created,
 * double-checked singleton. LogPickSetting writes app id, product id, depository name and channel.
 * Every getter defaults to "", so callers cannot tell an unset value from an empty one. Every
 * setter uses apply(), so a value can be read back at once even though the disk write happens
 * later.
 */
package com.velviria.lamandys.liba_datapick.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;

public class LogPickSharePreManager
{
    /**
     * volatile keeps the double-checked locking in getManager correct across threads.
     */
    private static volatile LogPickSharePreManager manager;
    private SharedPreferences                      sp;

    /**
     * The first call creates the instance under the class lock. Later calls return it without
     * locking.
     */
    public static LogPickSharePreManager getManager()
    {
        if (manager == null)
        {
            synchronized (LogPickSharePreManager.class)
            {
                if (manager == null)
                {
                    manager = new LogPickSharePreManager();
                }
            }
        }
        return manager;
    }

    private LogPickSharePreManager()
    {
        // Requires LogPickGlobalConfig.init beforehand; with a null global context this line
        // throws.
        sp = LogPickGlobalConfig.getConfig().getGlobalContext().getSharedPreferences("dataPick", Context.MODE_PRIVATE);
    }

    /**
     * 存储账号唯一id
     *
     * @param user_id
     */
    public void saveAppUserId(String user_id)
    {
        // A later save overwrites the earlier value, because each key holds one string.
        sp.edit().putString("app_user_id", user_id).apply();
    }

    /**
     * 获取账号唯一id
     */
    public String getAppUserId()
    {
        return sp.getString("app_user_id", "");
    }

    /**
     * 存储用户中心id
     *
     * @param user_id
     */
    public void saveUserCenterId(String user_id)
    {
        // The key "user_center_id" is read back by getAppUserCenterId.
        sp.edit().putString("user_center_id", user_id).apply();
    }

    /**
     * 获取用户中心id
     */
    public String getAppUserCenterId()
    {
        return sp.getString("user_center_id", "");
    }

    /**
     * 存储IMEI
     *
     * @param imei
     */
    public void saveIMEI(String imei)
    {
        // Values are stored exactly as given, with no format check.
        sp.edit().putString("imei", imei).apply();
    }

    /**
     * 获取IMEI
     */
    public String getIMEI()
    {
        return sp.getString("imei", "");
    }

    /**
     * 存储ANDROID_ID
     *
     * @param android_id
     */
    public void saveAndroidID(String android_id)
    {
        sp.edit().putString("android_id", android_id).apply();
    }

    /**
     * 获取ANDROID_ID
     */
    public String getAndroidID()
    {
        return sp.getString("android_id", "");
    }

    /**
     * 获取MAC地址
     */
    public String getMAC()
    {
        // Returns "" until saveMAC has stored a value.
        return sp.getString("mac", "");
    }

    /**
     * 存储MAC地址
     *
     * @param mac
     */
    public void saveMAC(String mac)
    {
        sp.edit().putString("mac", mac).apply();
    }

    /**
     * 存储手机号
     *
     * @param phone
     */
    public void saveAppPhone(String phone)
    {
        sp.edit().putString("app_phone", phone).apply();
    }

    /**
     * 获取手机号
     */
    public String getAppPhone()
    {
        return sp.getString("app_phone", "");
    }

    /**
     * 存储app_id
     *
     * @param appId
     */
    public void saveAppId(String appId)
    {
        // Written by both LogPickSetting.init overloads and by LogPickSetting.appId.
        sp.edit().putString("app_id", appId).apply();
    }

    /**
     * 获取app_id
     */
    public String getAppId()
    {
        return sp.getString("app_id", "");
    }

    /**
     * 存储product_id
     *
     * @param productId
     */
    public void saveProductId(String productId)
    {
        // Written by the three-argument init and by LogPickSetting.productId.
        sp.edit().putString("product_id", productId).apply();
    }

    /**
     * 获取product_id
     */
    public String getProductId()
    {
        return sp.getString("product_id", "");
    }


    /**
     * 获取ltvId
     */
    public String getLtvId()
    {
        // The key is "app_ltv_id", the same one saveLtvId writes.
        return sp.getString("app_ltv_id","");
    }

    /**
     * 存储ltvId
     *
     * @param ltvId
     */
    public void saveLtvId(String ltvId)
    {
        sp.edit().putString("app_ltv_id", ltvId).apply();
    }

    /**
     * 存储depository_name
     *
     * @param depositoryName
     */
    public void saveDepositoryName(String depositoryName)
    {
        // Written through LogPickSetting.depositoryName.
        sp.edit().putString("depository_name", depositoryName).apply();
    }

    /**
     * 获取默认渠道号
     */
    public String getDefaultChannel()
    {
        // Holds the value from LogPickSetting.channel, or "" if it was never set.
        return sp.getString("def_channel", "");
    }

    /**
     * 存储默认渠道号
     *
     * @param channel
     */
    public void saveDefaultChannel(String channel)
    {
        // Passing null to putString removes the key in SharedPreferences, so getDefaultChannel
        // then returns "".
        sp.edit().putString("def_channel", channel).apply();
    }


}
