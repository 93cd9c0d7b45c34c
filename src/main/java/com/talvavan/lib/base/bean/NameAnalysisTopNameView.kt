/*
 * Shows a name as a horizontal row of inflated items, each pairing a pinyin label with a character
 * label. Callers pass either NameWordBean lists or parallel pinyin and character arrays, and the
 * list overload splits the beans into arrays and delegates. Call setAnalysisMode before setupData,
 * because its styling is applied only while items are being inflated. A later call whose joined
 * characters match the name already shown keeps the existing items.
 */
package com.talvavan.lib.base.bean

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.talvavan.lib.base.R
import oms.mmc.fast.base.ext.getDp

class NameAnalysisTopNameView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private var mCurName: String? = null

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * No method resets this flag, so once it is set every later rebuild uses the analysis styling.
     */
    private var mIsAnalysisMode: Boolean = false

    init {
        orientation = LinearLayout.HORIZONTAL
    }

    fun setAnalysisMode() {
        mIsAnalysisMode = true
    }

    fun setupData(wordList: List<NameWordBean>) {
        val pinyin = wordList.map { it.pinyin }.toTypedArray()
        val hanzi = wordList.map { it.name }.toTypedArray()
        setupData(pinyin, hanzi)
    }

    fun setupData(pingYin: Array<String>, hanZi: Array<String>) {
        // Arrays of different lengths leave the current items and mCurName untouched.
        if (pingYin.size != hanZi.size) {
            return
        }
        // The joined characters form the cache key, for example ["张","三"] gives "张三"; pinyin is
        // not part of the key, so new pinyin with the same characters is not redrawn.
        var name = ""
        val hanZiSize = hanZi.size
        for (i in 0 until hanZiSize) {
            name += hanZi[i]
        }
        // Skip rebuilding when the same name is already shown
        if (mCurName == name) {
            return
        }
        if (childCount > 0) {
            removeAllViews()
        }
        for ((i, pinyin) in pingYin.withIndex()) {
            // Passing false for attachToRoot still takes layout params from this LinearLayout, and
            // the addView call below attaches the item once.
            val view = mInflater.inflate(R.layout.name_view_analysis_top_name_view, this, false)
            val vTvPinYin = view.findViewById<TextView>(R.id.NameAnalysisNameViewItem_tvPinYin)
            val vTvName = view.findViewById<TextView>(R.id.NameAnalysisNameViewItem_tvName)
            vTvPinYin.text = pinyin
            vTvName.text = hanZi.get(i)

            // Analysis mode makes the character a 55dp square with a background and 33dp text, and
            // gives the pinyin 15dp black text with 13dp bottom padding.
            if (mIsAnalysisMode) {
                vTvName.setBackgroundResource(R.drawable.name_bg_name_view_item_bg)
                vTvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33f)
                vTvPinYin.setPadding(0, 0, 0, 13.getDp())
                vTvPinYin.setTextColor(resources.getColor(R.color.base_main_text_color_black))
                vTvPinYin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                val lpName = vTvName.layoutParams
                lpName.width = 55.getDp()
                lpName.height = 55.getDp()
                vTvName.layoutParams = lpName
                vTvName.typeface = Typeface.DEFAULT
            }

            addView(view)
        }
        // The key is stored only after every item has been added.
        mCurName = name
    }
}
