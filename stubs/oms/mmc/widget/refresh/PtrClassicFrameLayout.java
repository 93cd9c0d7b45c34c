package oms.mmc.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the pull-to-refresh layout with the classic header (the company's copy of Ultra
 * Pull To Refresh, served by no registry). The header is not drawn; the key under which it keeps
 * its last update time is only held.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private String lastUpdateTimeKey;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLastUpdateTimeKey(String key) {
        lastUpdateTimeKey = key;
    }
}
