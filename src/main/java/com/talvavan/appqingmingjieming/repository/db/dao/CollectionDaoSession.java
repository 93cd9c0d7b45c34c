/*
 * Builds a greenDAO session that owns one CollectionEntityDao. The DAO gets its own copy of the
 * master's config, so the identity scope chosen for this session is not shared with other
 * sessions.
 */
package com.talvavan.appqingmingjieming.repository.db.dao;

import com.talvavan.appqingmingjieming.repository.db.entity.CollectionEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class CollectionDaoSession extends AbstractDaoSession {

    private final DaoConfig collectionEntityDaoConfig;

    private final CollectionEntityDao collectionEntityDao;

    public CollectionDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for CollectionEntityDao, which the master's constructor
        // registers. Cloning before initIdentityScope keeps the entity cache per session.
        collectionEntityDaoConfig = daoConfigMap.get(CollectionEntityDao.class).clone();
        collectionEntityDaoConfig.initIdentityScope(type);

        collectionEntityDao = new CollectionEntityDao(collectionEntityDaoConfig, this);

        registerDao(CollectionEntity.class, collectionEntityDao);
    }

    public CollectionEntityDao getCollectionEntityDao() {
        return collectionEntityDao;
    }

}
