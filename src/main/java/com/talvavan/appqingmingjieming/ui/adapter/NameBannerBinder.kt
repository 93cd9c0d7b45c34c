/*
 * Shows one ad block as a vertical nested list. Each bind gives the inner RecyclerView a new
 * LinearLayoutManager and a new MultiTypeAdapter, and registers NameHomeBannerItemBinder for
 * AdContentModel, built with the activity, the config, the whole block and -1.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.binding.HomeBannerBinding
import oms.mmc.bcpage.config.BCPageConfig
import com.drakeet.multitype.MultiTypeAdapter
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class NameBannerBinder(
    val activity: Activity,
    val config: BCPageConfig
) :
    RDItemViewBinder<AdBlockModel, HomeBannerBinding>() {
    override fun onInflaterViewId(): Int = R.layout.name_guide_banner_item

    override fun onBindViewHolder(
        binding: HomeBannerBinding?,
        item: AdBlockModel,
        holder: RViewHolder
    ) {
        binding?.run {
            rvHomeBanner.layoutManager = LinearLayoutManager(activity)
            val models = item.adList
            // A new adapter on each bind keeps a recycled row from showing the previous block's
            // ads.
            val adapter = MultiTypeAdapter()
            adapter.register(
                AdContentModel::class.java,
                NameHomeBannerItemBinder(activity, config, item, -1)
            )
            rvHomeBanner.adapter = adapter
            // When adList is null the adapter is left with no items, so the row shows an empty
            // list.
            if (item.adList != null && models != null) {
                adapter.items = models
            }
        }

    }
}
