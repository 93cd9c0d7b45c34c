/*
 * Draws a drawable as the background behind a run of text, with the text centred over it. The
 * framework calls getSize before draw, and getSize stores the measured width in mWidth, which draw
 * uses for both the background bounds and the centring. Width is the text width plus horizontal
 * padding on each side.
 */
package oms.mmc.fast.base.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import oms.mmc.fast.base.ext.dp
import oms.mmc.fast.base.ext.getDrawable
import oms.mmc.fast.base.ext.sp

class BackgroundImageSpan(
    private val imageResId: Int,
    val horizontal: Int = mHorizontalPadding
) : ReplacementSpan() {
    /**
     * Stays -1 until getSize runs; draw relies on the value getSize stored.
     */
    private var mWidth = -1

    companion object {
        private val mHorizontalPadding = 2.dp
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The background is painted first so the text drawn afterwards sits on top of it.
        draw(canvas, mWidth, x, top, y, bottom)
        paint.textSize = 12f.sp
        paint.color = Color.WHITE
        val textWidth = paint.measureText(text, start, end)
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent - 4
        // Centres horizontally within mWidth: if mWidth is 38 and the text measures 30, the text
        // starts at x + 4.
        canvas.drawText(text, start, end, x + (mWidth - textWidth) / 2, top + (y - top + textHeight) / 2, paint)
    }

    private fun draw(
        canvas: Canvas,
        width: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int
    ) {
        // If the drawable cannot be loaded, nothing is drawn and no canvas state is changed.
        val drawable: Drawable = getDrawable(imageResId) ?: return

        // save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save()
        val transY: Int = top
        canvas.translate(x, transY.toFloat())
        // Bounds run from the line's top to its bottom, so the image fills the full line height at
        // the span's width.
        drawable.setBounds(0, 0, width, bottom - top)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val wordWidth = paint.measureText(text, start, end)
        // Filling fm keeps the line metrics those of the paint, so the span does not change the
        // line height.
        fm?.let {
            paint.getFontMetricsInt(it)
        }
        // A text width of 30.7 with horizontal set to 4 gives 30 + 8 = 38.
        mWidth = wordWidth.toInt() + (horizontal * 2)
        return mWidth
    }

}
