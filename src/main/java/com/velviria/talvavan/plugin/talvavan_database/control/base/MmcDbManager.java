/*
 * Lazily creates one process-wide DaoSession over the database file DB_NAME, which is opened for
 * writing as soon as the manager is first built.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.base;

import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.dao.DaoMaster;
import com.velviria.talvavan.plugin.talvavan_database.dao.DaoSession;
import com.velviria.talvavan.plugin.talvavan_database.dao.MmcOpenHelper;

/**
 * 联系人数据库的入口：打开数据库（升级时由 MmcOpenHelper 迁移数据），持有唯一的 DaoSession
 */
public class MmcDbManager {

    public static final String DB_NAME = "mmc_talvavan_database.db";

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built manager to other
     * threads.
     */
    private static volatile MmcDbManager instance;

    private final DaoSession session;

    private MmcDbManager(Context context) {
        // The application context keeps the helper from holding on to an Activity passed in.
        MmcOpenHelper helper = new MmcOpenHelper(context.getApplicationContext(), DB_NAME, null);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MmcDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MmcDbManager.class) {
                if (instance == null) {
                    instance = new MmcDbManager(context);
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
