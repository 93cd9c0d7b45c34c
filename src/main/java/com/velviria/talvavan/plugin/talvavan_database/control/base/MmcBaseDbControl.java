package com.velviria.talvavan.plugin.talvavan_database.control.base;

import java.util.List;

/**
 * 数据表操作的公共判断
 */
public interface MmcBaseDbControl {

    /**
     * 表是否为空（这里表示数据库出错了，根本就无法进行表的操作）
     */
    boolean isEmpty();

    /**
     * 判断此表是否没有数据
     */
    boolean isNoHaveData();

    /**
     * 列表是否有数据
     */
    boolean isListNoEmpty(List list);
}
