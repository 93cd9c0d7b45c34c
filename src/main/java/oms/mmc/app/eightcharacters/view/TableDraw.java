/*
 * Holds a rectangle split into rowNum rows and columnNum columns and maps grid indices to
 * coordinates with the origin at the bottom-left. It draws only dashed horizontal lines, and the
 * column count affects coordinates but no line.
 */
package oms.mmc.app.eightcharacters.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import oms.mmc.widget.graphics.anim.ElementDraw;

public class TableDraw extends ElementDraw {
	
	private Paint paint;
	private RectF rect;
	private int rowNum;
	private int columnNum;
	
	public TableDraw(int left,int top,int right,int bottom){
		rect = new RectF(left,top,right,bottom);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		
	}
	public void setColumnNum(int i){
		columnNum = i;
	}
	
	public void setRowNum(int i){
		rowNum = i;
	}
	public void setForecolor(int color){
		paint.setColor(color);
	}
	public void setStrokeWidth(float w){
		paint.setStrokeWidth(w);
	}
	public float getTableCoordX(int x){
		// Both counts must be set to nonzero values before coordinates are used. Example: left 10,
		// width 300 and columnNum 6 put x=2 at 10 + 50*2 = 110.
		return rect.left + rect.width() / columnNum * x;
	}
	public float getTableCoordY(int y){
		// Y grows upward from rect.bottom, so index 0 is the bottom edge and rowNum is the top
		// edge.
		return rect.bottom - rect.height() / rowNum * y;
	}
	@Override
	protected void draw(Canvas canvas) {
		float y ;
		Path path;
		// Draws rowNum + 1 lines so that both the bottom edge and the top edge are included.
		for (int i = 0; i < rowNum + 1; i++) {
			y = getTableCoordY(i);
			path = new Path();
			path.moveTo(rect.left, y);
			path.lineTo(rect.right, y);
			DashPathEffect effect = new DashPathEffect(new float[] {5,5,5,5}, 1);
			paint.setPathEffect(effect );
			canvas.drawPath(path, paint);
		}
	}

}
