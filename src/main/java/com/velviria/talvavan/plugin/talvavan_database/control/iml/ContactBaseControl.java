/*
 * Declares the contact storage contract that ContactDbCotroller implements: single and batch
 * saves, loads by id, gender or all, and deletes. Most operations are paired with an "Order"
 * variant, which in that implementation also saves, attaches or deletes the contact's order
 * records. The only concrete member is the shared list check.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcBaseDbControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.List;

/**
 * 联系人数据控制基类
 */
public abstract class ContactBaseControl implements MmcBaseDbControl {
    protected abstract long save(ContactWrapper contactWrapper);

    protected abstract void saves(List<ContactWrapper> contactWrapperList);

    protected abstract long saveOrder(ContactWrapper contactWrapper);

    protected abstract void savesOrder(List<ContactWrapper> contactWrapperList);

    protected abstract ContactWrapper load(String contactId);

    protected abstract List<ContactWrapper> loadGender(int gender);

    protected abstract List<ContactWrapper> loadGenderOrder(int gender);

    protected abstract List<ContactWrapper> loadAll();

    protected abstract List<ContactWrapper> loadAllOrder();

    protected abstract void delete(String contactId);

    protected abstract void deleteOrder(String contactId);

    protected abstract void deleteNoExample(String contactId);

    protected abstract void deleteAll();

    protected abstract void deleteAllOrder();

    protected abstract ContactWrapper loadOrder(String contactId);

    @Override
    public boolean isListNoEmpty(List dataList) {
        // Returns true only for a non-null list with at least one element. Callers can therefore
        // skip conversion loops on both null and empty query results with one call.
        return dataList != null && !dataList.isEmpty();
    }
}
