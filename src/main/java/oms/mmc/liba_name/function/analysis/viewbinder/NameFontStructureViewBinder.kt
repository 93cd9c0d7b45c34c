/*
 * Binds a ZiXingJieGouContentBean into name_analysis_font_structure_item. It calls setItem
 * explicitly, which is the generated setter that property assignment reaches in the sibling
 * binders. A null binding leaves the row unbound.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.ZiXingJieGouContentBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisFontStructureItemBinding

class NameFontStructureViewBinder : RDItemViewBinder<ZiXingJieGouContentBean, NameAnalysisFontStructureItemBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_font_structure_item
    }

    override fun onBindViewHolder(binding: NameAnalysisFontStructureItemBinding?, item: ZiXingJieGouContentBean, holder: RViewHolder) {
        binding?.let {
            it.setItem(item)
        }
    }
}
