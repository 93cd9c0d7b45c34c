/*
 * Supplies the greenDAO open helper that DbManager uses to open the database under a given name.
 * On a schema upgrade it runs MigrationHelper on the CollectionEntityDao table instead of plainly
 * dropping and recreating everything.
 */
package com.talvavan.appqingmingjieming.db.upgrade;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import com.talvavan.appqingmingjieming.repository.db.dao.CollectionDaoMaster;
import com.talvavan.appqingmingjieming.repository.db.dao.CollectionEntityDao;

import org.greenrobot.greendao.database.Database;

public class DaoUpgradeHelper extends CollectionDaoMaster.CollectionOpenHelper {

    /**
     * 继承重写onUpgrade方法
     */

    public DaoUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper calls these two hooks to drop and recreate every table during migration.
        // Only CollectionEntityDao is listed for migration, whatever oldVersion and newVersion
        // are.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                CollectionDaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                CollectionDaoMaster.dropAllTables(db, ifExists);
            }
        }, CollectionEntityDao.class);
    }
}
