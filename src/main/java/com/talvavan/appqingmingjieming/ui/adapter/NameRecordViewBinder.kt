/*
 * Binds one saved name-analysis record into a list row. The record's pinyin, characters and wuxing
 * values go to a NamesViewHorizontal, a running number is shown, and one colored badge is built
 * per wuxing value. Tapping either the analysis button or the whole row calls openAnalysis, which
 * turns the record into a UserCaseBean and starts NameAnalysisActivity.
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

class NameRecordViewBinder(private val context: Context?) :
    RItemViewBinder<AnalysisRecordBean>() {
    override fun onInflaterViewId(): Int = R.layout.name_fragment_item_display_name

    override fun onBindViewHolder(holder: RViewHolder, item: AnalysisRecordBean) {
        val namesFrom = holder.getView<NamesViewHorizontal>(R.id.content)
        val tvCount: TextView = holder.getView(R.id.tv_count)
        val ftvNameType: FontTextView = holder.getView(R.id.tv_type)

        // pinyin and wuxing are split on "|", while the characters are split one per Char, so the
        // three arrays line up only if the stored strings hold the same count. For example, pinyin
        // "li|ming", name "李明" and wuxing "木|水" each give two entries.
        val pinyins = item.pinyin.split("|").toTypedArray()
        val hanzis = (item.familyName + item.givenName).map { it.toString() }.toTypedArray()
        val wuxings = item.wuxing.split("|").toTypedArray()

        namesFrom.setData(pinyins, hanzis, wuxings)

        // adapterPosition is zero-based, so the first row shows "001". Values of 1000 and above print
        // with four digits.
        val string = String.format("%03d", holder.adapterPosition + 1)
        tvCount.text = string

        NameBean.Type.getTypeByScore(item.score)

        // The type label is hidden on every bind, whatever the score.
        ftvNameType.visibility = View.GONE

        val btnAnalysis = holder.getView<FontTextView>(R.id.btn_analysis)
        btnAnalysis.setOnClickListener {
            openAnalysis(item)
        }
        holder.itemView.setOnClickListener {
            openAnalysis(item)
        }
        val mLayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val wuXinglayout = holder.getView<LinearLayout>(R.id.vNameWuXinglayout)
        // Rows are recycled, so old badges are cleared first; without this, each bind would add
        // more badges to the ones already there.
        wuXinglayout.removeAllViews()
        wuxings.indices.forEach {
            val virtualWuxing = FontTextView(context)
            with(virtualWuxing) {
                textSize = 16f
                mLayoutParams.setMargins(20, 0, 20, 0)
                // Only the five exact values 金, 木, 水, 火 and 土 get a background drawable; any other
                // value is shown as text with no background.
                when (wuxings[it]) {
                    "金" -> {
                        setBackgroundResource(R.drawable.name_wuxing_jin)
                    }
                    "木" -> {
                        setBackgroundResource(R.drawable.name_wuxing_mu)
                    }
                    "水" -> {
                        setBackgroundResource(R.drawable.name_wuxing_shui)
                    }
                    "火" -> {
                        setBackgroundResource(R.drawable.name_wuxing_huo)
                    }
                    "土" -> {
                        setBackgroundResource(R.drawable.name_wuxing_tu)
                    }
                }
                compoundDrawablePadding = 5
                applyFont(
                    this@NameRecordViewBinder.context,
                    this@NameRecordViewBinder.context?.getString(R.string.name_font_huakang)
                )
                text = wuxings[it]
                // The text color is set only when a context was given; with a null context the
                // badge keeps its default color.
                this@NameRecordViewBinder.context?.resources?.let { res ->
                    setTextColor(res.getColor(R.color.oms_mmc_white))
                }
                gravity = Gravity.CENTER
                layoutParams = mLayoutParams
            }
            wuXinglayout.addView(virtualWuxing)
        }
    }

    /**
     * Builds the case from the record's surname, gender and birthday, then adds the given name and
     * ids. archiveId is copied into both archiveId and recordId before NameAnalysisActivity is
     * started with the "jieming" tag.
     */
    private fun openAnalysis(recordBean: AnalysisRecordBean) {
        val mFaceAnalysisBean =
            UserCaseBean.getInstance(
                recordBean.familyName,
                recordBean.gender,
                recordBean.birthday,
                "0",
                false
            )
        mFaceAnalysisBean.setGivenName(recordBean.givenName)
        mFaceAnalysisBean.archiveId = recordBean.archiveId
        mFaceAnalysisBean.recordId = recordBean.archiveId
        NameAnalysisActivity.startCollectionCaseFromInput(
            context,
            mFaceAnalysisBean,
            false,
            false,
            "",
            "jieming"
        )

    }
}
