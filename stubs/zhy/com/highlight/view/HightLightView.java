// Stand-in for HighLight's HightLightView (com.isanwenyu.highlight:highlight, not served): the mask
// over the screen with holes at the highlighted views and their guide layouts.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import zhy.com.highlight.HighLight;

/**
 * Paints the mask color and clears each shape's area with a CLEAR paint on a software layer, then
 * draws the guide layouts on top. The shapes' blurRadius is never applied here.
 */
public class HightLightView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HighLight.ViewPosInfo> infos;
    private final int maskColor;
    private final boolean shadow;

    public HightLightView(Context context, List<HighLight.ViewPosInfo> infos, int maskColor, boolean shadow) {
        super(context);
        this.infos = infos;
        this.maskColor = maskColor;
        this.shadow = shadow;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (HighLight.ViewPosInfo info : infos) {
            View guide = LayoutInflater.from(context).inflate(info.layoutId, this, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) guide.getLayoutParams();
            params.leftMargin = (int) info.marginInfo.leftMargin;
            params.topMargin = (int) info.marginInfo.topMargin;
            params.rightMargin = (int) info.marginInfo.rightMargin;
            params.bottomMargin = (int) info.marginInfo.bottomMargin;
            addView(guide, params);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadow) {
            canvas.drawColor(maskColor);
            for (HighLight.ViewPosInfo info : infos) {
                if (info.lightShape != null) {
                    info.lightShape.shape(canvas, paint, info.rectF);
                }
            }
        }
        super.dispatchDraw(canvas);
    }
}
