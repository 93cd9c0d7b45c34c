/*
 * Opens the app's encrypted name database once per process and keeps the DaoMaster and DaoSession
 * built from it, which NameCollectionDbCotroller uses to reach its DAO. Only the context from the
 * first getInstance call is used; contexts passed later are ignored.
 */
package com.talvavan.appqingmingjieming.repository.db.manager;

import android.app.Activity;
import android.content.Context;

import com.talvavan.appqingmingjieming.repository.db.dao.DaoMaster;
import com.talvavan.appqingmingjieming.repository.db.dao.DaoSession;
import com.talvavan.appqingmingjieming.repository.db.helper.NameHelper;

public class NameManager {
    public static final String PWD = "MMC_TALVAVAN_PLUGIN_DATEBASE";
    private static volatile NameManager INSTANCE;
    private static String KEY_DB_NAME = "MMCNAME.db";
    private DaoMaster daoMaster;
    private DaoSession session;

    private NameManager(Context context) {
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        NameHelper helper = new NameHelper(context, KEY_DB_NAME);
        // getEncryptedWritableDb opens the file with PWD as its key, so every later open of this
        // file needs the same key.
        daoMaster = new DaoMaster(helper.getEncryptedWritableDb(PWD));

        session = daoMaster.newSession();
    }

    public static NameManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (NameManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NameManager(context);
                }
            }
        }
        return INSTANCE;
    }

    public DaoSession getSession() {
        return session;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }


}
