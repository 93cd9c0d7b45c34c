/*
 * Extends ListView so that a user-driven scroll reaching the last rows, or a click on the footer
 * view, asks the registered LoadMoreListener for more data. The constructor installs an internal
 * scroll listener. It forwards every event to the optional listener from setScrollListener,
 * remembers the latest scroll state and runs the end check. Callers must use setScrollListener,
 * because setOnScrollListener would replace that internal listener. triggerLoadMore sets
 * loadingMore, so further triggers are ignored while it stays true.
 */
package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.lifecycle.tracker.ClickTracker;

public class LoadMoreListView extends ListView {

    private FooterView footerView;

    private LoadMoreListener loadMoreListener;

    private OnScrollListener scrollListener;

    private boolean loadingMore = false;

    private boolean loadFinished = false;

    private boolean hasMore = false;


    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(new OnScrollListener() {

            // Starts at -1, which matches no scroll state, so the end check stays off until the
            // first touch scroll or fling is reported.
            int lastScrollState = -1;

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (scrollListener != null)
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                // Fires one row before the end: first 10 and visible 9 with total 20 gives 19 >=
                // 19.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
                    // Only user scrolling counts, so layout passes or idle callbacks that report
                    // the end do not load.
                    if (lastScrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || lastScrollState == OnScrollListener.SCROLL_STATE_FLING)
                        onScrolledToEnd();
                }
            }

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null)
                    scrollListener.onScrollStateChanged(view, scrollState);

                lastScrollState = scrollState;
            }
        });
    }

    private void triggerLoadMore() {
        if (!loadingMore && hasMore) {
            loadingMore = true;
            if (footerView != null) {
                footerView.setState(1);
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    private void onScrolledToEnd() {
        if (loadFinished) return;
        triggerLoadMore();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Footer clicks call triggerLoadMore directly. They skip the loadFinished check in
     * onScrolledToEnd but are still subject to loadingMore and hasMore.
     */
    public void setLoadMoreView(FooterView footerView) {
        this.footerView = footerView;
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                triggerLoadMore();
            }
        });
    }

    public interface LoadMoreListener {
        public void onLoadMore();
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
