/*
 * Abstract contact-table control whose isListNoEmpty is true only for a non-null list holding at
 * least one element.
 */
package com.velviria.talvavan.plugin.talvavan_database.control.impl;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcBaseDbControl;

import java.util.List;

public abstract class ContactBaseControl implements MmcBaseDbControl {
    @Override
    public boolean isListNoEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
