/*
 * Draws a Path held by reference with an anti-aliased Paint set through the setters. The Path is
 * not copied, so edits made to it after construction appear on the next draw.
 */
package oms.mmc.app.eightcharacters.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import oms.mmc.widget.graphics.anim.ElementDraw;

public class PathDraw extends ElementDraw {

	private Path path;
	private Paint paint;
	
	public PathDraw(Path path) {
		super();
		this.path = path;
		paint = new Paint();
		paint.setAntiAlias(true);
	}
	
	public void setStyle(Paint.Style s){
		paint.setStyle(s);
	}
	public void setColor(int color){
		paint.setColor(color);
	}
	public void setStrokeWidth(float width){
		paint.setStrokeWidth(width);
	}
	
	@Override
	protected void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

}
