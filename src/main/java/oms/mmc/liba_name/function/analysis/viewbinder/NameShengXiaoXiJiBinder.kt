/*
 * Renders a zodiac analysis row. The zodiac text in the bean is matched against the name_zodiac
 * string array to pick one of twelve mipmap images, and the bean's HTML text is shown in
 * tvContent. Both lookup tables are built once per binder, and the image lookup relies on their
 * order lining up.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import android.app.Activity
import android.text.Html
import android.text.SpannableStringBuilder
import oms.mmc.fast.base.ext.getString
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiShengxiaoBean
import oms.mmc.liba_name.databinding.NameAnalysisShengxiaoItemBinding

/**
 * 生肖喜忌Engine
 */
class NameShengXiaoXiJiBinder(private val activity: Activity) : RDItemViewBinder<ApiShengxiaoBean, NameAnalysisShengxiaoItemBinding>() {

    /**
     * Read once from the Activity's resources at construction. Position i here must match
     * zodiac[i], because the matched position is used directly as an index into that array.
     */
    private val zodiacStringArray: Array<String> = activity.resources.getStringArray(R.array.name_zodiac)

    private val zodiac: IntArray = intArrayOf(
        R.mipmap.name_iamge_zodiac_1, R.mipmap.name_iamge_zodiac_2, R.mipmap.name_iamge_zodiac_3,
        R.mipmap.name_iamge_zodiac_4, R.mipmap.name_iamge_zodiac_5, R.mipmap.name_iamge_zodiac_6,
        R.mipmap.name_iamge_zodiac_7, R.mipmap.name_iamge_zodiac_8, R.mipmap.name_iamge_zodiac_9,
        R.mipmap.name_iamge_zodiac_10, R.mipmap.name_iamge_zodiac_11, R.mipmap.name_iamge_zodiac_12
    )

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_shengxiao_item
    }

    override fun onBindViewHolder(binding: NameAnalysisShengxiaoItemBinding?, item: ApiShengxiaoBean, holder: RViewHolder) {
        // Looked up outside binding?.run, so the index is computed even when the binding is null.
        val info = item.shengXiao.tips.shengXiaoInfo
        val index = getZodiacIndex(info)
        binding?.run {
            // The title is written into the bean itself before setItem, so the layout reads it
            // from the bound item.
            item.title = getString(R.string.name_analysis_shengxiao)
            setItem(item)
            // The index is 0 when no name matched, so unknown text shows the first image.
            ivImage.setImageResource(zodiac[index])
            val buffer = SpannableStringBuilder()
            // Html.fromHtml turns the markup in shengXiaoXi into styled text, which is wrapped in
            // a SpannableStringBuilder before display.
            buffer.append(Html.fromHtml(item.shengXiao.data.shengXiaoXi))
            tvContent.text = buffer
        }
    }

    // 按生肖名称匹配图片下标，匹配不到时用第一张
    private fun getZodiacIndex(shengXiaoInfo: String): Int {
        // Scans in array order and returns the first name the text contains. With names [A, B] and
        // text "xBy", A fails and B matches, giving 1. If the text holds two names, the earlier
        // array entry wins.
        zodiacStringArray.forEachIndexed { index, info ->
            if (shengXiaoInfo.contains(info)) {
                return index
            }
        }
        return 0
    }
}
