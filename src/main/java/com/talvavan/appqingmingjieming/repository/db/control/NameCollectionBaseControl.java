package com.talvavan.appqingmingjieming.repository.db.control;

import com.velviria.talvavan.plugin.talvavan_database.control.base.MmcBaseDbControl;

/**
 * 功能 ：用户列表数据管理类
 */
public abstract class NameCollectionBaseControl implements MmcBaseDbControl {
}
