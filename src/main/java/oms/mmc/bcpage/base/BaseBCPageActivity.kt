/*
 * Base activity for a list page that takes its data from a BaseBCPageViewModel configured with the
 * BCPageConfig the subclass returns. createDataSource creates and stores the view model, and
 * onItemRegister then gives the list adapter to that same instance. If onItemRegister runs before
 * createDataSource, viewModel is still null and no item types are registered.
 */
package oms.mmc.bcpage.base

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.base.BaseFastListActivity
import oms.mmc.fastlist.config.FastListConfig

abstract class BaseBCPageActivity : BaseFastListActivity() {

    protected open var viewModel: BaseBCPageViewModel? = null

    abstract fun getPageConfig(): BCPageConfig

    override fun initView() {
        super.initView()
        // Qualified so that Context.getColor is not picked instead
        listView?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
    }

    override fun configure(config: FastListConfig) {
        // The page has no list header.
        config.isHeaderEnabled = false
    }

    override fun onItemRegister(adapter: RAdapter) {
        viewModel?.bindAdapter(this, adapter)
    }

    override fun createDataSource(): BaseBCPageViewModel {
        viewModel = bindBCPageViewModel()
        return viewModel!!
    }

    protected open fun bindBCPageViewModel(): BaseBCPageViewModel {
        // viewModels() scopes the instance to this activity, so repeated calls return the same
        // object, and each call overwrites its config.
        val viewModel: BaseBCPageViewModel by viewModels()
        viewModel.config = getPageConfig()
        return viewModel
    }
}
