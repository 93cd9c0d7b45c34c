/*
 * Click callbacks the adapter passes to its load-more row view on each bind.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

/**
 * 加载更多点击事件
 */
public interface AdapterLoadMoreClickListener {

    void onLoadMoreClick();

    void onLoadErrorClick();

    void onLoadFinishClick();
}
