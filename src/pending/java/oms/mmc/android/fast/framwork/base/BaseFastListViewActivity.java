/*
 * Specialises the list activity base for a ScrollableListView. It inflates a fixed layout and,
 * through its override hooks, builds the pull-refresh wrapper, the scroll helper, the delegate
 * helper and the adapter. Each factory casts to a concrete type, so the pull-refresh layout must
 * be a SwipePullRefreshLayout and the list view a ScrollableListView. The two ready callbacks are
 * left empty for subclasses to override.
 */
package oms.mmc.android.fast.framwork.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.android.fast.framwork.R;
import oms.mmc.android.fast.framwork.util.AbsListDelegateHelper;
import oms.mmc.android.fast.framwork.util.ListViewDelegateHelper;
import oms.mmc.android.fast.framwork.widget.list.ICommonListAdapter;
import oms.mmc.android.fast.framwork.widget.list.adapter.ListViewAdapter;
import oms.mmc.android.fast.framwork.widget.pull.IPullRefreshLayout;
import oms.mmc.android.fast.framwork.widget.pull.IPullRefreshWrapper;
import oms.mmc.android.fast.framwork.widget.pull.SwipePullRefreshLayout;
import oms.mmc.android.fast.framwork.widget.pull.SwipePullRefreshWrapper;
import oms.mmc.android.fast.framwork.widget.rv.base.BaseItemData;
import oms.mmc.android.fast.framwork.widget.rv.base.ListViewListConfigCallback;
import oms.mmc.helper.ListScrollHelper;
import oms.mmc.helper.base.IScrollableListAdapterView;
import oms.mmc.helper.widget.ScrollableListView;
import oms.mmc.helper.wrapper.ScrollableListViewWrapper;

abstract public class BaseFastListViewActivity<P extends IPullRefreshLayout, V extends ScrollableListView>
    extends BaseFastListActivity<P, V> implements ListViewListConfigCallback {

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned without being added to container.
        return inflater.inflate(R.layout.activity_base_fast_list_view_list, container, false);
    }

    @Override
    public void onPullRefreshWrapperReady(IPullRefreshWrapper<P> wrapper, P pullRefreshLayout) {
    }

    @Override
    public IPullRefreshWrapper<P> onInitPullRefreshWrapper(P pullRefreshLayout) {
        // The double cast through the raw IPullRefreshWrapper type lets a SwipePullRefreshWrapper
        // be returned as IPullRefreshWrapper<P>. A pull layout that is not a
        // SwipePullRefreshLayout fails here with ClassCastException.
        return (IPullRefreshWrapper<P>) (IPullRefreshWrapper) new SwipePullRefreshWrapper((SwipePullRefreshLayout) pullRefreshLayout);
    }

    @Override
    public void onListScrollHelperReady(ListScrollHelper scrollHelper) {
    }

    @Override
    public ListScrollHelper<V> onInitScrollHelper() {
        // getListView is cast to ScrollableListView before wrapping, so any other view type fails
        // with ClassCastException.
        return new ListScrollHelper<>(new ScrollableListViewWrapper((ScrollableListView) getListView()));
    }

    @Override
    public AbsListDelegateHelper<P, V> onInitListAbleDelegateHelper() {
        return new ListViewDelegateHelper<>(this, this, this);
    }

    @Override
    public ICommonListAdapter<BaseItemData> onListAdapterReady() {
        // The adapter combines the shared data source and list helper with item type classes and
        // sticky view types from the subclass hooks.
        return new ListViewAdapter(getHostActivity(), getListDataSource(), (IScrollableListAdapterView) getListView(),
                onListTypeClassesReady(), this, getListHelper(), onStickyTplViewTypeReady());
    }
}
