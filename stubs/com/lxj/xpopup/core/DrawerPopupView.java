// Stand-in for XPopup 2's DrawerPopupView (com.github.li-xiaojun:XPopup, not served): the content as a drawer along the left edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {

    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        // This stub always uses the left edge and has no swipe-to-close, both of which XPopup's
        // drawer supports.
        drawerContentContainer = new FrameLayout(context);
        addView(drawerContentContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    @Override
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), drawerContentContainer, false);
            drawerContentContainer.addView(content);
        }
    }

    @Override
    protected View getPopupContentView() {
        return drawerContentContainer;
    }
}
