/*
 * A ProgressBar redrawn as a ring. A light grey full circle forms the track, a red arc shows the
 * progress share starting at 12 o'clock, and the number is centered in the ring. onDraw replaces
 * the default drawing entirely.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A round score ring with the value written in its middle.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 4dp, scaled by density.
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The 18 is scaled by scaledDensity, so it behaves like 18sp.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 18);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the horizontal bar drawable is never painted.
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by the stroke width so the thick line is not clipped at the view's
        // edge. It uses the smaller side, so the ring sits in the top-left square of a wider or
        // taller view.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(0xB2, 0x37, 0x3A));
        // progress 75 of max 100 gives a 270 degree arc. A max of 0 gives no arc.
        float sweep = getMax() == 0 ? 0 : 360f * getProgress() / getMax();
        // -90 degrees starts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        // ascent is negative, so this baseline centers the text vertically within the square, not
        // within the whole view.
        canvas.drawText(String.valueOf(getProgress()), size / 2, (size - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }
}
