/*
 * Draws a two-tone pie. A full circle is filled with one gradient, and a wedge is then drawn over
 * it with a second gradient, starting at 0 degrees and sweeping clockwise by `sweep` degrees.
 * onMeasure caches the size, centre and arc bounds. loadPieChart builds the gradients after
 * layout. onDraw draws nothing until those gradients exist.
 */
package com.talvavan.lib.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class PieChartView(context: Context, attributes: AttributeSet) : View(context, attributes) {

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    private val rect = RectF()
    /**
     * Sweep angle in degrees; for example, 90f covers a quarter from the 3 o'clock position
     * clockwise to 6 o'clock.
     */
    private var sweep = 0f

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var man: LinearGradient? = null
    private var women: LinearGradient? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = this.measuredWidth
        viewHeight = this.measuredHeight
        centerX = viewWidth.toFloat() / 2
        centerY = viewHeight.toFloat() / 2
        // left and top stay 0, so the arc bounds cover the whole measured view.
        rect.right = viewWidth.toFloat()
        rect.bottom = viewHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        man?.let {
            paint.shader = it
            // The radius is centerX, half the width; on a 200x200 view this gives a circle at
            // (100,100) with radius 100, matching the arc rect.
            canvas.drawCircle(centerX, centerY, centerX, paint)
        }
        women?.let {
            paint.shader = it
            canvas.drawArc(rect, 0f, sweep, true, paint)
        }
    }

    fun loadPieChart(sweep: Float) {
        // post defers the work until after layout, so viewWidth and viewHeight hold measured sizes
        // when the gradients are built.
        post {
            this.sweep = sweep
            // Both gradients run diagonally from the top-left corner to the bottom-right corner of
            // the view.
            man = LinearGradient(
                0F,
                0F,
                viewWidth.toFloat(),
                viewHeight.toFloat(),
                Color.parseColor("#FAE4BE"),
                Color.parseColor("#FFC55F"),
                Shader.TileMode.CLAMP
            )
            women = LinearGradient(
                0F,
                0F,
                viewWidth.toFloat(),
                viewHeight.toFloat(),
                Color.parseColor("#DC6561"),
                Color.parseColor("#BE291F"),
                Shader.TileMode.CLAMP
            )
            // Schedules onDraw so the new shaders and sweep are drawn.
            postInvalidate()
        }
    }
}
