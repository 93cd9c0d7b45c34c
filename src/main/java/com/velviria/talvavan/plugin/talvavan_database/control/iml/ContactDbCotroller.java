/*
 * Stores contacts in a greenDAO table through a process-wide singleton, converting between
 * ContactEntity rows and ContactWrapper objects with ContactConvert. Plain methods touch only
 * contact rows. The "Order" variants also save, attach or delete the contact's orders through
 * OrderDbCotroller, matched by contact id. Every operation first checks that the DAO exists. Reads
 * and deletes also stop early when the contact table has no rows, returning an empty list, null or
 * nothing. List-returning reads always return a freshly created ArrayList.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcDbManager;
import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.ContactConvert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 联系人数据库操作类
 */
public class ContactDbCotroller extends ContactBaseControl {

    /**
     * DAO for the contact table, taken from the shared database session. If it is null, isEmpty
     * makes every public operation return early.
     */
    protected ContactEntityDao mContactDao;

    /**
     * Order controller used by the "Order" variants. It is obtained as a singleton from the same
     * Context during construction.
     */
    protected OrderDbCotroller mOrderDbCotroller;

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed controller to other threads.
     */
    private static volatile ContactDbCotroller INSTANCE;

    private ContactDbCotroller(Context context) {
        // An Activity is replaced by its application context so the long-lived singleton does not
        // keep a reference to a screen. Other Context types are used as given.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        mContactDao = MmcDbManager.getInstance(context).getSession().getContactEntityDao();
        mOrderDbCotroller = OrderDbCotroller.getInstance(context);
    }

    /**
     * The first caller's Context decides which database session is used. Later calls ignore their
     * argument and return the same instance.
     */
    public static ContactDbCotroller getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ContactDbCotroller.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ContactDbCotroller(context);
                }
            }
        }
        return INSTANCE;
    }

    public ContactEntityDao getContactDao() {
        return mContactDao;
    }

    @Override
    public long save(ContactWrapper contactWrapper) {
        if (isEmpty() || contactWrapper == null) {
            return -1;
        }
        ContactConvert convert = new ContactConvert();
        ContactEntity contactEntity = convert.WrapperConvertEntity(contactWrapper);
        return mContactDao.insertOrReplace(contactEntity);
    }

    @Override
    public void saves(List<ContactWrapper> contactWrapperList) {
        if (isEmpty() || contactWrapperList == null || contactWrapperList.isEmpty()) {
            return;
        }
        // The whole converted list is written inside one greenDAO transaction, so the contact rows
        // are stored together.
        mContactDao.insertOrReplaceInTx(new ContactConvert().WrappersConvertEntitys(contactWrapperList));
    }

    @Override
    public long saveOrder(ContactWrapper contactWrapper) {
        if (isEmpty() || contactWrapper == null) {
            return -1;
        }
        // Orders are written before the contact row. A contact whose order list is null or empty
        // is saved exactly as save() would save it.
        List<OrderWrapper> orders = contactWrapper.getOrders();
        if (orders != null && !orders.isEmpty()) {
            mOrderDbCotroller.saves(orders);
        }
        ContactEntity contactEntity = new ContactConvert().WrapperConvertEntity(contactWrapper);
        return mContactDao.insertOrReplace(contactEntity);
    }

    @Override
    public void savesOrder(List<ContactWrapper> contactWrappers) {
        if (isEmpty() || contactWrappers == null || contactWrappers.isEmpty()) {
            return;
        }
        // Each contact's orders go through a separate saves call before, and outside, the single
        // transaction that then writes all contact rows.
        for (ContactWrapper contactWrapper : contactWrappers) {
            List<OrderWrapper> orders = contactWrapper.getOrders();
            if (orders != null && !orders.isEmpty()) {
                mOrderDbCotroller.saves(orders);
            }
        }
        mContactDao.insertOrReplaceInTx(new ContactConvert().WrappersConvertEntitys(contactWrappers));
    }

    /**
     * greenDAO combines cond and condMore with AND. Results come back without an explicit sort,
     * unlike the gender and load-all queries, which sort by Id descending.
     */
    public List<ContactWrapper> loadMultQuery(WhereCondition cond, WhereCondition... condMore) {
        List<ContactWrapper> contactWrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return contactWrappers;
        }
        QueryBuilder<ContactEntity> queryBuilder = mContactDao.queryBuilder();
        queryBuilder.where(cond, condMore);
        List<ContactEntity> contactEntitys = queryBuilder.list();
        if (isListNoEmpty(contactEntitys)) {
            ContactConvert convert = new ContactConvert();
            for (ContactEntity contactEntity : contactEntitys) {
                ContactWrapper ContactWrapper = convert.EntityConvertWrapper(contactEntity);
                contactWrappers.add(ContactWrapper);
            }
        }
        return contactWrappers;
    }

    /**
     * 查询姓名、性别、生日
     *
     * @param name
     * @param gender
     * @param birthday
     * @return
     */
    public List<ContactWrapper> loadNameGenderBirthdy(String name, int gender, String birthday) {
        List<ContactWrapper> contactWrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return contactWrappers;
        }
        QueryBuilder<ContactEntity> queryBuilder = mContactDao.queryBuilder();
        // All three fields must match exactly. For example, two contacts with the same name and
        // gender but different birthdays are not both returned for one birthday.
        queryBuilder.where(ContactEntityDao.Properties.Name.eq(name), ContactEntityDao.Properties.Gender.eq(gender), ContactEntityDao.Properties.Birthday.eq(birthday));
        List<ContactEntity> contactEntitys = queryBuilder.list();
        if (isListNoEmpty(contactEntitys)) {
            ContactConvert convert = new ContactConvert();
            for (ContactEntity contactEntity : contactEntitys) {
                ContactWrapper ContactWrapper = convert.EntityConvertWrapper(contactEntity);
                contactWrappers.add(ContactWrapper);
            }
        }
        return contactWrappers;
    }


    @Override
    public List<ContactWrapper> loadGender(int gender) {
        List<ContactWrapper> contactWrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return contactWrappers;
        }
        // Sorted by Id descending, so rows with higher Id values come first.
        List<ContactEntity> contactEntities = mContactDao.queryBuilder().where(ContactEntityDao.Properties.Gender.eq(gender))
                .orderDesc(ContactEntityDao.Properties.Id).list();
        if (isListNoEmpty(contactEntities)) {
            ContactConvert convert = new ContactConvert();
            for (ContactEntity contactEntity : contactEntities) {
                ContactWrapper contactWrapper = convert.EntityConvertWrapper(contactEntity);
                contactWrappers.add(contactWrapper);
            }
        }
        return contactWrappers;
    }

    @Override
    public List<ContactWrapper> loadGenderOrder(int gender) {
        List<ContactWrapper> contactWrappers = new ArrayList<>();
        // Runs the same query as loadGender, then one extra order query per contact to attach that
        // contact's orders. A result of 10 contacts therefore costs 10 order lookups.
        if (isNoHaveData() || isEmpty()) {
            return contactWrappers;
        }
        List<ContactEntity> contactEntities = mContactDao.queryBuilder().where(ContactEntityDao.Properties.Gender.eq(gender))
                .orderDesc(ContactEntityDao.Properties.Id).list();
        if (isListNoEmpty(contactEntities)) {
            ContactConvert convert = new ContactConvert();
            for (ContactEntity contactEntity : contactEntities) {
                ContactWrapper contactWrapper = convert.EntityConvertWrapper(contactEntity);
                String contactId = contactEntity.getContactId();
                List<OrderWrapper> orders = mOrderDbCotroller.load(contactId);
                contactWrapper.setOrders(orders);
                contactWrappers.add(contactWrapper);
            }
        }
        return contactWrappers;
    }

    @Override
    public ContactWrapper load(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        // Matches contactId by value, and limit(1) keeps only the first row when several share the
        // id. Null is returned when no row matches.
        List<ContactEntity> contactEntities = mContactDao.queryBuilder().where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .limit(1).list();
        if (isListNoEmpty(contactEntities)) {
            ContactEntity contactEntity = contactEntities.get(0);
            if (contactEntity != null) {
                ContactConvert convert = new ContactConvert();
                return convert.EntityConvertWrapper(contactEntity);
            }
        }
        return null;
    }

    @Override
    public ContactWrapper loadOrder(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        List<ContactEntity> contactEntities = mContactDao.queryBuilder().where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .limit(1).list();

        // Orders are fetched before it is known whether the contact exists. They are attached only
        // when a contact row is found; otherwise the result is still null.
        List<OrderWrapper> orders = null;
        if (mOrderDbCotroller != null) {
            orders = mOrderDbCotroller.load(contactId);
        }
        if (isListNoEmpty(contactEntities)) {
            ContactEntity contactEntity = contactEntities.get(0);
            if (contactEntity != null) {
                ContactConvert convert = new ContactConvert();
                ContactWrapper contactWrapper = convert.EntityConvertWrapper(contactEntity);
                contactWrapper.setOrders(orders);
                return contactWrapper;
            }
        }
        return null;
    }

    @Override
    public List<ContactWrapper> loadAll() {
        List<ContactWrapper> contactWrappers = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return contactWrappers;
        }
        List<ContactEntity> contactEntities = mContactDao.queryBuilder()
                .orderDesc(ContactEntityDao.Properties.Id).list();
        if (isListNoEmpty(contactEntities)) {
            ContactConvert convert = new ContactConvert();
            for (ContactEntity contactEntity : contactEntities) {
                ContactWrapper contactWrapper = convert.EntityConvertWrapper(contactEntity);
                contactWrappers.add(contactWrapper);
            }
        }
        return contactWrappers;
    }

    @Override
    public List<ContactWrapper> loadAllOrder() {
        List<ContactWrapper> contactWrappers = new ArrayList<>();
        if (isNoHaveData() || isEmpty()) {
            return contactWrappers;
        }
        List<ContactEntity> contactEntities = mContactDao.queryBuilder()
                .orderDesc(ContactEntityDao.Properties.Id).list();
        if (isListNoEmpty(contactEntities)) {
            ContactConvert convert = new ContactConvert();
            for (ContactEntity contactEntity : contactEntities) {
                ContactWrapper contactWrapper = convert.EntityConvertWrapper(contactEntity);
                String contactId = contactEntity.getContactId();
                List<OrderWrapper> orders = mOrderDbCotroller.load(contactId);
                contactWrapper.setOrders(orders);
                contactWrappers.add(contactWrapper);
            }
        }
        return contactWrappers;
    }

    @Override
    public void delete(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Only the first row found with this contactId is deleted. Any other rows sharing the id
        // remain, and so do the contact's orders.
        List<ContactEntity> contactEntitys = mContactDao.queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .limit(1).list();
        if (isListNoEmpty(contactEntitys)) {
            ContactEntity ContactEntity = contactEntitys.get(0);
            if (ContactEntity != null) {
                mContactDao.delete(ContactEntity);
            }
        }
    }

    @Override
    public void deleteOrder(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<ContactEntity> contactEntitys = mContactDao.queryBuilder().where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .limit(1).list();
        if (isListNoEmpty(contactEntitys)) {
            ContactEntity ContactEntity = contactEntitys.get(0);
            if (ContactEntity != null) {
                mContactDao.delete(ContactEntity);
                // Orders are deleted only after a contact row was found and deleted. An id with
                // orders but no contact row leaves those orders in place.
                mOrderDbCotroller.delete(contactId);
            }
        }
    }

    @Override
    public void deleteNoExample(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Removes every contact except the given one, in a single transaction. Order rows of the
        // removed contacts are cleared too; the kept contact's orders stay.
        List<ContactEntity> contactEntitys = mContactDao.queryBuilder().where(ContactEntityDao.Properties.ContactId.notEq(contactId))
                .list();
        // If the given id belongs to the only contact, or every row shares it, the query returns
        // nothing and no deletion happens.
        if (isListNoEmpty(contactEntitys)) {
            mContactDao.deleteInTx(contactEntitys);
            for (ContactEntity contactEntity : contactEntitys) {
                mOrderDbCotroller.delete(contactEntity.getContactId());
            }
        }
    }

    @Override
    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Clears contact rows only. Order rows are left untouched, unlike deleteAllOrder.
        mContactDao.deleteAll();
    }

    @Override
    public void deleteAllOrder() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        mContactDao.deleteAll();
        // Contacts are cleared before orders. Both steps are skipped when the contact table is
        // already empty, even if order rows still exist.
        mOrderDbCotroller.deleteAll();
    }

    @Override
    public boolean isEmpty() {
        // Reports only whether the DAO reference is missing, not whether the table has rows.
        return mContactDao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a COUNT query on every call and dereferences mContactDao directly, so it needs a
        // non-null DAO.
        return mContactDao.count() <= 0;
    }
}
