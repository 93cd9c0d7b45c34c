package com.talvavan.lib.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talvavan.lib.base.bean.NamePopularProvinceBean

/**
 * Where a name is most common, by province. The app ships no province outlines, so the view draws
 * the data it is given in its plainest form: one row per province, its name, a bar as long as its
 * share of the largest count, and the count.
 */
open class ChinaMapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val provinces = mutableListOf<NamePopularProvinceBean>()
    private val density = context.resources.displayMetrics.density
    private val rowHeight = 24 * density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = 13 * density
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CF403B") }

    fun setProvinceDatas(list: List<NamePopularProvinceBean>) {
        provinces.clear()
        provinces.addAll(list)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((rowHeight * provinces.size).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val max = provinces.maxOfOrNull { it.nameCount }?.coerceAtLeast(1) ?: return
        val labelWidth = 5 * textPaint.textSize
        val barSpace = width - 2 * labelWidth
        provinces.forEachIndexed { index, province ->
            val baseline = rowHeight * (index + 1) - rowHeight / 4
            canvas.drawText(province.provinceName, 0f, baseline, textPaint)
            val barEnd = labelWidth + barSpace * province.nameCount / max
            canvas.drawRect(labelWidth, baseline - textPaint.textSize * 0.8f, barEnd, baseline, barPaint)
            canvas.drawText(province.nameCount.toString(), barEnd + density * 4, baseline, textPaint)
        }
    }
}
