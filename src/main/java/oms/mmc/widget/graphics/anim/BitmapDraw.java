/*
 * Draws one bitmap through the matrix it inherits from MatrixDraw, using a Paint that holds its
 * alpha and anti-alias settings. The bitmap's own pixel size is the untransformed width and
 * height, which MatrixDraw uses for centring, hit tests and default pivots.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * BitmapDraw
 *
 */
public class BitmapDraw extends MatrixDraw
{
    private Paint mPaint;

    private Bitmap mBitmap;

    public BitmapDraw(Bitmap bitmap)
    {
        super();
        // The Paint must exist before any setter touches it, so init runs ahead of setBitmap.
        init();
        setBitmap(bitmap);
    }

    public BitmapDraw(int drawableId, Context context)
    {
        this(BitmapFactory.decodeResource(context.getResources(), drawableId));
    }

    private void init()
    {
        mPaint = new Paint();
    }


    public void setAlpha(int alpha)
    {
        mPaint.setAlpha(alpha);
    }



    public int getAlpha()
    {
        return mPaint.getAlpha();
    }



    protected Paint getPaint()
    {
        return mPaint;
    }



    public void setAntiAlias(boolean antiAlias)
    {
        mPaint.setAntiAlias(antiAlias);
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.mBitmap = bitmap;
    }

    public void setBitmap(int drawableId, Context context)
    {
        setBitmap(BitmapFactory.decodeResource(context.getResources(), drawableId));
    }



    @Override
    public float getWidth()
    {
        // Throws if no bitmap is set, and BitmapFactory.decodeResource returns null for a resource
        // it cannot decode.
        return mBitmap.getWidth();
    }



    @Override
    public float getHeight()
    {
        return mBitmap.getHeight();
    }

    public Bitmap getBitmap()
    {
        return mBitmap;
    }



    @Override
    protected void draw(Canvas canvas)
    {
        canvas.drawBitmap(mBitmap, getMatrix(), mPaint);
    }

}
