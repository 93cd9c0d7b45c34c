/*
 * Converts a Lunar date's cyclical year, month, day and hour values into stem indices 0-9 and
 * branch indices 0-11 through Lunar's index methods. The element variants fold those indices into
 * 0-4 through STEM_ELEMENTS or BRANCH_ELEMENTS. The FromSolar variants convert June 6 of the given
 * solar year, so they give that year's values after the lunar new year. All methods are static and
 * keep no state.
 */
package oms.mmc.app.eightcharacters.tools;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

public class GanZhiIndex {
    /**
     * Stems map in pairs: 0 and 1 give 1, 2 and 3 give 3, and so on. Branches 1, 4, 7 and 10 all
     * give 4.
     */
    private static final int[] STEM_ELEMENTS = {1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
    private static final int[] BRANCH_ELEMENTS = {2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};

    /**
     * Example: getYearStemFromSolar(2017) reads the stem of the lunar date that
     * LunarCalendarConvert returns for 2017-06-06.
     */
    public static int getYearStemFromSolar(int year) {
        return getYearStem(LunarCalendarConvert.solarToLundar(year, 6, 6));
    }

    public static int getYearStem(Lunar time) {
        return Lunar.getTianGanIndex(time.getCyclicalYear());
    }

    public static int getYearStemElement(Lunar time) {
        return STEM_ELEMENTS[getYearStem(time)];
    }

    public static int getYearBranchFromSolar(int year) {
        return getYearBranch(LunarCalendarConvert.solarToLundar(year, 6, 6));
    }

    public static int getYearBranch(Lunar time) {
        return Lunar.getDiZhiIndex(time.getCyclicalYear());
    }

    public static int getYearBranchElement(Lunar time) {
        return BRANCH_ELEMENTS[getYearBranch(time)];
    }

    public static int getDayStem(Lunar time) {
        return Lunar.getTianGanIndex(time.getCyclicalDay());
    }

    public static int getDayStemElement(Lunar time) {
        return STEM_ELEMENTS[getDayStem(time)];
    }

    public static int getDayBranch(Lunar time) {
        return Lunar.getDiZhiIndex(time.getCyclicalDay());
    }

    public static int getDayBranchElement(Lunar time) {
        return BRANCH_ELEMENTS[getDayBranch(time)];
    }

    public static int getTimeStem(Lunar time) {
        return Lunar.getTianGanIndex(time.getCyclicalTime());
    }

    public static int getTimeStemElement(Lunar time) {
        return STEM_ELEMENTS[getTimeStem(time)];
    }

    public static int getTimeBranch(Lunar time) {
        return Lunar.getDiZhiIndex(time.getCyclicalTime());
    }

    public static int getTimeBranchElement(Lunar time) {
        return BRANCH_ELEMENTS[getTimeBranch(time)];
    }

    public static int getMonthStem(Lunar time) {
        return Lunar.getTianGanIndex(time.getCyclicalMonth());
    }

    public static int getMonthStemElement(Lunar time) {
        return STEM_ELEMENTS[getMonthStem(time)];
    }

    public static int getMonthBranch(Lunar time) {
        return Lunar.getDiZhiIndex(time.getCyclicalMonth());
    }

    public static int getMonthBranchElement(Lunar time) {
        return BRANCH_ELEMENTS[getMonthBranch(time)];
    }
}
