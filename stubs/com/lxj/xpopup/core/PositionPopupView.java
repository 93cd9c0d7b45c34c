// Stand-in for XPopup 2's PositionPopupView (com.github.li-xiaojun:XPopup, not served): the content at a position, by default the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * XPopup moves the content by the builder's offsets; this stub ignores offsets and keeps the
 * content centered.
 */
public class PositionPopupView extends BasePopupView {

    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new FrameLayout(context);
        addView(positionPopupContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), positionPopupContainer, false);
            positionPopupContainer.addView(content);
        }
    }

    @Override
    protected View getPopupContentView() {
        return positionPopupContainer;
    }
}
