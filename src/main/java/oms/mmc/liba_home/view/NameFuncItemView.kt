/*
 * Builds a view that inflates its layout into itself and fills a title, an introduction text and
 * an icon from XML attributes, all once in init. It exposes no methods, so these values cannot be
 * changed through this class after construction.
 */
package oms.mmc.liba_home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import oms.mmc.liba_home.R

class NameFuncItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {

        LayoutInflater.from(context).inflate(R.layout.home_view_name_func_item, this, true)

        // With null attrs (the one-argument constructor), title and introduction are null and the
        // icon id falls back to -1.
        val array = context.obtainStyledAttributes(attrs, R.styleable.NameFuncItemView)
        val title = array.getString(R.styleable.NameFuncItemView_funcTitle)
        val introduce = array.getString(R.styleable.NameFuncItemView_funcIntroduce)
        val icon = array.getResourceId(R.styleable.NameFuncItemView_funcIcon, -1)
        findViewById<TextView>(R.id.NameFuncItem_tvTitle).text = title
        findViewById<TextView>(R.id.NameFuncItem_tvIntroduce).text = introduce
        findViewById<ImageView>(R.id.NameFuncItem_ivIcon).setImageResource(icon)
        // Recycling comes after the last read from array.
        array.recycle()
    }
}
