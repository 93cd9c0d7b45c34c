// Stand-in for HighLight's LightShape (com.isanwenyu.highlight:highlight, not served): the hole cut
// into the mask over a highlighted view.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class LightShape {

    protected float dx;
    protected float dy;
    protected float blurRadius;

    public LightShape() {
    }

    public LightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    /**
     * Draws the hole for the view's rectangle, grown by dx and dy.
     */
    public void shape(Canvas canvas, Paint paint, RectF viewRect) {
        RectF rect = new RectF(viewRect.left - dx, viewRect.top - dy, viewRect.right + dx, viewRect.bottom + dy);
        drawShape(canvas, paint, rect);
    }

    protected abstract void drawShape(Canvas canvas, Paint paint, RectF rect);
}
