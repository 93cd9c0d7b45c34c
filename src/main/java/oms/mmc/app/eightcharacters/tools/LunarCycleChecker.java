/*
 * Compares the lunar time branch with a fixed offset chosen by the day branch and returns 1 on a
 * match, else 0.
 */
package oms.mmc.app.eightcharacters.tools;

import oms.mmc.numerology.Lunar;

public class LunarCycleChecker {

    /**
     * Twelve entries, indexed by day branch. The pattern 9, 6, 3, 0 repeats three times.
     */
    public static int cycleOffsets[] = {9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0};

    /**
     * 时辰下标与日下标对应的偏移值相同时返回1，否则返回0。
     */
    public static int matchesCycle(Lunar lunar) {
        int yearOfDay = GanZhiIndex.getDayBranch(lunar);
        int timeIndex = GanZhiIndex.getTimeBranch(lunar);

        // The day index must be 0 to 11, or the array access throws. Example: day branch 1 gives
        // 6, so time branch 6 returns 1 and any other returns 0.
        if (timeIndex == cycleOffsets[yearOfDay])
            return 1;

        return 0;
    }
}
