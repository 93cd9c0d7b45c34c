/*
 * Gives a drawable item a Matrix that places its local box, from (0,0) to its width and height, on
 * the canvas. Moves, rotations and scales are post-concatenated, so each call applies after the
 * transforms already present. The centre-based helpers map the local centre through the current
 * matrix.
 */
package oms.mmc.widget.graphics.anim;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * MatrixDraw
 *
 */
public abstract class MatrixDraw extends ElementDraw
{
    private Matrix matrix;

    public MatrixDraw()
    {
        super();
        init();
    }

    private void init()
    {
        matrix = new Matrix();
    }

    public abstract float getWidth();



    public abstract float getHeight();

    /**
     * 中心位置
     */
    public float[] getCPosition()
    {
        float[] center = new float[]{getWidth() / 2F, getHeight() / 2F};
        getPositionWithPoint(center);
        return center;
    }

    public float[] getPositionWithPoint(float... point)
    {
        // Maps in place: the array passed in is overwritten with canvas coordinates and returned.
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y)
    {
        RectF rectF = new RectF(0F, 0F, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        // Maps the touch point back into local space with the inverse matrix, so rotated or scaled
        // items are tested against their transformed box.
        this.matrix.invert(matrix);
        float point[] = new float[]{x, y};
        matrix.mapPoints(point);
        return rectF.contains(point[0], point[1]);
    }



    public void setCPositionX(float x)
    {
        // Moves by the gap between the target and the current centre; a centre at x 50 set to 80
        // is translated by 30.
        matrix.postTranslate(x - getCPosition()[0], 0);
    }



    public void setCPositionY(float y)
    {
        matrix.postTranslate(0, y - getCPosition()[1]);
    }



    public void movePosition(float deltaX, float deltaY)
    {
        matrix.postTranslate(deltaX, deltaY);
    }



    public void rotateAngle(int rotateAngle, float... pivot)
    {
        if (pivot.length != 2)
        {
            pivot = getCPosition();
        }
        matrix.postRotate(rotateAngle, pivot[0], pivot[1]);
    }



    public void setAngle(int angle, float... pivot)
    {
        rotateAngle(angle - getAngle(), pivot);
    }



    public int getAngle()
    {
        float values[] = new float[9];
        matrix.getValues(values);
        // Takes the rotation from the cosine and sine terms in degrees, rounded and shifted into
        // 0..359; a -90 degree rotation gives -90 + 360 = 270.
        return (Math.round((float) (Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]) / Math.PI * 180)) + 360) % 360;
    }



    public void scaleSize(float sx, float sy, float... pivot)
    {
        if (pivot.length != 2)
        {
            pivot = getCPosition();
        }
        matrix.postScale(sx, sy, pivot[0], pivot[1]);
    }

    protected Matrix getMatrix()
    {
        return this.matrix;
    }

}
