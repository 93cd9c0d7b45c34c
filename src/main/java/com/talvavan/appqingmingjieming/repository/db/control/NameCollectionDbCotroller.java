/*
 * Stores and queries saved name collections in a local greenDAO table through one shared instance
 * whose DAO comes from NameManager's session. Server beans are mapped into CollectionEntity rows
 * by save(BaseCollectionBean), which saveAll calls for each bean. Reads either return raw entities
 * ordered by id, time or score, or, through getCollectionsList, parse each row's stored JSON into
 * a NameBean. The guard methods isEmpty and isNoHaveData stop delete and deleteAll early when
 * there is no DAO or no row.
 */
package com.talvavan.appqingmingjieming.repository.db.control;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talvavan.appqingmingjieming.repository.db.dao.CollectionEntityDao;
import com.talvavan.appqingmingjieming.repository.db.entity.CollectionEntity;
import com.talvavan.appqingmingjieming.repository.db.manager.NameManager;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.name.bean.BaseCollectionBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.pay.http.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class NameCollectionDbCotroller extends NameCollectionBaseControl {

    public static final String MY_BROADCAST_TAG = "com.talvavan.luckyname.collection";
    /**
     * Sort keys for getCollectionsList: TIME and SCORE pick those columns, while DEFAULT and any
     * other value fall through to ordering by id, highest first.
     */
    public final static int DEFAULT = 0;
    public final static int TIME = 1;
    public final static int SCORE = 2;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * controller.
     */
    private static volatile NameCollectionDbCotroller INSTANCE = null;
    protected CollectionEntityDao mCollectionEntityDao;

    private NameCollectionDbCotroller(Context context) {
        // An Activity is swapped for its application context before it reaches the NameManager
        // singleton, so the long-lived DAO holds no Activity.
        mCollectionEntityDao = NameManager.getInstance(context instanceof Activity ? context.getApplicationContext() : context).getSession().getCollectionEntityDao();
    }

    public static NameCollectionDbCotroller getInstance() {
        if (INSTANCE == null) {
            synchronized (NameCollectionDbCotroller.class) {
                if (INSTANCE == null) {
                    // Built from the application object, so callers pass no context and the first
                    // call fixes the DAO for the whole process.
                    INSTANCE = new NameCollectionDbCotroller(BaseApplication.getApplication());
                }
            }
        }
        return INSTANCE;
    }

    public long save(CollectionEntity collectionEntity) {
        // Returns -1 without touching the database when the DAO is missing or the entity is null;
        // otherwise insertOrReplace overwrites any row with the same key and returns the row id.
        if (isEmpty() || collectionEntity == null) return -1;
        return mCollectionEntityDao.insertOrReplace(collectionEntity);
    }

    public List<CollectionEntity> getCollectionsEntity() {
        // Highest id first; isCollected also uses this order in its fallback scan.
        return mCollectionEntityDao.queryBuilder().orderDesc(CollectionEntityDao.Properties.Id).list();
    }

    public List<CollectionEntity> getCollectionsEntityByTime() {
        return mCollectionEntityDao.queryBuilder().orderDesc(CollectionEntityDao.Properties.Time).list();
    }

    public List<CollectionEntity> getCollectionsEntityByScore() {
        return mCollectionEntityDao.queryBuilder().orderDesc(CollectionEntityDao.Properties.Score).list();
    }

    public void save(BaseCollectionBean nameCollectionBean) {
        CollectionEntity entity = new CollectionEntity();
        // Numeric ids are stored as text, so an id of 42 becomes "42", and delete later matches on
        // this CollectionId text.
        entity.setCollectionId(String.valueOf(nameCollectionBean.getId()));
        entity.setArchiveId(String.valueOf(nameCollectionBean.getArchives_id()));
        entity.setName(nameCollectionBean.getComplete_name());
        entity.setScore(nameCollectionBean.getScore());
        entity.setTime(nameCollectionBean.getCreated_at());
        entity.setNameJson("");
        save(entity);
    }

    public boolean saveAll(List<BaseCollectionBean> nameCollectionBeanList) {
        // Each bean is mapped and saved on its own, not in one transaction, and the method returns
        // true whatever the single saves return.
        for (BaseCollectionBean nameCollectionBean : nameCollectionBeanList) {
            save(nameCollectionBean);
        }
        return true;
    }

    public List<NameBean> getCollectionsList(int type) {
        List<NameBean> nameList = new ArrayList<>();
        List<CollectionEntity> collectionEntityList;
        switch (type) {
            case TIME:
                collectionEntityList = getCollectionsEntityByTime();
                break;
            case SCORE:
                collectionEntityList = getCollectionsEntityByScore();
                break;
            default:
                collectionEntityList = getCollectionsEntity();
        }
        // Rows keep the order chosen above, and one NameBean is parsed from each row's stored name
        // JSON.
        for (CollectionEntity collectionEntity : collectionEntityList) {
            nameList.add(GsonUtils.fromJson(collectionEntity.getNameJson(), NameBean.class));
        }
        return nameList;
    }

    public void delete(NameBean nameBean) {
        // isEmpty is checked first because isNoHaveData runs count on the DAO and needs it to
        // exist.
        if (isEmpty() || isNoHaveData()) return;
        // limit(1) means at most one row with the matching collection id is removed, even if
        // several share it.
        List<CollectionEntity> entityList = mCollectionEntityDao.queryBuilder().where(CollectionEntityDao.Properties.CollectionId.eq(nameBean.getCollection().getCollectionId())).limit(1).list();
        if (isListNoEmpty(entityList)) {
            mCollectionEntityDao.deleteInTx(entityList);
        }

    }

    public void deleteAll() {
        // Same guard order as delete; any exception from deleteAll is printed and swallowed, so
        // the caller never sees a failure.
        if (isEmpty() || isNoHaveData()) return;
        try {

            mCollectionEntityDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isEmpty() {
        return mCollectionEntityDao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a COUNT query on every call, so it relies on isEmpty having ruled out a null DAO.
        return mCollectionEntityDao.count() <= 0;
    }

    @Override
    public boolean isListNoEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public CollectionEntity isCollected(String archivesId, String name) {
        // A blank archive id or name answers null at once, which callers read as not collected.
        if (TextUtils.isEmpty(archivesId) || TextUtils.isEmpty(name)) return null;

        try {
            List<CollectionEntity> list = mCollectionEntityDao.queryBuilder()
                    .where(CollectionEntityDao.Properties.ArchiveId.eq(archivesId))
                    .where(CollectionEntityDao.Properties.Name.eq(name))
                    .limit(1)
                    .list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
            // If the filtered query finds nothing, every row is read and compared by exact string
            // equality; any exception, such as a row with a null archive id, is caught and the
            // method returns null.
            List<CollectionEntity> listAll = getCollectionsEntity();
            for (CollectionEntity collectionEntity : listAll) {
                if (collectionEntity.getArchiveId().equals(archivesId)
                        && collectionEntity.getName().equals(name)) {
                    return collectionEntity;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void deleteByArchiveId(String archivesId) {
        // Removes every row of the archive in one transaction; failures are printed and swallowed.
        try {
            List<CollectionEntity> list = mCollectionEntityDao.queryBuilder()
                    .where(CollectionEntityDao.Properties.ArchiveId.eq(archivesId))
                    .list();
            if (list != null && !list.isEmpty()) {
                mCollectionEntityDao.deleteInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
