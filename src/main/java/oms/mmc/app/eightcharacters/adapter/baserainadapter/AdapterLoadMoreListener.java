/*
 * Called by the adapter 800 ms after the load-more row binds, when auto-load is on.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

/**
 * 加载更多
 */
public interface AdapterLoadMoreListener {
    void onLoadMore();
}
