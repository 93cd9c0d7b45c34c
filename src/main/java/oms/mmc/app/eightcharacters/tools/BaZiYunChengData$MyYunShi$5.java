/*
 * Clickable span with no URL: a click is passed to ClickTracker.trackClick, and drawing keeps the
 * inherited link styling.
 */
package oms.mmc.app.eightcharacters.tools;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.lifecycle.tracker.ClickTracker;

class BaZiYunChengData$MyYunShi$5 extends URLSpan {

    protected BaZiYunChengData$MyYunShi$5() {
        super((String) null);
    }

    @Override
    public void onClick(View widget) {
        ClickTracker.trackClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        // Only defers to the inherited drawing, which applies the link colour and underline of
        // ClickableSpan.
        super.updateDrawState(drawState);
    }
}
