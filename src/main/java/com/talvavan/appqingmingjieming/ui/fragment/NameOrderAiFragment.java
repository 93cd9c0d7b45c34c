/*
 * Pages through the user's paid orders, 100 per page, and shows them in a list with
 * pull-to-refresh and load-more. The "type" argument decides which orders are shown.
 * "nameAnalysis" asks the server for one product only. "qiming" gets every paid order and then
 * removes that product's orders on the client. requestPage holds the next page to fetch: each
 * response sets it, refresh resets it to 1, and load-more reuses it. Requests carry a per-instance
 * tag, which onDestroy cancels. Row clicks either open an analysis result or open the archives
 * screen and close this activity.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity;
import com.talvavan.appqingmingjieming.ui.adapter.NameOrdersRcyAdapter;
import com.talvavan.lib.base.BaseTalvavanFragment;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.service.manager.ServiceManager;
import com.lzy.okgo.MMCHttp;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Iterator;
import java.util.List;

import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.Util;

public class NameOrderAiFragment extends BaseTalvavanFragment implements NameOrdersRcyAdapter.OnClickCallback {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mList;
    private NameOrdersRcyAdapter mAdapter;
    /**
     * Computed once when the fragment is built, from Object.toString, so each instance has its own
     * tag for cancelling its requests.
     */
    private String requestTag = toString();
    /**
     * Example with 3 pages: the first response leaves it at 2 and the second at 3. The third
     * response matches mTotalPage, so it stays at 3 and the layout reports no more data.
     */
    private int requestPage = 1;
    private int mTotalPage = 1;//总页数
    /**
     * Read from the "type" argument in initType; it stays null when no arguments are given, as
     * with newInstance.
     */
    private String currentOrderListType; // 当前的订单列表的类型

    @SuppressWarnings("unused")
    public static NameOrderAiFragment newInstance() {
        NameOrderAiFragment fragment = new NameOrderAiFragment();
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NameOrderAiFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_orders_ai;
    }

    @Override
    protected void initView() {
        // Must run before initTop, because the title depends on the type.
        initType();
        initTop();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mList = (RecyclerView) findViewById(R.id.list);
        // Set the adapter
        Context context = getContext();
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(mAdapter = new NameOrdersRcyAdapter(this));
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the response clear the adapter before it adds rows.
            requestPage = 1;
            reqRecords();
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> reqRecords());
    }

    private void initType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentOrderListType = bundle.getString("type");
        }
    }

    private void initTop() {
        int resId = isNameAnalysisOrder() ? R.string.name_my_orders_name_analysis : R.string.name_my_orders_ai;
        TopBarView topBarView = (TopBarView) findViewById(R.id.i_top);
        topBarView.setTitle(getString(resId));
    }

    @Override
    protected void loadData() {
        if (mAdapter != null) {
            mAdapter.showLoading();
        }
        reqRecords();
    }

    private void reqRecords() {
        searchNameOrders(getActivity(), requestTag, requestPage, payResultModelResultModel -> {
            // Drops responses that arrive after the activity is finishing or before an adapter
            // exists.
            if (MMCUtil.isFinishing(getActivity()) || mAdapter == null) {
                return;
            }
            // Both refresh and load-more are finished as failed, because either one may have
            // started this request.
            if (payResultModelResultModel == null || payResultModelResultModel.getList() == null) {
                mAdapter.showError();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore(false);
                }
            } else {
                // The server's current page overrides the local counter.
                requestPage = payResultModelResultModel.getMeta().getPage().getCurrent();
                mTotalPage = payResultModelResultModel.getMeta().getPage().getTotalPage();

                // Filters in place before the empty check, so a first page whose orders are all
                // removed counts as empty.
                filterNameAnalysisOrder(payResultModelResultModel.getList());

                if (requestPage == 1) {
                    if (payResultModelResultModel.getList().isEmpty()) {
                        mAdapter.showEmpty();
                    }

                    // Page 1 replaces the list; later pages append to it.
                    mAdapter.clear();

                }

                // Equal means the last page has been loaded, so load-more is closed.
                if (requestPage == mTotalPage) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    if (requestPage < mTotalPage) {
                        requestPage += 1;
                    }
                }
                mAdapter.addItems(payResultModelResultModel.getList());

                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(true);
                    mRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * 当不是姓名分析的时候，过滤掉 姓名分析的订单
     *
     * @param orderModelList 订单列表
     */
    private void filterNameAnalysisOrder(List<PayOrderModel> orderModelList) {


        // Only the first product of each order is checked, and the iterator's remove edits the
        // response list in place.
        if ("qiming".equals(currentOrderListType)) {
            Iterator<PayOrderModel> it = orderModelList.iterator();
            while (it.hasNext()) {
                PayOrderModel model = it.next();
                if (model.getProducts() != null && model.getProducts().getList() != null
                        && model.getProducts().getList().size() > 0
                        && ((PayPointModel) model.getProducts().getList().get(0)).getId().equals("100360024")) {
                    it.remove();
                }
            }
        }
    }


    /**
     * 搜索姓名的订单
     *
     * @param context     上下文参数
     * @param page        页数
     * @param payCallBack 回调接口
     */
    public void searchNameOrders(Context context,
                                 String requestTag,
                                 int page,
                                 OnDataCallBack<ResultModel<PayOrderModel>> payCallBack) {

        // Fixed source and status filter, so only paid orders are requested.
        String source = "qiming";
        String availableProducts;
        String[] statuses = {"paid"};


        // For "nameAnalysis" the server is asked for the same product id that the "qiming" filter
        // removes; any other type passes null products.
        if ("nameAnalysis".equals(currentOrderListType)) {
            availableProducts = "100360024";
            String[] arrAvailableProducts = new String[]{availableProducts};
            // Orders are looked up by device UUID and by the logged-in user's id.
            PayRequest.reqOrders(context, requestTag, Util.getUUID(context), getUserId(), source, statuses, arrAvailableProducts, page, 100, payCallBack);
        } else {
            PayRequest.reqOrders(context, requestTag, Util.getUUID(context), getUserId(), source, statuses, null, page, 100, payCallBack);
        }

    }

    /**
     * 获得用户的 id
     *
     * @return 用户 id
     */
    private String getUserId() {
        return LoginMsgHandler.getMsgHandler().getUserId();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancels requests still pending under this fragment's tag.
        MMCHttp.getInstance().cancelTag(requestTag);
        super.onDestroy();
    }


    @Override
    public void onClick(boolean isAnalysis, String toolOrderId) {
        // Analysis orders open their result through the service with the tool order id. Other
        // orders open the archives screen with the add button hidden and then close the current
        // activity.
        if (isAnalysis) {
            ServiceManager.getInstance().getNameAnalysisService().goAnalysisResult(getActivity(), toolOrderId);
        } else {
            NameArchivesActivity.startHidingAddButton(getActivity(), true);
            if (getActivity() != null) {

                getActivity().finish();
            }
        }
    }

    /**
     * 当前的列表是否是姓名分析的订单列表
     *
     * @return 是否是姓名分析
     */
    private boolean isNameAnalysisOrder() {
        // Needs an exact match; a null or other type gives the AI-orders title.
        return "nameAnalysis".equals(currentOrderListType);
    }
}
