/*
 * Binds one list item showing a person's birth data: surname, sex, solar and lunar dates,
 * five-element values as bars and percentages, and a row of badges for the lacking elements. All
 * values come from the item's ext field, cast to NameBzMessageBean. The action button reports
 * through callback with true. The badge row is cleared and rebuilt on every bind.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.bean.NameBzMessageBean
import com.talvavan.appqingmingjieming.binding.ScoreProgressBinding
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.widget.FontTextView
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel

/**
 *
 *  八字信息
 */
class NameBzMessageBinder constructor(
    val activity: Activity,
    val callback: ((Boolean) -> Unit)?
) : RDItemViewBinder<AdBlockModel, ScoreProgressBinding>() {

    override fun onInflaterViewId() = R.layout.name_guide_message_item

    override fun onBindViewHolder(
        binding: ScoreProgressBinding?,
        item: AdBlockModel,
        holder: RViewHolder
    ) {
        // When binding is null, nothing is bound and no click action is set.
        binding?.run {
            btnAction.setClickAction {
                EventStats.track("V474_home_enter_bazi|起好名_查看更多生辰分析")
                callback?.invoke(true)
            }
            // Precondition: ext must hold a NameBzMessageBean. Any other type, or null, makes the
            // cast throw and the bind fails.
            val messageBean = item.ext as NameBzMessageBean
            // Gender 1 shows male. Any other value, including 0, shows female.
            val sex = if (messageBean.gender == 1) "男" else "女"
            layoutFamilyName.apply {
                setOrientation(LinearLayout.VERTICAL)
                setText(messageBean.familyName)
            }
            //性别
            tvSeventh.text = sex
            //阳历
            tvEleventh.text = messageBean.solarString
            //阴历
            tvNinth.text = messageBean.lunarString
            //五行数值设置
            barThird.setCurrentProgress(messageBean.goldValue)
            // Along with the gold bar above, each bar is tied to a fixed element: third gold,
            // fifth wood, fourth water, second fire, first earth. The labels below follow the same
            // mapping.
            barFifth.setCurrentProgress(messageBean.woodValue)
            barFourth.setCurrentProgress(messageBean.waterValue)
            barSecond.setCurrentProgress(messageBean.fireValue)
            barFirst.setCurrentProgress(messageBean.earthValue)
            //五行百分比
            tvThirdLabel.text = messageBean.goldValue.toString() + "%"
            // Like the gold label above, each label is the raw value plus "%" with no scaling; for
            // example, a woodValue of 30 shows "30%".
            tvFifthLabel.text = messageBean.woodValue.toString() + "%"
            tvFourthLabel.text = messageBean.waterValue.toString() + "%"
            tvSecondLabel.text = messageBean.fireValue.toString() + "%"
            tvFirstLabel.text = messageBean.earthValue.toString() + "%"

            //五行缺失设置
            val wuxingLackList = messageBean.wuxing
            // i advances once per pass, so wuxingLackList[i] is always the same string as s.
            var i = 0
            // One LayoutParams object is shared by every badge. The loop sets the same 20 px left
            // and right margins on it each time.
            val paramsTv = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Clearing first keeps a recycled row from keeping badges of an earlier item on top of
            // the new ones.
            layoutFooter.removeAllViews()
            for (s in wuxingLackList) {
                val fontTextView = FontTextView(activity)
                fontTextView.setTextSize(16f)
                paramsTv.setMargins(20, 0, 20, 0)
                // Only the five element characters get a background. Any other string still
                // becomes a badge, just without one.
                if (wuxingLackList[i] == "金") {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_jin)
                } else if (wuxingLackList[i] == "木") {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_mu)
                } else if (wuxingLackList[i] == "水") {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_shui)
                } else if (wuxingLackList[i] == "火") {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_huo)
                } else if (wuxingLackList[i] == "土") {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_tu)
                }
                fontTextView.setCompoundDrawablePadding(5)
                fontTextView.applyFont(
                    activity,
                    activity.getString(R.string.name_font_huakang)
                )
                fontTextView.text = wuxingLackList[i]
                fontTextView.setTextColor(activity.resources.getColor(R.color.oms_mmc_white))
                fontTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                fontTextView.layoutParams = paramsTv
                layoutFooter.addView(fontTextView)
                i++
            }
        }
    }

}
