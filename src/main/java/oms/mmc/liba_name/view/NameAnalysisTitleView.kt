/*
 * Shows a section title taken from the analysisTitle XML attribute, by inflating a fixed layout
 * into itself and filling its TextView.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import oms.mmc.liba_name.R

class NameAnalysisTitleView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // These default params make the view fill the parent's width when it is added without
        // params of its own.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootView = LayoutInflater.from(context).inflate(R.layout.name_view_analysis_title, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.NameAnalysisTitleView)
        val title = array.getString(R.styleable.NameAnalysisTitleView_analysisTitle)
        rootView.findViewById<TextView>(R.id.NameAnalysisTitle_tvTitle).text = title
        // The attribute array is recycled only after the title string has been read from it.
        array.recycle()
    }
}
