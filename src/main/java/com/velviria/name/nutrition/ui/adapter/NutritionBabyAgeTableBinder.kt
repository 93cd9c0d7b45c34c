/*
 * Renders one GuideTable as a nested four-column grid. Each bind sets a GridLayoutManager on the
 * inner RecyclerView and adds the divider decoration if it is missing. It then hands a copy of the
 * table's items to a new NutritionTableAdapter. The activity given to the constructor is passed on
 * to that adapter, which inflates its cells from it.
 */
package com.velviria.name.nutrition.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velviria.name.nutrition.R
import com.velviria.name.nutrition.bean.GuideTable
import com.velviria.name.nutrition.bean.Item
import com.velviria.name.nutrition.databinding.NutritionTableLayoutBinding
import com.velviria.name.nutrition.utils.RecyclerSpace

import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder

class NutritionBabyAgeTableBinder(private val activity: FragmentActivity) :
    RDItemViewBinder<GuideTable, NutritionTableLayoutBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.nutrition_table_layout
    }

    override fun onBindViewHolder(
        binding: NutritionTableLayoutBinding?,
        item: GuideTable,
        holder: RViewHolder
    ) {
        val tableRv = holder.getView<RecyclerView>(R.id.vNutritionTableRv)
        // The column count of 4 matches the four strings NutritionTableAdapter emits per Item, so
        // each Item fills exactly one row.
        tableRv.layoutManager = GridLayoutManager(holder.context, 4)
        val color = getColor(R.color.name_color_9)
        // Holders are reused, so the decoration is added only when none is present; otherwise each
        // rebind would add another one.
        if (tableRv.itemDecorationCount == 0) {
            tableRv.addItemDecoration(RecyclerSpace(1, color, 1))
        }

        val adapter = NutritionTableAdapter(activity)
        val items = ArrayList<Item>()
        items.addAll(item.items)
        adapter.setData(items)
        tableRv.adapter = adapter

    }
}
