/*
 * Opens the app's encrypted greenDAO database once per process and hands out a single session for
 * it. The first getInstance call creates the upgrade helper, opens the database with the stored
 * key, and builds the master and session. Later calls return that same instance and ignore the
 * context they pass.
 */
package com.talvavan.appqingmingjieming.db.manager;

import android.app.Activity;
import android.content.Context;

import com.talvavan.appqingmingjieming.db.upgrade.DaoUpgradeHelper;
import com.talvavan.appqingmingjieming.repository.db.dao.CollectionDaoMaster;
import com.talvavan.appqingmingjieming.repository.db.dao.CollectionDaoSession;

import org.greenrobot.greendao.database.Database;

public class DbManager {

    private static final String DB_KEY = "YOUR_DATABASE_PASSWORD";
    private static volatile DbManager instance;
    private static String dbName = "MMCNAME.db";
    private CollectionDaoMaster daoMaster;
    private CollectionDaoSession daoSession;

    /**
     * An Activity is swapped for its application context, so the process-wide instance does not
     * keep a reference to a screen.
     */
    private DbManager(Context context) {
        if (context instanceof Activity) {
            context = ((Activity) context).getApplicationContext();
        }
        DaoUpgradeHelper helper = new DaoUpgradeHelper(context, dbName);
        // Opening the database here is where DaoUpgradeHelper.onUpgrade runs if the stored schema
        // version is older.
        Database db = helper.getEncryptedWritableDb(DB_KEY);
        daoMaster = new CollectionDaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DbManager getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unsynchronised first check see a
        // fully built instance, and the second check stops two threads from both constructing one.
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    public CollectionDaoSession getDaoSession() {
        return daoSession;
    }
}
