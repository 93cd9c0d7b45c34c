package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar of the MMC pages; it stays hidden unless a page asks for it.
 */
public class MMCBottomBarView extends LinearLayout {

    public MMCBottomBarView(Context context) {
        super(context);
    }

    public MMCBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
