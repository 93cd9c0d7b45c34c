/*
 * Contract for a screen that builds a wrapper around its pull-refresh layout and is handed that
 * wrapper, with the layout, in a ready callback.
 */
package oms.mmc.android.fast.framwork.base;

import oms.mmc.android.fast.framwork.widget.pull.IPullRefreshLayout;
import oms.mmc.android.fast.framwork.widget.pull.IPullRefreshWrapper;

/**
 * 下拉刷新 ui
 */
public interface IPullRefreshUi<P extends IPullRefreshLayout> {

    void onPullRefreshWrapperReady(IPullRefreshWrapper<P> wrapper, P pullRefreshLayout);

    IPullRefreshWrapper<P> onInitPullRefreshWrapper(P pullRefreshLayout);
}
