/*
 * Binds a ShiCiDianGuBean to the poetry item layout. All field mapping happens in the layout's
 * data binding through setItem, since this binder sets nothing else on the views.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.ShiCiDianGuBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding

/***
 *  @赠诗
 ***/
class NameShiCiDianGuPoetryViewBinder : RDItemViewBinder<ShiCiDianGuBean, NameAnalysisShicidianguPoetryItemBinding>() {
    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_shicidiangu_poetry_item
    }

    override fun onBindViewHolder(binding: NameAnalysisShicidianguPoetryItemBinding?, item: ShiCiDianGuBean, holder: RViewHolder) {
        binding?.run {
            // A null binding leaves the row unbound.
            setItem(item)
        }
    }

}
