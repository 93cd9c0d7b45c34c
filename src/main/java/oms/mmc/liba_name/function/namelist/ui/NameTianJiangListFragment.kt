/*
 * Shows a list of name suggestions for one set of naming parameters, but only once the default
 * archive records the TianJiang purchase. Otherwise it hides the list and shows a pay panel whose
 * button calls clickPay. The parameters come in through newInstance's arguments and are read in
 * onCreate. From there they go both to the view model that loads the list and to the item binder.
 * reloadData routes through judgeIsLoadDataOrShowView, which decides on each call whether to
 * reload the list or show the pay panel.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.ext.setNoDoubleClick

import dagger.hilt.android.AndroidEntryPoint

import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.base.ext.getDrawable
import com.drakeet.multitype.MultiTypeAdapter
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.viewmodel.FastListViewModel
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.db.NameArchiveManager
import oms.mmc.liba_name.function.namelist.adapter.NameTianJiangBinder
import oms.mmc.liba_name.function.namelist.viewmodel.NameTianJiangViewModel

/**
 * 描述: 天匠宝鉴
 */
@AndroidEntryPoint
class NameTianJiangListFragment : Hilt_NameTianJiangListFragment() {
    companion object {
        /**
         * A null nameParams is still stored, but onCreate then throws IllegalArgumentException, so
         * callers must pass a value.
         */
        fun newInstance(nameParams: NameListParamsBean?): NameTianJiangListFragment {
            val fragment = NameTianJiangListFragment()
            val bundle = Bundle()
            bundle.putSerializable("nameListParams", nameParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var nameParams: NameListParamsBean
    private val viewModel: NameTianJiangViewModel by viewModels()

    /**
     * Set by the host; while it is null, tapping the pay button does nothing.
     */
    var clickPay: (() -> Unit)? = null
    private var defaultArchive: UserNameArchiveBean? = null

    private var payBtn: TextView? = null
    private var payLayout: NestedScrollView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView and registerItems read this lateinit field, so it has to be assigned before
        // either runs, or the read throws.
        nameParams = (arguments?.getSerializable("nameListParams") as NameListParamsBean?) ?: throw IllegalArgumentException("参数错误，nameParams必须要有哦")
    }

    override fun createViewModel(): FastListViewModel {
        return viewModel
    }

    override fun configure(config: FastListConfig) {
        config.layoutRes = R.layout.name_fragment_tianjiang
        config.isRefreshing = true
        config.isHeaderEnabled = false
    }

    override fun initView(view: View) {
        super.initView(view)
        listView?.apply {
            setBackgroundColor(getColor(oms.mmc.liba_name.R.color.oms_mmc_transparent))
        }

        // Hands the parameters to the view model so that its loads use them.
        viewModel.nameParams = nameParams

        payBtn = view.findViewById(R.id.vPayTianJiangTv)
        payLayout = view.findViewById(R.id.vPayNestedView)
        // setNoDoubleClick guards the pay action against repeated rapid taps invoking clickPay
        // more than once.
        payBtn?.setNoDoubleClick { clickPay?.invoke() }

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        getDrawable(R.drawable.name_bg_item_decoration)?.let { dividerItemDecoration.setDrawable(it) }
        // The divider is added to the inner RecyclerView, so it draws between list rows only,
        // using the item decoration drawable when it resolves.
        listView?.vRecyclerView?.addItemDecoration(dividerItemDecoration)

    }

    override fun registerItems(adapter: MultiTypeAdapter) {
        // The binder's callback receives an adapter position and redraws only that row.
        adapter.register(NamesApiBean.NameBean::class.java, NameTianJiangBinder(activity, nameParams) {
            adapter.notifyItemChanged(it)
        })
    }

    fun refresh() {
        // Rebinds all current rows without fetching new data.
        listView?.adapter?.notifyDataSetChanged()
    }

    override fun reloadData() {
        judgeIsLoadDataOrShowView()
    }

    fun judgeIsLoadDataOrShowView() {
        // Reads the default archive again on each call, so a purchase recorded since the last call
        // is picked up.
        defaultArchive = NameArchiveManager().getDefaultArchive()
        val unlockInfo = defaultArchive?.unlockBean
        when {
            // A null archive or null unlock bean makes this comparison false, so the pay panel is
            // shown.
            unlockInfo?.isPayTianJiang() == true -> {
                listView?.vSmartRefresh?.visibility = View.VISIBLE
                listView?.vStatusView?.visibility = View.VISIBLE
                payLayout?.visibility = View.GONE
                // Only the paid branch triggers a load; the unpaid branch leaves any existing list
                // data in place but hidden.
                listView?.reload()
            }
            else -> {
                listView?.vSmartRefresh?.visibility = View.GONE
                listView?.vStatusView?.visibility = View.GONE
                payLayout?.visibility = View.VISIBLE
            }
        }
    }


}
