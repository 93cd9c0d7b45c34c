/*
 * Derives a cyclical year and a table-based month number from a Lunar date and copies its cyclical
 * day and time unchanged.
 */
package oms.mmc.numerology;

public class QianKun {
    /**
     * Rows are 0-based lunar months and columns are the year index modulo 5. Each row steps by 12
     * and wraps at 60, e.g. row 10 ends in 0.
     */
    private static final int qiankuntable[][] = {{2, 14, 26, 38, 50},
            {3, 15, 27, 39, 51},
            {4, 16, 28, 40, 52},
            {5, 17, 29, 41, 53},
            {6, 18, 30, 42, 54},
            {7, 19, 31, 43, 55},
            {8, 20, 32, 44, 56},
            {9, 21, 33, 45, 57},
            {10, 22, 34, 46, 58},
            {11, 23, 35, 47, 59},
            {12, 24, 36, 48,  0},
            {13, 25, 37, 49,  1},};

    private int cyclicalYear;
    private int cyclicalMonth;
    private int cyclicalDay;
    private int cyclicalTime;

    public QianKun(Lunar lunar) {
        // Example: lunar year 2024 gives (2024 - 1864) % 60 = 160 % 60 = 40. A year before 1864
        // gives a negative remainder.
        cyclicalYear = (lunar.getLunarYear() - 1864) % 60;
        // Example: 40 % 10 % 5 = 0, so column 0 is used.
        int year = cyclicalYear % 10 % 5;
        // Month 13 maps to row 0 and month 5 to row 4. Values outside 1..24 fall outside the
        // table.
        int lunarMonth = lunar.getLunarMonth() > 12 ? (lunar.getLunarMonth() - 13) : (lunar.getLunarMonth() - 1);
        cyclicalMonth = qiankuntable[lunarMonth][year];
        cyclicalDay = lunar.getCyclicalDay();
        cyclicalTime = lunar.getCyclicalTime();
    }

    public int getCyclicalYear() {
        return cyclicalYear;
    }

    public int getCyclicalMonth() {
        return cyclicalMonth;
    }

    public int getCyclicalDay() {
        return cyclicalDay;
    }

    public int getCyclicalTime() {
        return cyclicalTime;
    }

}
