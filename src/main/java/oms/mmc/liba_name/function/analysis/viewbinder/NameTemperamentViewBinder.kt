/*
 * Binds a YinLvContentBean to the temperament item layout. The binding is typed as the generated
 * Impl class, and the layout's data binding maps every field of the bean.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.YinLvContentBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisTemperamentItemBindingImpl

/**
 * @desc ：音律内容的视图引擎
 */
class NameTemperamentViewBinder : RDItemViewBinder<YinLvContentBean, NameAnalysisTemperamentItemBindingImpl>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_temperament_item
    }

    override fun onBindViewHolder(binding: NameAnalysisTemperamentItemBindingImpl?, item: YinLvContentBean, holder: RViewHolder) {
        binding?.run {
            // No views are touched directly, and a null binding skips the bind.
            setItem(item)
        }
    }
}
