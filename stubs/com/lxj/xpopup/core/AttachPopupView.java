// Stand-in for XPopup 2's AttachPopupView (com.github.li-xiaojun:XPopup, not served): the content next to the view given to the builder (atView), below it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
            attachPopupContainer.addView(content);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        placeNextTo(popupInfo == null ? null : popupInfo.atView);
    }

    /**
     * Puts the content below the anchor (HorizontalAttachPopupView: beside it).
     */
    protected void placeNextTo(View anchor) {
        if (anchor == null) {
            return;
        }
        // This stub always places the content below the anchor, left edges aligned, with no
        // clamping to the screen, whereas XPopup shows it above the anchor when there is too
        // little room below.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        params.leftMargin = location[0];
        params.topMargin = location[1] + anchor.getHeight();
        attachPopupContainer.setLayoutParams(params);
    }

    @Override
    protected View getPopupContentView() {
        return attachPopupContainer;
    }
}
