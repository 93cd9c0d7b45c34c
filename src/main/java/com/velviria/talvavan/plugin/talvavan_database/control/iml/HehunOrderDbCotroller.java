/*
 * Stores order rows tied to a contact id in one greenDAO table, and HehunOrderConvert turns them
 * into wrapper objects and back. A single shared instance is built on the first getInstance call,
 * taking its DAO from the MmcDbManager session. HehunDbCotroller uses it for its Order-suffixed
 * operations. Writes return -1 or do nothing when the DAO is missing, and reads and deletes also
 * stop early when the table holds no rows, with reads then giving an empty list.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcDbManager;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunOrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunOrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.HehunOrderConvert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HehunOrderDbCotroller extends HehunOrderBaseControl {

    private HehunOrderEntityDao mOrderDao;

    private static volatile HehunOrderDbCotroller INSTANCE = null;

    private HehunOrderDbCotroller(Context context) {
        if (context instanceof Activity) {
            // Keeps the application context rather than an Activity, because the static instance
            // is never released.
            context = ((Activity) context).getApplicationContext();
        }
        mOrderDao = MmcDbManager.getInstance(context).getSession().getHehunOrderEntityDao();
    }

    /**
     * Double-checked locking on the class with a volatile field; the context only matters on the
     * first call.
     */
    public static HehunOrderDbCotroller getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (HehunOrderDbCotroller.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HehunOrderDbCotroller(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public long save(HehunOrderWrapper wrapper) {
        if (isEmpty()) {
            return -1;
        }
        if (wrapper == null) {
            return -1;
        }
        // Returns the row id from insertOrReplace, or -1 when the DAO or the wrapper is null.
        return mOrderDao.insertOrReplace(new HehunOrderConvert().WrapperConvertEntity(wrapper));
    }

    @Override
    public void saves(List<HehunOrderWrapper> wrapper) {
        if (isEmpty()) {
            return;
        }
        if (wrapper == null || wrapper.isEmpty()) {
            return;
        }
        // Writes the converted list in one transaction; a null or empty list writes nothing.
        mOrderDao.insertOrReplaceInTx(new HehunOrderConvert().WrappersConvertEntitys(wrapper));
    }

    @Override
    public List<HehunOrderWrapper> load(String aidId) {
        List<HehunOrderWrapper> wrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return wrappers;
        }
        QueryBuilder<HehunOrderEntity> queryBuilder = mOrderDao.queryBuilder();
        // Every row with this contact id is returned, not just the first, e.g. three orders for
        // contact "a" give a three-element list.
        List<HehunOrderEntity> entityList = queryBuilder.where(HehunOrderEntityDao.Properties.ContactId.eq(aidId)).list();
        if (isListNoEmpty(entityList)) {
            HehunOrderConvert convert = new HehunOrderConvert();
            for (HehunOrderEntity entity : entityList) {
                wrappers.add(convert.EntityConvertWrapper(entity));
            }
        }
        return wrappers;
    }

    @Override
    public List<HehunOrderWrapper> loadAll() {
        List<HehunOrderWrapper> wrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return wrappers;
        }
        // No ordering is applied here, so rows come back in whatever order the database gives.
        List<HehunOrderEntity> entityList = mOrderDao.loadAll();
        if (isListNoEmpty(entityList)) {
            HehunOrderConvert convert = new HehunOrderConvert();
            for (HehunOrderEntity entity : entityList) {
                wrappers.add(convert.EntityConvertWrapper(entity));
            }
        }
        return wrappers;
    }

    @Override
    public void delete(String aidId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        QueryBuilder<HehunOrderEntity> queryBuilder = mOrderDao.queryBuilder();
        // Removes every order with this contact id in one transaction; nothing happens when none
        // match.
        List<HehunOrderEntity> entityList = queryBuilder.where(HehunOrderEntityDao.Properties.ContactId.eq(aidId)).list();
        if (isListNoEmpty(entityList)) {
            mOrderDao.deleteInTx(entityList);
        }
    }

    @Override
    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        mOrderDao.deleteAll();
    }

    @Override
    public boolean isEmpty() {
        return mOrderDao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a count query on every call and needs a non-null DAO, which is why callers test
        // isEmpty first.
        return mOrderDao.count() <= 0;
    }

    public HehunOrderEntityDao getOrderDao() {
        return mOrderDao;
    }
}
