package com.talvavan.appqingmingjieming.ui.adapter

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.binding.HomeBannerBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.BaseBindingItemBinder
import oms.mmc.fast.multitype.ItemViewHolder
import oms.mmc.fast.multitype.MultiTypeAdapter
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * Renders one ad block as a nested vertical list of its ad entries.
 */
class NameBannerBinder(
    val activity: Activity,
    val config: BCPageConfig
) :
    BaseBindingItemBinder<AdBlockModel, HomeBannerBinding>() {
    override fun getLayoutId(): Int = R.layout.name_guide_banner_item

    override fun bindItem(
        binding: HomeBannerBinding?,
        item: AdBlockModel,
        holder: ItemViewHolder
    ) {
        binding?.run {
            // A new layout manager and adapter are created on every bind, so no list state carries
            // over between items.
            rvHomeBanner.layoutManager = LinearLayoutManager(activity)
            val models = item.adList
            val adapter = MultiTypeAdapter()
            adapter.register(
                AdContentModel::class.java,
                NameHomeBannerItemBinder(activity, config, item, -1)
            )
            rvHomeBanner.adapter = adapter
            // When adList is null the nested list stays empty instead of failing.
            if (item.adList != null && models != null) {
                adapter.setItems(models)
            }
        }

    }
}
