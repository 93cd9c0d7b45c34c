/*
 * Base fragment for a pull-to-refresh list that switches between the list and an empty view.
 * onViewCreated hands the fragment to the view model as its refresh view, binds the views, and
 * routes pull and load-more gestures to refreshData and loadMore. The view model then reports back
 * through the BaseRvRefreshView methods. Each end state (empty, network error, login needed) first
 * closes the loading dialog and both refresh indicators. It then hides the list and sets the empty
 * view's status.
 */
package com.talvavan.lib.base.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lib.base.R
import com.talvavan.lib.base.dialog.BaseSimpleFragment
import com.talvavan.lib.base.view.EmptyView
import com.talvavan.lib.base.viewmodel.BaseRvViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseRvRefreshFragment<T, V : BaseRvViewModel> : BaseSimpleFragment(),
    BaseRvRefreshView {

    //数据列表
    protected lateinit var mRlDataList: RecyclerView

    //刷新
    protected lateinit var mSmartRefreshLayout: SmartRefreshLayout

    //空页面
    protected lateinit var mEmptyView: EmptyView

    /**
     * A subclass must assign this before onViewCreated runs, because that method reads it first
     * and a lateinit throws when unset.
     */
    protected lateinit var viewModel: V

    override fun onInflaterViewId(): Int = R.layout.base_fragment_rv_refresh

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshView = this
        // The views must be found here, before the listeners below use mSmartRefreshLayout;
        // swapping the order hits an uninitialized lateinit.
        initView(view)
        mSmartRefreshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    protected open fun initView(view: View) {
        mRlDataList = view.findViewById(R.id.BaseRvRefresh_rlList)
        mSmartRefreshLayout = view.findViewById(R.id.BaseRvRefresh_refreshLayout)
        mEmptyView = view.findViewById(R.id.BaseRvRefresh_emptyView)

    }

    //刷新成功，获取到数据 给UI提供有效数据用来刷新
    protected open fun refreshSuccess(data: List<T>) {
        mUiShowHelper.endLoading()
        mSmartRefreshLayout.finishRefresh()

    }

    //加载更多成功，获取到数据，给UI提供有效数据用来刷新
    protected open fun loadMoreSuccess(data: List<T>) {
        mSmartRefreshLayout.finishLoadMore()
    }


    override fun emptyMsg() {
        mUiShowHelper.endLoading()
        endRefresh()
        endLoadMore()
        //展示空缺页
        mRlDataList.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
        mEmptyView.setEmptyDataStatus()
    }

    //展示网络错误页面
    override fun networkErrorView() {
        mUiShowHelper.endLoading()
        endRefresh()
        endLoadMore()
        mRlDataList.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
        mEmptyView.setNetworkErrorStatus()

    }

    override fun needLoginStatus() {
        mUiShowHelper.endLoading()
        endRefresh()
        endLoadMore()

        mRlDataList.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
        mEmptyView.setNeedLoginStatus()

    }

    /**
     * Reverses the visibility swap made by emptyMsg, networkErrorView and needLoginStatus.
     */
    protected open fun hasMessageView() {
        mRlDataList.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE
    }

    override fun noMoreData() {
        mUiShowHelper.endLoading()
        // Marks the footer as having no more data instead of only ending the load-more animation.
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun justFinishLoadMore() {
        mUiShowHelper.endLoading()
        endLoadMore()
    }

    protected fun endRefresh() {
        mSmartRefreshLayout.finishRefresh()
    }

    protected fun endLoadMore() {
        mSmartRefreshLayout.finishLoadMore()
    }
}
