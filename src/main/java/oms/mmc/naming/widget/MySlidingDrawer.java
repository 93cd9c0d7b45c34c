/*
 * SlidingDrawer subclass that adds a stored handle view ID and an array of touchable view IDs,
 * which callers set and read. None of the code in this class reads either value during touch
 * handling or layout.
 */
package oms.mmc.naming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

public class MySlidingDrawer extends SlidingDrawer {
   private int handleId = 0;
    /**
     * Null until setTouchableIds is called; the same array reference is stored and returned, not a
     * copy.
     */
    private int[] touchableIds = null;

    public MySlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getHandleId() {
        return handleId;
    }

    public int[] getTouchableIds() {
        return touchableIds;
    }

    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    public void setTouchableIds(int[] touchableIds) {
        this.touchableIds = touchableIds;
    }

}
