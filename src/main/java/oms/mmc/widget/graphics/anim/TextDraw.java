package oms.mmc.widget.graphics.anim;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * TextDraw
 * 
 */
public class TextDraw extends MatrixDraw {
	private TextPaint textPaint;

	private StaticLayout staticLayout;

	public TextDraw(String text) {
		super();
		textPaint = new TextPaint();
		setText(text);
	}

	@Override
	public float getWidth() {
		return staticLayout.getWidth();
	}

	@Override
	public float getHeight() {
		return staticLayout.getHeight();
	}

	public float getEPositionX() {
		float[] leftTop = new float[] { 0, 0 };
		getPositionWithPoint(leftTop);
		return leftTop[0];
	}

	public void setEPositionX(float x) {
		// Places the center half a width further right, which puts the unrotated left edge at x.
		setCPositionX(x + getWidth() / 2F);
	}

	public float getEPositionY() {
		float[] leftTop = new float[] { 0, 0 };
		getPositionWithPoint(leftTop);
		return leftTop[1];
	}

	public void setEPositionY(float y) {
		setCPositionY(y + getHeight() / 2F);
	}

	public CharSequence getText() {
		return staticLayout.getText();
	}

	public void setText(CharSequence charSequence) {
		// Layout width is the text's desired width rounded up to int, so lines wrap only at explicit
		// breaks. The layout must be rebuilt whenever the paint's size changes.
		staticLayout = new StaticLayout(charSequence, textPaint,
				(int) Math.ceil(StaticLayout.getDesiredWidth(charSequence, textPaint)),
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
	}

	/**
	 * @param color
	 *            the text color.
	 */
	public void setTextColor(int color) {
		this.textPaint.setColor(color);
	}

	/**
	 * Sets the text size on the paint object and rebuilds the layout.
	 * 
	 * @param textSize
	 *            the text size to use with this paint.
	 */
	public void setTextSize(float textSize) {
		textPaint.setTextSize(textSize);

		// Rebuilt because the layout width was measured at the old size.
		setText(getText());
	}

	@Override
	protected void draw(Canvas canvas) {
		// The matrix applies only between save and restore, so later elements draw untransformed.
		canvas.save();
		canvas.concat(getMatrix());
		staticLayout.draw(canvas);
		canvas.restore();
	}
}
