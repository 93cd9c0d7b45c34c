/*
 * Sets up the greenDAO schema, at version 1, for one collection table. The static helpers create
 * or drop that table, and the open helper creates it when a new database file is made. Each master
 * registers the entity DAO so that every session it hands out starts from its DAO configuration.
 */
package com.talvavan.appqingmingjieming.repository.db.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class CollectionDaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CollectionEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollectionEntityDao.dropTable(db, ifExists);
    }

    /**
     * Abstract, so callers must subclass it to open the database. onCreate runs only for a
     * brand-new database file, which is why the table is created with ifNotExists false.
     */
    public static abstract class CollectionOpenHelper extends DatabaseOpenHelper {
        public CollectionOpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    public CollectionDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(CollectionEntityDao.class);
    }

    @Override
    public CollectionDaoSession newSession() {
        // Session scope means a row loaded twice in one session comes back as the same cached
        // entity object.
        return new CollectionDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public CollectionDaoSession newSession(IdentityScopeType type) {
        return new CollectionDaoSession(db, type, daoConfigMap);
    }
    
}
