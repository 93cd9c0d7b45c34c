/*
 * Shows rhyme data for words as a flat run of text cells. setData turns each NameYinLvWordBean
 * into three consecutive cells: name, pinyin, then yinlv. onBindViewHolder gives the first three
 * positions header colours and every later position body colours, then sets the cell text. Holders
 * are recycled, so colours are reapplied on every bind rather than only when a holder is created.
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
import oms.mmc.fast.base.ext.getColor

class NameYinLvZiXingRcyAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds three entries per word, in bean order, so index 3k+1 is always the pinyin of word k.
     */
    private val content: MutableList<SpannableStringBuilder> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(
            R.layout.name_layout_item_bazipaipan, parent, false
        )
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // Only the first three cells get header styling, which covers the first bean's name,
            // pinyin and yinlv. With two beans there are six cells: positions 0–2 are header and
            // 3–5 are body.
            if (position < 3) {
                setTopHolder(holder)
            } else {
                // Colours are reset here as well, so a holder that showed a header cell at
                // position 1 loses those colours when it is reused at position 4.
                setBodyHolder(holder)
            }
            holder.contentTv.text = content[position]
        }
    }

    private fun setTopHolder(holder: RecyclerView.ViewHolder) {
        val color1 = getColor(R.color.name_color_FCF5E2)
        val color2 = getColor(R.color.name_color_BE9550)
        if (holder is MyViewHolder) {
            holder.apply {
                contentTv.setBackgroundColor(color1)
                contentTv.setTextColor(color2)
            }
        }
    }


    private fun setBodyHolder(holder: RecyclerView.ViewHolder) {
        val color1 = getColor(R.color.name_color_FFFBF0)
        val color2 = getColor(R.color.nameTextColor2)
        if (holder is MyViewHolder) {
            holder.apply {
                contentTv.setBackgroundColor(color1)
                contentTv.setTextColor(color2)
            }
        }
    }

    /**
     * Always three times the number of beans last passed to setData.
     */
    override fun getItemCount(): Int {
        return content.size
    }

    /**
     * The old cells are cleared before the new ones are added, so calling this again replaces the
     * list instead of appending to it.
     */
    fun setData(nameYinLvWordData: MutableList<NameYinLvWordBean>) {
        content.clear()
        nameYinLvWordData.forEach {
            content.add(SpannableStringBuilder(it.name))
            // pinyin is added as-is, so it must already be a SpannableStringBuilder and any spans
            // on it are kept.
            content.add(it.pinyin)
            content.add(SpannableStringBuilder(it.yinlv))
        }
        // The whole list is rebuilt, so a full refresh is signalled rather than per-item changes.
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cell layout must use a FontTextView with this id, or the cast fails when the holder
         * is created.
         */
        var contentTv: FontTextView = itemView.findViewById<View>(R.id.tv_bazipan_content) as FontTextView
    }
}
