/*
 * Abstract base for the order-row controller: declares the save, load and delete operations keyed
 * by contact id that a subclass must supply, and shares a null-or-empty list check.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.iml;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcBaseDbControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;

import java.util.List;

public abstract class HehunOrderBaseControl implements MmcBaseDbControl {

    protected abstract long save(HehunOrderWrapper wrapper);

    protected abstract void saves(List<HehunOrderWrapper> wrapper);

    protected abstract List<HehunOrderWrapper> load(String aidId);

    protected abstract List<HehunOrderWrapper> loadAll();

    protected abstract void delete(String aidId);

    protected abstract void deleteAll();

    /**
     * True only for a non-null list with at least one element.
     */
    @Override
    public boolean isListNoEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
