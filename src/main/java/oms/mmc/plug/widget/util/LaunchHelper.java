/*
 * Builds intents that open an app, either a launch intent for an installed package or a Play Store
 * details page. getShuLiIntent picks one of two packages from the alc_version string resource.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import oms.mmc.plug.widget.modul.R;

public class LaunchHelper {

    public static Intent getShuLiIntent(Context context) {
        // Only the exact value gm selects the first package; any other value selects the second.
        if (context.getResources().getString(R.string.alc_version).equals("gm")) {
            return getLuanchIntent(context, "oms.mmc.fortunetelling.gmpay.almanac2");
        }
        return getLuanchIntent(context, "oms.mmc.app.almanac_inland");
    }

    public static Intent getLuanchIntent(Context context, String pkg) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launchable
        // activity, so callers must check the result before starting it.
        return context.getPackageManager().getLaunchIntentForPackage(pkg);
    }

    public static Intent getGoogleIntent(Context context) {
        return goGooglePlayIntent(context, "oms.mmc.fortunetelling.gmpay.almanac2");
    }

    public static Intent goGooglePlayIntent(Context context, String pkg) {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The package is pinned to com.android.vending, so starting this intent throws
        // ActivityNotFoundException if that store app is missing.
        intent.setPackage("com.android.vending");
        return intent;
    }

}
