/*
 * Stores true under the installshuli key when IntentFactory returns a launch intent and the key's
 * bundled XML default is false.
 */
package oms.mmc.c.almanac.util;

import android.content.Context;
import android.content.Intent;

import oms.mmc.c.almanac.pref.PreferenceHelper;
import oms.mmc.plug.widget.util.IntentFactory;

public class InstallTracker {
    private static String installKey = "installshuli";

    public InstallTracker() {
    }

    public static void markInstallShuli(Context context) {
        // Reads the XML default, not the stored value, so the write happens again on each call
        // that meets the condition.
        boolean install = PreferenceHelper.getDefaultBoolean(context, installKey);
        Intent intent = IntentFactory.getAlmanacLaunchIntent(context);
        if (!install && intent != null) {
            PreferenceHelper.putBoolean2(context, installKey, true);
        }
    }
}
