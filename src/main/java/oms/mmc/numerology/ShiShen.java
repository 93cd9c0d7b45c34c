/*
 * Looks up an index from a 10x10 table by day cyclical value and time value, and turns it into a
 * name from the oms_mmc_shishen string array.
 */
package oms.mmc.numerology;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.R;

public class ShiShen {
    /**
     * Both indices must lie in 0..9, e.g. SHISHEN[2][0] is 9.
     */
    final static int SHISHEN[][] = {{0,1,3,2,5,4,7,6,9,8},{1,0,2,3,4,5,6,7,8,9},{9,8,0,1,3,2,5,4,7,6},{8,9,1,0,2,3,4,5,6,7},{7,6,9,8,0,1,3,2,5,4},
        {6,7,8,9,1,0,2,3,4,5},{5,4,7,6,9,8,0,1,3,2},{4,5,6,7,8,9,1,0,2,3},{3,2,5,4,7,6,9,8,0,1},{2,3,4,5,6,7,8,9,1,0},};

    public static int getShiShenIndex(int dayCyclical, int time) {
        return  SHISHEN[dayCyclical][time];
    }

    public static String getShiShen(Context c, int dayCyclical, int time) {
        Resources res = c.getResources();
        return getShiShen(res, dayCyclical, time);
    }

    public static String getShiShen(Resources res, int dayCyclical, int time) {
        String shishens[] = res.getStringArray(R.array.oms_mmc_shishen);
        // The resource array needs at least 10 entries, since table values reach 9.
        return shishens[getShiShenIndex(dayCyclical,time)];
    }
}
