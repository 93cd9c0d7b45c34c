/*
 * Shows the user's order records in a paged RecyclerView and fetches the next page when scrolling
 * stops at the bottom of the list. The lazy base class calls onLazyCreateView, onBindView and then
 * onInitData, which requests page 1. getDatas sends one request per page through
 * JieYiNetClientProxy, reads "pager.per_page" and the "list" array from the JSON reply, and
 * appends the records to OrderRecordDataAdapter. A reply shorter than per_page ends paging. An
 * empty first page is replaced by an empty-state view, and failures either offer a retry view for
 * page 1 or hide the footer.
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

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.velviria.lib.jieyizhuanqu.Adapter.OrderRecordDataAdapter;
import com.velviria.lib.jieyizhuanqu.Interface.iml.JieYiStringCallback;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.Util.GsonUtils;
import com.velviria.lib.jieyizhuanqu.Util.LoadingAndRefreshViewUtil;
import com.velviria.lib.jieyizhuanqu.bean.OrderRecordData;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;
import com.velviria.lib.jieyizhuanqu.model.JieYiConstants;
import com.velviria.lib.jieyizhuanqu.net.JieYiNetClientProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.L;

import org.json.JSONObject;

public class JieYiOrderRecordFragment extends JieYiLazyFragment {


    /**
     * Replaced by each parsed reply; the adapter was built from the original list and receives
     * later rows through addDatas.
     */
    private List<OrderRecordData> mOrderRecordDatas = new ArrayList<OrderRecordData>();
    private RecyclerView mOrderList;
    private OrderRecordDataAdapter mAdapter;
    private int mCurrentPage = 1;
    /**
     * Starts at 10 but is overwritten by "pager.per_page" on every successful reply before it is
     * compared with the page size.
     */
    private int mPerPage = 10;
    private JieYiNetClientProxy mClientProxy;
    private View loadingView;
    private ViewGroup loadingViewBg;
    private View mRefreshView;
    /**
     * Set before a load-more request and cleared in onFinish, so only one page request runs at a
     * time.
     */
    private boolean mIsLoadingMore;

    /**
     * The flag is stored in the arguments and applied in onCreate.
     */
    public static JieYiOrderRecordFragment newInstance(boolean markHomeLazy) {

        Bundle args = new Bundle();
        args.putBoolean("markHomeLazy", markHomeLazy);
        JieYiOrderRecordFragment fragment = new JieYiOrderRecordFragment();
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
            if (markHomeLazy) {
                // When the flag is set, the fragment is marked visible at creation instead of
                // waiting for its host to set the hint.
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

        getDatas(mCurrentPage);
    }

    @Override
    public View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jieyi_fragment_order_record, container, false);
    }


    private void initView(View v) {

        loadingViewBg = (FrameLayout) v.findViewById(R.id.list_background);

        mOrderList = (RecyclerView) v.findViewById(R.id.bazi_jieyi_order_list);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mOrderList.setLayoutManager(linearLayoutManager);

        // Unlike the list's other collaborators, this adapter is also given the network proxy and
        // this fragment.
        mAdapter = new OrderRecordDataAdapter(mOrderRecordDatas, getContext(), mClientProxy, this);
        mOrderList.setAdapter(mAdapter);

        mOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == mAdapter.getItemCount()) {
                    // There is no total-page check; paging stops only when isHideFoot has been set
                    // by a short page or a failure.
                    if (mAdapter.isHideFoot || mIsLoadingMore) {
                        return;
                    }
                    mIsLoadingMore = true;
                    // The page number is raised before the request, so a failure on page 2 leaves
                    // mCurrentPage at 2.
                    recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                    mAdapter.changeMoreStatus(1);
                    mCurrentPage += 1;
                    getDatas(mCurrentPage);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mOrderList.setVisibility(View.GONE);
    }

    private void getDatas(final int page) {

        // Only the first page shows the full-screen loading view and disables clicks on the decor
        // view.
        if (page == 1) {
            startLoadingAnim();
        }

        mClientProxy.requestOrderList(page, new JieYiStringCallback() {


            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                try {
                    String s = (String) response.body();
                    JSONObject object = new JSONObject(s);
                    Type type = new TypeToken<List<OrderRecordData>>() {
                    }.getType();
                    // Reads the page size the server reports; a reply without "pager" throws here
                    // and ends up in the catch block below.
                    mPerPage = object.optJSONObject("pager").optInt("per_page");
                    mOrderRecordDatas = GsonUtils.fromJson(object.optString("list"), type);
                    // With per_page 10, a page of 7 records hides the footer; a page of exactly 10
                    // keeps it, and if the next page is then empty, 0 < 10 hides the footer.
                    if (mOrderRecordDatas.size() < mPerPage) {
                        mAdapter.isHideFoot = true;
                    }
                    if (mOrderRecordDatas != null && mOrderRecordDatas.size() >= 0) {
                        // The list is removed from the container and a centred empty layout is
                        // added; its button opens the home screen through the configured click
                        // listener and finishes the host activity.
                        if (mOrderRecordDatas.size() == 0 && page == 1) {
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
                        } else if (page == 1) {
                            // The first non-empty page also reveals the list and removes the
                            // loading view.
                            mAdapter.addDatas(mOrderRecordDatas);
                            mOrderList.setVisibility(View.VISIBLE);
                            stopLoadingAnim();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A later page, even an empty one, is appended and the list is
                            // redrawn.
                            mAdapter.addDatas(mOrderRecordDatas);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mCurrentPage == 1) {
                            showRefresh();
                        } else {
                            mAdapter.isHideFoot = true;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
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
            public void onError(Response response) {
                // Every error status is treated the same way here, with no special case for any
                // HTTP code, and is followed by the network-error toast.
                super.onError(response);

                if (mCurrentPage == 1) {
                    showRefresh();
                } else {
                    mAdapter.isHideFoot = true;
                    mAdapter.notifyDataSetChanged();
                }

                Toast.makeText(getActivity(), getContext().getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or error, so on every path the loading view is
                // removed and the decor view made clickable again.
                mIsLoadingMore = false;
                stopLoadingAnim();
            }
        });
    }


    private void showRefresh() {

        // Tapping the retry view removes it and requests mCurrentPage again.
        mRefreshView = LoadingAndRefreshViewUtil.showRefreshView(getActivity(), loadingViewBg, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingAndRefreshViewUtil.stopRefreshView(loadingViewBg, mRefreshView);
                getDatas(mCurrentPage);
            }
        });
    }

    public void startLoadingAnim() {

        // Keeps the loading view so that stopLoadingAnim can take it out of the container later.
        getActivity().getWindow().getDecorView().setClickable(false);
        loadingView = LoadingAndRefreshViewUtil.startLoadingAnim(getContext(), loadingViewBg);
    }

    public void stopLoadingAnim() {
        // The callback may run after the fragment has left its activity, so nothing is touched
        // then.
        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().getDecorView().setClickable(true);
        LoadingAndRefreshViewUtil.stopLoadingAnim(loadingViewBg, loadingView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, requests carrying the tags "markResult" and "markDelete" are cancelled
        // through the proxy.
        mClientProxy.requestCancle("markResult", "markDelete");
    }

}
