/*
 * Re-exports two drawable ids from the app's R class as non-final static fields.
 */
package oms.mmc;

import oms.mmc.fortunetelling.measuringtools.naming.R;

/**
 * 推送通知用到的资源.
 */
public class PushResources {

    public static int oms_mmc_push_icon = R.drawable.oms_mmc_push_icon;

    public static int oms_mmc_transparent = R.drawable.oms_mmc_transparent;
}
