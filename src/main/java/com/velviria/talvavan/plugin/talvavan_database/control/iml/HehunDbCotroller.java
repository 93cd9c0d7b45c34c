/*
 * Keeps contact-style records in one greenDAO table and their order rows in another, reached
 * through a second singleton controller. HehunConvert turns table entities into wrapper objects
 * and back on every read and write. Callers use the one shared instance from getInstance, which
 * takes both DAOs from the MmcDbManager session. The plain methods touch only the contact table,
 * while the Order-suffixed ones also save, load or delete the orders that share the contact id.
 * Operations first check that the DAO exists, and reads and deletes also check that the table has
 * a row; otherwise they return -1, null, an empty list or nothing.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcDbManager;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.HehunConvert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HehunDbCotroller extends HehunBaseControl {

    /**
     * DAO for contact rows; a null value is what isEmpty reports, and every operation then stops
     * at once.
     */
    protected HehunEntityDao mContactDao;

    /**
     * Order controller used by the Order-suffixed methods to read and write rows keyed by the same
     * contact id.
     */
    protected HehunOrderDbCotroller mOrderDbCotroller;

    /**
     * Volatile, so a thread in the double-checked getInstance never sees a partly built instance.
     */
    private static volatile HehunDbCotroller INSTANCE = null;

    private HehunDbCotroller(Context context) {
        // Swaps an Activity for its application context, so the static instance does not hold on
        // to a screen.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        mContactDao = MmcDbManager.getInstance(context).getSession().getHehunEntityDao();
        mOrderDbCotroller = HehunOrderDbCotroller.getInstance(context);
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static HehunDbCotroller getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (HehunDbCotroller.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HehunDbCotroller(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public long save(HehunWrapper wrapper) {
        if (isEmpty()) {
            return -1;
        }
        if (wrapper == null) {
            return -1;
        }
        // insertOrReplace returns the row id of the written entity, and a row with the same key is
        // overwritten.
        return mContactDao.insertOrReplace(new HehunConvert().WrapperConvertEntity(wrapper));
    }

    @Override
    public void saves(List<HehunWrapper> wrapper) {
        if (isEmpty()) {
            return;
        }
        if (wrapper == null || wrapper.isEmpty()) {
            return;
        }
        // The whole converted list is written in one transaction.
        mContactDao.insertOrReplaceInTx(new HehunConvert().WrappersConvertEntitys(wrapper));
    }

    @Override
    public long saveOrder(HehunWrapper wrapper) {
        if (isEmpty()) {
            return -1;
        }
        if (wrapper == null) {
            return -1;
        }
        // Orders are written first and the contact row after, as two separate writes, so orders
        // already stored stay if the contact write does not complete.
        List<HehunOrderWrapper> orders = wrapper.getOrders();
        if (isListNoEmpty(orders)) {
            mOrderDbCotroller.saves(orders);
        }
        return mContactDao.insertOrReplace(new HehunConvert().WrapperConvertEntity(wrapper));
    }

    @Override
    public void savesOrder(List<HehunWrapper> wrapper) {
        if (isEmpty()) {
            return;
        }
        if (wrapper == null || wrapper.isEmpty()) {
            return;
        }
        // Each contact's orders are saved in their own call, and a null or empty list is skipped;
        // the contacts are then written together in one transaction.
        for (HehunWrapper wrapper1 : wrapper) {
            List<HehunOrderWrapper> orders = wrapper1.getOrders();
            if (isListNoEmpty(orders)) {
                mOrderDbCotroller.saves(orders);
            }
        }
        mContactDao.insertOrReplaceInTx(new HehunConvert().WrappersConvertEntitys(wrapper));
    }

    /**
     * The query builder joins the given conditions with AND, and the result is a non-null list
     * that is empty when nothing matches.
     */
    public List<HehunWrapper> loadMultQuery(WhereCondition condition, WhereCondition... conditions) {
        List<HehunWrapper> contactWrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return contactWrappers;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        queryBuilder.where(condition, conditions);
        List<HehunEntity> entityList = queryBuilder.list();
        if (isListNoEmpty(entityList)) {
            HehunConvert convert = new HehunConvert();
            for (HehunEntity hehunEntity : entityList) {
                contactWrappers.add(convert.EntityConvertWrapper(hehunEntity));
            }
        }
        return contactWrappers;
    }

    @Override
    public HehunWrapper load(String aidId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        // limit(1) keeps only the first matching row; if several rows share the contact id, the
        // database decides which one comes back.
        List<HehunEntity> entityList = queryBuilder.where(HehunEntityDao.Properties.ContactId.eq(aidId)).limit(1).list();
        if (isListNoEmpty(entityList)) {
            HehunEntity contactEntity = entityList.get(0);
            if (contactEntity != null) {
                return new HehunConvert().EntityConvertWrapper(contactEntity);
            }
        }
        return null;
    }

    @Override
    public HehunWrapper loadOrder(String aidId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        List<HehunEntity> entityList = queryBuilder.where(HehunEntityDao.Properties.ContactId.eq(aidId)).limit(1).list();
        // Orders are fetched before the contact is checked, so a missing contact still costs an
        // order query and returns null. When the order controller exists, its load gives an empty
        // list rather than null.
        List<HehunOrderWrapper> wrappers = null;
        if (mOrderDbCotroller != null) {
            wrappers = mOrderDbCotroller.load(aidId);
        }
        if (isListNoEmpty(entityList)) {
            HehunEntity contactEntity = entityList.get(0);
            if (contactEntity != null) {
                HehunWrapper wrapper = new HehunConvert().EntityConvertWrapper(contactEntity);
                wrapper.setOrders(wrappers);
                return wrapper;
            }
        }
        return null;
    }

    @Override
    public List<HehunWrapper> loadAll() {
        List<HehunWrapper> wrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return wrappers;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        // orderDesc on Id puts the highest ids first, e.g. ids 1, 2, 3 come back as 3, 2, 1.
        List<HehunEntity> entityList = queryBuilder.orderDesc(HehunEntityDao.Properties.Id).list();
        if (isListNoEmpty(entityList)) {
            HehunConvert convert = new HehunConvert();
            for (HehunEntity contactEntity : entityList) {
                wrappers.add(convert.EntityConvertWrapper(contactEntity));
            }
        }
        return wrappers;
    }

    @Override
    public List<HehunWrapper> loadAllOrder() {
        List<HehunWrapper> wrappers = new ArrayList<>();
        if (isNoHaveData() || isEmpty()) {
            return wrappers;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        List<HehunEntity> entityList = queryBuilder.orderDesc(HehunEntityDao.Properties.Id).list();
        if (isListNoEmpty(entityList)) {
            HehunConvert convert = new HehunConvert();
            for (HehunEntity contactEntity : entityList) {
                HehunWrapper wrapper = convert.EntityConvertWrapper(contactEntity);
                // One order query runs per contact, matched by its ContactId, so n contacts cost n
                // extra queries.
                String id = contactEntity.getContactId();
                wrapper.setOrders(mOrderDbCotroller.load(id));
                wrappers.add(wrapper);
            }
        }
        return wrappers;
    }

    @Override
    public void delete(String aidId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        // Only the first row with this contact id is deleted; if two rows share id "a", one of
        // them remains.
        List<HehunEntity> entityList = queryBuilder.where(HehunEntityDao.Properties.ContactId.eq(aidId)).limit(1).list();
        if (isListNoEmpty(entityList)) {
            HehunEntity entity = entityList.get(0);
            if (entity != null) {
                mContactDao.delete(entity);
            }
        }
    }

    @Override
    public void deleteOrder(String aidId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        List<HehunEntity> entityList = queryBuilder.where(HehunEntityDao.Properties.ContactId.eq(aidId)).limit(1).list();
        if (isListNoEmpty(entityList)) {
            HehunEntity entity = entityList.get(0);
            if (entity != null) {
                // The contact row is deleted first, then every order with this id; no orders are
                // touched when no contact row matches.
                mContactDao.delete(entity);
                mOrderDbCotroller.delete(aidId);
            }
        }
    }

    @Override
    public void deleteNoExample(String aid) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        QueryBuilder<HehunEntity> queryBuilder = mContactDao.queryBuilder();
        // In SQL, a NULL ContactId never satisfies notEq, so such rows are kept. Orders are
        // removed only for the contact rows removed here.
        List<HehunEntity> entityList = queryBuilder.where(HehunEntityDao.Properties.ContactId.notEq(aid)).list();
        if (isListNoEmpty(entityList)) {
            // Example: with contacts "a" and "b" and aid "a", row "b" is deleted and then the
            // orders of "b".
            mContactDao.deleteInTx(entityList);
            for (HehunEntity entity : entityList) {
                mOrderDbCotroller.delete(entity.getContactId());
            }
        }
    }

    @Override
    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Clears only the contact table; order rows stay.
        mContactDao.deleteAll();
    }

    /**
     * 同时删除联系人与关联订单
     */
    @Override
    public void deleteAllOrder() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // The row-count check above returns early on an empty contact table, so in that case order
        // rows are not cleared either.
        mContactDao.deleteAll();
        mOrderDbCotroller.deleteAll();
    }

    @Override
    public boolean isEmpty() {
        // Reports a missing DAO, not an empty table; isNoHaveData covers the row count.
        return mContactDao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a count query on every call and needs a non-null DAO, which is why the checks above
        // test isEmpty first.
        return mContactDao.count() <= 0;
    }

    /**
     * Hands out the DAO directly, so writes through it skip the checks and conversions done here.
     */
    public HehunEntityDao getContactDao() {
        return mContactDao;
    }
}
