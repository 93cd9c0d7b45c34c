/*
 * Shows a paged list of the user's V3 orders in a RecyclerView and loads more pages as the user
 * scrolls to the bottom. The lazy base class drives setup: onLazyCreateView inflates the layout,
 * onBindView wires the list and scroll listener, and onInitData requests page 1. getDatas sends
 * one request per page through the shared JieYiNetClientProxy, reads "page.total_page" and the
 * "list" array from the JSON reply, and appends the orders to the adapter. Page 1 shows a
 * full-screen loading view over the list container, failures show a retry view or hide the footer,
 * and an empty reply replaces the list with an empty-state view.
 */
package com.velviria.lib.jieyizhuanqu.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.lib.jieyizhuanqu.Adapter.V3OrderListDataAdapter;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.Util.LoadingAndRefreshViewUtil;
import com.velviria.lib.jieyizhuanqu.bean.V3OrderData;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;
import com.velviria.lib.jieyizhuanqu.model.JieYiConstants;
import com.velviria.lib.jieyizhuanqu.net.JieYiNetClientProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

public class JieYiV3OrderListFragment extends JieYiLazyFragment {


    private List<V3OrderData> mOrderRecordDatas = new ArrayList<V3OrderData>();
    private RecyclerView mOrderList;
    private V3OrderListDataAdapter mAdapter;
    /**
     * 1-based number of the page last requested; the scroll listener raises it before each
     * load-more request, and retries reuse it.
     */
    private int mCurrentPage = 1;
    private int mPerPage = 10;
    private JieYiNetClientProxy mClientProxy;
    private View loadingView;
    private ViewGroup loadingViewBg;
    private View mRefreshView;
    /**
     * Page count from the last reply's "page.total_page"; a reply without a "page" object sets it
     * to 0, which stops further paging.
     */
    private int mTotalPage;
    private int lastPage = -1;
    /** True while a load-more request is in progress. */
    private boolean isLoadingMore = false;

    /**
     * The flag travels in the arguments Bundle so that onCreate can read it back.
     */
    public static JieYiV3OrderListFragment newInstance(boolean markHomeLazy) {

        Bundle args = new Bundle();
        args.putBoolean("markHomeLazy", markHomeLazy);
        JieYiV3OrderListFragment fragment = new JieYiV3OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClientProxy = JieYiNetClientProxy.getInstant();
        Bundle args = this.getArguments();
        if (args != null) {
            boolean markHomeLazy = args.getBoolean("markHomeLazy", false);
            // With the flag set, the fragment marks itself visible at creation; otherwise the
            // visibility hint is left to its host.
            if (markHomeLazy) {
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onBindView(View rootView) {
        initView(rootView);
    }

    @Override
    public void onInitData() {

        // mCurrentPage is still 1 here, so the first load takes the page-1 path with the
        // full-screen loading view.
        getDatas(mCurrentPage);
    }

    @Override
    public View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jieyi_fragment_order_record, container, false);
    }


    private void initView(View v) {

        // This FrameLayout hosts the list and also receives the loading, refresh and empty-state
        // views that are added to or removed from it.
        loadingViewBg = (FrameLayout) v.findViewById(R.id.list_background);

        mOrderList = (RecyclerView) v.findViewById(R.id.bazi_jieyi_order_list);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mOrderList.setLayoutManager(linearLayoutManager);

        mAdapter = new V3OrderListDataAdapter(mOrderRecordDatas, getContext());
        mOrderList.setAdapter(mAdapter);

        mOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position on screen;
                // lastVisibleItem comes from onScrolled, so it reflects the final scroll position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == mAdapter.getItemCount()) {
                    // Stops paging once the footer is hidden, and prevents a second request while
                    // one is still in flight.
                    if (mAdapter.isHideFoot || isLoadingMore) {
                        return;
                    }
                    // With total_page 3 and mCurrentPage 2, this requests page 3; after that reply
                    // 3 < 3 is false, so the footer is hidden and no more pages load.
                    if (mCurrentPage < mTotalPage) {
                        recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                        mAdapter.changeMoreStatus(1);
                        mCurrentPage += 1;
                        isLoadingMore = true;
                        getDatas(mCurrentPage);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // The list stays hidden until page 1 arrives with at least one order.
        mOrderList.setVisibility(View.GONE);
    }

    private void getDatas(final int page) {

        // Only page 1 blocks the whole screen; later pages show progress through the adapter's
        // load-more status.
        if (page == 1) {
            startLoadingAnim();
        }

        mClientProxy.requestV3OrderList(page, new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    JSONObject pageInfo = object.optJSONObject("page");
                    // optInt returns 0 when "total_page" is absent, so paging stops instead of the
                    // reply being treated as a failure.
                    mTotalPage = pageInfo != null ? pageInfo.optInt("total_page") : 0;
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<V3OrderData>>() {
                    }.getType();
                    // The field is pointed at the newly parsed list; the adapter only receives the
                    // rows through addDatas.
                    mOrderRecordDatas = gson.fromJson(object.optString("list"), type);
                    if (mOrderRecordDatas != null && mOrderRecordDatas.size() >= 1) {
                        // Page 1 also reveals the list and removes the loading view; later pages
                        // only append rows.
                        if (page == 1) {
                            mAdapter.addDatas(mOrderRecordDatas);
                            mOrderList.setVisibility(View.VISIBLE);
                            stopLoadingAnim();
                        } else {
                            mAdapter.addDatas(mOrderRecordDatas);
                        }
                        // Both values are current here: mCurrentPage was raised before the
                        // request, and mTotalPage was just read from this reply.
                        if (mCurrentPage < mTotalPage) {
                            mAdapter.isHideFoot = false;
                        } else {
                            mAdapter.isHideFoot = true;
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // When "list" is missing or empty, the RecyclerView is removed from the
                        // container and a centred empty layout is added; its button opens the home
                        // screen through the configured click listener and finishes the host
                        // activity.
                        loadingViewBg.removeView(mOrderList);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER;
                        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_rclyview_empty_layout, loadingViewBg, false);
                        loadingViewBg.addView(emptyView, lp);
                        emptyView.findViewById(R.id.btn_goto_jieyi).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JieYiConfigure.getInstant().getClickListener().launchJieYiHome(getActivity());
                                getActivity().finish();
                                L.i(JieYiConstants.getJieYiLogTag("跳转解疑的主页面"));
                            }
                        });
                    }
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    if (mCurrentPage == 1) {
                        showRefresh();
                    } else {
                        mAdapter.isHideFoot = true;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 403 gets the same empty-state view as an empty list instead of the
                // network-error toast.
                if (403 == response.code()) {
                    loadingViewBg.removeView(mOrderList);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER;
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_rclyview_empty_layout, loadingViewBg, false);
                    loadingViewBg.addView(emptyView, lp);
                    emptyView.findViewById(R.id.btn_goto_jieyi).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JieYiConfigure.getInstant().getClickListener().launchJieYiHome(getActivity());
                            getActivity().finish();
                            L.i(JieYiConstants.getJieYiLogTag("跳转解疑的主页面"));
                        }
                    });
                } else {
                    if (mCurrentPage == 1) {
                        showRefresh();
                    } else {
                        mAdapter.isHideFoot = true;
                        mAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(getActivity(), getContext().getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs whatever the outcome, so the next scroll to the bottom can page again and
                // the loading view does not stay up after a failure.
                isLoadingMore = false;
                LoadingAndRefreshViewUtil.stopLoadingAnim(loadingViewBg, loadingView);
            }
        });
    }


    private void showRefresh() {

        // The retry view sits inside the list container; tapping it removes the view and requests
        // mCurrentPage again.
        mRefreshView = LoadingAndRefreshViewUtil.showRefreshView(getActivity(), loadingViewBg, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingAndRefreshViewUtil.stopRefreshView(loadingViewBg, mRefreshView);
                getDatas(mCurrentPage);
            }
        });
    }

    public void startLoadingAnim() {

        // Decor-view clicks are turned off while loading, and the returned view is kept so that
        // stopLoadingAnim and onFinish can remove it.
        getActivity().getWindow().getDecorView().setClickable(false);
        loadingView = LoadingAndRefreshViewUtil.startLoadingAnim(getContext(), loadingViewBg);
    }

    public void stopLoadingAnim() {
        // A reply can arrive after the fragment has left its activity; returning early avoids
        // using a null activity.
        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().getDecorView().setClickable(true);
        LoadingAndRefreshViewUtil.stopLoadingAnim(loadingViewBg, loadingView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels proxy requests carrying the tags "markResult" and "markDelete" when the fragment
        // is destroyed.
        mClientProxy.requestCancle("markResult", "markDelete");
    }

}
