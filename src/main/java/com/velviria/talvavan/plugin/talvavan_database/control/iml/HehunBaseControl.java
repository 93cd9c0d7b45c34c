/*
 * Declares the storage contract for hehun records in the same shape as the contact base: single
 * and batch saves, loads by id or all, and deletes. Most operations are paired with an "Order"
 * variant. Subclasses supply every operation; the only concrete method is the shared list check.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcBaseDbControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;

import java.util.List;

/**
 * 合婚数据控制基类
 */
public abstract class HehunBaseControl implements MmcBaseDbControl {

    protected abstract long save(HehunWrapper hehunWrapper);

    protected abstract void saves(List<HehunWrapper> hehunWrapperList);

    protected abstract long saveOrder(HehunWrapper hehunWrapper);

    protected abstract void savesOrder(List<HehunWrapper> hehunWrapperList);

    protected abstract HehunWrapper load(String hehunId);

    protected abstract List<HehunWrapper> loadAll();

    protected abstract List<HehunWrapper> loadAllOrder();

    protected abstract void delete(String hehunId);

    protected abstract void deleteOrder(String hehunId);

    protected abstract void deleteNoExample(String hehunId);

    protected abstract void deleteAll();

    protected abstract void deleteAllOrder();

    protected abstract HehunWrapper loadOrder(String hehunId);

    @Override
    public boolean isListNoEmpty(List dataList) {
        // Null and empty lists both count as empty. One call can therefore guard a query result
        // before iterating over it.
        return dataList != null && !dataList.isEmpty();
    }
}
