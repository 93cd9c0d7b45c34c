/*
 * Shows the name analysis records as a list. The fragment-scoped NameAnalysisRecordViewModel feeds
 * data to the base list fragment, NameRecordViewBinder draws each AnalysisRecordBean, and the list
 * starts in the refreshing state on a custom background.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.adapter.NameRecordViewBinder
import com.talvavan.appqingmingjieming.ui.viewmodel.NameAnalysisRecordViewModel
import com.talvavan.lib.base.name.bean.AnalysisRecordBean
import com.drakeet.multitype.MultiTypeAdapter
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.base.BaseFastListFragment
import oms.mmc.fastlist.viewmodel.FastListViewModel

class NameAnalysisRecordFragment : BaseFastListFragment() {
    private val viewModel: NameAnalysisRecordViewModel by viewModels()

    override fun createViewModel(): FastListViewModel {
        return viewModel
    }

    override fun registerItems(adapter: MultiTypeAdapter) {
        adapter.register(AnalysisRecordBean::class.java, NameRecordViewBinder(context))
    }

    override fun configure(config: FastListConfig) {
        super.configure(config)
        // Set after super.configure so this value wins over anything the base configure sets.
        config.isRefreshing = true
    }

    override fun initView(view: View) {
        super.initView(view)
        // listView may be null here, and the safe call then skips setting the background.
        listView?.setBackgroundResource(R.drawable.name_main_input_bg_2)
    }

}
