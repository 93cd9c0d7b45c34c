// Stand-in for HighLight's OnBaseCallback (com.isanwenyu.highlight:highlight, not served): places a
// guide layout relative to the highlighted view, offset by some pixels.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback {

    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    /**
     * Fills the margins of the guide layout; right and bottom margins are those of the view.
     */
    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
