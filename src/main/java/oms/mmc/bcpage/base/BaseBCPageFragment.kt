package oms.mmc.bcpage.base

import android.view.View
import androidx.fragment.app.viewModels
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.base.extensions.getColor
import oms.mmc.fast.multitype.MultiTypeAdapter
import oms.mmc.fastlist.base.BaseFastListFragment
import oms.mmc.fastlist.config.FastListConfig

abstract class BaseBCPageFragment : BaseFastListFragment() {

    protected open var viewModel: BaseBCPageViewModel? = null

    abstract fun getPageConfig(): BCPageConfig

    override fun configure(config: FastListConfig) {
        config.headerEnabled = false
    }

    override fun initView(view: View) {
        super.initView(view)
        listView?.setBackgroundColor(getColor(android.R.color.white))
    }

    override fun registerItems(adapter: MultiTypeAdapter) {
        viewModel?.bindAdapter(_mActivity, adapter)
    }

    override fun createViewModel(): BaseBCPageViewModel {
        // Stored so registerItems can bind the adapter with the host activity. While it is still
        // null, registering binds nothing.
        viewModel = bindBCPageViewModel()
        return viewModel!!
    }

    protected open fun bindBCPageViewModel(): BaseBCPageViewModel {
        // Scoped to this fragment, so each fragment gets its own view model and config.
        val viewModel: BaseBCPageViewModel by viewModels()
        viewModel.setConfig(getPageConfig())
        return viewModel
    }
}
