/*
 * Binds a ShiCiContentListBean to the poetry-allusion item layout. The binder only hands the bean
 * to the binding, so which fields are displayed, and how, is decided entirely in the layout.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.ShiCiContentListBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisShicidianguItemBinding

/**
 * @desc ：诗词典故项目视图引擎
 */
class NameShiCiDianGuViewBinder : RDItemViewBinder<ShiCiContentListBean, NameAnalysisShicidianguItemBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_shicidiangu_item
    }

    override fun onBindViewHolder(
        binding: NameAnalysisShicidianguItemBinding?,
        item: ShiCiContentListBean,
        holder: RViewHolder
    ) {
        binding?.run {
            // Nothing is set when the binding is null.
            setItem(item)
        }
    }
}
