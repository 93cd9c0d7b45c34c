/*
 * A horizontal ProgressBar that draws the current progress number over the bar. The number slides
 * along with the fill.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal score bar that writes its value at the end of the filled part.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.DKGRAY);
        // The 12 is scaled by scaledDensity, so it behaves like 12sp and follows the user's font
        // size setting.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.valueOf(getProgress());
        float textWidth = textPaint.measureText(text);
        // The left edge of the text moves across the space minus the text's own width, so at full
        // progress it ends flush right. Width 300, text 20, progress 50 of 100 gives 280*50/100 =
        // 140. A max of 0 pins it left.
        float x = getMax() == 0 ? 0 : (getWidth() - textWidth) * getProgress() / getMax();
        // ascent is negative, so (height - ascent - descent)/2 is the baseline that centers the
        // glyphs vertically.
        canvas.drawText(text, x, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }
}
