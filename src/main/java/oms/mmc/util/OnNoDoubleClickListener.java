/*
 * Base class for click listeners that forwards a click to onNoDoubleClick only when at least a
 * second has passed since the last forwarded click. The timing is tracked separately for each
 * listener instance.
 */
package oms.mmc.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击: 距上次点击不足 1 秒的点击被忽略
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so wall-clock changes have no effect. The zero check lets
        // the very first click through even within a second of boot.
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
