/*
 * Looks up four values, one each for the year, month, day and hour branch of a Lunar date, in a
 * table whose row is chosen by the day stem. LunarUtils supplies the stem and branch indices, and
 * the result keeps that pillar order.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import oms.mmc.numerology.Lunar;

public class DishiUtils {

    /**
     * Rows are day stems 0-9, columns branches 0-11 as labelled; even rows step up by one per
     * branch and odd rows step down by one, wrapping between 11 and 0.
     */
    private static final int[][] DIZHI = new int[][]{
            //子,丑,寅,卯,辰,巳,午,未,申,酉,戌,亥
            {1,2,3,4,5,6,7,8,9,10,11,0},
            {6,5,4,3,2,1,0,11,10,9,8,7},
            {10,11,0,1,2,3,4,5,6,7,8,9},
            {9,8,7,6,5,4,3,2,1,0,11,10},
            {10,11,0,1,2,3,4,5,6,7,8,9},
            {9,8,7,6,5,4,3,2,1,0,11,10},
            {7,8,9,10,11,0,1,2,3,4,5,6},
            {0,11,10,9,8,7,6,5,4,3,2,1},
            {4,5,6,7,8,9,10,11,0,1,2,3},
            {3,2,1,0,11,10,9,8,7,6,5,4},
    };

    /**
     * 获取地势
     * @param dishiIndex 农历，取日干和年、月、日、时支
     * @return
     */
    public static int[] getDishis(Context context,Lunar dishiIndex){
        int[] dishis = new int[4];
        int riganIndex = LunarUtils.getRigan(dishiIndex);
        int[] dizhiIndex = new int[]{
                LunarUtils.getNianzhi(dishiIndex),LunarUtils.getYuezhi(dishiIndex),LunarUtils.getRizhi(dishiIndex),LunarUtils.getShizhi(dishiIndex)
        };
        for (int i = 0; i < 4; i++) {
            int index = dizhiIndex[i];
            // E.g. day stem 0 with branch 0 gives DIZHI[0][0] = 1; a stem outside 0-9 or a branch
            // outside 0-11 throws.
            dishis[i] = DIZHI[riganIndex][index];
        }
        return dishis;
    }
}
