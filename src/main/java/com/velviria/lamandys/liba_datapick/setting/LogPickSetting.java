/*
 * Entry point for configuring the library. It writes the context to LogPickGlobalConfig, stores
 * ids and the channel through LogPickSharePreManager, and registers a LogPickLifecycleCallback on
 * the Application. The two init overloads do all of this in one call. The chained form needs
 * first(context) before appId, productId, depositoryName, channel or init(), because
 * LogPickSharePreManager reads the global context when it is first created. It also holds the
 * isShowToast and isUpload flags.
 */
package com.velviria.lamandys.liba_datapick.setting;

import android.app.Application;
import android.content.Context;

import com.velviria.lamandys.liba_datapick.compent.LogPickLifecycleCallback;
import com.velviria.lamandys.liba_datapick.sp.LogPickSharePreManager;

/**
 * <pre>
 * desc : 管理配置信息类
 *
 * </pre>
 */
public class LogPickSetting
{

    private static class LogPickSettingHolder
    {
        private static LogPickSetting logPickSetting = new LogPickSetting();
    }

    public static LogPickSetting getSetting()
    {
        return LogPickSettingHolder.logPickSetting;
    }

    private LogPickSetting()
    {

    }

    /**
     * This field is public and read directly by the event builders; setShowToast sets the same
     * field and returns this. Uploading is on by default.
     */
    public boolean isShowToast = false;
    private boolean isUpload   = true;

    public void init(Context context, String appId)
    {
        // The context must be stored first, because the getManager() call on the next line builds
        // its SharedPreferences from the global context.
        LogPickGlobalConfig.getConfig().init(context);
        LogPickSharePreManager.getManager().saveAppId(appId);
        registerLifecycle(context);
    }

    public void init(Context context, String appId,String productId)
    {
        LogPickGlobalConfig.getConfig().init(context);
        LogPickSharePreManager.getManager().saveAppId(appId);
        LogPickSharePreManager.getManager().saveProductId(productId);
        registerLifecycle(context);
    }

    public LogPickSetting first(Context context)
    {
        LogPickGlobalConfig.getConfig().init(context);
        return this;
    }

    public LogPickSetting appId(String appId)
    {
        LogPickSharePreManager.getManager().saveAppId(appId);
        return this;
    }

    public LogPickSetting productId(String productId)
    {
        LogPickSharePreManager.getManager().saveProductId(productId);
        return this;
    }

    public LogPickSetting depositoryName(String depositoryName)
    {
        LogPickSharePreManager.getManager().saveDepositoryName(depositoryName);
        return this;
    }

    /**
     * Depends on first() having run. Otherwise the global context is null and registerLifecycle
     * throws a NullPointerException.
     */
    public LogPickSetting init()
    {
        registerLifecycle(LogPickGlobalConfig.getConfig().getGlobalContext());
        return this;
    }

    public LogPickSetting channel(String channel)
    {
        LogPickSharePreManager.getManager().saveDefaultChannel(channel);
        return this;
    }

    /**
     * Casts the application context to Application. Each call adds a new callback instance, so
     * calling init more than once registers several callbacks.
     */
    private void registerLifecycle(Context context)
    {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new LogPickLifecycleCallback());
    }

    public boolean isShowToast()
    {
        return isShowToast;
    }

    public LogPickSetting setShowToast(boolean showToast)
    {
        isShowToast = showToast;
        return this;
    }

    public boolean isUpload()
    {
        return isUpload;
    }

    public LogPickSetting setUpload(boolean upload)
    {
        isUpload = upload;
        return this;
    }
}
