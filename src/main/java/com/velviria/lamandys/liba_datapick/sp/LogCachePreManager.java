/*
 * Stores two log strings in the private "dataPickCache" SharedPreferences file: "logStr" holds
 * data waiting to be uploaded, and "logStrCache" holds data whose upload failed. Access goes
 * through a lazily created singleton. Each slot has save, clean and get methods. Cleaning writes
 * "" instead of removing the key, and the getters default to "", so a cleared slot and a slot
 * never written read the same.
 */
package com.velviria.lamandys.liba_datapick.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;

public class LogCachePreManager
{
    /**
     * volatile is what lets the double-checked locking in getManager publish a fully built
     * instance to other threads.
     */
    private static volatile LogCachePreManager manager;
    private SharedPreferences sp;

    public static LogCachePreManager getManager()
    {
        if (manager == null)
        {
            synchronized (LogCachePreManager.class)
            {
                if (manager == null)
                {
                    manager = new LogCachePreManager();
                }
            }
        }
        return manager;
    }

    private LogCachePreManager()
    {
        // LogPickGlobalConfig.init must have run first, or getGlobalContext() returns null and
        // this throws.
        sp = LogPickGlobalConfig.getConfig().getGlobalContext().getSharedPreferences("dataPickCache", Context.MODE_PRIVATE);
    }

    /**
     * 存储要上传的数据
     *
     * @param log
     */
    public void saveLogString(String log)
    {
        // Replaces the whole stored string instead of appending to it. apply() updates memory at
        // once and writes to disk asynchronously.
        sp.edit().putString("logStr", log).apply();
    }

    /**
     * 清空要上传的数据
     */
    public void cleanLogString()
    {
        sp.edit().putString("logStr", "").apply();
    }

    /**
     * 获取要上传的数据
     */
    public String getWantToUploadLogString()
    {
        return sp.getString("logStr", "");
    }

    /**
     * 存储上传失败的数据
     *
     * @param log
     */
    public void saveCacheLog(String log)
    {
        sp.edit().putString("logStrCache", log).apply();
    }

    /**
     * 清空上传失败的数据
     */
    public void cleanCacheLog()
    {
        sp.edit().putString("logStrCache", "").apply();
    }

    /**
     * 获取上传失败的数据
     */
    public String getCacheLog()
    {
        return sp.getString("logStrCache", "");
    }

}
