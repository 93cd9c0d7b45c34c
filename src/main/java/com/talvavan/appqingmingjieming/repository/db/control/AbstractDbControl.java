/*
 * Empty abstract base that leaves every MmcBaseDbControl method to its subclasses.
 */
package com.talvavan.appqingmingjieming.repository.db.control;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcBaseDbControl;

public abstract class AbstractDbControl implements MmcBaseDbControl {

}
