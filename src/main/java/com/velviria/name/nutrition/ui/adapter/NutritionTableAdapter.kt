/*
 * Shows a table as a flat grid of text cells. setData flattens each Item into four strings in
 * column order: elements, effect, age_stage, suggest. Each cell then binds the string at its
 * position. The four-column layout comes from the caller's GridLayoutManager, so positions 0–3,
 * the first Item, form a header styled bold at 15dp, and all later cells are normal at 13dp.
 */
package com.velviria.name.nutrition.ui.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.velviria.name.nutrition.R
import com.velviria.name.nutrition.bean.Item

/**
 * 简描述：营养表格适配器
 */
class NutritionTableAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var content = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.nutrition_table_item_tv_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // The first row (4 columns) is the table header
            if (position < 4) {
                setTopHolder(holder)
            } else {
                // Body styling is set explicitly because a recycled header holder would otherwise
                // keep its bold 15dp text.
                setBodyHolder(holder)
            }
            holder.contentTv.text = content[position]
        }
    }

    private fun setTopHolder(holder: RecyclerView.ViewHolder){
        if (holder is MyViewHolder) {
            holder.contentTv.setTypeface(null, Typeface.BOLD)
            holder.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        }
    }

    private fun setBodyHolder(holder: RecyclerView.ViewHolder){
        if (holder is MyViewHolder) {
            holder.contentTv.setTypeface(null, Typeface.NORMAL)
            holder.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    /**
     * Replaces earlier content. For example, two Items give eight strings: positions 0–3 from the
     * first Item become the header, and 4–7 the body row.
     */
    fun setData(nutritionData: List<Item>) {
        content.clear()
        for (item in nutritionData) {
            content.add(item.elements)
            content.add(item.effect)
            content.add(item.age_stage)
            content.add(item.suggest)
        }
        notifyDataSetChanged()
    }


    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contentTv: TextView = view.findViewById<View>(R.id.tv_nutrition_table_content) as TextView
    }

}
