/*
 * Binds a plain String into name_analysis_implication_dec_item by setting the layout's dec
 * variable, so each entry shows one text. A null binding skips the assignment.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisImplicationDecItemBinding

class NameImplicationDecItemBinder : RDItemViewBinder<String, NameAnalysisImplicationDecItemBinding>() {
    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_implication_dec_item
    }

    override fun onBindViewHolder(binding: NameAnalysisImplicationDecItemBinding?, item: String, holder: RViewHolder) {
        binding?.let {
            it.dec = item
        }
    }
}
