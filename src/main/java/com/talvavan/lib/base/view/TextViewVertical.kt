/*
 * Columns are built in onMeasure from the text and the height on offer. onDraw places them from
 * the right edge inward, one character per square cell. Each cell is as wide and tall as the
 * font's line spacing. Setting text forces a new measure, because columns are only rebuilt there.
 */
package com.talvavan.lib.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Shows text in vertical columns, read top to bottom and right to left. A line break starts a new
 * column, and so does a column that reaches the height the view is given.
 */
class TextViewVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    private var columns: List<String> = emptyList()

    var text: String = ""
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * One value serves as both the column width and the row height.
     */
    private val cellSize: Float
        get() = paint.fontSpacing

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        // An unspecified height never wraps. Otherwise each column holds at least one character,
        // so a view shorter than one cell still shows text. Example: 200 px on offer with 40 px
        // cells gives 5 per column, so a 12-character line splits into 5, 5 and 2.
        val perColumn = if (heightMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else maxOf(1, (maxHeight / cellSize).toInt())
        // An empty line keeps an empty column, so a blank line leaves a gap of one column.
        columns = text.split("\n").flatMap { line ->
            if (line.isEmpty()) listOf("") else line.chunked(perColumn)
        }
        val longest = columns.maxOfOrNull { it.length } ?: 0
        val width = (columns.size * cellSize).toInt() + paddingLeft + paddingRight
        val height = (longest * cellSize).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ascent is negative, so this shifts the baseline to centre each glyph on the middle of
        // its cell.
        val baselineOffset = -(paint.ascent() + paint.descent()) / 2
        // Column 0 is drawn rightmost, and each next column sits one cell further left.
        columns.forEachIndexed { index, column ->
            val x = width - paddingRight - cellSize * index - cellSize / 2
            column.forEachIndexed { row, char ->
                val y = paddingTop + cellSize * row + cellSize / 2 + baselineOffset
                canvas.drawText(char.toString(), x, y, paint)
            }
        }
    }
}
