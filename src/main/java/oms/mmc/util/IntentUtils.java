package oms.mmc.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    /**
     * The launcher intent of the package, or null when it has no launcher activity.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
