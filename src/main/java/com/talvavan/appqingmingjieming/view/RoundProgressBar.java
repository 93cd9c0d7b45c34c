/*
 * Draws a circular progress ring: a full light-grey ring, with an arc over it whose sweep is
 * currentProgress / maxProgress of 360 degrees, starting at the top and running clockwise. The
 * setters store the new value and call invalidate, so onDraw always repaints from the fields.
 * setCurrentProgress also reports the clamped value to the listener before the repaint. Both
 * paints share one stroke width, which onDraw also uses to inset the oval.
 */
package com.talvavan.appqingmingjieming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上按 current / max 画出进度弧，从顶部顺时针开始。
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int currentProgress;
    private OnProgressBarListener listener;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp converted to pixels with the display density, so at density 3 the stroke is 18 px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#E83C2F"));
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        // Clamps the value to [0, maxProgress]: with a max of 100, 130 becomes 100 and -5 becomes
        // 0. A later setMaxProgress leaves the stored value as it is.
        this.currentProgress = Math.max(0, Math.min(currentProgress, maxProgress));
        if (listener != null) {
            listener.onProgressChange(this.currentProgress, maxProgress);
        }
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the padded bounds; an 18 px stroke shrinks the oval by 9 px on each side.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // With a max of zero or below, no sweep is computed, so only the grey ring shows.
        // Otherwise, 25 of 100 sweeps 90 degrees from -90, which is the top.
        if (maxProgress > 0) {
            canvas.drawArc(oval, -90, 360f * currentProgress / maxProgress, false, progressPaint);
        }
    }
}
