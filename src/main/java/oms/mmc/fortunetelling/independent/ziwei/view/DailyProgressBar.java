/*
 * Draws the current progress as a white, size-20 "N%" label centred over the normal progress bar
 * drawing; setProgress rebuilds the label before passing the value on, and onDraw measures the
 * label to position it.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DailyProgressBar extends ProgressBar {
	private String displayText;
	private Paint paint;

	public DailyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public DailyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(20);
	}

	private void setText(int progress) {
		displayText = progress + "%";
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		paint.getTextBounds(displayText, 0, displayText.length(), rect);
		// Subtracting the text bounds' midpoint from the view centre centres the glyphs rather
		// than the baseline: width 200 with bounds 0..40 gives x = 100 - 20 = 80, and height 60
		// with bounds -15..0 gives centerY -8, so the baseline is y = 30 + 8 = 38.
		int x = (getWidth() / 2) - rect.centerX();
		int y = (getHeight() / 2) - rect.centerY();
		canvas.drawText(displayText, x, y, paint);
	}

	@Override
	public void setProgress(int progress) {
		setText(progress);
		super.setProgress(progress);
	}

}
