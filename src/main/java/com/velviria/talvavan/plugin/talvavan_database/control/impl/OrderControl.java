/*
 * Gives the app one shared access point to the order table: it reads one contact's orders as
 * OrderWrapper lists, saves one or many orders, and clears the table, converting through
 * OrderConverter. Every method works on the orderDao fetched once from the database manager
 * session. isEmpty, meaning the DAO is missing, is checked before isNoHaveData, which calls count
 * on the DAO. ContactControl calls into it when contacts are cleared, trimmed or saved with their
 * orders.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.impl;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcDbManager;
import com.velviria.talvavan.plugin.talvavan_database.convert.OrderConverter;
import com.velviria.talvavan.plugin.talvavan_database.dao.OrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单数据操作类
 */
public class OrderControl extends OrderBaseControl {

    /**
     * Volatile for the double-checked locking in getInstance; only the context of the first call
     * is used.
     */
    private static volatile OrderControl instance;

    private OrderEntityDao orderDao;

    private OrderControl(Context context) {
        // An Activity is replaced by its application context so the singleton keeps no screen
        // alive.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        orderDao = MmcDbManager.getInstance(context)
                .getSession()
                .getOrderEntityDao();
    }

    public static OrderControl getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderControl.class) {
                if (instance == null) {
                    instance = new OrderControl(context);
                }
            }
        }
        return instance;
    }

    /**
     * 清空订单表的数据
     */
    public void clearAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        orderDao.deleteAll();
    }


    /**
     * 查询某一个人的所有的订单
     *
     * @param contactId 用户ID
     */
    public List<OrderWrapper> getOrdersByContact(String contactId) {
        // Always returns a list, never null: it is empty when the DAO is missing, the table has no
        // rows, or no order has this contactId.
        List<OrderWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        List<OrderEntity> listEntity = orderDao.queryBuilder()
                .where(OrderEntityDao.Properties.ContactId.eq(contactId))
                .list();
        if (isListNoEmpty(listEntity)) {
            OrderConverter converter = new OrderConverter();
            for (OrderEntity oe : listEntity) {
                list.add(converter.toWrapper(oe));
            }
        }
        return list;
    }

    /**
     * 表是否为空（这里表示数据库出错了，根本就无法进行表的操作）
     *
     * @return true：为空，<br/> false：不为空
     */
    @Override
    public boolean isEmpty() {
        return orderDao == null;
    }

    /**
     * 判断此表是否没有数据
     *
     * @return true:没有数据<br/>false:有数据
     */
    @Override
    public boolean isNoHaveData() {
        // Relies on isEmpty having returned false first, since count is called on orderDao
        // directly.
        return orderDao.count() <= 0;
    }

    /**
     * 保存订单
     *
     * @return 插入或修改成功，返回ID号
     */
    public long saveOrder(OrderWrapper wrapper) {
        // Skips the row-count check so orders can be added to an empty table; returns -1 when
        // nothing is saved, otherwise the row ID from insertOrReplace.
        if (isEmpty() || wrapper == null) {
            return -1;
        }
        OrderEntity oe = new OrderConverter().toEntity(wrapper);
        return orderDao.insertOrReplace(oe);
    }

    /**
     * 保存订单
     */
    public void saveOrders(List<OrderWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        List<OrderEntity> ceList = new OrderConverter().toEntities(list);
        // One transaction covers the whole list; rows whose key already exists are replaced.
        orderDao.insertOrReplaceInTx(ceList);
    }

}
