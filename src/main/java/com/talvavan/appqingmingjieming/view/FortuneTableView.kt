/*
 * Draws a line chart: six dashed horizontal grid lines labelled on the left from a rounded maximum
 * down to zero, one name per column along the bottom, a smoothed curve through the values, a
 * bitmap filling the area under the curve, and a dot on each value. setData stores values and
 * column names, derives the maximum and row labels, then asks for layout and redraw. onMeasure
 * sizes the view and calls updateLayout to recompute column width and plot bounds, which onDraw
 * relies on. Nothing is drawn until setData has supplied values.
 */
package com.talvavan.appqingmingjieming.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.utils.DisplayUtils

import kotlin.math.roundToInt

class FortuneTableView constructor(context: Context, attrs: AttributeSet?) : View(
    context,
    attrs
) {
    /**
     * Set by computeScale and used only for the text size.
     */
    private var scale = 1.0f
    private val rowSpacing = DisplayUtils.dp(35).toFloat()
    private val labelHeight = DisplayUtils.dp(40).toFloat()
    private val leftLabelWidth = DisplayUtils.dp(45).toFloat()
    private val padding = DisplayUtils.dp(5).toFloat()

    /**
     * These bounds are rewritten by updateLayout; the starting values assume six columns until the
     * first measure.
     */
    private var columnWidth = DisplayUtils.dp(55).toFloat()
    private val rowCount = 6
    private var columnCount = 6
    private var plotHeight = (rowCount - 1) * rowSpacing
    private var plotTop = padding
    private var plotBottom = padding + plotHeight
    private var plotLeft = leftLabelWidth
    private var plotRight = leftLabelWidth + columnCount * columnWidth
    /**
     * Top of the y axis, set by updateLabels: a value equal to it sits on plotTop, and zero sits
     * on plotBottom.
     */
    private var maxValue = 10

    /**
     * Space inside the padding; onMeasure overwrites it with the measured size, and updateLayout
     * shares the width right of leftLabelWidth among the columns.
     */
    private var contentWidth = leftLabelWidth + columnCount * columnWidth
    private var contentHeight = padding + (rowCount - 1) * rowSpacing + labelHeight

    private val fillPaint = Paint()
    private val textPaint = Paint()
    private val gridPaint = Paint()
    private val values = ArrayList<Int>(columnCount)
    private val types = ArrayList<String>(columnCount)
    private val labels = ArrayList<String>(rowCount)

    /**
     * computeScale runs before initPaints because the text size is derived from scale.
     */
    init {
        computeScale()
        updateLayout()
        initPaints()
    }

    private fun initPaints() {
        textPaint.isAntiAlias = true
        textPaint.color = resources.getColor(R.color.nameTextColor3)
        // Text size follows a 1080x1920 reference: a 720x1280 screen gives scale about 0.667, so
        // 24 px.
        textPaint.textSize = (scale * 36).roundToInt().toFloat()

        fillPaint.color = resources.getColor(R.color.name_color_BA4326)
        fillPaint.strokeWidth = DisplayUtils.dp(2).toFloat()
        fillPaint.isAntiAlias = true

        gridPaint.isAntiAlias = true
        gridPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = (DisplayUtils.dp(1)) / 2f
        gridPaint.color = Color.parseColor("#eeeeee")
        // Four entries of 4 give dashes 4 px on and 4 px off.
        gridPaint.pathEffect = DashPathEffect(FloatArray(4) { 4f }, 0f)
    }

    private fun updateLayout() {
        // Example: content width 1000 px, leftLabelWidth 135 px at density 3 and 6 columns give
        // about 144.2 px per column.
        columnWidth = (contentWidth - leftLabelWidth) / columnCount
        plotHeight = (rowCount - 1) * rowSpacing
        plotTop = padding
        plotBottom = plotTop + plotHeight
        plotLeft = leftLabelWidth
        plotRight = plotLeft + columnCount * columnWidth
    }

    private fun computeScale() {
        // The smaller ratio keeps text from outgrowing either screen dimension.
        val widthScale = DisplayUtils.screenWidth.toFloat() / 1080
        val heightScale = DisplayUtils.screenHeight.toFloat() / 1920
        scale = minOf(widthScale, heightScale)
    }

    /**
     * values must be non-empty, since updateLabels reads its first element; points are spaced by a
     * column width derived from types.size, which takes effect only once requestLayout leads to
     * onMeasure.
     */
    fun setData(values: List<Int>, types: List<String>) {
        this.values.clear()
        this.types.clear()
        this.labels.clear()
        this.values.addAll(values)
        this.types.addAll(types)
        this.columnCount = types.size
        updateLabels()
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Both lists stay empty until the first setData.
        if (values.isEmpty()) {
            return
        }
        if (labels.isEmpty()) {
            return
        }
        drawLabels(canvas)
        drawCurve(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Without an exact width the view asks for content plus padding, using the contentWidth
        // left from the previous pass.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            measuredWidth = (contentWidth + paddingLeft + paddingRight).toInt()
        }
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            measuredHeight = (contentHeight + paddingTop + paddingBottom).toInt()
            // AT_MOST caps the wanted height at the parent's limit; UNSPECIFIED keeps it whole.
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                measuredHeight = measuredHeight.coerceAtMost(heightSpecSize)
            }
        }

        // Writing the measured size back makes the columns stretch to fill whatever width the
        // parent grants.
        contentWidth = measuredWidth.toFloat() - paddingLeft - paddingRight
        contentHeight = measuredHeight.toFloat() - paddingTop - paddingBottom
        updateLayout()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun drawLabels(canvas: Canvas?) {
        val startX = plotLeft
        val endX = plotRight

        if (rowCount > 0) {
            for (index in 0 until rowCount) {
                // Row 0 lies on plotTop with the largest label; each later row is rowSpacing
                // lower, so the six rows span plotHeight.
                val gridY = plotTop + index * rowSpacing
                canvas?.drawLine(startX, gridY, endX, gridY, gridPaint)
                val rect = Rect()
                textPaint.getTextBounds(labels[index], 0, labels[index].length, rect)
                // Centred in the left margin; adding half the text height to gridY puts the label
                // roughly level with its line.
                canvas?.drawText(
                    labels[index],
                    leftLabelWidth / 2 - rect.width() / 2,
                    gridY + rect.height() / 2,
                    textPaint
                )
            }
        }

        val labelY = plotBottom + labelHeight / 2
        types.forEachIndexed { index, type ->
            val rect = Rect()
            textPaint.getTextBounds(type, 0, type.length, rect)
            // Column centres sit half a column in, the same x as the points in drawCurve, so each
            // name lies under its value.
            val labelX = plotLeft + columnWidth / 2 + index * columnWidth
            canvas?.drawText(type, labelX - rect.width() / 2, labelY + rect.height() / 2, textPaint)
        }
    }

    private fun drawCurve(canvas: Canvas?) {
        val points = ArrayList<PointF>(values.size)
        val valuePoints = ArrayList<PointF>(values.size)
        val path = Path()

        values.forEachIndexed { index, value ->
            val x = plotLeft + columnWidth / 2 + index * columnWidth
            val ratio = value.toFloat() / maxValue
            // Example: maxValue 300 and value 150 give ratio 0.5, putting the point halfway down
            // plotHeight, which is 5 times rowSpacing.
            val y = padding + plotHeight - ratio * plotHeight
            if (index == 0) {
                path.moveTo(x, y)
            } else {
                val previousRatio = values[index - 1].toFloat() / maxValue
                val previousY = padding + plotHeight - previousRatio * plotHeight

                // Neighbouring points are joined by two quadratic segments meeting at their
                // midpoint, with control points a quarter column to each side and shifted by half
                // the vertical change.
                val midX = x - columnWidth / 2
                val midY = y - (y - previousY) / 2
                path.quadTo(midX - columnWidth / 4, midY - (y - previousY) * 0.5f, midX, midY)
                path.quadTo(midX + columnWidth / 4, midY + (y - previousY) * 0.5f, x, y)
                points.add(PointF(midX, midY))
            }
            points.add(PointF(x, y))
            valuePoints.add(PointF(x, y))
        }
        canvas?.apply {
            // The offscreen layer is clipped to the plot, so the CLEAR pass below erases only the
            // bitmap and not the grid and labels drawn before.
            val saveId = saveLayer(plotLeft, plotTop, plotRight, plotBottom, null, Canvas.ALL_SAVE_FLAG)
            fillPaint.style = Paint.Style.FILL
            val allW: Int = (plotRight - plotLeft).toInt()
            val allH = plotHeight.toInt()
            BitmapFactory.decodeResource(resources, R.drawable.name_detail_table_bg).apply {
                Bitmap.createScaledBitmap(this, allW, allH, true).apply {
                    // The destination runs from about the first column centre to the last one, so
                    // the fill spans the curve's ends.
                    drawBitmap(this, Rect(0, 0, this.width, this.height), Rect((plotLeft + columnWidth / 2 + 2).toInt(), plotTop.toInt(), (plotRight - columnWidth / 2).toInt(), plotBottom.toInt()), fillPaint)
                }
            }
            val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            fillPaint.xfermode = porterDuffXfermode
            // Extending the curve to the top-right and top-left corners, with the fill closing
            // back to the first point, outlines the area above the curve; clearing it leaves the
            // bitmap only beneath the curve.
            val clearPath = Path(path)
            clearPath.lineTo(plotRight, plotTop)
            clearPath.lineTo(plotLeft, plotTop)
            fillPaint.color = Color.TRANSPARENT
            drawPath(clearPath, fillPaint)
            fillPaint.xfermode = null
            // Restoring composites the layer onto the canvas; the colour is reset because the
            // CLEAR pass left it transparent.
            restoreToCount(saveId)
            fillPaint.color = resources.getColor(R.color.name_color_BA4326)
            fillPaint.style = Paint.Style.STROKE
            drawPath(path, fillPaint)
            fillPaint.style = Paint.Style.FILL
            val pointRadius = DisplayUtils.dp(3).toFloat()
            valuePoints.forEach { point ->
                drawCircle(point.x, point.y, pointRadius, fillPaint)
            }
        }
    }

    private fun findMax(list: List<Int>): Int {
        // Reading list[0] throws on an empty list.
        var max = list[0]
        list.forEach {
            if (it > max) {
                max = it
            }
        }
        return max
    }

    private fun roundMax(max: Int): Int {
        val result = when {
            // Rounds up to an axis maximum: 7 gives 20, 35 gives 50, 250 gives 300; from 101 exact
            // multiples still move up, so 200 gives 300 and 1000 gives 2000.
            max <= 20 -> 20
            max in 21..50 -> 50
            max in 51..100 -> 100
            max in 101..999 -> ((max / 100) + 1) * 100
            else -> ((max / 1000) + 1) * 1000
        }
        return result
    }

    private fun updateLabels() {
        labels.clear()
        maxValue = roundMax(findMax(values))
        // Every roundMax result divides by 5 exactly, so 300 gives step 60 and labels 300, 240,
        // 180, 120, 60, 0.
        val step = maxValue / 5

        if (rowCount > 0) {
            for (index in 0 until rowCount) {
                val value = maxValue - index * step
                labels.add(value.toString())
            }
        }
    }
}
