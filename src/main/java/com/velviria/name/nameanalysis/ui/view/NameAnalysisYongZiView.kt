/*
 * Row describing one character of the name: the character itself, its wuxing text, and a hanzi
 * description that arrives as HTML. The parsed text keeps simple markup such as bold or line
 * breaks.
 */
package com.velviria.name.nameanalysis.ui.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviria.name.nameanalysis.R
import com.velviria.name.nameanalysis.bean.WordExplainBean

class NameAnalysisYongZiView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_name_analysis_result_yongzi_pingding, this, true)
    }

    /**
     * These initializers depend on the init block above having inflated the layout, so they must
     * stay below it.
     */
    private val ziView: TextView = findViewById(R.id.YongZi_tvZi)
    private val wuXingView: TextView = findViewById(R.id.YongZi_tvWuXingContent)
    private val hanZiView: TextView = findViewById(R.id.YongZi_tvHanZiContent)


    fun setupYongZiInfo(wordBean: WordExplainBean) {
        ziView.text = wordBean.word
        wuXingView.text = wordBean.wuxing
        hanZiView.text = parseHtml(wordBean.hanzi)
    }

    private fun parseHtml(s: String): Spanned {
        // From API 24 on, the two-argument fromHtml is used because the one-argument form is
        // deprecated there; older devices only have the one-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(s)
        }
    }
}
