/*
 * Shows the user's name archives in a refreshable list. onCreateView creates the
 * NameArchiveRecordViewModel and hands it to the base class. onViewCreated then wires the view
 * model callbacks, builds the recycler view over mArchiveList and asks the view model to refresh.
 * Results come back through refreshSuccess, which replaces the contents of the same list object
 * the adapter holds.
 */
package oms.mmc.liba_name.function.record.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvavan.lib.base.bean.UserNameArchiveBean
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.record.adapter.NameArchiveRecordAdapter
import oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel

/**
 * 姓名档案列表
 *
 */
@AndroidEntryPoint
class NameArchiveRecordFragment : Hilt_NameArchiveRecordFragment() {

    private var mArchiveAdapter: NameArchiveRecordAdapter? = null
    /**
     * The adapter is given this exact list object, so updates must go through clear and addAll on
     * it, followed by a notify.
     */
    private val mArchiveList = ArrayList<UserNameArchiveBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = ViewModelProvider(this).get(NameArchiveRecordViewModel::class.java)
        // This is assigned before calling super.onCreateView, so it is already set when the base
        // implementation runs.
        this.viewModel = viewModel
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context and callbacks are set before getArchiveData triggers refreshData, because
        // refreshData requests nothing while mCurrentContext is null.
        setupViewModel()
        setupRecyclerView()
        getArchiveData()
    }

    private fun setupViewModel() {
        val viewModel = viewModel
        viewModel.mCurrentContext = context
        viewModel.dataCallback = {
            refreshSuccess(it)
        }
        viewModel.emptyCallback = {
            emptyMsg()
        }
    }

    private fun setupRecyclerView() {
        // With no context, no adapter is built and mArchiveAdapter stays null; refreshSuccess
        // copes with that through its safe call.
        context?.let { context ->
            mArchiveAdapter = NameArchiveRecordAdapter(context, mArchiveList)
            mRlDataList.layoutManager = LinearLayoutManager(context)
            mRlDataList.adapter = mArchiveAdapter
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(context.resources.getDrawable(R.drawable.name_bg_item_decoration))
            mRlDataList.addItemDecoration(itemDecoration)
            // Only pull-to-refresh is used here; load more is switched off.
            mSmartRefreshLayout.setEnableLoadMore(false)
        }
    }

    private fun getArchiveData() {
        viewModel.refreshData()
    }

    override fun refreshSuccess(data: List<UserNameArchiveBean>) {
        super.refreshSuccess(data)
        if(data == null || data.isEmpty()) {
            emptyMsg()
        } else {
            hasMessageView()
            // Clear then addAll replaces the contents rather than appending: 3 old items and 2 new
            // ones leave exactly 2 rows, not 5.
            mArchiveList.clear()
            mArchiveList.addAll(data)
            mArchiveAdapter?.notifyDataSetChanged()
        }
    }

}
