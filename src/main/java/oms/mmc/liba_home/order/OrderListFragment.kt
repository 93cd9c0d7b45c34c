/*
 * Drives the paid order list screen. It wires the view model's callbacks, asks for page one, and
 * receives each page back through refreshSuccess or loadMoreSuccess. A refresh replaces mOrderList
 * while load more appends to it, and because the adapter holds that same list,
 * notifyDataSetChanged is enough to redraw. Empty or missing pages become the empty message or the
 * no-more-data state.
 */
package oms.mmc.liba_home.order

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
import com.talvavan.pay.model.PayOrderModel
import oms.mmc.liba_home.R

class OrderListFragment : BaseRvRefreshFragment<PayOrderModel, OrderListViewModel>() {

    private val mOrderList = ArrayList<PayOrderModel>()
    private var mAdapter: OrderListAdapter? = null

    private lateinit var mTopBar: CommonTopBarView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before super.onCreateView so that viewModel is already set if the base class
        // reads it while building the view, as getDataBindingConfig does.
        viewModel = ViewModelProvider(this).get(OrderListViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInflaterViewId(): Int {
        return R.layout.home_fragment_order_list
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(viewModel)

    override fun initView(view: View) {
        super.initView(view)
        mTopBar = view.findViewById(R.id.OrderList_topBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the context and callbacks must be set before getOrderList, because the
        // view model returns early without a context and has nowhere to send results without
        // callbacks.
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupView()
        setupRecyclerView()
        getOrderList()
    }

    private fun setupViewModel() {
        // The view model sets this back to null in onCleared.
        viewModel.mCurrentContext = context
        viewModel.mDataCallback = { data, isLoadMore ->
            if (isLoadMore) {
                loadMoreSuccess(data)
            } else {
                refreshSuccess(data)
            }
        }
        viewModel.mNoMoreDataCallback = {
            noMoreData()
        }
        viewModel.mEmptyDataCallback = {
            emptyMsg()
        }
    }

    private fun setupView() {
        mTopBar.setBackClickHandler {
            activity?.finish()
        }
    }

    private fun setupRecyclerView() {
        // With no context attached, no adapter is made and mAdapter stays null, so later
        // notifyDataSetChanged calls do nothing.
        context?.let {
            mAdapter = OrderListAdapter(it, mOrderList)
            mRlDataList.layoutManager = LinearLayoutManager(context)
            mRlDataList.adapter = mAdapter

            val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(it.resources.getDrawable(R.drawable.name_bg_item_decoration))
            }
            mRlDataList.addItemDecoration(itemDecor)
        }
    }

    private fun getOrderList() {
        viewModel.refreshData()
    }


    override fun refreshSuccess(data: List<PayOrderModel>) {
        super.refreshSuccess(data)
        // An empty refresh shows the empty message and keeps whatever rows mOrderList already
        // held.
        if (!data.isNullOrEmpty()) {
            hasMessageView()
            mOrderList.clear()
            mOrderList.addAll(data)
            mAdapter?.notifyDataSetChanged()
        } else {
            emptyMsg()
        }
    }

    override fun loadMoreSuccess(data: List<PayOrderModel>) {
        super.loadMoreSuccess(data)
        if (!data.isNullOrEmpty()) {
            hasMessageView()
            mOrderList.addAll(data)
            mAdapter?.notifyDataSetChanged()
        } else {
            // On load more, an empty page means the end of the list, not an empty screen.
            noMoreData()
        }
    }
}
