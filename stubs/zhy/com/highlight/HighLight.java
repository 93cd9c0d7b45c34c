// Stand-in for HighLight (com.isanwenyu.highlight:highlight, not served): a guide over the activity
// that masks the screen except for the highlighted views and shows a guide layout next to each.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.LightShape;
import zhy.com.highlight.view.HightLightView;

/**
 * Measures each target's rectangle relative to the anchor at the moment addHighLight runs, so
 * targets should be added once layout is done; setOnLayoutCallback here only posts the callback
 * once to the anchor's message queue. show() wraps the shared list in one HightLightView, which is
 * added to the anchor, so the anchor must be a ViewGroup. Because Android's setOnClickListener
 * makes a view clickable, taps are caught even with intercept(false). There is no step-by-step
 * next mode.
 */
public class HighLight implements HighLightInterface {

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public static class ViewPosInfo {
        public int layoutId;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnBaseCallback onPosCallback;
        public LightShape lightShape;
    }

    private final Context context;
    private final List<ViewPosInfo> viewRects = new ArrayList<>();
    private View anchor;
    private boolean intercept = true;
    private boolean autoRemove = true;
    private boolean shadow = true;
    private int maskColor = 0xCC000000;
    private HightLightView hightLightView;
    private OnClickCallback clickCallback;
    private OnLayoutCallback layoutCallback;
    private OnRemoveCallback removeCallback;

    public HighLight(Context context) {
        this.context = context;
        anchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight shadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public HighLight maskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public HighLight setClickCallback(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight setOnRemoveCallback(OnRemoveCallback removeCallback) {
        this.removeCallback = removeCallback;
        return this;
    }

    /**
     * Runs the callback once the anchor has been laid out.
     */
    public HighLight setOnLayoutCallback(OnLayoutCallback layoutCallback) {
        this.layoutCallback = layoutCallback;
        anchor.post(() -> {
            if (this.layoutCallback != null) {
                this.layoutCallback.onLayouted();
            }
        });
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnBaseCallback onPosCallback, LightShape lightShape) {
        ViewGroup parent = (ViewGroup) anchor;
        return addHighLight(parent.findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback, LightShape lightShape) {
        if (view == null) {
            return this;
        }
        int[] viewLocation = new int[2];
        int[] anchorLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        anchor.getLocationInWindow(anchorLocation);
        RectF rect = new RectF(viewLocation[0] - anchorLocation[0], viewLocation[1] - anchorLocation[1],
                viewLocation[0] - anchorLocation[0] + view.getWidth(), viewLocation[1] - anchorLocation[1] + view.getHeight());
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.rectF = rect;
        info.view = view;
        info.marginInfo = new MarginInfo();
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        if (onPosCallback != null) {
            onPosCallback.getPosition(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, info.marginInfo);
        }
        viewRects.add(info);
        return this;
    }

    public boolean isShowing() {
        return hightLightView != null;
    }

    public HighLight show() {
        if (hightLightView != null) {
            return this;
        }
        hightLightView = new HightLightView(context, viewRects, maskColor, shadow);
        if (intercept) {
            hightLightView.setClickable(true);
        }
        hightLightView.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onClick();
            }
            if (autoRemove) {
                remove();
            }
        });
        ((ViewGroup) anchor).addView(hightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public HighLight remove() {
        if (hightLightView == null) {
            return this;
        }
        ((ViewGroup) hightLightView.getParent()).removeView(hightLightView);
        hightLightView = null;
        if (removeCallback != null) {
            removeCallback.onRemove();
        }
        return this;
    }
}
