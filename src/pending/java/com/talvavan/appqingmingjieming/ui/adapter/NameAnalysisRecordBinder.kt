/*
 * Binds one saved name-analysis record to a list row. It fills the horizontal name view, shows a
 * zero-padded sequence number, and rebuilds a row of five-element badges from the record's wuxing
 * string. Both the analysis button and the row itself go through goAnalysis, which turns the
 * record into a UserCaseBean and opens NameAnalysisActivity.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisActivity
import com.talvavan.lib.base.name.bean.AnalysisRecordBean
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.widget.FontTextView
import com.talvavan.lib.base.widget.NamesViewHorizontal
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder

/**
 * 分析记录列表适配器
 */
class NameAnalysisRecordBinder constructor(private val context: Context?) : RItemViewBinder<AnalysisRecordBean>() {

    override fun onBindViewHolder(holder: RViewHolder, item: AnalysisRecordBean) {
        val namesview = holder.getView(R.id.content) as NamesViewHorizontal
        val tvCount = holder.getView(R.id.tv_count) as TextView
        val tvType = holder.getView(R.id.tv_type) as FontTextView
        // The three arrays are built separately: pinyin and wuxing are split on "|", while the
        // name is split into single characters. They line up only when each has one entry per
        // character. For example, "王" plus "小明" gives three characters, so it needs three
        // "|"-separated pinyin parts.
        namesview.setBean(
            item.pinyin.split("|").toTypedArray(),
            (item.familyName + item.givenName).map { it.toString() }.toTypedArray(),
            item.wuxing.split("|").toTypedArray(),
        )

        // Position 0 shows "001" and position 41 shows "042".
        val count = String.format("%03d", holder.adapterPosition + 1)
        tvCount.text = count

        NameBean.Type.getTypeByScore(item.score)
        // The type label is hidden on every bind.
        tvType.apply {
            visibility = View.GONE
        }

        // One params object is shared by every badge created in the loop below.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (holder.getView(R.id.vNameWuXinglayout) as LinearLayout).removeAllViews()
        val xing_wu = item.wuxing.split("|").toTypedArray()
        for (tv in xing_wu.indices) {
            val wux = FontTextView(this.context)
            wux.textSize = 16f
            layoutParams.setMargins(20, 0, 20, 0)
            // An element that matches none of these keeps the default background but still shows
            // its text.
            when (xing_wu[tv]) {
                "金" -> wux.setBackgroundResource(R.drawable.name_wuxing_jin)
                "木" -> wux.setBackgroundResource(R.drawable.name_wuxing_mu)
                "水" -> wux.setBackgroundResource(R.drawable.name_wuxing_shui)
                "火" -> wux.setBackgroundResource(R.drawable.name_wuxing_huo)
                "土" -> wux.setBackgroundResource(R.drawable.name_wuxing_tu)
                else -> {}
            }
            wux.compoundDrawablePadding = 5
            wux.setFontType(
                context,
                context?.getString(R.string.name_font_huakang)
            )
            wux.text = xing_wu[tv]
            // White text is applied only when a context is present.
            context?.resources?.let { wux.setTextColor(it.getColor(R.color.oms_mmc_white)) }
            wux.gravity = Gravity.CENTER
            wux.layoutParams =
                layoutParams
            (holder.getView(R.id.vNameWuXinglayout) as LinearLayout).addView(wux)
        }

        // 去分析
        (holder.getView(R.id.btn_analysis) as FontTextView).setOnClickListener {
            goAnalysis(item)
        }
        // A tap on the row opens the same analysis as the button.
        holder.itemView.setOnClickListener {
            goAnalysis(item)
        }
    }

    override fun onInflaterViewId(): Int {
        return R.layout.name_fragment_item_display_name
    }

    private fun goAnalysis(analysisRecordBean: AnalysisRecordBean) {
        // The case is built from the record's family name, gender and birthday.
        val bean: UserCaseBean = UserCaseBean.getInstance(
            analysisRecordBean.familyName,
            analysisRecordBean.gender, analysisRecordBean.birthday, "0", false
        ).apply {
            givenName = analysisRecordBean.givenName
            archiveId = analysisRecordBean.archiveId
            // Both identifiers are taken from the record's archiveId.
            recordId = analysisRecordBean.archiveId
        }
        NameAnalysisActivity.startActivity(context, bean, false, false, "", "jieming")
    }

}
