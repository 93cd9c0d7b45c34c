/*
 * Shows the user's saved names in a list that the adapter fills from a local database, and sends
 * taps and the add-name button to the host activity. The host activity must implement
 * OnListFragmentInteractionListener, or onAttach throws. In onCreate the fragment registers a
 * local broadcast receiver, and onDestroy unregisters it. Each matching broadcast goes through
 * CallBack into refreshNameCollection, which reloads the list with a loading state. The list is
 * read from the database on view creation, on pull-to-refresh and on those broadcasts. Taps on the
 * adapter's two header controls re-sort the rows by time or by score.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectionDbCotroller;
import com.talvavan.appqingmingjieming.ui.adapter.NameCollectionsRcyAdapter;
import com.talvavan.appqingmingjieming.utils.OnlineDataUtil;
import com.talvavan.lib.base.BaseTalvavanFragment;
import com.talvavan.lib.base.name.bean.ApiCollectionsAllBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import oms.mmc.tools.Umeng;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;

public class NameListCollectionFragment extends BaseTalvavanFragment {

    /**
     * Assigned in initView, so it stays null until the view is built.
     */
    private RefreshLayout mRefreshLayout;

    /**
     * Set in onAttach and cleared in onDetach, so any use of it needs a null check. It is also
     * passed to the adapter, which lets list rows report to the host activity.
     */
    private OnListFragmentInteractionListener mListener;
    private NameCollectionsRcyAdapter mAdapter;
    /**
     * Created only when onCreate finds an activity; onDestroy unregisters it under the same
     * condition.
     */
    private MyReceiver mReceiver;
    private IntentFilter mIntentFilter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NameListCollectionFragment() {
    }

    @SuppressWarnings("unused")
    public static NameListCollectionFragment newInstance() {
        NameListCollectionFragment fragment = new NameListCollectionFragment();
        // An empty Bundle is attached so that getArguments returns a non-null value.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot receive list events, rather than failing later on a null
        // listener.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        if (getActivity() != null) {
            // The receiver knows only this callback, which routes each broadcast to
            // refreshNameCollection.
            CallBack callBack = new CallBack() {
                @Override
                public void refreshCollection() {
                    refreshNameCollection();
                }
            };
            mReceiver = new MyReceiver(callBack);
            mIntentFilter = new IntentFilter();
            // Only intents with this action that are sent through LocalBroadcastManager in this
            // process reach the receiver.
            mIntentFilter.addAction(MyReceiver.NAME_COLLECTION_Status);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, mIntentFilter);
        }
        Umeng.onEvent(getActivity(), "V100_Collection", "姓名收藏页面");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so initView has already created mAdapter and the
        // clear-and-reload in loadDbData takes effect.
        loadDbData();
    }

    private void refreshNameCollection() {
        L.i("Tongson MyReceiver refreshNameCollection");
        // Unlike loadDbData, this path shows the adapter's loading state before rereading the
        // database.
        loadData();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            // Registration and unregistration use the same LocalBroadcastManager instance, which
            // is looked up through the activity.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_list_collection;
    }

    @Override
    protected void initView() {
        initTop();
        // Set the adapter
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The left and right header callbacks re-sort the adapter's rows in place, by time and by
        // score, without touching the database.
        mAdapter = new NameCollectionsRcyAdapter(mListener, new NameCollectionsRcyAdapter.CallBackListener() {
            @Override
            public void onClickLeft() {
                mAdapter.descTime();
            }

            @Override
            public void onClickRight() {
                mAdapter.descScore();
            }
        });
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.btn_add_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is null after onDetach, so a late click is ignored and is still
                // counted as an event.
                if (mListener != null) {
                    mListener.addName();
                }
                Umeng.onEvent(getActivity(), "V100_Collection", "添加姓名");
            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only rereads the local database. The spinner is stopped as soon as that
                // call returns.
                mAdapter.loadDbData();
                refreshLayout.finishRefresh(true);
            }
        });
        //加载更多
        mRefreshLayout.setEnableLoadMore(false);
        ImageView imageView = (ImageView) findViewById(R.id.iv_bottom_banner);
        OnlineDataUtil.initOnlineView(getActivity(), imageView,
                OnlineDataUtil.getBottomMainCollection(), "V100_Collection", "底部banner");
    }

    private void initTop() {
        // The top-left icon is hidden on this screen.
        findViewById(R.id.iv_top_left).setVisibility(View.GONE);
        TextView tvTitle = (TextView) findViewById(R.id.tv_bar_title);
        tvTitle.setText(R.string.name_analysis);
    }

    @Override
    protected void loadData() {
        // Before initView has run there is no adapter, and the call does nothing.
        if (mAdapter != null) {
            mAdapter.setLoading();
            mAdapter.loadDbData();
        }
    }

    private void requestSearchCollection() {
        CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
        if (coreNameService != null) {
            coreNameService.searchCollections(this, new DataCallBack() {
                @Override
                public void get(Object o) {
                    if (MMCUtil.isFinishing(getActivity()) && mAdapter == null) {
                        return;
                    }

                    if (o == null) {
                        mAdapter.setError();
                        return;
                    }

                    if (o instanceof ApiCollectionsAllBean) {
                        ApiCollectionsAllBean apiCollectionsAllBean = (ApiCollectionsAllBean) o;

                        if (apiCollectionsAllBean.getData() == null) {
                            mAdapter.setError();
                        } else if (apiCollectionsAllBean.getData().isEmpty()) {
                            NameCollectionDbCotroller.getInstance().deleteAll();
                            mAdapter.setDataEmpty();
                        } else {
                            NameCollectionDbCotroller.getInstance().deleteAll();
                            mAdapter.clear();
                            boolean result = NameCollectionDbCotroller.getInstance().saveAll(apiCollectionsAllBean.getData());
                            if (result) {
                                mAdapter.loadDbData();
                            }
                        }

                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes the name from the displayed rows through the adapter. It does nothing before the
     * view is built.
     */
    public void remove(NameBean name) {
        if (mAdapter != null) {
            mAdapter.remove(name);
        }
    }

    public void loadDbData() {
        // Clearing first keeps a reload from appending rows the adapter already holds.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.loadDbData();
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(NameBean name);

        void delete(NameBean name);

        void addName();
    }

    /**
     * Decouples the receiver from the fragment's private refresh method.
     */
    interface CallBack {
        void refreshCollection();
    }

    /**
     * An inner class that forwards every matching broadcast, whatever its extras, to the callback.
     */
    class MyReceiver extends BroadcastReceiver {
        /**
         * Senders must broadcast this exact action string for the list to reload.
         */
        public static final String NAME_COLLECTION_Status = "com.talvavan.luckyname.collection";
        private CallBack mCallBack;

        public MyReceiver(CallBack callBack) {
            this.mCallBack = callBack;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mCallBack != null) {
                mCallBack.refreshCollection();
            }
        }
    }
}
