/*
 * Builds a chart from data held by the draw manager. It first adds a table of row × column cells
 * inset by margin, then a child guide that adds a fill under the points, a connecting line and one
 * bitmap marker per point. Each value in yunshi_piont is a row index placed at column i, so point
 * i sits at table coordinates (i, value). drawTable runs first because the child guide reads
 * tableDraw's coordinates.
 */
package oms.mmc.app.eightcharacters.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.widget.graphics.anim.BitmapDraw;
import oms.mmc.widget.graphics.anim.DrawGuide;
import oms.mmc.widget.graphics.anim.ParentDrawGuide;

/**
 * 加载大运，流年，流月好运指数图表的父引导
 */
public class YunShiChartGuide extends ParentDrawGuide {

	private int[] yunShiPiont;
	private TableDraw tableDraw;
	private int margin;

	@Override
	protected void onCreate() {
		super.onCreate();

		getDrawManager().setDrawDelay(-1);

		// Without points nothing is drawn. When points are present, row, column and isLiunian must
		// also be present, since unboxing a missing value throws.
		yunShiPiont = (int[]) getDrawManager().getData("yunshi_piont");

		if (yunShiPiont == null) {
			return;
		}

		margin = getDrawManager().getData("margin", 0);

		int row = (Integer) getDrawManager().getData("row");
		int column = (Integer) getDrawManager().getData("column");
		boolean isLiunian = (boolean) getDrawManager().getData("isLiunian");

		drawTable(row, column);
		drawLine(isLiunian);
	}

	private void drawTable(int row, int column) {
		tableDraw = new TableDraw(margin, margin, getDrawManager().getLocalWidth() - margin, getDrawManager().getLocalHeight()
				- margin);
		tableDraw.setRowNum(row);
		tableDraw.setColumnNum(column);
		// The stroke width is derived from margin: for example, margin 14 gives a width of 2.
		tableDraw.setStrokeWidth(margin / 7f);
		tableDraw.setForecolor(getContext().getResources().getColor(R.color.eightcharacters_color_line));
		getDrawManager().addDraw(tableDraw);
	}

	private void drawLine(final boolean isLiunian) {
		addChildGuide(new DrawGuide() {
			PathDraw polygonDraw;
			PathDraw lineDraw;
			BitmapDraw[] circleDraws;

			@Override
			protected void onCreate() {
				super.onCreate();
				Path polygonPath = new Path();
				Path linePath = new Path();
				polygonDraw = new PathDraw(polygonPath);
				lineDraw = new PathDraw(linePath);
				circleDraws = new BitmapDraw[yunShiPiont.length];

				Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.eightcharacters_point);

				getDrawManager().addDraw(polygonDraw);
				getDrawManager().addDraw(lineDraw);
				for (int i = 0; i < yunShiPiont.length; i++) {
					circleDraws[i] = new BitmapDraw(bitmap);
					getDrawManager().addDraw(circleDraws[i]);
				}

				// The fill outline starts at the baseline under the first column, runs through
				// every point, returns to the baseline under the last point and closes, so it
				// covers the area under the curve.
				polygonPath.moveTo(tableDraw.getTableCoordX(0), tableDraw.getTableCoordY(0));

				float x, y;
				for (int i = 0; i < yunShiPiont.length; i++) {
					// Points reach the right edge only when column equals the number of points
					// minus one.
					x = tableDraw.getTableCoordX(i);
					y = tableDraw.getTableCoordY(yunShiPiont[i]);

					polygonPath.lineTo(x, y);

					// For isLiunian the line is stepped: it runs flat at the previous value to the
					// new column, then vertically to the new value. Example: values 1 then 3 go
					// from (x0, y1) to (x1, y1) to (x1, y3).
					if (isLiunian) {
						if(i == 0){
							linePath.moveTo(x, y);
						}else{
							if(yunShiPiont[i-1] == yunShiPiont[i]){
								linePath.lineTo(x, y);
							} else {
								float xt = x;
								float yt = tableDraw.getTableCoordY(yunShiPiont[i - 1]);
								linePath.lineTo(xt, yt);

								linePath.lineTo(x, y);
							}
						}
					} else {
						// Otherwise points are joined by straight segments. The first lineTo
						// repeats the moveTo point and adds no length.
						if (i == 0) {
							linePath.moveTo(x, y);
						}
						linePath.lineTo(x, y);
					}

					circleDraws[i].setCPositionX(x);
					circleDraws[i].setCPositionY(y);
				}

				polygonPath.lineTo(tableDraw.getTableCoordX(yunShiPiont.length - 1), tableDraw.getTableCoordY(0));
				polygonPath.close();

				polygonDraw.setColor(getContext().getResources().getColor(R.color.oms_mmc_transparent_background));
				polygonDraw.setStyle(Paint.Style.FILL);
				lineDraw.setColor(getContext().getResources().getColor(R.color.eightcharacters_color_line));
				lineDraw.setStyle(Paint.Style.STROKE);
				// margin/4 is integer division, so margin 10 gives a stroke width of 2 and any
				// margin below 4 gives 0.
				lineDraw.setStrokeWidth(margin/4);
			}

			@Override
			protected void onGuide() {
			}
		});
	}
}
