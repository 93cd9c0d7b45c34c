/*
 * Draws one Vaccine row and picks the cost label's background from the item's cost text.
 */
package com.velviria.name.vaccines.ui.adapter

import com.velviria.name.vaccines.R
import com.velviria.name.vaccines.bean.Vaccine
import com.velviria.name.vaccines.databinding.ItemVaccinessSecondLayoutBinding

import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder

class VaccinesSecondBinder : RDItemViewBinder<Vaccine, ItemVaccinessSecondLayoutBinding>() {

    override fun onBindViewHolder(
        binding: ItemVaccinessSecondLayoutBinding?,
        item: Vaccine,
        holder: RViewHolder
    ) {
        binding?.run {
            data = item
            // Only an exact match with this literal gets the free background. Any other text,
            // including the same word with extra spaces, gets the unfree one.
            if (item.cost == "免费"){
                vVaccinesCostTv.setBackgroundResource(R.drawable.vaccines_cost_free_bg)
            }else{
                vVaccinesCostTv.setBackgroundResource(R.drawable.vaccines_cost_unfree_bg)
            }
        }
    }

    override fun onInflaterViewId(): Int {
        return R.layout.item_vacciness_second_layout
    }
}
