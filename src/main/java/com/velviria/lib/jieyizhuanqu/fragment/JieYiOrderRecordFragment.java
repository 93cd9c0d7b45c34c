/*
 * Shows the user's order records as a paged list fetched through OrderApiFacade. Once the view is
 * bound and visible, onInitData requests page 1 behind a loading view. A scroll listener then asks
 * for the next page whenever scrolling stops on the last item, unless the adapter reports the end
 * or a request is already running. Each response is parsed into OrderRecordData, appended to the
 * adapter, and compared with the server's page size to detect the last page. A failure on page 1
 * shows a retry view, later failures end the list, and an empty first page is replaced by a layout
 * that offers to open the home screen.
 */
package com.velviria.lib.jieyizhuanqu.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.google.gson.reflect.TypeToken;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.Interface.jsbridge.JieYiWebCallback;
import com.velviria.lib.jieyizhuanqu.adapter.OrderRecordAdapter;
import com.velviria.lib.jieyizhuanqu.net.OrderApiFacade;
import com.velviria.lib.jieyizhuanqu.bean.OrderRecordData;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.util.GsonHelper;
import com.velviria.lib.jieyizhuanqu.util.LoadingViewUtil;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单记录
 */
public class JieYiOrderRecordFragment extends JieYiBaseFragment {

    /** 接口请求类 */
    private OrderApiFacade orderRepository;

    private RecyclerView recyclerView;

    private OrderRecordAdapter adapter;

    private List<OrderRecordData> records = new ArrayList<>();

    /**
     * The current page, starting at 1. Only the scroll listener increments it, just before each
     * load-more request.
     */
    private int page = 1;

    /** True while a load-more request is in progress. */
    private boolean isLoadingMore = false;

    /**
     * Overwritten from each response's pager.per_page and used to detect the last page.
     */
    private int pageSize = 10;

    /**
     * The loading, retry and empty views are added to and removed from this container.
     */
    private ViewGroup container;
    private View loadingView, emptyView;

    /**
     * 请求订单列表数据
     * @param page  页码
     */
    private void requestOrderList(int page) {

        // Only the first page gets the loading view. Later pages rely on the adapter's load-more
        // state instead.
        if (page == 1) {
            showLoading();
        }

        orderRepository.requestOrderList(page, new JieYiWebCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                super.onSuccess(response);

                try {

                    String strMsg = response.body();

                    JSONObject jsonObject = new JSONObject(strMsg);

                    Type type = new TypeToken<List<OrderRecordData>>() {
                    }.getType();

                    // A response without a pager object throws here and ends up in the catch
                    // branch.
                    pageSize = jsonObject.optJSONObject("pager").optInt("per_page");
                    // The field is replaced by each page's list rather than grown, and every page
                    // reaches the adapter through appendOrders.
                    records= GsonHelper.fromJson(jsonObject.optString("list"), type);

                    // Example: per_page 10 with 7 items in the list sets isEnd, which stops
                    // further scroll-triggered requests.
                    if(records.size() < pageSize){
                        adapter.isEnd=true;
                    }

                    if (null == records || records.size() < 0) {

                        if (JieYiOrderRecordFragment.this.page == 1) {
                            showEmptyView();
                        } else {
                            adapter.isEnd=true;
                            adapter.notifyDataSetChanged();
                        }
                    } else {

                        // This check uses the requested page number (the parameter). It matches
                        // the field because every caller passes the field.
                        if (records.size() == 0 && page == 1) {

                            // The list is removed from the container rather than hidden, and a
                            // centred empty layout takes its place.
                            container.removeView(recyclerView);

                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_rclyview_empty_layout, container, false);
                            container.addView(emptyView, params);

                            emptyView.findViewById(R.id.btn_goto_jieyi)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ClickTracker.trackClick(view);
                                            // Opens the home screen through the shared click
                                            // listener and then closes the current activity.
                                            JieYiManager.getInstance().getClickListener().launchJieYiHome(getActivity());
                                            getActivity().finish();
                                            JieYiUtils.formatMessage("跳转解疑的主页面");
                                        }

                                    });


                        } else {

                            if(page==1) {
                                // The first page also reveals the list, hidden since initList, and
                                // removes the loading view.
                                adapter.appendOrders(records);
                                recyclerView.setVisibility(View.VISIBLE);
                                hideLoading();
                                adapter.notifyDataSetChanged();
                            }else {
                                adapter.appendOrders(records);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                 } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are handled like the network errors below: a retry view on
                    // page 1, otherwise the list is marked as ended.
                    if(JieYiOrderRecordFragment.this.page==1){
                        showEmptyView();
                    }else{
                        adapter.isEnd=true;
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(JieYiOrderRecordFragment.this.page==1){
                    showEmptyView();
                }else{
                    adapter.isEnd=true;
                    adapter.notifyDataSetChanged();
                }

                // Network errors also show a long toast.
                Toast.makeText(getActivity(), (getContext()).getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs once the request completes, whichever callback ran, releasing the load-more
                // guard and removing any loading view.
                isLoadingMore = false;
                hideLoading();
            }
        });
    }

    /**
     * 初始化列表
     * @param view   界面布局
     */
    private void initList(View view) {

        container = (FrameLayout) view.findViewById(R.id.list_background);
        recyclerView = (RecyclerView) view.findViewById(R.id.bazi_jieyi_order_list);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter needs the repository that onCreate sets, so this must run after onCreate.
        adapter = new OrderRecordAdapter(records,getContext(),orderRepository,this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step, so the idle check sees the last visible item.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 items, stopping with item 9 as the last visible one gives 9 + 1
                // == 10, which triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() ) {

                    // Prevents requesting beyond the last page and starting a second request while
                    // one is running.
                    if(adapter.isEnd || isLoadingMore){
                        return;
                    }

                    recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);

                    // 显示加载更多
                    adapter.setState(1);

                    // Advanced before the request, so the callbacks see a page above 1 and take
                    // the load-more branches.
                    page++;

                    isLoadingMore = true;
                    requestOrderList(page);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });

        // Stays hidden until the first page arrives with items.
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 创建Fragment
     * @param markLazy   fragment懒加载判定
     * @return  结果页面
     */
    public static JieYiOrderRecordFragment newInstance(boolean markLazy) {
        Bundle args = new Bundle();
        args.putBoolean("markHomeLazy", markLazy);
        JieYiOrderRecordFragment resultFragment = new JieYiOrderRecordFragment();
        resultFragment.setArguments(args);
        return resultFragment;
    }

    private void showEmptyView() {

        // The lambda reads emptyView only when clicked, after this assignment has finished. The
        // retry requests the current page again.
        emptyView = LoadingViewUtil.addRefreshView(getActivity(), container, 0, view -> {
            ClickTracker.trackClick(view);
            LoadingViewUtil.detachView(container, emptyView);
            requestOrderList(page);
        });
    }

    /** 显示加载中提示 */
    public void showLoading() {
        // The decor view is made non-clickable while loading, and hideLoading restores it.
        getActivity().getWindow().getDecorView().setClickable(false);
        loadingView = LoadingViewUtil.addLoadingView(getContext(), container);
    }

    /** 隐藏加载中提示 */
    public void hideLoading() {
        // A callback can arrive after the fragment has left its activity, and then nothing is
        // touched.
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindow().getDecorView().setClickable(true);
        LoadingViewUtil.removeLoadingView(container, loadingView);
    }


    /** 视图绑定 */
    @Override
    public void onBindView(View view) {

        initList(view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Assigned before the view is created, because initList hands it to the adapter.
        orderRepository = OrderApiFacade.getInstance();

        // 懒加载
        Bundle args = getArguments();
        if (args != null) {
            boolean markLazy = args.getBoolean("markHomeLazy", false);
            if (markLazy) {
                // Marks the fragment visible, so the first page loads as soon as getFragmentView
                // creates the view.
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the entries stored under these two keys from the shared repository.
        orderRepository.removeCacheKeys("markResult", "markDelete");
    }

    /** 获取数据并进行初始化 */
    @Override
    public void onInitData() {

        // Runs once, for the inflated view, so the page field is still 1 here.
        requestOrderList(page);
    }

    @Override
    public View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jieyi_fragment_order_record, container, false);
    }

}
