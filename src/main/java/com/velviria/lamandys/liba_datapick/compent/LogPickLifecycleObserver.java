/*
 * A single callback with no arguments and no result.
 */
package com.velviria.lamandys.liba_datapick.compent;

/**
 * 由主页面实现: 主页面创建时开始一次应用的数据采集
 */
public interface LogPickLifecycleObserver {

    void startAppLogPick();
}
