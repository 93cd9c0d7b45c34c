/*
 * Binds a ChongMingAnalysisBean into name_analysis_chongming_analyze_lock_item.
 * NameChongMingAnalyzeUnlockViewBinder binds the same bean type with a different layout. Here the
 * bind only sets the item variable and is skipped for a null binding.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.ChongMingAnalysisBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeLockItemBinding

class NameChongMingAnalyzeLockViewBinder : RDItemViewBinder<ChongMingAnalysisBean, NameAnalysisChongmingAnalyzeLockItemBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_chongming_analyze_lock_item
    }

    override fun onBindViewHolder(binding: NameAnalysisChongmingAnalyzeLockItemBinding?, item: ChongMingAnalysisBean, holder: RViewHolder) {
        binding?.let {
            it.item = item
        }
    }
}
