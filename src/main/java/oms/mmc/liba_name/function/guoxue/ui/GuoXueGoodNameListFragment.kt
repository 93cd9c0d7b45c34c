/*
 * Shows a refreshable list of name recommendations, reading gender and family name from the
 * fragment arguments into GuoXueListViewModel and asking it for data once the view exists. The
 * view model reports back through three callbacks set in setupViewModel. Full refreshes replace
 * the contents of mNameList, load-more results append to it, and empty or exhausted results switch
 * to the empty or no-more state. The adapter holds this same list, so each change is followed by
 * notifyDataSetChanged. The callbacks must be installed before getNameList runs, and onViewCreated
 * calls them in that order.
 */
package oms.mmc.liba_name.function.guoxue.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.talvavan.lib.base.ui.BaseRvRefreshFragment
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.viewmodel.DataBindingConfig

import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiGuoXueNameResponseBeanItem
import oms.mmc.liba_name.function.guoxue.adapter.GuoXueNameListAdapter
import oms.mmc.liba_name.function.guoxue.viewmodel.GuoXueListViewModel

/** 产品化姓名模块国学测名推荐列表 */
class GuoXueGoodNameListFragment : BaseRvRefreshFragment<ApiGuoXueNameResponseBeanItem, GuoXueListViewModel>() {
    private lateinit var mTopBar: CommonTopBarView
    /**
     * Stays null if there was no context when setupRecyclerView ran; every later use goes through
     * a safe call.
     */
    private var mAdapter: GuoXueNameListAdapter? = null
    /**
     * Handed to the adapter by reference and mutated in place rather than reassigned, so the
     * adapter keeps seeing the current items.
     */
    private val mNameList = arrayListOf<ApiGuoXueNameResponseBeanItem>()

    private val mViewModel: GuoXueListViewModel
        get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before super.onCreateView so the view model is already set while the base class
        // builds the view; getDataBindingConfig, for one, reads it.
        viewModel = ViewModelProvider(this).get(GuoXueListViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInflaterViewId(): Int = R.layout.name_fragment_guoxue_list

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar = view.findViewById(R.id.GuoXueList_topBar)

        setupViewModel()
        setupView()
        setupRecyclerView()

        getNameList()
    }

    /** 初始化viewModel */
    private fun setupViewModel() {
        mViewModel.mCurrentContext = context
        // A missing arguments bundle or missing key gives false here, since null == true is false.
        mViewModel.isMale = arguments?.getBoolean("isMale") == true
        // A missing familyName becomes an empty string.
        mViewModel.familyName = arguments?.getString("familyName").orEmpty()

        // isLoadMore decides between appending (loadMoreSuccess) and replacing (refreshSuccess)
        // the list contents.
        mViewModel.mDataCallback = { data, isLoadMore ->
            if (isLoadMore) {
                loadMoreSuccess(data)
            } else {
                refreshSuccess(data)
            }
        }
        mViewModel.mNoMoreDataCallback = {
            noMoreData()
        }
        mViewModel.mEmptyDataCallback = {
            emptyMsg()
        }
    }


    private fun setupView() {
        mTopBar.setBackClickHandler {
            activity?.finish()
        }

        //禁用上滑加载更多
        mSmartRefreshLayout.setEnableLoadMore(false)
    }

    private fun setupRecyclerView() {
        // With no context nothing is set up, leaving the list without a layout manager or adapter.
        context?.let { ctx ->
            mAdapter = GuoXueNameListAdapter(ctx, mNameList)
            mRlDataList.layoutManager = LinearLayoutManager(ctx)
            mRlDataList.adapter = mAdapter
            val decoration = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(ctx.resources.getDrawable(R.drawable.name_bg_item_decoration))
            mRlDataList.addItemDecoration(decoration)
        }
    }

    private fun getNameList() {
        mViewModel.refreshData()
    }

    /**
     * Clears before adding, so a refresh replaces earlier results: 10 shown items followed by a
     * refresh of 3 leaves 3. An empty result shows the empty message but leaves the old items in
     * mNameList.
     */
    override fun refreshSuccess(data: List<ApiGuoXueNameResponseBeanItem>) {
        super.refreshSuccess(data)
        if (!data.isNullOrEmpty()) {
            hasMessageView()
            mNameList.clear()
            mNameList.addAll(data)
            mAdapter?.notifyDataSetChanged()
        } else {
            emptyMsg()
        }
    }

    /**
     * Appends without clearing, so 10 items plus a page of 5 gives 15; an empty page is treated as
     * the end of the data.
     */
    override fun loadMoreSuccess(data: List<ApiGuoXueNameResponseBeanItem>) {
        super.loadMoreSuccess(data)
        if (!data.isNullOrEmpty()) {
            hasMessageView()
            mNameList.addAll(data)
            mAdapter?.notifyDataSetChanged()
        } else {
            noMoreData()
        }
    }

    /** 使用数据绑定 */
    override fun useDataBinding(): Boolean = true
}
