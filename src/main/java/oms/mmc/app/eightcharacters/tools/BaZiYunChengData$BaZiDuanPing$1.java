/*
 * URLSpan with no URL whose click only passes the clicked view to ClickTracker.trackClick,
 * replacing URLSpan's default link-opening behaviour.
 */
package oms.mmc.app.eightcharacters.tools;

import android.text.style.URLSpan;
import android.view.View;

import app.lifecycle.tracker.ClickTracker;

class BaZiYunChengData$BaZiDuanPing$1 extends URLSpan {

    protected BaZiYunChengData$BaZiDuanPing$1() {
        super((String) null);
    }

    @Override
    public void onClick(View widget) {
        ClickTracker.trackClick(widget);
    }
}
