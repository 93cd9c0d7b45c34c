/*
 * One detail row of a module card: a subtitle and a text built by joining the content lines. Both
 * views are looked up once in init, after the layout is inflated.
 */
package com.velviria.name.nameanalysis.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviria.name.nameanalysis.R
import com.velviria.name.nameanalysis.bean.TitleAndContentListBean

class NameAnalysisModuleDetailView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    private val titleView: TextView
    private val contentView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_name_analysis_module_detail, this, true)
        titleView = findViewById(R.id.ModuleAnalysisDetail_tvTitle)
        contentView = findViewById(R.id.ModuleAnalysisDetail_tvContent)
    }

    fun setupDetailInfo(titleAndContentBean: TitleAndContentListBean) {
        titleView.text = titleAndContentBean.subTitle
        val contentStringBuilder = StringBuilder()
        // A newline goes between entries but not after the last, so ["a","b","c"] becomes
        // "a\nb\nc" and an empty list gives empty text.
        titleAndContentBean.content.forEachIndexed { index, s ->
            contentStringBuilder.append(s)
            if (index != titleAndContentBean.content.size - 1) {
                contentStringBuilder.append("\n")
            }
        }
        contentView.text = contentStringBuilder.toString()
    }
}
