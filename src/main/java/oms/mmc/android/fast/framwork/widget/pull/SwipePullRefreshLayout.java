/*
 * Adds no behaviour to SwipeRefreshLayout; the two constructors let it be built in code or
 * inflated from XML with attributes.
 */
package oms.mmc.android.fast.framwork.widget.pull;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局
 */
public class SwipePullRefreshLayout extends SwipeRefreshLayout {

    public SwipePullRefreshLayout(Context context) {
        super(context);
    }

    public SwipePullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
