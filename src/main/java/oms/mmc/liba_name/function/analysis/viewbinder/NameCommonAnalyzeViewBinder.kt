/*
 * Binds a XingGeAnalysisBean into name_analysis_common_analyze_unlock_item. Its binding type
 * parameter names the generated Impl class directly rather than the abstract binding class. The
 * bind sets only the item variable, and only when a binding exists.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.XingGeAnalysisBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeUnlockItemBindingImpl

class NameCommonAnalyzeViewBinder : RDItemViewBinder<XingGeAnalysisBean, NameAnalysisCommonAnalyzeUnlockItemBindingImpl>() {
    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_common_analyze_unlock_item
    }

    override fun onBindViewHolder(binding: NameAnalysisCommonAnalyzeUnlockItemBindingImpl?, item: XingGeAnalysisBean, holder: RViewHolder) {
        binding?.let {
            it.item = item
        }
    }
}
