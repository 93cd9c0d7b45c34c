/*
 * Binds a XingGeAnalysisBean to the locked variant of the character-shaping layout. The unlock
 * binder takes the same bean type, so whatever registers these binders decides which layout an
 * item gets.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.XingGeAnalysisBean
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl

/**
 * 性格塑造数据解析的锁布局
 */
class NameXingGeSuZaoAnalyzeLockViewBinder : RDItemViewBinder<XingGeAnalysisBean, NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl>() {
    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_xinggesuzao_analyze_lock_item
    }

    override fun onBindViewHolder(binding: NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl?, item: XingGeAnalysisBean, holder: RViewHolder) {
        binding?.run {
            // Only the bean is set. What stays hidden while locked is decided in the layout.
            setItem(item)
        }
    }
}
