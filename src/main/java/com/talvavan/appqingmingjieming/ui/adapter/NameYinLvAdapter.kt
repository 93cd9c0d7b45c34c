/*
 * Shows name rhythm (yinlv) data as a flat list of text cells. setData turns each
 * NameYinLvWordBean into three cells (name, pinyin and yinlv), and onBindViewHolder colors and
 * fills one cell per position. Only one view type exists, so every position uses
 * ContentViewHolder.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.name.bean.NameYinLvWordBean
import com.talvavan.lib.base.widget.FontTextView
import oms.mmc.fast.base.extensions.getColor

class NameYinLvAdapter(
    private val activity: FragmentActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds three entries per bean in order, so position / 3 is the bean index and position % 3
     * picks the field; two beans give six items.
     */
    private val items: MutableList<SpannableStringBuilder> = mutableListOf()

    private fun applyLightTheme(holder: RecyclerView.ViewHolder) {
        val backgroundColor = getColor(R.color.name_color_FFFBF0)
        val textColor = getColor(R.color.nameTextColor2)
        if (holder is ContentViewHolder) {
            holder.textView.setBackgroundColor(backgroundColor)
            holder.textView.setTextColor(textColor)
        }
    }

    private fun applyDarkTheme(holder: RecyclerView.ViewHolder) {
        val backgroundColor = getColor(R.color.name_color_FCF5E2)
        val textColor = getColor(R.color.name_color_BE9550)

        if (holder is ContentViewHolder) {
            holder.textView.setBackgroundColor(backgroundColor)
            holder.textView.setTextColor(textColor)
        }
    }

    fun setData(nameYinLvWordData: List<NameYinLvWordBean>) {
        // Clearing first makes each call replace the list rather than append to it, and
        // notifyDataSetChanged then redraws every cell.
        items.clear()
        nameYinLvWordData.forEach {
            items.add(SpannableStringBuilder(it.name))
            items.add(it.pinyin)
            items.add(SpannableStringBuilder(it.yinlv))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            // 前三项（第一行）使用深色样式
            if (position < 3) {
                applyDarkTheme(holder)
            } else {
                applyLightTheme(holder)
            }
            holder.textView.text = items[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(
            R.layout.name_layout_item_bazipaipan,
            parent, false
        )
        return ContentViewHolder(view)
    }

    /**
     * Looks up the text view once when the holder is created, so binding does not search the
     * layout again.
     */
    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: FontTextView = view.findViewById(R.id.tv_bazipan_content)
    }
}
