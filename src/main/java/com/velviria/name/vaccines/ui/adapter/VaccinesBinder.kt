/*
 * Shows one VaccinesData entry as a row that holds its own vertical RecyclerView, whose Vaccine
 * children are drawn by VaccinesSecondBinder. VaccinesRvBinder registers this binder for
 * VaccinesData, so it is the middle level of a three-level nest.
 */
package com.velviria.name.vaccines.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velviria.name.vaccines.R
import com.velviria.name.vaccines.bean.Vaccine
import com.velviria.name.vaccines.bean.VaccinesData
import com.velviria.name.vaccines.databinding.ItemVaccinessLayoutBinding

import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder

class VaccinesBinder : RDItemViewBinder<VaccinesData, ItemVaccinessLayoutBinding>() {

    override fun onBindViewHolder(
        binding: ItemVaccinessLayoutBinding?,
        item: VaccinesData,
        holder: RViewHolder
    ) {
        binding?.run {
            data = item
            // The spacing argument is 10 passed through getDp, so it scales with screen density
            // instead of being 10 raw pixels.
            itemDecoration = ItemDecoration(0, 0, 0, 0, "linear_vertical_type",10.getDp())

            vVaccinesRv.layoutManager = LinearLayoutManager(holder.context,RecyclerView.VERTICAL,false)

            // 适配器
            adapter = RAdapter().apply {
                // No items are pushed into this adapter here. It is handed to the layout through
                // the binding's adapter variable, next to data.
                register(Vaccine::class.java, VaccinesSecondBinder())
            }

            vVaccinesRv.adapter = adapter

        }
    }

    override fun onInflaterViewId(): Int {
        return R.layout.item_vacciness_layout
    }
}
