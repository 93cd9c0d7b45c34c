/*
 * Contract for a paged list data source: callers read the current page and list, then refresh or
 * load more while hasMore allows.
 */
package oms.mmc.android.fast.framwork.base;

import java.util.ArrayList;

/**
 * 数据源需求方
 */
public interface IDataSource<T> {
    int getCurrentPage();
    ArrayList<T> getListData();       // 获取当前列表
    ArrayList<T> loadMore();
    ArrayList<T> refresh(boolean DropCache);
    int initFirstPage();
    boolean hasMore();
}
