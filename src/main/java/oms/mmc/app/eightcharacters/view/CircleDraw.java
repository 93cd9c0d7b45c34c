/*
 * Draws a circle of the given radius at (cX, cY) with one anti-aliased Paint set up through the
 * setters. It first paints a copy offset vertically by ShadowDy in ShadowColor, downward when
 * positive, and then draws the main circle over it.
 */
package oms.mmc.app.eightcharacters.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import oms.mmc.widget.graphics.anim.ElementDraw;

public class CircleDraw extends ElementDraw {

    private float cX;
    private float cY;
    private float radius;
	private Paint paint;
	public float getcX() {
		return cX;
	}
	public void setcX(float cX) {
		this.cX = cX;
	}
	public float getcY() {
		return cY;
	}
	public void setcY(float cY) {
		this.cY = cY;
	}
	public float getRadius() {
		return radius;
	}
	public void setRadius(float radius) {
		this.radius = radius;
	}
	public CircleDraw() {
		super();
		paint = new Paint();
		paint.setAntiAlias(true);
	}
	
	public void setColor(int color){
		paint.setColor(color);
	}
	public void setStrokeWidth(float width){
		paint.setStrokeWidth(width);
	}
	public void setStyle(Paint.Style style){
		paint.setStyle(style);
	}
	private float ShadowDy;
	/**
	 * A color of 0 is fully transparent, so no shadow shows until setShadowDy supplies a color.
	 */
	int ShadowColor = 0;
	public void setShadowDy(float ShadowDy,int ShadowColor){
		this.ShadowDy = ShadowDy;
		this.ShadowColor = ShadowColor;
	}
	@Override
	protected void draw(Canvas canvas) {
		
		// Copying keeps the main paint's style, stroke width and anti-aliasing, so the shadow
		// matches the circle's shape and differs only in color.
		Paint shadowPaint = new Paint(paint);
		
		shadowPaint.setColor(ShadowColor);
		
		canvas.drawCircle(cX, cY+ShadowDy, radius, shadowPaint);
		canvas.drawCircle(cX, cY, radius, paint);
	}

}
