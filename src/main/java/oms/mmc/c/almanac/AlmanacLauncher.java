/*
 * Sends the user to an app store page chosen by the alc_version string resource, through a lazily
 * created shared instance.
 */
package oms.mmc.c.almanac;

import android.content.Context;

import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.util.AlcUtil;

public class AlmanacLauncher {
    private static AlmanacLauncher instance;
    private Context context;

    public AlmanacLauncher(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept; later calls return that same instance whatever context
     * they pass.
     */
    public static AlmanacLauncher getInstance(Context context) {
        if (instance == null) {
            synchronized (AlmanacLauncher.class) {
                if (instance == null) {
                    instance = new AlmanacLauncher(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the resource from the passed context, not from the stored one.
     */
    public void launchAlmanac(Context context) {
        if (context.getString(R.string.alc_version).equals("cn")) {
            AlcUtil.openMarketDetail(context, "oms.mmc.app.almanac_inland");
        } else {
            String packageName = "oms.mmc.fortunetelling.gmpay.almanac2";
            AlcUtil.openMarketPage(context, packageName);
        }
    }
}
