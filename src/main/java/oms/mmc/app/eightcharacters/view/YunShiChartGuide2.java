/*
 * Draws the same kind of chart as YunShiChartGuide but with a fixed 5 × 6 table and fixed colors.
 * It adds the dashed grid inset by margin, a straight polyline through the points and a filled
 * circle at each point. Each value in yunshi_piont is a row index for column i, so with six
 * columns seven points span the full width. Only yunshi_piont and margin are read, and the table
 * is built before the child guide so its coordinates are available.
 */
package oms.mmc.app.eightcharacters.view;

import android.graphics.Paint;
import android.graphics.Path;

import oms.mmc.widget.graphics.anim.DrawGuide;
import oms.mmc.widget.graphics.anim.ParentDrawGuide;

/**
 * 精算详批 加载大运，流年，流月好运指数图表的父引导
 */
public class YunShiChartGuide2 extends ParentDrawGuide {

	private int[] yunShiPiont;
	private TableDraw tableDraw;
	private int margin;

	@Override
	protected void onCreate() {
		super.onCreate();

		getDrawManager().setDrawDelay(-1);

		yunShiPiont = (int[]) getDrawManager().getData("yunshi_piont");

		// Without points neither the table nor the line is added.
		if (yunShiPiont == null) {
			return;
		}

		margin = getDrawManager().getData("margin", 0);

		drawTable();
		drawLine();
	}

	private void drawTable() {
		tableDraw = new TableDraw(margin, margin, getDrawManager().getLocalWidth() - margin, getDrawManager().getLocalHeight()
				- margin);
		tableDraw.setRowNum(5);
		tableDraw.setColumnNum(6);
		tableDraw.setStrokeWidth(margin / 7f);
		tableDraw.setForecolor(0xffcfd0cd);
		getDrawManager().addDraw(tableDraw);
	}

	private void drawLine() {
		addChildGuide(new DrawGuide() {
			PathDraw lineDraw;
			CircleDraw[] circleDraws;

			@Override
			protected void onCreate() {
				super.onCreate();
				Path polygonPath = new Path();
				Path linePath = new Path();
				lineDraw = new PathDraw(linePath);
				circleDraws = new CircleDraw[yunShiPiont.length];

				getDrawManager().addDraw(lineDraw);
				for (int i = 0; i < yunShiPiont.length; i++) {
					CircleDraw c = new CircleDraw();
					// The circle radius scales with margin: for example, margin 10 gives radius 8.
					c.setRadius(margin * 0.8f);
					c.setStyle(Paint.Style.FILL);
					c.setColor(0xffd2a871);
					circleDraws[i] = c;
					getDrawManager().addDraw(circleDraws[i]);
				}

				polygonPath.moveTo(tableDraw.getTableCoordX(0), tableDraw.getTableCoordY(0));

				float x, y;
				for (int i = 0; i < yunShiPiont.length; i++) {
					x = tableDraw.getTableCoordX(i);
					y = tableDraw.getTableCoordY(yunShiPiont[i]);

					polygonPath.lineTo(x, y);

					// The first point starts the line, and its lineTo to the same point adds no
					// length.
					if (i == 0) {
						linePath.moveTo(x, y);
					}
					linePath.lineTo(x, y);

					circleDraws[i].setcX(x);
					circleDraws[i].setcY(y);
				}

				polygonPath.lineTo(tableDraw.getTableCoordX(yunShiPiont.length - 1), tableDraw.getTableCoordY(0));
				polygonPath.close();

				lineDraw.setColor(0xffd2a871);
				lineDraw.setStyle(Paint.Style.STROKE);
				// Integer division applies here too, so margin 10 gives a width of 2.
				lineDraw.setStrokeWidth(margin/4);
			}

			@Override
			protected void onGuide() {
			}
		});
	}
}
