/*
 * Turns time-tick and screen-on broadcasts into update requests for UITService. The requests are
 * throttled by a timestamp kept in shared preferences, so the throttle holds across receiver
 * instances. Intents with no action are passed to the base receiver.
 */
package com.velviria.core.uit.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.core.uit.UITConfig;
import com.velviria.core.uit.service.UITService;

import oms.mmc.util.LogUtil;

public class DynamicReceiver extends BaseUITReceiver {
    /**
     * Each incoming action is matched against these without regard to case; any other non-empty
     * action is ignored.
     */
    private static final String[] watchedActions = {
            Intent.ACTION_TIME_TICK,
            Intent.ACTION_SCREEN_ON
    };

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            boolean found = false;
            for (String a : watchedActions) {
                if (a.equalsIgnoreCase(action)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                long curr = System.currentTimeMillis();
                // 不在100毫秒内重复触发请求
                long last = getLastTimes(context);
                // A stored value of 0 means no earlier trigger exists. Example: last=1000 and
                // curr=1080 give 80, so the request is skipped; curr=1100 gives 100, so it fires.
                if (last == 0 || curr - last >= 100) {
                    if (UITConfig.isDebug) LogUtil.debug("[UIT] DynamicReceiver receive action=>> " + action);
                    onActionReceived(context, action);
                }

                // The timestamp is saved even when the request was skipped, so events that keep
                // arriving less than 100 ms apart keep moving the window forward.
                saveLastTimes(context, curr);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    protected void onActionReceived(Context context, String action) {
        UITService.requestUpdate(context);
    }

    private void saveLastTimes(Context context, long time) {
        getPrefs(context).edit().putLong("last_times", time).apply();
    }

    private long getLastTimes(Context context) {
        return getPrefs(context).getLong("last_times", 0);
    }

    private SharedPreferences getPrefs(Context context) {
        // From API 11 on, the file is opened in multi-process mode so that other processes reading
        // it see the stored timestamp.
        if (Build.VERSION.SDK_INT >= 11) {
            return context.getSharedPreferences("mmc_uit", Context.MODE_MULTI_PROCESS);
        } else {
            return context.getSharedPreferences("mmc_uit", Context.MODE_PRIVATE);
        }
    }
}
