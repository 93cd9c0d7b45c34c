/*
 * Shows one pillar as a title over two tappable cells, one for the gan and one for the zhi. It
 * keeps default and current values apart: setupDefaultGanZhi only stores the defaults, and
 * fillDefaultGanZhiData copies them into the current values that the cells display. An empty
 * string means nothing is selected, and that cell shows "-" in the hint colour. A tap on a cell
 * calls clickCallback with true for the gan and false for the zhi. A parent view uses
 * nextHandlePicker to chain pillars together; this class only stores that link.
 */
package oms.mmc.widget

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import oms.mmc.R
import oms.mmc.util.BaZiDateUtil

class SiZhuDateSingleZhuPickerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    private val tvTitle: TextView
    private val tvGan: TextView
    private val tvZhi: TextView
    /**
     * Only stored and returned here; the parent reads it to decide which pillar to open after a
     * selection.
     */
    private var nextHandlePicker: SiZhuDateSingleZhuPickerView? = null
    private var clickCallback: ((isGan: Boolean) -> Unit)? = null
    /**
     * Defaults are not drawn until fillDefaultGanZhiData copies them into currentGan and
     * currentZhi.
     */
    private var defaultGan = ""
    private var defaultZhi = ""
    /**
     * An empty string marks "not selected"; every UI and completeness check tests isEmpty on
     * these.
     */
    private var currentGan = ""
    private var currentZhi = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.oms_mmc_date_time_sizhu_single_zhu, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        tvTitle = findViewById(R.id.SiZhuTimePickerSingleTvTitle)
        tvGan = findViewById(R.id.SiZhuTimePickerSingleTvGan)
        tvZhi = findViewById(R.id.SiZhuTimePickerSingleTvZhi)

        // The title comes from the zhu_title styleable attribute, and the TypedArray is recycled
        // straight after reading it.
        context.obtainStyledAttributes(attributeSet, R.styleable.SiZhuDateSingleZhuPickerView).run {
            tvTitle.text = getString(R.styleable.SiZhuDateSingleZhuPickerView_zhu_title)
            recycle()
        }

        tvGan.setOnClickListener { clickCallback?.invoke(true) }
        tvZhi.setOnClickListener { clickCallback?.invoke(false) }
    }

    /**
     * Returns this so setup calls can be chained, as the parent does with
     * setupDefaultGanZhi(...).setNextHandlePicker(...).setClickCallback(...).
     */
    fun setNextHandlePicker(nextHandlePicker: SiZhuDateSingleZhuPickerView? = null): SiZhuDateSingleZhuPickerView {
        this.nextHandlePicker = nextHandlePicker
        return this
    }

    fun getNextHandlePicker() = nextHandlePicker

    fun setClickCallback(clickCallback: ((isGan: Boolean) -> Unit)): SiZhuDateSingleZhuPickerView {
        this.clickCallback = clickCallback
        return this
    }

    /**
     * The redraw uses the current values, not the defaults, so the cells look unchanged until
     * fillDefaultGanZhiData runs.
     */
    fun setupDefaultGanZhi(gan: String, zhi: String): SiZhuDateSingleZhuPickerView {
        this.defaultGan = gan
        this.defaultZhi = zhi
        updateGanZhiUiShow()
        return this
    }

    fun fillDefaultGanZhiData() {
        this.currentGan = defaultGan
        this.currentZhi = defaultZhi
        updateGanZhiUiShow()
    }

    fun getSelectedGan() = currentGan

    fun getSelectedZhi() = currentZhi

    fun setSelectedGan(gan: String) {
        currentGan = gan
        updateGanZhiUiShow()
    }

    fun setSelectedZhi(zhi: String) {
        currentZhi = zhi
        updateGanZhiUiShow()
    }

    /**
     * Clears both selections, so each cell goes back to the "-" placeholder.
     */
    fun resetGanZhi() {
        currentGan = ""
        currentZhi = ""
        updateGanZhiUiShow()
    }

    /**
     * Highlights the tapped cell only while it is still empty; a filled cell keeps its colour
     * circle. Nothing removes the highlight here, so a later updateGanZhiUiShow call is what turns
     * the cell back to its normal look.
     */
    fun clickToSelectGanZhi(isGan: Boolean) {
        if (isGan) {
            if (currentGan.isEmpty()) {
                tvGan.run {
                    setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_empty_selecting)
                    setTextColor(context.resources.getColor(R.color.oms_mmc_date_time_picker_sizhu_ganzhi_selected))
                }
            }
        } else {
            if (currentZhi.isEmpty()) {
                tvZhi.run {
                    setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_empty_selecting)
                    setTextColor(context.resources.getColor(R.color.oms_mmc_date_time_picker_sizhu_ganzhi_selected))
                }
            }
        }
    }

    /**
     * Each cell is drawn on its own. If empty, it gets the normal background, hint colour and "-".
     * If filled, it gets a circle in the colour BaZiDateUtil returns for that character, with
     * white text.
     */
    fun updateGanZhiUiShow() {
        if (currentGan.isEmpty()) {
            tvGan.run {
                setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_normal)
                setTextColor(context.resources.getColor(R.color.oms_mmc_date_time_picker_sizhu_color_hint))
                text = "-"
            }
        } else {
            tvGan.run {
                setBackgroundDrawable(BaZiDateUtil.getShowWuXingColorByGanZhi(currentGan).createCircleDrawable())
                setTextColor(context.resources.getColor(R.color.oms_mmc_white))
                text = currentGan
            }
        }
        if (currentZhi.isEmpty()) {
            tvZhi.run {
                setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_normal)
                setTextColor(context.resources.getColor(R.color.oms_mmc_date_time_picker_sizhu_color_hint))
                text = "-"
            }
        } else {
            tvZhi.run {
                setBackgroundDrawable(BaZiDateUtil.getShowWuXingColorByGanZhi(currentZhi).createCircleDrawable())
                setTextColor(context.resources.getColor(R.color.oms_mmc_white))
                text = currentZhi
            }
        }
    }

    /**
     * Builds a new oval ShapeDrawable whose paint colour is the receiver Int, so each call creates
     * a fresh background.
     */
    private fun Int.createCircleDrawable(): ShapeDrawable {
        ShapeDrawable(OvalShape()).apply { paint.color = this@createCircleDrawable }.let { return it }
    }

}
