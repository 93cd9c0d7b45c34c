// Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview, not served): a red dot or number drawn
// over the top-right corner of a target view. A number of -1 shows a dot, 0 hides the badge.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View targetView;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        paint.setColor(Color.RED);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Wraps the target in a frame with the badge on top of it.
     */
    public QBadgeView bindTarget(View target) {
        targetView = target;
        ViewParent parent = target.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            group.addView(container, index, params);
        }
        return this;
    }

    public View getTargetView() {
        return targetView;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    /**
     * The animate flag is ignored and the badge just disappears, where the library can animate its
     * dismissal.
     */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = (badgeNumber < 0 ? 4 : 8) * density;
        float cx = getWidth() - radius;
        float cy = radius;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        if (badgeNumber > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(10 * density);
            canvas.drawText(badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
