/*
 * Keeps the page cursor and the accumulated list for a paged source. Subclasses load one page in
 * loadData and set hasMore. refresh restarts at initFirstPage and replaces the list, while
 * loadMore fetches the next page and appends it.
 */
package oms.mmc.android.fast.framwork.base;

import android.content.Context;

import java.util.ArrayList;

/**
 * 分页数据源：loadData 取一页数据，并可设置 currentPage 与 hasMore
 */
public abstract class BaseListDataSource<T> implements IDataSource<T> {

    protected Context context;
    protected int currentPage;
    /**
     * This class never writes it, so it stays false unless a subclass sets it.
     */
    protected boolean hasMore;
    private ArrayList<T> listData = new ArrayList<>();

    public BaseListDataSource(Context context) {
        this.context = context;
    }

    protected abstract ArrayList<T> loadData(int page, boolean forceUpdate) throws Exception;

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public ArrayList<T> getListData() {
        return listData;
    }

    @Override
    public ArrayList<T> refresh(boolean dropCache) {
        // currentPage is moved before loading so that loadData can read the new value; on failure
        // the old value is restored and the exception rethrown.
        int before = currentPage;
        currentPage = initFirstPage();
        try {
            ArrayList<T> data = load(currentPage, dropCache);
            listData.clear();
            listData.addAll(data);
            // Returns the internal list itself, so a caller that keeps it also sees later loadMore
            // appends.
            return listData;
        } catch (RuntimeException e) {
            currentPage = before;
            throw e;
        }
    }

    @Override
    public ArrayList<T> loadMore() {
        // For example, at page 3 this loads page 4; if loading throws, currentPage goes back to 3.
        int page = currentPage + 1;
        int before = currentPage;
        currentPage = page;
        try {
            ArrayList<T> data = load(page, false);
            listData.addAll(data);
            return data;
        } catch (RuntimeException e) {
            currentPage = before;
            throw e;
        }
    }

    private ArrayList<T> load(int page, boolean forceUpdate) {
        try {
            ArrayList<T> data = loadData(page, forceUpdate);
            // A null page becomes an empty list, and checked exceptions are wrapped in
            // RuntimeException, so callers catch only one type.
            return data == null ? new ArrayList<T>() : data;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int initFirstPage() {
        return 1;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
