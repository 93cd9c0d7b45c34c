/*
 * Draws a circular countdown ring over a text view: a full background circle, then a progress arc
 * sized from progress. BCSplashView calls initByConfig once for colours and stroke width, then
 * calls updateProgress on each timer tick, which stores the value and invalidates so onDraw
 * repaints.
 */
package oms.mmc.bcview.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import oms.mmc.bcview.config.BCSplashViewConfig
import oms.mmc.fast.base.ext.getDp

class SplashCloseView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    AppCompatTextView(context, attributeSet) {

    //圓環
    var pbBgColor = Color.parseColor("#cccccc")
    var pbProgressColor = Color.parseColor("#3A61CD")
    var pbWidth = getDp(3f)
    val mPaint = Paint()

    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = pbWidth
        mPaint.isAntiAlias = true
    }

    fun initByConfig(config: BCSplashViewConfig) {
        pbBgColor = config.timerPbBgColor
        pbProgressColor = config.timerPbProgressColor
        pbWidth = config.timerPbRingWidth
        // The paint holds its own stroke width, so it must change along with pbWidth or the ring
        // keeps the old stroke.
        mPaint.strokeWidth = pbWidth
    }

    private var progress = 0f

    //重繪
    fun updateProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRing(canvas)
    }

    //畫ring
    private fun drawRing(canvas: Canvas) {
        // The square uses width for both sides and is inset by half the stroke so the line stays
        // inside the view; a 3 dp stroke gives a 1.5 dp inset.
        val rectF = RectF(
            pbWidth / 2, pbWidth / 2,
            (width - pbWidth / 2), (width - pbWidth / 2)
        )
        mPaint.color = pbBgColor
        canvas.drawArc(rectF, 0f, 360f, false, mPaint)
        //畫目前進度
        val sweep = progress / 100 * 360
        mPaint.color = pbProgressColor
        canvas.drawArc(rectF, 0f, sweep, false, mPaint)
    }

}
