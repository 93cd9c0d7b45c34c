/*
 * Renders one NameXingShiJieShiBean in name_analysis_chinese_explain_last_name_item by handing the
 * bean to the generated binding's item variable. The layout's bindings then fill the views, and a
 * null binding leaves the row untouched.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.NameXingShiJieShiBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisChineseExplainLastNameItemBinding

class NameChineseExplainLastNameViewBinder : RDItemViewBinder<NameXingShiJieShiBean, NameAnalysisChineseExplainLastNameItemBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_chinese_explain_last_name_item
    }

    override fun onBindViewHolder(binding: NameAnalysisChineseExplainLastNameItemBinding?, item: NameXingShiJieShiBean, holder: RViewHolder) {
        binding?.let {
            it.item = item
        }
    }
}
