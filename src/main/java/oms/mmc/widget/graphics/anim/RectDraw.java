/*
 * Fills an axis-aligned rectangle with one Paint color; it has no matrix and is placed by its left
 * and top edges.
 */
package oms.mmc.widget.graphics.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectDraw extends ElementDraw
{
    private Paint rectFPaint;

    private RectF rectF;

    public RectDraw()
    {
        super();
        rectFPaint = new Paint();
        rectF = new RectF();
    }

    public float getWidth()
    {
        return rectF.width();
    }


    public void setWidth(float width)
    {
        // Width and height move only the right or bottom edge, keeping the left and top in place.
        rectF.right = rectF.left + width;
    }



    public float getHeight()
    {
        return rectF.height();
    }


    public void setHeight(float height)
    {
        rectF.bottom = rectF.top + height;
    }


    public float getEPositionX()
    {
        return rectF.left;
    }


    public void setEPositionX(float x)
    {
        // Sets only the left edge, so the right edge stays put and the width changes. Example:
        // with left 0 and width 100, setEPositionX(20) leaves a width of 80, so set the position
        // before the width.
        rectF.left = x;
    }


    public float getEPositionY()
    {
        return rectF.top;
    }


    public void setEPositionY(float y)
    {
        rectF.top = y;
    }


    public void setColor(int color)
    {
        rectFPaint.setColor(color);
    }
    
    @Override
    protected void draw(Canvas canvas)
    {
        canvas.drawRect(rectF, rectFPaint);
    }

}
