/*
 * Panel with four character slots and five ge entries. setNameInfo fills the slots from parallel
 * lists of character, wuxing and stroke-count views; a name shorter than four characters starts at
 * the second slot, and unfilled character views are made invisible. setupWuGeInfo fills the five
 * ge views only when exactly five entries arrive. The class has no one-argument constructor, so
 * code creating it must pass an AttributeSet or null.
 */
package com.velviria.name.nameanalysis.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviria.name.nameanalysis.R
import com.velviria.name.nameanalysis.binding.NameSanCaiWuGeBinding
import com.velviria.name.nameanalysis.bean.SingleWordBean
import com.velviria.name.nameanalysis.bean.WuGeInfoBean

class NameSanCaiWuGeView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    private val binding = NameSanCaiWuGeBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_name_sancaiwuge, this, true))


    private fun setWuXingBackground(view: TextView, wuXing: String) {
        // Any value other than the five listed falls back to the shui background, and the raw
        // value is still shown as text.
        val backgroundRes: Int = when (wuXing) {
            "木" -> R.drawable.sancaiwuge_wuxing_bg_mu
            "金" -> R.drawable.sancaiwuge_wuxing_bg_jin
            "土" -> R.drawable.sancaiwuge_wuxing_bg_tu
            "火" -> R.drawable.sancaiwuge_wuxing_bg_huo
            "水" -> R.drawable.sancaiwuge_wuxing_bg_shui
            else -> R.drawable.sancaiwuge_wuxing_bg_shui
        }
        view.setBackgroundResource(backgroundRes)
        view.text = wuXing
    }

    fun setNameInfo(nameInfo: List<SingleWordBean>) {
        // The three lists are parallel: slot i always uses the i-th view of each.
        val bindViewList = listOf(binding.wordView1, binding.wordView2, binding.wordView3, binding.wordView4)
        val wuxingViewList = listOf(binding.wuXingView1, binding.wuXingView2, binding.wuXingView3, binding.wuXingView4)
        val jishuViewList = listOf(binding.biHuaView1, binding.biHuaView2, binding.biHuaView3, binding.biHuaView4)
        // 检查数据数量，如果小于4，number从2开始
        val start = if (nameInfo.size < 4) 1 else 0
        // Records which slots got data, so the loop below can hide the rest.
        val visibilityControl = Array(4) { false }
        nameInfo.forEachIndexed { index, singleWordBean ->
            val realIndex = index + start
            // With four or more characters start is 0; a fifth character reaches index 4 and the
            // return exits setNameInfo entirely, which also skips the hiding loop. For example, 3
            // characters fill slots 1–3, and 2 characters fill slots 1–2.
            if (realIndex < bindViewList.size) {
                bindViewList[index + start].text = singleWordBean.zi
                setWuXingBackground(wuxingViewList[index + start], singleWordBean.wuxing)
                jishuViewList[index + start].text = singleWordBean.biHua.toString()
            } else {
                return
            }
            visibilityControl[index + start] = true
        }

        // Only the character view of an unfilled slot is made INVISIBLE, which keeps its space so
        // the filled slots do not shift. The wuxing and stroke views of that slot are not changed
        // here; with 2 characters, slots 0 and 3 are hidden.
        visibilityControl.forEachIndexed { index, b ->
            if (!b) {
                // 隐藏不足的汉字
                bindViewList[index].visibility = View.INVISIBLE
            }
        }
    }

    fun setupWuGeInfo(wuGeInfo: List<WuGeInfoBean>) {
        val viewList = listOf(binding.geView1, binding.geView2, binding.geView3, binding.geView4, binding.geView5) // 写的就这些
        // Any other size leaves all five views unchanged, and every entry gets the same third
        // argument, "大吉".
        if (wuGeInfo.size == viewList.size) {
            wuGeInfo.forEachIndexed { index, bean ->
                viewList[index].setData(bean.title, bean.score, "大吉")
            }
        }
    }
}
