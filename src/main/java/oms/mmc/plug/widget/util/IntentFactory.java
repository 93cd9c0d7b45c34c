/*
 * Builds intents for launching an installed app by package name or for viewing an app's details in
 * the com.android.vending market app; nothing here starts them.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import oms.mmc.plug.widget.modul.R;

public class IntentFactory {

    public static Intent getAlmanacMarketIntent(Context context) {
        return getMarketIntent(context, "oms.mmc.fortunetelling.gmpay.almanac2");
    }

    public static Intent getLaunchIntent(Context context, String pkg) {
        // Null when the package is not installed or has no launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(pkg);
    }

    public static Intent getAlmanacLaunchIntent(Context context) {
        Resources resources = context.getResources();
        String version = resources.getString(R.string.alc_version);
        String pkg = "oms.mmc.app.almanac_inland";
        // A version string of exactly "gm" chooses the gmpay package; any other value keeps the
        // inland package.
        if (version.equals("gm")) pkg = "oms.mmc.fortunetelling.gmpay.almanac2";
        
        return getLaunchIntent(context, pkg);
    }

    public static Intent getMarketIntent(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Unlike AlcUtil.openMarketPage, there is no fallback if that package is absent.
        intent.setPackage("com.android.vending");
        return intent;
    }
}
