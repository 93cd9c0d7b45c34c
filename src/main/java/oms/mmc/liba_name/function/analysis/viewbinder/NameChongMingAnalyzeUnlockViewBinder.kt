/*
 * Binds a ChongMingAnalysisBean into name_analysis_chongming_analyze_unlock_item_scqm, the
 * counterpart of NameChongMingAnalyzeLockViewBinder for the same bean type. Besides giving the
 * layout id, the only work is setting the binding's item variable when a binding is present.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.ChongMingAnalysisBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeUnlockItemScqmBinding

class NameChongMingAnalyzeUnlockViewBinder : RDItemViewBinder<ChongMingAnalysisBean, NameAnalysisChongmingAnalyzeUnlockItemScqmBinding>() {
    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_chongming_analyze_unlock_item_scqm
    }

    override fun onBindViewHolder(binding: NameAnalysisChongmingAnalyzeUnlockItemScqmBinding?, item: ChongMingAnalysisBean, holder: RViewHolder) {
        binding?.let {
            it.item = item
        }
    }

}
