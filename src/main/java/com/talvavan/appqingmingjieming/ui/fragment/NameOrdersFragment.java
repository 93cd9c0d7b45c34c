/*
 * Lists the signed-in user's paid naming orders page by page in a pull-to-refresh list, in one of
 * two modes picked by the "type" argument. initView reads the mode and wires the views, and
 * initListeners loads the first page. Each refresh or load-more calls requestOrders, and its
 * result lands in onDataLoaded, which updates pageNo so the next load fetches the following page.
 * Tapping an item either opens an analysis report or goes to the archives screen and closes this
 * one. Every request carries requestTag, so all pending requests can be cancelled together on
 * destroy.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity;
import com.talvavan.appqingmingjieming.ui.adapter.NameOrdersRcyAdapter;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.service.manager.ServiceManager;
import com.lzy.okgo.OkGo;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Iterator;
import java.util.List;

import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.util.AppInfoUtil;
import oms.mmc.util.MMCUtil;

public class NameOrdersFragment extends BaseFragment implements NameOrdersRcyAdapter.OnClickCallback {
    /**
     * Each instance has its own toString value, so cancelling by this tag in onDestroy only drops
     * this fragment's requests.
     */
    private String requestTag = toString();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NameOrdersRcyAdapter adapter;
    /**
     * Holds the next page to request; onDataLoaded sets it from the server's page data and then
     * advances it.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    private String orderType;

    /**
     * In "qiming" mode the query has no product filter, so orders whose first product has the
     * analysis product id are dropped here, leaving them only in the "nameAnalysis" list. Removing
     * through the iterator avoids ConcurrentModificationException.
     */
    private void removeExcludedOrders(List<PayOrderModel> list) {
        if (orderType.equals("qiming")) {
            Iterator<PayOrderModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                PayOrderModel item = iterator.next();
                if (item.getProducts() != null && item.getProducts().getList() != null
                        && item.getProducts().getList().size() > 0
                        && ((PayPointModel) item.getProducts().getList().get(0)).getId().equals("100360024")) {
                    iterator.remove();
                }
            }
        }
    }


    private String getUserId() {
        return LoginMsgHandler.getInstance().getUserId();
    }

    private void updateTopBarTitle() {
        int title;
        if (isNameAnalysis()) {
            title = R.string.name_my_orders_name_analysis;
        } else {
            title = R.string.name_my_orders_ai;

        }
        TopBarView topBarView = (TopBarView) findViewById(R.id.i_top);
        topBarView.setTitle(getString(title));
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = arguments.getString("type");
        }
    }

    private boolean isNameAnalysis() {
        return "nameAnalysis".equals(orderType);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onDataLoaded clear the old items before it adds the fresh first
        // page.
        pageNo = 1;
        loadOrders();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadOrders();
    }

    private void onDataLoaded(@Nullable ResultModel<PayOrderModel> result) {
        // The callback can arrive after the activity started finishing or before initView built
        // the adapter, and in those cases the result is dropped.
        if (MMCUtil.isActivityFinishing(getActivity()) || adapter == null) {
            return;
        }

        if (result == null || result.getList() == null) {
            adapter.showError();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
            return;
        }

        // Example: the server reports page 2 of 3, so pageNo becomes 3 below and the next
        // load-more requests page 3. When the current page equals the total, load-more is closed
        // off instead.
        pageNo = result.getMeta().getPage().getCurrent();
        totalPage = result.getMeta().getPage().getTotalPage();


        // Filtering runs before the empty check, so a first page holding only excluded orders
        // shows the empty state.
        removeExcludedOrders(result.getList());

        if (pageNo == 1) {
            if (result.getList().isEmpty()) {
                adapter.showEmpty();
            }

            adapter.clear();
        }

        if (pageNo == totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (pageNo < totalPage) {
            pageNo++;
        }

        adapter.addItems(result.getList());

        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }


    public static NameOrdersFragment newInstance() {
        return new NameOrdersFragment();
    }

    private void loadOrders() {
        requestOrders(getActivity(), requestTag, pageNo, result -> onDataLoaded(result));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_orders_ai;
    }

    @Override
    protected void initView() {
        // Arguments are read first because both the title and the request depend on orderType.
        readArguments();
        updateTopBarTitle();

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NameOrdersRcyAdapter(this);
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    @Override
    protected void initListeners() {
        if (adapter != null) {
            adapter.showLoading();
        }
        loadOrders();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(boolean isReport, String recordId) {
        // A report item opens the analysis result for its record id; any other item launches the
        // archives screen and closes the current activity.
        if (isReport) {
            ServiceManager.getInstance().getNameAnalysisService().goAnalysisResult(getActivity(), recordId);
        } else {
            NameArchivesActivity.startHidingAddButton(getActivity(), true);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }


    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(requestTag);
        super.onDestroy();
    }

    public void requestOrders(Context context, String tag, int page, OnDataCallBack<ResultModel<PayOrderModel>> callBack) {
        String[] status = {"paid"};
        String productId[] = null;
        // Only analysis mode narrows the query to its product id. Other modes pass null and get
        // every paid order of type "qiming", 100 per page.
        if (orderType.equals("nameAnalysis")) {
            productId = new String[]{"100360024"};
        }
        OrderApi.queryOrders(context, tag, AppInfoUtil.getAppId(context), getUserId(), "qiming", status, productId, page, 100, callBack);
    }
}
