/*
 * Renders an empty ad block from the item_ad_empty_block layout; binding sets nothing, so the view
 * shows only what that layout holds.
 */
package oms.mmc.bcpage.viewbinder

import oms.mmc.bcpage.R
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdEmptyModel

/**
description：空view
 */
open class AdEmptyViewBinder : RItemViewBinder<AdEmptyModel>() {

    override fun onInflaterViewId(): Int = R.layout.item_ad_empty_block

    override fun onBindViewHolder(holder: RViewHolder, item: AdEmptyModel) {
        //Note:noop
    }
}
