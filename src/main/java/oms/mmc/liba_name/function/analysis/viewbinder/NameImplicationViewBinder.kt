/*
 * Binds a NameCommonTitleListDecAnalysisBean to the implication item layout. The bean, a nested
 * adapter and a title are passed into the binding's variables, and the layout's data binding
 * decides how they are shown.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisImplicationItemBinding

/**
 * @desc ：解析 词源的engine
 */
class NameImplicationViewBinder : RDItemViewBinder<NameCommonTitleListDecAnalysisBean, NameAnalysisImplicationItemBinding>() {
    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_implication_item
    }

    override fun onBindViewHolder(binding: NameAnalysisImplicationItemBinding?, item: NameCommonTitleListDecAnalysisBean, holder: RViewHolder) {
        binding?.run {
            list = item
            // A new adapter is built on every bind, so recycled rows never share one. Only String
            // items are registered, each drawn by NameImplicationDecItemBinder.
            adapter = RAdapter().apply {
                register(String::class.java, NameImplicationDecItemBinder())
            }
            // The title comes from a string resource, not from the bean.
            title = binding.root.context.getString(R.string.name_chinese_implication)
        }
    }
}
