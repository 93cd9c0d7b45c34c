/*
 * Binds one ChongMingAnalysisBean into the unlock item layout through data binding, so the
 * layout's own expressions read the bean's fields.
 */
package com.velviria.name.duplicatename.ui.viewbinder

import com.talvavan.lib.base.bean.ChongMingAnalysisBean
import com.velviria.name.duplicatename.R
import com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeUnlockItemBinding
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder

class NameChongMingAnalyzeUnlockViewBinder : RDItemViewBinder<ChongMingAnalysisBean, NameAnalysisChongmingAnalyzeUnlockItemBinding>() {
    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_chongming_analyze_unlock_item
    }

    override fun onBindViewHolder(binding: NameAnalysisChongmingAnalyzeUnlockItemBinding?, item: ChongMingAnalysisBean, holder: RViewHolder) {
        // A null binding is skipped silently; otherwise the whole bean is handed to the layout
        // variable.
        binding?.item=item
    }

}
