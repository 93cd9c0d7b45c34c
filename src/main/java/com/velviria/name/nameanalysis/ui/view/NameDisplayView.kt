/*
 * Horizontal row with one small inflated view per character of the name. Each view shows zi, word
 * and wuxing in brackets.
 */
package com.velviria.name.nameanalysis.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.velviria.name.nameanalysis.R
import com.velviria.name.nameanalysis.bean.SingleWordBean
import oms.mmc.fast.base.extensions.dpToPx

class NameDisplayView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    init {
        orientation = HORIZONTAL
    }

    /**
     * Views are appended without clearing, so repeated calls extend the row.
     */
    fun setName(nameList: List<SingleWordBean>) {
        val layoutInflater = LayoutInflater.from(this@NameDisplayView.context)
        nameList.forEach { item ->
            val view = layoutInflater.inflate(R.layout.view_name_analysis_top_name_single_view, null)
            view.findViewById<TextView>(R.id.NameSingle_tvWord).text = item.zi
            view.findViewById<TextView>(R.id.NameSingle_tvPinYin).text = item.word
            // A wuxing value of "木" is shown as "[木]".
            view.findViewById<TextView>(R.id.NameSingle_tvWuXing).text = "[${item.wuxing}]"
            val layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 10dp on each side puts 20dp between neighbouring characters.
            layoutParams.leftMargin = 10.dpToPx()
            layoutParams.rightMargin = 10.dpToPx()
            addView(view, layoutParams)
        }
    }
}
