/*
 * Counts how many of the year, month, day and hour branches of a birth date equal one target
 * branch, giving 0 to 4. The target is chosen by the day stem through STEM_OFFSETS. Example: day
 * stem 1 targets 5, so month and hour branches of 5 give 2.
 */
package oms.mmc.app.eightcharacters.tools;

import oms.mmc.numerology.Lunar;

public class ElementCounter {

    public static int[] STEM_OFFSETS = new int[]{
            0, 5, 3, 8, 3, 8, 6, 11, 9, 3
    };

    public static int countElementMatches(Lunar day) {
        int ds = GanZhiIndex.getDayStem(day);
        int yb = GanZhiIndex.getYearBranch(day);
        int mb = GanZhiIndex.getMonthBranch(day);
        int db = GanZhiIndex.getDayBranch(day);
        int hb = GanZhiIndex.getTimeBranch(day);

        int offset = STEM_OFFSETS[ds];
        int count = 0;

        if (yb == offset) {
            ++count;
        }

        if (mb == offset) {
            ++count;
        }

        if (db == offset) {
            ++count;
        }

        if (hb == offset) {
            ++count;
        }

        return count;
    }
}
