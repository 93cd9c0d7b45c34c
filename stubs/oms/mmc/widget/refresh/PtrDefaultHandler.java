package oms.mmc.widget.refresh;

import android.view.View;

/**
 * Stand-in for the pull-to-refresh library's default check (the company's copy of Ultra Pull To
 * Refresh, served by no registry).
 */
public class PtrDefaultHandler {

    /**
     * The content can be pulled down when it is scrolled to its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
