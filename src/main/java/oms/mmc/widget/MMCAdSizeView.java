package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for the sized ad area of the MMC pages: an ad service is not rebuilt here, so the area
 * stays empty and its lifecycle calls do nothing.
 */
public class MMCAdSizeView extends FrameLayout {

    public MMCAdSizeView(Context context) {
        super(context);
    }

    public MMCAdSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
