/*
 * Card for one analysis module: a title, an optional intro line, and one detail row per
 * description entry. It inflates its own layout into itself, then pads 15dp on every side and sets
 * a rounded white background.
 */
package com.velviria.name.nameanalysis.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviria.name.nameanalysis.R
import com.velviria.name.nameanalysis.bean.ModuleAnalysisBean
import oms.mmc.fast.base.extensions.dpToPx

class NameAnalysisModuleAnalysisView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    /**
     * This init must stay above the fields below, because Kotlin runs initializers in declaration
     * order and findViewById would find nothing before the layout is inflated.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_name_analysis_module_analysis, this, true)
    }

    private val titleView: TextView = findViewById(R.id.ModuleAnalysis_tvTitle)
    private val introView: TextView = findViewById(R.id.ModuleAnalysis_tvModuleIntroduce)
    private val detailContainer: LinearLayout = findViewById(R.id.ModuleAnalysis_llDetail)

    init {
        val padding = 15.dpToPx()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.name_dialog_white_corner_12_bg)
    }


    fun setupModuleAnalysisInfo(analysisBean: ModuleAnalysisBean) {
        titleView.text = analysisBean.title
        // isEmpty treats null and "" alike, and GONE removes the intro's space rather than leaving
        // a blank gap.
        if (TextUtils.isEmpty(analysisBean.data.head)) {
            introView.visibility = View.GONE
        } else {
            introView.visibility = View.VISIBLE
            introView.text = analysisBean.data.head
        }
        // Detail rows are appended to the container, so calling this twice on one card lists them
        // twice.
        analysisBean.data.description.forEach {
            val detailView = NameAnalysisModuleDetailView(context)
            detailView.setupDetailInfo(it)
            detailContainer.addView(detailView)
        }

    }
}
