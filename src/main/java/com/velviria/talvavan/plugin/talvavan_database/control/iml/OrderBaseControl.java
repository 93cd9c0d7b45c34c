/*
 * Abstract base for a general order controller: lists the save, load-by-contact, load-all and
 * delete operations a subclass must supply, and shares the null-or-empty list check.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcBaseDbControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.List;

public abstract class OrderBaseControl implements MmcBaseDbControl {

    protected abstract long save(OrderWrapper wrapper);

    protected abstract void saves(List<OrderWrapper> wrapper);

    protected abstract List<OrderWrapper> load(String contactId);

    protected abstract List<OrderWrapper> loadAll();

    protected abstract void delete(String id);

    protected abstract void deleteAll();


    /**
     * True only when the list is non-null and has at least one element.
     */
    @Override
    public boolean isListNoEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
