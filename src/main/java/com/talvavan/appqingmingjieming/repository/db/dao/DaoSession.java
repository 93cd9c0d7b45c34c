/*
 * Holds this database's one DAO, CollectionEntityDao, with the config it runs on, and registers it
 * with the greenDAO session so generic session calls can reach CollectionEntity rows.
 */
package com.talvavan.appqingmingjieming.repository.db.dao;

import com.talvavan.appqingmingjieming.repository.db.entity.CollectionEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectionEntityDaoConfig;

    private final CollectionEntityDao collectionEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The shared config from the map is cloned so this session gets its own identity scope
        // (its cache of loaded entities), set up with the requested scope type.
        collectionEntityDaoConfig = daoConfigMap.get(CollectionEntityDao.class).clone();
        collectionEntityDaoConfig.initIdentityScope(type);

        collectionEntityDao = new CollectionEntityDao(collectionEntityDaoConfig, this);

        registerDao(CollectionEntity.class, collectionEntityDao);
    }

    public void clear() {
        // Empties only that entity cache; rows in the database stay as they are.
        collectionEntityDaoConfig.clearIdentityScope();
    }

    public CollectionEntityDao getCollectionEntityDao() {
        return collectionEntityDao;
    }

}
