/*
 * Maps a pair of indices to a short label. SHISHEN turns an (r1, r2) pair into a position in the
 * oms_mmc_shishen_jian string array, and both getShiShen overloads return the string at that
 * position.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

public class ShiShenJianChengUtils {
    /**
     * The table is 10 by 10, and both indices run from 0 to 9, as do the values. For example,
     * SHISHEN[2][0] is 9. An index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    final static int SHISHEN[][] = {
            {0, 1, 3, 2, 5, 4, 7, 6, 9, 8},
            {1, 0, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 0, 1, 3, 2, 5, 4, 7, 6},
            {8, 9, 1, 0, 2, 3, 4, 5, 6, 7},
            {7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
            {6, 7, 8, 9, 1, 0, 2, 3, 4, 5},
            {5, 4, 7, 6, 9, 8, 0, 1, 3, 2},
            {4, 5, 6, 7, 8, 9, 1, 0, 2, 3},
            {3, 2, 5, 4, 7, 6, 9, 8, 0, 1},
            {2, 3, 4, 5, 6, 7, 8, 9, 1, 0}
    };

    public static int getShiShenIndex(int r1, int r2) {
        return SHISHEN[r1][r2];
    }

    public static String getShiShen(Context context,int r1,int r2){
        return getShiShen(context.getResources(),r1,r2);
    }

    public static String getShiShen(Resources r,int r1,int r2){
        // The string array must hold at least ten entries, because the table values reach 9.
        String[] strings = r.getStringArray(R.array.oms_mmc_shishen_jian);
        int index = SHISHEN[r1][r2];
        return strings[index];
    }

}
