/*
 * Stores general order rows in a greenDAO table, and OrderConvert turns them into wrapper objects
 * and back. The one shared instance comes from getInstance, which takes the DAO from the
 * MmcDbManager session. Rows can be read or deleted by their ContactId column, by their AppId
 * column, or all at once. Writes return -1 or do nothing without a DAO, and reads and deletes also
 * stop early on an empty table, with reads returning an empty list.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcDbManager;
import com.velviria.talvavan.plugin.talvavan_database.dao.OrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.OrderConvert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrderDbCotroller extends OrderBaseControl {

    /**
     * Null only if the session gave no DAO; isEmpty checks exactly this.
     */
    private OrderEntityDao mOrderDao;

    private static volatile OrderDbCotroller INSTANCE = null;

    private OrderDbCotroller(Context context) {
        if (context instanceof Activity) {
            // Keeps the application context, because the static instance outlives any single
            // Activity.
            context = ((Activity) context).getApplicationContext();
        }
        mOrderDao = MmcDbManager.getInstance(context).getSession().getOrderEntityDao();
    }

    /**
     * Double-checked locking with a volatile field; only the first caller's context is used.
     */
    public static OrderDbCotroller getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OrderDbCotroller.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OrderDbCotroller(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public long save(OrderWrapper wrapper) {
        if (isEmpty()) {
            return -1;
        }
        if (wrapper == null) {
            return -1;
        }
        // Returns the row id from insertOrReplace, and a row with the same key is replaced.
        return mOrderDao.insertOrReplace(new OrderConvert().WrapperConvertEntity(wrapper));
    }

    @Override
    public void saves(List<OrderWrapper> wrapper) {
        if (isEmpty()) {
            return;
        }
        if (wrapper == null || wrapper.isEmpty()) {
            return;
        }
        // The whole converted list is written in one transaction; a null or empty list writes
        // nothing.
        mOrderDao.insertOrReplaceInTx(new OrderConvert().WrappersConvertEntitys(wrapper));
    }

    @Override
    public List<OrderWrapper> load(String aidId) {
        List<OrderWrapper> wrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return wrappers;
        }
        QueryBuilder<OrderEntity> queryBuilder = mOrderDao.queryBuilder();
        // Returns all rows with this contact id, e.g. three orders for contact "a" give a
        // three-element list.
        List<OrderEntity> entityList = queryBuilder.where(OrderEntityDao.Properties.ContactId.eq(aidId)).list();
        if (isListNoEmpty(entityList)) {
            OrderConvert convert = new OrderConvert();
            for (OrderEntity entity : entityList) {
                wrappers.add(convert.EntityConvertWrapper(entity));
            }
        }
        return wrappers;
    }

    @Override
    public List<OrderWrapper> loadAll() {
        List<OrderWrapper> wrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return wrappers;
        }
        // No ordering is applied, so rows come back in the database's order.
        List<OrderEntity> entityList = mOrderDao.loadAll();
        if (isListNoEmpty(entityList)) {
            OrderConvert convert = new OrderConvert();
            for (OrderEntity entity : entityList) {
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
        QueryBuilder<OrderEntity> queryBuilder = mOrderDao.queryBuilder();
        // Deletes every row matching the contact id in one transaction.
        List<OrderEntity> entityList = queryBuilder.where(OrderEntityDao.Properties.ContactId.eq(aidId)).list();
        if (isListNoEmpty(entityList)) {
            mOrderDao.deleteInTx(entityList);
        }
    }

    /**
     * 查询该AppId下的所有订单
     */
    public List<OrderWrapper> loadAppIdAll(String aidId) {
        List<OrderWrapper> wrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return wrappers;
        }
        QueryBuilder<OrderEntity> queryBuilder = mOrderDao.queryBuilder();
        // Filters on the AppId column, not ContactId, even though the parameter has the name used
        // for contact ids elsewhere.
        List<OrderEntity> entityList = queryBuilder.where(OrderEntityDao.Properties.AppId.eq(aidId)).list();
        if (isListNoEmpty(entityList)) {
            OrderConvert convert = new OrderConvert();
            for (OrderEntity entity : entityList) {
                wrappers.add(convert.EntityConvertWrapper(entity));
            }
        }
        return wrappers;
    }


    /**
     * 删除该AppId下的所有Order
     */
    public void deleteAppId(String appId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        QueryBuilder<OrderEntity> queryBuilder = mOrderDao.queryBuilder();
        // Every row with this AppId is removed in one transaction, and rows with another AppId
        // stay.
        List<OrderEntity> entityList = queryBuilder.where(OrderEntityDao.Properties.AppId.eq(appId)).list();
        if (isListNoEmpty(entityList)) {
            mOrderDao.deleteInTx(entityList);
        }
    }

    @Override
    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Clears every order row, whatever its contact or AppId.
        mOrderDao.deleteAll();
    }

    @Override
    public boolean isEmpty() {
        return mOrderDao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a count query on every call; callers test isEmpty first because this needs a
        // non-null DAO.
        return mOrderDao.count() <= 0;
    }


    /**
     * Direct DAO access bypasses the null and row-count checks done here.
     */
    public OrderEntityDao getOrderDao() {
        return mOrderDao;
    }

}
