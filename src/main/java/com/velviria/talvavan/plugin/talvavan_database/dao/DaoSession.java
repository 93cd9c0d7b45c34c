/*
 * Builds one greenDAO session over a database for the four entity tables. The constructor clones
 * each DAO's shared config from the map and gives each clone an identity scope of the requested
 * type. It then builds one DAO per entity on those clones and registers each DAO under its entity
 * class, so the base session can route calls made with an entity to the right DAO. clear() empties
 * the four identity scopes, and the getters return the same DAO instances for the whole life of
 * the session.
 */
package com.velviria.talvavan.plugin.talvavan_database.dao;

import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunOrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs; each holds the identity scope that its DAO uses to cache loaded
     * entities.
     */
    private final DaoConfig hehunEntityDaoConfig;
    private final DaoConfig contactEntityDaoConfig;
    private final DaoConfig hehunOrderEntityDaoConfig;
    private final DaoConfig orderEntityDaoConfig;

    private final HehunEntityDao hehunEntityDao;
    private final ContactEntityDao contactEntityDao;
    private final HehunOrderEntityDao hehunOrderEntityDao;
    private final OrderEntityDao orderEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap ) {
        super( db );

        // Works on a clone so that the scope set on the next line belongs to this session, not to
        // the shared map entry; a DAO class absent from the map makes get return null and this
        // line throw NullPointerException.
        hehunEntityDaoConfig = daoConfigMap.get( HehunEntityDao.class ).clone();
        hehunEntityDaoConfig.initIdentityScope( type );

        contactEntityDaoConfig = daoConfigMap.get( ContactEntityDao.class ).clone();
        contactEntityDaoConfig.initIdentityScope( type );

        hehunOrderEntityDaoConfig = daoConfigMap.get( HehunOrderEntityDao.class ).clone();
        hehunOrderEntityDaoConfig.initIdentityScope( type );

        orderEntityDaoConfig = daoConfigMap.get( OrderEntityDao.class ).clone();
        orderEntityDaoConfig.initIdentityScope( type );

        // Each DAO is built only after its config has a scope, and gets this session so it can
        // reach the session's other DAOs.
        hehunEntityDao = new HehunEntityDao( hehunEntityDaoConfig, this );
        contactEntityDao = new ContactEntityDao( contactEntityDaoConfig, this );
        hehunOrderEntityDao = new HehunOrderEntityDao( hehunOrderEntityDaoConfig, this );
        orderEntityDao = new OrderEntityDao( orderEntityDaoConfig, this );

        // Registration keys each DAO by its entity class; an entity type left out here cannot be
        // found through the session's generic calls.
        registerDao( HehunEntity.class, hehunEntityDao );
        registerDao( ContactEntity.class, contactEntityDao );
        registerDao( HehunOrderEntity.class, hehunOrderEntityDao );
        registerDao( OrderEntity.class, orderEntityDao );
    }

    /**
     * Empties only the in-memory identity scopes; rows in the database stay as they are, and later
     * loads read fresh objects.
     */
    public void clear() {
        hehunEntityDaoConfig.clearIdentityScope();
        contactEntityDaoConfig.clearIdentityScope();
        hehunOrderEntityDaoConfig.clearIdentityScope();
        orderEntityDaoConfig.clearIdentityScope();
    }

    public HehunEntityDao getHehunEntityDao() {
        return hehunEntityDao;
    }

    public ContactEntityDao getContactEntityDao() {
        return contactEntityDao;
    }

    public HehunOrderEntityDao getHehunOrderEntityDao() {
        return hehunOrderEntityDao;
    }

    public OrderEntityDao getOrderEntityDao() {
        return orderEntityDao;
    }

}
