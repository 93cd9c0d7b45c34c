/*
 * Pages the user's order records into a list built on BaseListFragment. The base class calls the
 * on…Ready hooks to get the layout manager, data source, item-type map and load-view factories.
 * The data source fetches one page at a time from ContactManager and wraps each order as item type
 * 1, which onListTypeClassesReady maps to OrderRecordItemProvider. loadData relies on repository,
 * which is assigned only in onLayoutBefore.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import oms.mmc.android.fast.framwork.base.BaseListDataSource;
import oms.mmc.android.fast.framwork.base.BaseListFragment;
import oms.mmc.android.fast.framwork.base.IDataSource;
import oms.mmc.android.fast.framwork.loadview.DefaultLoadMoreViewFactory;
import oms.mmc.android.fast.framwork.loadview.ILoadMoreViewFactory;
import oms.mmc.android.fast.framwork.widget.pull.SwipePullRefreshLayout;
import oms.mmc.android.fast.framwork.widget.rv.base.BaseItemData;
import oms.mmc.android.fast.framwork.widget.rv.base.ItemDataWrapper;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.OrderRecordItemProvider;
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;
import oms.mmc.app.eightcharacters.loadview.LoadViewFactory;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.factory.load.factory.ILoadViewFactory;

public class BaziOrderFragment extends BaseListFragment {

    private ContactManager repository;

    @Override
    public RecyclerView.LayoutManager onGetListLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ((SwipePullRefreshLayout) getRefreshLayout()).setColorSchemeColors(Color.RED);

    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // This is the only place repository is set, so loadData depends on this hook having run
        // first.
        repository = ContactManager.getInstance();
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.bazi_fragment_ling_order, container, false);
    }

    @Override
    public IDataSource<BaseItemData> onListDataSourceReady() {
        return new BaseListDataSource<BaseItemData>(getActivity()) {
            @Override
            protected ArrayList<BaseItemData> loadData(int page, boolean forceUpdate) throws IOException {
                ArrayList<BaseItemData> list = new ArrayList<>();
                // Requests the page number supplied by the base class; forceUpdate plays no part
                // in the request.
                BaZiV1V3OrderBean orderBean = repository.getOrder(page);
                for (BaZiV1V3OrderBean.ListBean item : orderBean.getList()) {
                    // Type key 1 must match the key registered in onListTypeClassesReady, or no
                    // provider is found to render the item.
                    list.add(new ItemDataWrapper(1, item));
                }
                // The page counter comes from the server's pager, not from the requested page
                // argument. For example, current 2 of total_page 3 leaves hasMore true, while 3 of
                // 3 sets it false and stops load-more.
                int current = orderBean.getPager().getCurrent();
                currentPage = current;
                // more pages remain while the current page is below the total
                hasMore = current < orderBean.getPager().getTotal_page();
                return list;
            }
        };
    }


    @Override
    public HashMap<Integer, Class> onListTypeClassesReady() {
        HashMap<Integer, Class> classHashMap = new HashMap<>();
        // Only one row type exists, so every wrapped order is drawn by OrderRecordItemProvider.
        classHashMap.put(1, OrderRecordItemProvider.class);
        return classHashMap;
    }

    @Override
    public ILoadMoreViewFactory onLoadMoreViewFactoryReady() {
        return new DefaultLoadMoreViewFactory();
    }


    @Override
    public ILoadViewFactory onLoadViewFactoryReady() {
        return new LoadViewFactory();
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        // The empty state is a blank View with no content.
        return new View(inflater.getContext());
    }

}
