/*
 * Draws a name as fixed-width columns, one per Chinese character, with a pinyin row above the
 * character row. setupData stores the arrays, sets the column count from the character array, and
 * asks for a new measure and redraw. onMeasure sizes the view from that count, and onDraw centers
 * each string in its column. Column and row sizes are fixed dp units, while text sizes scale with
 * the screen against a 1080 by 1920 reference.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.talvavan.lib.base.ext.getScreenHeight
import com.talvavan.lib.base.ext.getScreenWidth

import oms.mmc.liba_name.R
import oms.mmc.util.ViewUtils

class NameDisplayView : View {
    /**
     * Width of one character column in px; a column's center is its index times this width plus
     * half of it.
     */
    private val UNIT_CHARACTER_WIDTH = ViewUtils.dip2px(context, 45f)
    private val UNIT_CHARACTER_HEIGHT = ViewUtils.dip2px(context, 50f)
    private val UNIT_SMALL_CHARACTER_HEIGHT = ViewUtils.dip2px(context, 25f)
    private val UNIT_WU_XING_HEIGHT = ViewUtils.dip2px(context, 40f)
    private var mWidth = 0f
    private var mHeight = 0f
    /**
     * Starts at three, so a view with no data yet still measures three columns wide.
     */
    private var mCharacterCount = 3
    private var mPingYin = ArrayList<String>(4)
    private var mHanZi = ArrayList<String>(4)
    private var mWuXing = ArrayList<String>(4)
    private var mTextSizePercent = 1.0f
    private val mHanZiPaint = Paint()
    private val mPingYinPaint = Paint()
    private val mWuXingPaint = Paint()
    private val mWuXingBgPaint = Paint()
    private val mLinePaint = Paint()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // This must run before initPaint, which reads mTextSizePercent when it sets the text
        // sizes.
        setDefaultPercent()
        mWidth = mCharacterCount * UNIT_CHARACTER_WIDTH.toFloat()
        mHeight = (UNIT_CHARACTER_HEIGHT + UNIT_SMALL_CHARACTER_HEIGHT).toFloat()
        initPaint()
    }

    private fun initPaint() {
        // Base sizes are in px for a 1080 by 1920 screen. At a scale of 0.5, characters draw at
        // 40px and pinyin at 17.5px.
        mHanZiPaint.textSize = 80 * mTextSizePercent
        mHanZiPaint.color = resources.getColor(R.color.base_main_text_color_black)
        mHanZiPaint.typeface = Typeface.DEFAULT_BOLD
        mHanZiPaint.isAntiAlias = true

        mPingYinPaint.textSize = 35 * mTextSizePercent
        mPingYinPaint.color = resources.getColor(R.color.base_main_text_color_999)
        mPingYinPaint.isAntiAlias = true

        mWuXingPaint.textSize = 30 * mTextSizePercent
        mWuXingPaint.strokeWidth = ViewUtils.dip2px(context, 1f).toFloat()
        mWuXingPaint.color = Color.parseColor("#BD8C70")
        mWuXingPaint.isAntiAlias = true

        mWuXingBgPaint.isAntiAlias = true

        mLinePaint.color = Color.parseColor("#33979797")
        mLinePaint.strokeWidth = ViewUtils.dip2px(context, 1f) / 2f
        mLinePaint.style = Paint.Style.STROKE
    }

    fun setupData(pingYin: Array<String>?, hanZi: Array<String>, wuXing: Array<String>?) {
        // Only the character array sets the column count; pinyin entries are drawn by index into
        // those same columns.
        mCharacterCount = hanZi.size
        mWidth = mCharacterCount * UNIT_CHARACTER_WIDTH.toFloat()

        // Clearing first makes each call replace the previous name rather than append to it.
        mPingYin.clear()
        mHanZi.clear()
        mWuXing.clear()
        if(pingYin != null) {
            mPingYin.addAll(pingYin)
        }
        mHanZi.addAll(hanZi)
        if(wuXing != null) {
            mWuXing.addAll(wuXing)
        }
        // Width depends on the column count, so a layout pass is needed as well as a redraw.
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawHanZi(canvas)
        drawPingYin(canvas)
    }

    private fun drawHanZi(canvas: Canvas) {
        // This is the vertical center of the character row, half its height below the pinyin band.
        // Adding half the text bound height puts the baseline so the glyph sits roughly centered.
        val startY = UNIT_CHARACTER_HEIGHT / 2f + UNIT_SMALL_CHARACTER_HEIGHT
        mHanZi.forEachIndexed { index, s ->
            val bound = Rect()
            mHanZiPaint.getTextBounds(s, 0, 1, bound)
            // Example at 3x density: columns are 135px, so column 1 centers at 67 + 135 = 202, and
            // a 60px-wide glyph starts at x 172.
            val x = (UNIT_CHARACTER_WIDTH / 2 + index * UNIT_CHARACTER_WIDTH
                    - bound.width() / 2).toFloat()
            canvas.drawText(
                s,
                x,
                startY + bound.height() / 2,
                mHanZiPaint
            )
        }
    }

    private fun drawPingYin(canvas: Canvas) {
        val startY = UNIT_SMALL_CHARACTER_HEIGHT / 2f
        mPingYin.forEachIndexed { index, s ->
            val bound = Rect()
            // Pinyin is measured over its whole length, since a syllable has several letters. It
            // is then centered in its column and in the top band.
            mPingYinPaint.getTextBounds(s, 0, s.length, bound)
            val x = (UNIT_CHARACTER_WIDTH / 2 + index * UNIT_CHARACTER_WIDTH - bound.width() / 2).toFloat()
            canvas.drawText(s, x, startY + bound.height() / 2f, mPingYinPaint)
        }
    }

    private fun drawWuXing(canvas: Canvas) {
        val startY = UNIT_SMALL_CHARACTER_HEIGHT + UNIT_CHARACTER_HEIGHT + (UNIT_WU_XING_HEIGHT / 2f)
        mWuXing.forEachIndexed { index, s ->
            val bound = Rect()
            mWuXingPaint.getTextBounds(s, 0, 1, bound)
            val cx = UNIT_CHARACTER_WIDTH / 2f + index * UNIT_CHARACTER_WIDTH
            val x = cx - bound.width() / 2
            mWuXingBgPaint.style = Paint.Style.FILL
            mWuXingBgPaint.color = Color.parseColor("#FFF7EA")
            canvas.drawCircle(cx, startY, UNIT_WU_XING_HEIGHT / 2.8f, mWuXingBgPaint)
            mWuXingBgPaint.style = Paint.Style.STROKE
            mWuXingBgPaint.color = Color.parseColor("#FBECD2")
            canvas.drawCircle(cx, startY, UNIT_WU_XING_HEIGHT / 2.8f, mWuXingBgPaint)
            canvas.drawText(s, x, startY + bound.height() / 2, mWuXingPaint)
        }
    }

    /**
     * Any mode other than EXACTLY uses the width the columns need, even if that exceeds an AT_MOST
     * limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) {
            width = (mCharacterCount * UNIT_CHARACTER_WIDTH.toFloat() + paddingLeft + paddingRight).toInt()
        }
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            // Desired height is the two rows plus padding, e.g. 75dp = 225px at 3x density.
            // AT_MOST caps it at the offered size; UNSPECIFIED takes it as is.
            val desiredHeight = ((UNIT_CHARACTER_HEIGHT + UNIT_SMALL_CHARACTER_HEIGHT).toFloat() + paddingTop + paddingBottom).toInt()
            height = if (heightMode == MeasureSpec.AT_MOST) {
                desiredHeight.coerceAtMost(height)
            } else {
                desiredHeight
            }
        }
        mWidth = width - paddingLeft.toFloat() - paddingRight
        mHeight = height - paddingTop.toFloat() - paddingBottom
        setMeasuredDimension(width, height)
    }

    private fun setDefaultPercent() {
        val width = getScreenWidth()
        val height = getScreenHeight()
        // Each axis is compared with the reference and the smaller ratio wins. For example, 1080
        // by 2340 gives 1.0 and 1.22, so text keeps its base size.
        val wPercent = width / 1080.0f
        val hPercent = height / 1920.0f
        mTextSizePercent = wPercent.coerceAtMost(hPercent)
    }
}
