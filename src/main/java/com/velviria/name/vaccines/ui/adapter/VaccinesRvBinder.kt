/*
 * Turns one AdBlockModel into a vertical list. Its ext is read as a list of VaccinesData, each row
 * is drawn by VaccinesBinder, and each of those rows nests Vaccine rows beneath it.
 */
package com.velviria.name.vaccines.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velviria.name.vaccines.R
import com.velviria.name.vaccines.bean.VaccinesData
import com.velviria.name.vaccines.databinding.ItemVaccinesRvBinding

import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel

class VaccinesRvBinder : RDItemViewBinder<AdBlockModel, ItemVaccinesRvBinding>() {
    override fun onBindViewHolder(
        binding: ItemVaccinesRvBinding?,
        item: AdBlockModel,
        holder: RViewHolder
    ) {
        @Suppress("UNCHECKED_CAST")
        val ext = item.ext as List<VaccinesData>
        // A new adapter is built on every bind, so a recycled holder never keeps the previous
        // item's list.
        val adapter = RAdapter().apply {
            register(VaccinesData::class.java, VaccinesBinder())
        }
        binding?.run {
            vVaccinesRv.layoutManager = LinearLayoutManager(holder.context,RecyclerView.VERTICAL,false)
            vVaccinesRv.adapter = adapter
            adapter.swapData(ext)
        }
    }

    override fun onInflaterViewId(): Int {
        return R.layout.item_vaccines_rv
    }
}
