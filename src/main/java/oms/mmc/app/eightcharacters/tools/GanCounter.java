/*
 * Counts how many of the year and month branches equal the branch that BRANCH_OFFSETS gives for
 * the day branch, so the result is 0 to 2. The offsets cycle 9, 6, 3, 0 every four branches; for
 * example, day branch 5 targets 6.
 */
package oms.mmc.app.eightcharacters.tools;

import oms.mmc.numerology.Lunar;

public class GanCounter {

    public static int[] BRANCH_OFFSETS = new int[]{
            9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0
    };

    public static int countStemBranchMatches(Lunar day) {
        int yb = GanZhiIndex.getYearBranch(day);
        int mb = GanZhiIndex.getMonthBranch(day);
        int db = GanZhiIndex.getDayBranch(day);

        int offset = BRANCH_OFFSETS[db];
        int count = 0;

        if (yb == offset) {
            ++count;
        }

        if (mb == offset) {
            ++count;
        }

        return count;
    }
}
