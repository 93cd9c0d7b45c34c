/*
 * Gives the app one shared access point to the contact table and converts greenDAO ContactEntity
 * rows to and from ContactWrapper objects through ContactConverter. It also holds the OrderControl
 * singleton, so combined operations can reach the order table, which is linked to contacts by the
 * contactId column; these are clearing, deleting all contacts but one, and loading or saving a
 * contact with its orders. Reads and deletes first check isEmpty, then isNoHaveData, and that
 * order matters because isNoHaveData calls count on the DAO. Save methods check only isEmpty, so
 * they still insert into an empty table.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.impl;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcDbManager;
import com.velviria.talvavan.plugin.talvavan_database.convert.ContactConverter;
import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 联系人数据操作类
 */
public class ContactControl extends ContactBaseControl {

    /**
     * Lazily created by getInstance; volatile so that a thread seeing a non-null reference in the
     * double-checked locking also sees the fully built object.
     */
    private static volatile ContactControl instance;

    /**
     * While this is null, isEmpty reports true and every public method returns early with its
     * empty result.
     */
    protected ContactEntityDao contactDao;

    /**
     * Used to read, save and clear the orders that belong to contacts; it is obtained with the
     * same context as the contact DAO.
     */
    protected OrderControl orderControl;

    private ContactControl(Context context) {
        // An Activity is swapped for its application context, so the long-lived singleton and the
        // database manager hold no reference to a screen that may be destroyed.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        contactDao = MmcDbManager.getInstance(context)
                .getSession()
                .getContactEntityDao();
        orderControl = OrderControl.getInstance(context);
    }

    /**
     * The unsynchronized check keeps later calls lock-free, and the second check inside the lock
     * stops two racing threads from both constructing; only the first caller's context is ever
     * used.
     */
    public static ContactControl getInstance(Context context) {
        if (instance == null) {
            synchronized (ContactControl.class) {
                if (instance == null) {
                    instance = new ContactControl(context);
                }
            }
        }
        return instance;
    }

    /**
     * 删除某个用户
     *
     * @param contactId 用户的唯一标识
     */
    public void deleteContact(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Only the first matching row is removed (limit 1); orders carrying this contactId stay in
        // the order table.
        List<ContactEntity> list = contactDao.queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .limit(1).list();
        if (isListNoEmpty(list)) {
            ContactEntity ce = list.get(0);
            if (ce != null) {
                contactDao.delete(ce);
            }
        }
    }

    /**
     * 清空联系人表的数据
     */
    public void clearAll() {
        // When the contact table is already empty this returns early, so the order table is left
        // untouched in that case.
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        contactDao.deleteAll();
        orderControl.clearAll();
    }

    /**
     * 删除除了指定用户之外的所有用户数据
     *
     * @param excludeContactId 不用删除的ContactId
     */
    public void deleteAllExcept(String excludeContactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // notEq selects every contact except the kept one; if no row has excludeContactId, every
        // contact is deleted.
        List<ContactEntity> list = contactDao.queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.notEq(excludeContactId))
                .list();
        if (isListNoEmpty(list)) {
            contactDao.deleteInTx(list);
            // The order table is cleared and the kept contact's orders are written back, only when
            // at least one contact was deleted.
            List<OrderWrapper> keptOrders = orderControl.getOrdersByContact(excludeContactId);
            orderControl.clearAll();
            if (keptOrders != null && !keptOrders.isEmpty()) {
                orderControl.saveOrders(keptOrders);
            }
        }
    }

    /**
     * Gives callers the raw DAO for queries not covered here; it is null whenever isEmpty is true.
     */
    public ContactEntityDao getDao() {
        return contactDao;
    }

    /**
     * Returns null when the DAO is missing, the table is empty, or no row has this contactId;
     * orders are not loaded here, see getContactWithOrders.
     */
    public ContactWrapper getContact(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        ContactWrapper wrapper = null;
        List<ContactEntity> list = contactDao.queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .limit(1).list();
        if (isListNoEmpty(list)) {
            ContactEntity ce = list.get(0);
            if (ce != null) {
                wrapper = new ContactConverter().toWrapper(ce);
            }
        }
        return wrapper;
    }

    /**
     * 获取所有的联系人
     */
    public List<ContactWrapper> getAllContacts() {
        List<ContactWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        // Sorted descending on Id, so the newest contacts come first.
        List<ContactEntity> listEntity = contactDao.queryBuilder()
                .orderDesc(ContactEntityDao.Properties.Id)
                .list();
        if (isListNoEmpty(listEntity)) {
            ContactConverter converter = new ContactConverter();
            for (ContactEntity ce : listEntity) {
                list.add(converter.toWrapper(ce));
            }
        }
        return list;
    }

    /**
     * 条件查询
     */
    public List<ContactWrapper> queryContacts(WhereCondition condition, WhereCondition... conditionMore) {
        List<ContactWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        QueryBuilder<ContactEntity> queryBuilder = contactDao.queryBuilder();
        // greenDAO joins condition and every entry of conditionMore with AND, so a row must
        // satisfy all of them.
        queryBuilder.where(condition, conditionMore);
        List<ContactEntity> listEntity = queryBuilder.list();
        if (isListNoEmpty(listEntity)) {
            ContactConverter converter = new ContactConverter();
            for (ContactEntity ce : listEntity) {
                list.add(converter.toWrapper(ce));
            }
        }
        return list;
    }

    /**
     * 查询用户数据，并且将订单数据携带进来
     *
     * @param contactId 用户的唯一标识
     */
    public ContactWrapper getContactWithOrders(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        ContactWrapper wrapper = null;
        // 1.查询User
        List<ContactEntity> listUser = contactDao.queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .limit(1).list();
        // 2.查询Order
        List listOrder = orderControl != null ? orderControl.getOrdersByContact(contactId) : null;
        // Orders are looked up even when no contact matches, but they are attached only if the
        // contact row is found.
        if (isListNoEmpty(listUser)) {
            ContactEntity ce = listUser.get(0);
            if (ce != null) {
                wrapper = new ContactConverter().toWrapper(ce);
                // From getOrdersByContact this is an empty list, not null, when the contact has no
                // orders or the order table is empty.
                wrapper.setOrders(listOrder);
            }
        }
        return wrapper;
    }

    /**
     * 表是否为空（这里表示数据库出错了，根本就无法进行表的操作）
     *
     * @return true：为空，<br/> false：不为空
     */
    @Override
    public boolean isEmpty() {
        return contactDao == null;
    }

    /**
     * 判断此表是否没有数据
     *
     * @return true:没有数据<br/>false:有数据
     */
    @Override
    public boolean isNoHaveData() {
        // Must be called only after isEmpty returned false, because count is called on contactDao
        // directly.
        return contactDao.count() <= 0;
    }

    /**
     * 保存联系人数据
     *
     * @return 插入或修改成功，返回ID号
     */
    public long saveContact(ContactWrapper wrapper) {
        // No isNoHaveData check here, so the first contact can be inserted into an empty table; -1
        // means nothing was saved, otherwise the row ID from insertOrReplace is returned.
        if (isEmpty() || wrapper == null) {
            return -1;
        }
        ContactConverter converter = new ContactConverter();
        ContactEntity ce = converter.toEntity(wrapper);
        // 保存用户信息
        return contactDao.insertOrReplace(ce);
    }

    /**
     * 保存数据，并且将订单信息保存进来
     *
     * @return 插入或修改成功，返回ID号
     */
    public long saveContactWithOrders(ContactWrapper wrapper) {
        if (isEmpty() || wrapper == null) {
            return -1;
        }
        List<OrderWrapper> orderList = wrapper.getOrders();
        // 保存订单信息
        if (orderList != null && !orderList.isEmpty()) {
            // Orders are written in their own transaction before the contact row, so they stay
            // saved even if the contact insert below throws.
            orderControl.saveOrders(orderList);
        }
        ContactConverter converter = new ContactConverter();
        // 保存联系人
        ContactEntity ce = converter.toEntity(wrapper);
        return contactDao.insertOrReplace(ce);
    }

    /**
     * 保存联系人
     */
    public void saveContacts(List<ContactWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        List<ContactEntity> ceList = new ContactConverter().toEntities(list);
        // The whole list goes in one transaction, and rows whose key already exists are replaced.
        contactDao.insertOrReplaceInTx(ceList);
    }
}
