/*
 * Lets a ViewPager's touch swiping be turned off and on at run time through the scrollable flag.
 * Both touch hooks consult the flag first.
 */
package oms.mmc.app.eightcharacters.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; the pages then change only through
 * setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    private boolean scrollable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrollable is false, super is never called, so the pager never steals a drag from
        // its children and they keep receiving the events.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also leaves any drag unstarted, so no page change begins from touch
        // while swiping is off.
        return scrollable && super.onTouchEvent(ev);
    }
}
