/*
 * Saves, bulk-saves, deletes and clears favourite entries through the CollectionEntityDao taken
 * from DbManager's DAO session. A single lazily created instance is bound to the application
 * context. Each BaseCollectionBean is flattened into a CollectionEntity, and archive-linked
 * favourites can be dropped together by archive id. The MmcBaseDbControl checks are implemented
 * here: a missing DAO counts as empty, and a row count of zero counts as no data.
 */
package com.talvavan.appqingmingjieming.repository.db.control;

import android.app.Activity;
import android.content.Context;

import com.talvavan.appqingmingjieming.db.manager.DbManager;
import com.talvavan.appqingmingjieming.repository.db.dao.CollectionEntityDao;
import com.talvavan.appqingmingjieming.repository.db.entity.CollectionEntity;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.name.bean.BaseCollectionBean;

import java.util.List;

/**
 * 收藏管理
 */
public class CollectionManager extends AbstractDbControl {

    protected CollectionEntityDao collectionDao;

    /**
     * An Activity is swapped for its application context so the singleton does not hold a screen.
     * getInstance always passes the application itself.
     */
    private CollectionManager(Context context) {
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        DbManager dbManager = DbManager.getInstance(context);
        collectionDao = dbManager.getDaoSession().getCollectionEntityDao();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CollectionManager INSTANCE = null;

    public static CollectionManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CollectionManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CollectionManager(BaseApplication.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns early when there is no DAO or no rows. Any failure during the delete is caught and
     * printed rather than thrown.
     */
    public void clearAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        try {
            collectionDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every entity with this archive id in one transaction. A null id or any query error
     * is caught and leaves the table unchanged.
     */
    public void deleteByArchiveId(String archiveId) {
        try {
            List<CollectionEntity> list = collectionDao.queryBuilder()
                    .where(CollectionEntityDao.Properties.ArchiveId.eq(archiveId))
                    .list();
            if (null != list && !list.isEmpty()) {
                collectionDao.deleteInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns -1 when there is no DAO or the entity is null; otherwise returns the row key.
     * insertOrReplace overwrites a row that has the same key.
     */
    public long saveEntity(CollectionEntity collectionEntity) {
        if (isEmpty() || collectionEntity == null) return -1;
        return collectionDao.insertOrReplace(collectionEntity);
    }


    /**
     * 通过Bean保存
     */
    public void saveBean(BaseCollectionBean collectionBean) {
        CollectionEntity collectionEntity = new CollectionEntity();
        collectionEntity.setCollectionId(String.valueOf(collectionBean.getId()));
        collectionEntity.setArchiveId(String.valueOf(collectionBean.getArchives_id()));
        collectionEntity.setName(collectionBean.getComplete_name());
        collectionEntity.setScore(collectionBean.getScore());
        collectionEntity.setTime(collectionBean.getCreated_at());
        collectionEntity.setNameJson("");
        saveEntity(collectionEntity);
    }

    /**
     * 批量保存到收藏
     */
    public boolean saveAll(List<BaseCollectionBean> collectionBeanList) {

        for (BaseCollectionBean item : collectionBeanList) {
            saveBean(item);
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return collectionDao == null;
    }

    @Override
    public boolean isListNoEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a count query on every call; isEmpty must be false first, or this throws on the
        // null DAO.
        return collectionDao.count() <= 0;
    }

}
