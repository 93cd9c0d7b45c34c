/*
 * Shows one HanZiJieXiBean through name_analysis_chinese_explain_item. The inflater id picks the
 * layout, and binding assigns the bean to the item variable, skipping that step when no binding
 * exists.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.HanZiJieXiBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisChineseExplainItemBinding

class NameChineseExplainViewBinder : RDItemViewBinder<HanZiJieXiBean, NameAnalysisChineseExplainItemBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_chinese_explain_item
    }

    override fun onBindViewHolder(binding: NameAnalysisChineseExplainItemBinding?, item: HanZiJieXiBean, holder: RViewHolder) {
        binding?.let {
            it.item = item
        }
    }
}
