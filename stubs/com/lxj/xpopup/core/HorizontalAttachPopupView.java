// Stand-in for XPopup 2's HorizontalAttachPopupView (com.github.li-xiaojun:XPopup, not served): the
// content beside the view given to the builder (atView), to its right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeNextTo(View anchor) {
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        params.leftMargin = location[0] + anchor.getWidth();
        params.topMargin = location[1];
        attachPopupContainer.setLayoutParams(params);
    }
}
