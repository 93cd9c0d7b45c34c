/*
 * Shows one ad block as a nested banner list. Each bind gives the inner RecyclerView a fresh
 * vertical LinearLayoutManager and a new RAdapter. That adapter renders every AdContentModel
 * through NameHomeBannerItemBinder, which receives the activity, page config, parent block and -1.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.databinding.NameGuideBannerItemBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * 命名首页banner
 */
class NameHomeBannerBinder constructor(
    var activity: Activity,
    var config: BCPageConfig
) : RDItemViewBinder<AdBlockModel, NameGuideBannerItemBinding>() {

    override fun onBindViewHolder(binding: NameGuideBannerItemBinding?, item: AdBlockModel, holder: RViewHolder) {
        binding?.apply {
            vHomeBannerRv.layoutManager = LinearLayoutManager(activity)
            val adList = item.adList
            // A new adapter is built on every bind, so a recycled row never keeps the previous
            // block's ads or registrations.
            val adapter = RAdapter()
            adapter.register(AdContentModel::class.java, NameHomeBannerItemBinder(activity, config, item, -1))
            vHomeBannerRv.adapter = adapter
            // When the block has no ad list, the adapter stays attached but empty.
            if (item.adList != null && adList != null) {
                adapter.swapData(adList)
            }
        }
    }

    /**
     * This layout must contain vHomeBannerRv, because the generated binding above reads it.
     */
    override fun onInflaterViewId(): Int {
        return R.layout.name_guide_banner_item
    }
}
