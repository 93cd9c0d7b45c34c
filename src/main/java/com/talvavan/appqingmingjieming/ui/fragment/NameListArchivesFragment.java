/*
 * Lists the saved name archives from the remote record list. initView builds a top bar with a back
 * action, the adapter wired to the host listener, the refresh layout, an optionally hidden add
 * button, and an edit hook that opens an update dialog. initListeners shows a loading state and
 * fetches the records. The fetch callback replaces the list with an error state, an empty state or
 * the converted archives. After an update from the dialog the list is reloaded. If the edited
 * archive is the default contact, the cached user case is also rewritten and a result code is set
 * on the activity.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.commom.IntentConstants;
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.ui.adapter.NameArchivesRcyAdapter;
import com.talvavan.appqingmingjieming.ui.dialog.UpdateUserDialogFragment;
import com.talvavan.appqingmingjieming.utils.NameBeanConverter;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.fastlist.view.TopBarView;

/**
 * 姓名列表
 */
public class NameListArchivesFragment extends BaseFragment implements UpdateUserDialogFragment.OnUserUpdateListener {
    /**
     * Overwritten with the newest fragment each time createWithHideAddBtn runs.
     */
    private static NameListArchivesFragment instance;
    private OnListFragmentInteractionListener listener;

    private NameArchivesRcyAdapter archivesAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Page number sent with each fetch; it starts at 1 and nothing here changes it.
     */
    private int pageNo = 1;
    private ConstraintLayout addArchivesView;
    /**
     * Request tag taken from this.toString() at construction, so it stays fixed for this instance
     * across reloads.
     */
    private String requestKey = this.toString();

    /**
     * Remembered by showUpdateDialog so onUpdateUserCaseBeanAndView can check whether the default
     * contact was edited.
     */
    private BaseArchiveBean selectedArchive;
    /**
     * Read from the arguments in onAttach, which runs before initView applies it to the add
     * button.
     */
    private boolean hideAddBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.name_archives_fragment;
    }

    @Override
    protected void initView() {

        initTopBar();

        RecyclerView recyclerView = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the host listener, which onAttach has already set by the time the
        // view is built.
        recyclerView.setAdapter(archivesAdapter = new NameArchivesRcyAdapter(listener, getActivity()));

        // Pull-to-refresh and load-more only end their indicators; neither starts a new fetch.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                NameListArchivesFragment.this.refreshLayout.finishRefresh(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                NameListArchivesFragment.this.refreshLayout.finishLoadMore(true);

            }
        });

        addArchivesView = findViewById(R.id.tv_add_archives);
        addArchivesView.setVisibility(hideAddBtn ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_add_archives).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (listener != null) {
                    listener.onAdd();
                }
            }
        });

        // Row edit requests go to showUpdateDialog, which builds the dialog's case from the
        // archive item itself.
        archivesAdapter.setUpdateListener((item, listener) -> {
            showUpdateDialog(item, listener);
        });
    }

    @Override
    protected void initListeners() {
        if (archivesAdapter != null) {
            archivesAdapter.showLoading();
        }
        loadArchives();
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.i_top);
        List<Object> listLeft = new ArrayList<>();
        listLeft.add(R.mipmap.top_back);
        // The cast gives the method reference a target type, because the list holds Object; the
        // left view spec is an icon followed by its click handler.
        listLeft.add((View.OnClickListener) this::onBackClicked);
        topBar.setLeftViews(Collections.singletonList(listLeft));
        topBar.setBackgroundResource(R.drawable.name_topbar_bg);
    }

    private void onBackClicked(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void showUpdateDialog(BaseArchiveBean item, UserCaseBean userCaseBean) {
        this.selectedArchive = item;
        UserCaseBean userCase = NameBeanConverter.toUserCaseBean(item);
        // show2 may return null, and the listener is attached only to a dialog that exists;
        // changes come back through onUpdateUserCaseBeanAndView.
        UpdateUserDialogFragment dialog = UpdateUserDialogFragment.show2(getActivity(), userCase);
        if (dialog != null) {
            dialog.setOnUserUpdateListener(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    public static NameListArchivesFragment createWithHideAddBtn(boolean hideAddBtn) {
        instance = new NameListArchivesFragment();
        Bundle args = new Bundle();
        args.putBoolean("hideAddBtn", hideAddBtn);
        instance.setArguments(args);
        return instance;
    }

    private void loadArchives() {
        RecordOrderRepository.getInstance().fetchRecordList(getActivity(), requestKey, pageNo, new OnDataCallBack<ResultModel<RecordModel>>() {
            @Override
            public void onCallBack(ResultModel<RecordModel> model) {
                // Each branch clears the adapter first, so a reload replaces the rows instead of
                // appending. A null model or list shows an error, and an empty list shows the
                // empty state.
                if (model == null || model.getList() == null) {
                    archivesAdapter.clear();
                    archivesAdapter.showError();
                } else {
                    if (model.getList().isEmpty()) {
                        archivesAdapter.clear();
                        archivesAdapter.showEmpty();
                    } else {
                        archivesAdapter.clear();
                        List<BaseArchiveBean> list = ArchiveManager.getInstance().convertRecords(model);
                        archivesAdapter.addItems(list);
                        // The refresh and load-more indicators are finished only in the branch
                        // that has rows.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Reading the arguments here, rather than in initView, ensures hideAddBtn is ready before
        // the views are built.
        Bundle args = getArguments();
        if (args != null) {
            hideAddBtn = args.getBoolean("hideAddBtn");
        }
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onUpdateUserCaseBeanAndView(BaseArchiveBean item, UserCaseBean usercase) {
        // The list is reloaded after every update, whichever archive was edited.
        if (archivesAdapter != null) {
            archivesAdapter.showLoading();
        }
        loadArchives();
        String contactId = ArchiveManager.getInstance().getDefaultContactId(BaseApplication.getInstance(), false);
        // Cache and result are touched only when the archive last opened for editing has the
        // default contact's id.
        if (selectedArchive != null && contactId != null && selectedArchive.getId().equals(contactId)) {
            if (getActivity() != null) {
                // The cache is rebuilt from the item delivered by the dialog, serialised to JSON,
                // and RESULT_CODE_NAME_ARCHIVES_CHANGE_DEFAULT tells the calling activity the
                // default changed.
                UserCaseBean userCase = NameBeanConverter.toUserCaseBean(item);
                ArchiveManager.getInstance().setUserCaseCache(GsonUtils.toJson(userCase));
                getActivity().setResult(IntentConstants.RESULT_CODE_NAME_ARCHIVES_CHANGE_DEFAULT);
            }
        }
    }

    /**
     * Removes the row from the adapter only; no fetch or reload follows.
     */
    public void removeArchive(BaseArchiveBean item) {
        archivesAdapter.deleteItem(item);
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(BaseArchiveBean data, String type);

        void onSelect(BaseArchiveBean bean, UserCaseBean userCase);

        void onAdd();

        void onDelete(BaseArchiveBean bean);
    }


}
