/*
 * Fragment version of the BC list page: it builds a fragment-scoped BaseBCPageViewModel, gives it
 * the page config when one is supplied, and lets it register item types on the adapter. A null
 * config leaves the view model's existing config unchanged. The host activity, not the fragment,
 * is passed to bindAdapter.
 */
package oms.mmc.bcpage.base

import android.view.View
import androidx.fragment.app.viewModels
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.base.extensions.getColor
import com.drakeet.multitype.MultiTypeAdapter
import oms.mmc.fastlist.base.BaseFastListFragment
import oms.mmc.fastlist.config.FastListConfig

abstract class BaseBCPageFragment : BaseFastListFragment() {

    protected open var viewModel: BaseBCPageViewModel? = null

    abstract fun getPageConfig(): BCPageConfig?

    override fun configure(config: FastListConfig) {
        config.isHeaderEnabled = false
    }

    override fun initView(view: View) {
        super.initView(view)
        listView?.setBackgroundColor(android.R.color.white.getColor())
    }

    override fun registerItems(adapter: MultiTypeAdapter) {
        viewModel?.bindAdapter(_mActivity, adapter)
    }

    override fun createViewModel(): BaseBCPageViewModel {
        viewModel = bindViewModel()
        // If a subclass's bindViewModel returns null, this throws NullPointerException.
        return viewModel!!
    }

    protected open fun bindViewModel(): BaseBCPageViewModel? {
        // The instance is scoped to this fragment, so it survives configuration changes along with
        // the fragment.
        val viewModel: BaseBCPageViewModel by viewModels()
        getPageConfig()?.let { viewModel.config = it }
        return viewModel
    }
}
