/*
 * Opens the greenDAO database under a given file name and, when the schema version changes, passes
 * CollectionEntityDao's table to MigrationHelper.
 */
package com.talvavan.appqingmingjieming.repository.db.helper;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.talvavan.appqingmingjieming.repository.db.dao.CollectionEntityDao;
import com.talvavan.appqingmingjieming.repository.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class NameHelper extends DaoMaster.OpenHelper {

    public NameHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper calls back into these two methods, so table creation and dropping stay
        // in DaoMaster's generated code; the oldVersion and newVersion values are not used here.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CollectionEntityDao.class);
    }
}
