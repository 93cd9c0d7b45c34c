/*
 * Draws a dashed line through the middle of the view, horizontal or vertical, with a stroke Paint
 * set up once from XML attributes. The constructor reads gap, dash length, thickness, color and
 * orientation from the styled attributes; onDraw strokes one line across the full width or height;
 * setBgColor changes the stroke color and redraws.
 */
package com.velviria.name.vaccines.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velviria.name.vaccines.R;

public class DividerView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private Paint mPaint;
    private int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int dashGap;
        int dashLength;
        int dashThickness;
        int color;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        try {
            // Fallbacks apply when an attribute is absent and are raw pixel counts: 5 px gap, 5 px
            // dash, 3 px thickness, then black and horizontal.
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            color = typedArray.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK);
            orientation = typedArray.getInt(R.styleable.DividerView_divider_orientation,ORIENTATION_HORIZONTAL);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // The intervals alternate on and off lengths; with the defaults the line is 5 px drawn, 5
        // px blank, repeating from phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    public void setBgColor(int color){
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any orientation value other than 0 is drawn vertically.
        if (orientation == ORIENTATION_HORIZONTAL) {
            // Example: a view 10 px tall puts the line at y = 5, so a 3 px stroke covers about 3.5
            // to 6.5.
            float centerY = (float) (0.5 * getHeight());
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        }else {
            float centerX = (float) (0.5 * getWidth());
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }
}
