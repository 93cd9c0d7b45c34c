package com.velviria.name.nutrition.ui.adapter

import android.widget.TextView

import com.velviria.name.nutrition.R
import com.velviria.name.nutrition.bean.AgeGroup

import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder

/**
 * 简描述：营养指南adapter
 */
class NutritionBabyAgeBinder : RItemViewBinder<AgeGroup>() {

    /**
     * Binds one AgeGroup to a row of a multitype list, showing its age stage and its nutrition
     * text.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: AgeGroup) {
        val ageTv = holder.getView<TextView>(R.id.vBabyAgeTv)
        ageTv.text = item.age_stage
        val contentTv = holder.getView<TextView>(R.id.vBabyAgeNutritionContentTv)
        // Both views are assigned on every bind, so a recycled row never keeps an earlier group's
        // text.
        contentTv.setText(item.text)
    }

    override fun onInflaterViewId(): Int {
        return R.layout.item_nutrition_layout
    }
}
