/*
 * A LinearLayout that inflates a selection panel and, on each showTimeSelectView call, fills it
 * with clickable options for one pillar's stem or branch, marking the picker's current choice. The
 * init block binds the two rows, the arrow and the title, which every later method uses. Each call
 * clears both rows, rebuilds them, shifts the arrow under the column given by index, and reports
 * the tapped item's text through the callback. Stems are split across two rows; branches go into
 * the first row only.
 */
package oms.mmc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import oms.mmc.R
import oms.mmc.util.BaZiDateUtil
import oms.mmc.util.ViewUtils

/**
 * 选择时间  选择干支时显示的干支选择View
 */
class SiZhuPickerSelectView(
    context: Context,
    attributeSet: AttributeSet?
) :
    LinearLayout(context, attributeSet) {

    private val mInflater = LayoutInflater.from(context)

    private val pickerSelectLine1: LinearLayout
    private val pickerSelectLine2: LinearLayout
    private val ivArrow: ImageView
    private val tvTitle: TextView

    init {
        mInflater.inflate(R.layout.oms_mmc_date_time_ganzhi_select, this, true)
        pickerSelectLine1 = findViewById(R.id.SiZhuGanZhiSelectLlLine1)
        pickerSelectLine2 = findViewById(R.id.SiZhuGanZhiSelectLlLine2)
        ivArrow = findViewById(R.id.SiZhuGanZhiSelectIvArrow)
        tvTitle = findViewById(R.id.SiZhuGanZhiSelectTvTitle)
    }

    fun setTitle(title: String): SiZhuPickerSelectView {
        tvTitle.text = title
        return this
    }

    fun showTimeSelectView(
        pickerView: SiZhuDateSingleZhuPickerView,
        index: Int,
        isGan: Boolean,
        selectResultCallback: (String) -> Unit
    ) {
        visibility = VISIBLE
        tvTitle.text = if (isGan) resources.getString(R.string.oms_mmc_sizhu_select_gan) else resources.getString(
            R.string.oms_mmc_sizhu_select_zhi
        )
        // Both rows are emptied first so that repeated calls replace the previous options instead
        // of adding more.
        pickerSelectLine1.removeAllViews()
        pickerSelectLine2.removeAllViews()

        //设置箭头的左边距
        val leftMarginOffset = ViewUtils.dip2px(context, 85f) * index + ViewUtils.dip2px(
            context,
            40f
        )
        // The margin is 85dp per column plus 40dp, so index 2 gives 210dp, converted to pixels.
        val layoutParams = ivArrow.layoutParams as MarginLayoutParams
        layoutParams.leftMargin = leftMarginOffset
        ivArrow.layoutParams = layoutParams

        //创建天干选择的控件 加入view
        val rawArray = context.resources.getStringArray(R.array.oms_mmc_tian_gan)

        val clickListener = OnClickListener {
            // A null view or null text becomes an empty string, which is still passed to the
            // callback.
            val selectedStr = (it as TextView?)?.text?.toString() ?: ""
            selectResultCallback.invoke(selectedStr)
        }
        // A width of 0 with weight 1 makes the items in a row share its width equally.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        if (isGan) {
            for ((lineIndex, rawGan) in rawArray.withIndex()) {
                val ganzhiView = getSingleGanZhiItemView(
                    rawGan,
                    pickerView.getSelectedGan(),
                    clickListener
                )
                // Items at positions 0 to 4 fill the first row, and every later position goes to
                // the second.
                if (lineIndex < 5) {
                    pickerSelectLine1.addView(ganzhiView, params)
                } else {
                    pickerSelectLine2.addView(ganzhiView, params)
                }
            }
        } else {
            //地支
            //地支对应的干
            val dzArray = BaZiDateUtil.getDzSelectOptions(pickerView.getSelectedGan())
            for (rawZhi in dzArray) {
                val ganzhiView =
                    getSingleGanZhiItemView(rawZhi, pickerView.getSelectedZhi(), clickListener)
                pickerSelectLine1.addView(ganzhiView, params)
            }
        }
    }

    private fun getSingleGanZhiItemView(showStr: String, currentSelectedStr: String?, clickListener: OnClickListener): View {
        // The item is inflated with no parent, so the params passed to addView set its size.
        val itemView = mInflater.inflate(R.layout.oms_mmc_date_time_sizhu_ganzhi_select_item, null)
        val view = itemView.findViewById<TextView>(R.id.SiZhuGanZhiSelectItemTvContent)
        view.text = showStr
        // Only an exact text match with the current selection gets the selected colour and
        // background, so a null selection marks nothing.
        if (showStr == currentSelectedStr) {
            view.setTextColor(context.resources.getColor(R.color.oms_mmc_date_time_picker_sizhu_ganzhi_selected_color))
            view.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_ganzhi_select_tv_bg_selected)
        }
        view.setOnClickListener(clickListener)
        return itemView
    }
}
