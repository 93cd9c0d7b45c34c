/*
 * Loads order records page by page from OrderApiFacade and shows them in a vertical RecyclerView
 * inside a FrameLayout container, with a loading overlay, a retry view and an empty-state view.
 * onBindView wires the list and its scroll listener, then onInitData fetches the first page. The
 * scroll listener asks for the next page when scrolling stops with the last row visible. The field
 * page holds the highest page requested, totalPage comes from each successful response, and
 * isLoadingMore plus adapter.isEnd gate further requests. Each response appends rows, marks the
 * list ended, shows the retry view or swaps the list for an empty view whose button opens the home
 * screen.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.adapter.V3OrderRecordAdapter;
import com.velviria.lib.jieyizhuanqu.bean.V3OrderData;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.net.OrderApiFacade;
import com.velviria.lib.jieyizhuanqu.util.LoadingViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends JieYiBaseFragment {

    private V3OrderRecordAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Highest page requested so far, starting at 1. The scroll listener increments it before each
     * load-more request. The error handlers and the retry button read this field rather than the
     * page a callback was created for.
     */
    private int page = 1;
    /**
     * Set from page.total_page on each successful response and 0 before the first one, so the
     * scroll listener's page < totalPage check allows no load-more until page 1 has arrived.
     */
    private int totalPage;
    /** True while a load-more request is in progress. */
    private boolean isLoadingMore = false;
    /**
     * Overlay added by showLoading for the first page; onFinish and hideLoading remove it from
     * listContainer.
     */
    private View loadingView;
    private ViewGroup listContainer;
    /**
     * Retry view added by showErrorView; its own click handler detaches it before requesting
     * again.
     */
    private View errorView;
    private OrderApiFacade orderApi;

    /**
     * Passed to the adapter's constructor in initRecyclerView. onSuccess later points this field
     * at each freshly parsed page and hands that page to the adapter through appendOrders.
     */
    private List<V3OrderData> orders = new ArrayList<>();
    private int pageSize = 10;
    private int lastPosition = -1;

    /**
     * The parameter shadows the field, so inside the callback page is the page this request asked
     * for, while OrderListFragment.this.page is the field's current value. Only page 1 shows the
     * loading overlay; load-more requests rely on the adapter state set by the scroll listener.
     */
    private void requestOrders(final int page) {
        if (page == 1) {
            showLoading();
        }
        orderApi.requestV3OrderList(page, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 403 is handled as an empty result with no toast: the RecyclerView is taken
                // out of listContainer and the empty layout is put in its place.
                if (403 == response.code()) {
                    //这是没有订单的情况，那么给个跳转按钮展示即可，无需要其他的提示
                    listContainer.removeView(recyclerView);
                    // FrameLayout params are needed because listContainer is the FrameLayout cast
                    // in initRecyclerView, so gravity CENTER centers the wrap-content empty view
                    // in it.
                    ViewGroup.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                    // Inflated with attachToRoot false so that the addView call below attaches it
                    // exactly once, with the centered params.
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_rclyview_empty_layout, listContainer, false);

                    listContainer.addView(emptyView, layoutParams);
                    emptyView.findViewById(R.id.btn_goto_jieyi).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.trackViewOnClick(v);
                            // Opens the home screen through the manager's listener, then finishes
                            // the hosting activity, so back does not return to this list.
                            JieYiManager.getInstance().getClickListener().launchJieYiHome(getActivity());
                            getActivity().finish();
                            JieYiUtils.formatMessage("跳转解疑的主页面");
                        }
                    });
                } else {
                    // A failure while the field is still on page 1 shows the retry view. Any
                    // later-page failure sets isEnd on the adapter so no further load-more is
                    // attempted.
                    if (OrderListFragment.this.page == 1) {
                        showErrorView();
                    } else {
                        adapter.isEnd = true;
                        adapter.notifyDataSetChanged();
                    }
                    // The toast appears for every non-403 error, on any page.
                    Toast.makeText(getActivity(), getContext().getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared here so that, once a request completes, the scroll listener can start
                // the next one.
                isLoadingMore = false;
                LoadingViewUtil.removeLoadingView(listContainer, loadingView);
            }

            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // If "page" is absent, optJSONObject returns null and the optInt call throws a
                    // NullPointerException, which the RuntimeException branch below catches.
                    JSONObject pageObject = jsonObject.optJSONObject("page");
                    totalPage = pageObject.optInt("total_page");
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<V3OrderData> type,
                    // so Gson builds typed elements instead of maps.
                    Type type = new TypeToken<List<V3OrderData>>() {
                    }.getType();
                    // A null or empty "list" on page 1 is treated like the 403 case and replaces
                    // the list with the empty-state view; on a later page it ends the list.
                    orders = gson.fromJson(jsonObject.optString("list"), type);
                    // Uses the requested page from the parameter, not the field, to decide between
                    // ending the list and showing the empty view.
                    if (page > 1 && (orders == null || orders.size() < 1)) {
                        adapter.isEnd = true;
                        adapter.notifyDataSetChanged();
                    } else if (orders == null || orders.size() < 1) {
                        //显示没有订单按钮
                        listContainer.removeView(recyclerView);
                        ViewGroup.LayoutParams layoutParams = new FrameLayout
                                .LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_rclyview_empty_layout, listContainer, false);

                        listContainer.addView(emptyView, layoutParams);
                        emptyView.findViewById(R.id.btn_goto_jieyi).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.trackViewOnClick(v);
                                JieYiManager.getInstance().getClickListener().launchJieYiHome(getActivity());
                                getActivity().finish();
                                JieYiUtils.formatMessage("跳转解疑的主页面");
                            }
                        });
                    } else {
                        // The first page also makes the list visible, since initRecyclerView
                        // leaves it GONE, and hideLoading restores decor clickability and removes
                        // the overlay.
                        if (page == 1) {
                            adapter.appendOrders(orders);
                            recyclerView.setVisibility(View.VISIBLE);
                            hideLoading();
                        } else {
                            adapter.appendOrders(orders);
                        }
                        // Example: with totalPage 3, the field at 1 or 2 leaves isEnd false so
                        // scrolling can fetch more, and at 3 it sets isEnd true.
                        if (OrderListFragment.this.page < totalPage) {
                            adapter.isEnd = false;
                        } else {
                            adapter.isEnd = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException | RuntimeException e) {
                    // A malformed or incomplete response is handled like a network failure: a retry view on page 1,
                    // the end of the list on later pages.
                    e.printStackTrace();
                    if (OrderListFragment.this.page == 1) {
                        showErrorView();
                    } else {
                        adapter.isEnd = true;
                        adapter.notifyDataSetChanged();
                    }

                }

            }
        });
    }

    /**
     * Must run before any request, because the callbacks use listContainer, recyclerView and
     * adapter. The list stays GONE until the first non-empty page arrives.
     */
    private void initRecyclerView(View view) {
        listContainer = (FrameLayout) view.findViewById(R.id.list_background);
        recyclerView = (RecyclerView) view.findViewById(R.id.bazi_jieyi_order_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new V3OrderRecordAdapter(orders, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed on every onScrolled call and 0 before the first one.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load-more starts only when scrolling stops with the last adapter position
                // visible and nothing is blocking it. For example, with 11 items
                // findLastVisibleItemPosition must return 10, isEnd must be false, no request may
                // be in flight and page must be below totalPage.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果最后一个是可见的
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (!adapter.isEnd && !isLoadingMore) {
                            if (page < totalPage) {
                                //上拉加载更多的情况
                                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                                //改变状态为加载更多
                                adapter.setState(1);
                                // isLoadingMore is set before the request is sent, so a second
                                // idle event cannot start a duplicate fetch of the same page.
                                int i = ++page;
                                isLoadingMore = true;
                                requestOrders(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //拿到最后一个可见的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Stores markHomeLazy in the arguments; onCreate reads it back and calls
     * setUserVisibleHint(true) when it is true.
     */
    public static OrderListFragment newInstance(boolean markHomeLazy) {
        Bundle args = new Bundle();
        args.putBoolean("markHomeLazy", markHomeLazy);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The click detaches this view and re-requests the page the field holds. That is 1 whenever
     * the view came from a first-page failure.
     */
    private void showErrorView() {
        errorView = LoadingViewUtil.addRefreshView(getActivity(), listContainer, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                LoadingViewUtil.detachView(listContainer, errorView);
                requestOrders(OrderListFragment.this.page);
            }
        });
    }

    /**
     * Disables clicks on the window's decor view and adds the overlay into listContainer;
     * hideLoading reverses both steps.
     */
    public void showLoading() {
        getActivity().getWindow().getDecorView().setClickable(false);
        loadingView = LoadingViewUtil.addLoadingView(getContext(), listContainer);
    }

    public void hideLoading() {
        // getActivity() is null once the fragment is detached, so there is no window left to
        // restore.
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindow().getDecorView().setClickable(true);
        LoadingViewUtil.removeLoadingView(listContainer, loadingView);
    }

    @Override
    public void onBindView(View rootView) {
        initRecyclerView(rootView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderApi = OrderApiFacade.getInstance();
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getBoolean("markHomeLazy", false)) {
                //懒加载
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the markResult and markDelete cache keys from the API facade when the fragment is
        // destroyed.
        orderApi.removeCacheKeys("markResult", "markDelete");
    }

    @Override
    public void onInitData() {
        // Starts from whatever page the field holds, which is 1 for a new fragment.
        requestOrders(page);
    }

    @Override
    public View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must contain list_background and bazi_jieyi_order_list, the views that
        // initRecyclerView looks up.
        return inflater.inflate(R.layout.jieyi_fragment_order_record, container, false);
    }
}
