/*
 * Binds a TeacherTopBannerBean to the top banner layout and makes the banner clickable. A click
 * logs an analytics event, then opens WebActivity with intent parameters built from the bean's
 * content.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import com.talvavan.lib.base.bean.TeacherTopBannerBean
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.getWebIntentParams
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.ui.WebActivity
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisTopOnlineBannerBinding

/**
 * 真人顶部
 */
class NameTeacherTopBannerBinder : RDItemViewBinder<TeacherTopBannerBean, NameAnalysisTopOnlineBannerBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_top_online_banner
    }

    override fun onBindViewHolder(binding: NameAnalysisTopOnlineBannerBinding?, item: TeacherTopBannerBean, holder: RViewHolder) {
        binding?.run {
            setItem(item)
            // The listener captures this bind's item, so a recycled row opens the content of the
            // item it was last bound to.
            vNameAnalysisTopBanner.setNoDoubleClick {
                EventHandle.onEvent("V637_analysis_click_rengong_label")
                // The event is logged before navigation. The page to open is derived from
                // item.content by getWebIntentParams, using the row's own context.
                WebActivity.openWeb(holder.itemView.context, getWebIntentParams(item.content))
            }
        }
    }
}
