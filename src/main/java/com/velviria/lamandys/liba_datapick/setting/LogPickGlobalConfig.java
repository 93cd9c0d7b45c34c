/*
 * Keeps the application Context in a static field, using a lazily created singleton held in a
 * nested holder class. getGlobalContext returns null until init has been called.
 */
package com.velviria.lamandys.liba_datapick.setting;

import android.content.Context;

/**
 * <pre>
 * desc : DataPick Config
 *
 * </pre>
 */
public class LogPickGlobalConfig
{
    private static class LogPickGlobalConfigHolder
    {
        private static LogPickGlobalConfig config = new LogPickGlobalConfig();
    }

    public static LogPickGlobalConfig getConfig()
    {
        return LogPickGlobalConfigHolder.config;
    }

    private static Context mContext;

    /**
     * 初始化的上下文
     *
     * @param context
     */
    public void init(Context context)
    {
        // Stores getApplicationContext() rather than the Context that was passed in. A null
        // context throws here.
        mContext=context.getApplicationContext();
    }

    public Context getGlobalContext(){
        return mContext;
    }
}
