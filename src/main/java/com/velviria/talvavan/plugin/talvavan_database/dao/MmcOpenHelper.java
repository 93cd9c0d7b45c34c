/*
 * Replaces the default upgrade of the DaoMaster open helper. On a schema version change, it hands
 * the four entity tables to MigrationHelper so their data is carried over to the new schema.
 * DaoMaster's create and drop routines serve as the callbacks that rebuild the tables.
 */
package com.velviria.talvavan.plugin.talvavan_database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MmcOpenHelper extends DaoMaster.OpenHelper {
    public MmcOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the DAO classes passed as the last arguments are handed to the migration, so a new
        // entity DAO has to be added to that list as well.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ContactEntityDao.class, OrderEntityDao.class, HehunEntityDao.class, HehunOrderEntityDao.class);

    }
}
