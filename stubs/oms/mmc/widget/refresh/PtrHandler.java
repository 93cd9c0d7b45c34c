package oms.mmc.widget.refresh;

import android.view.View;

/**
 * Stand-in for the pull-to-refresh library's handler (the company's copy of Ultra Pull To Refresh
 * under oms.mmc.widget.refresh, served by no registry).
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
