/*
 * Prints the dates of the two solar terms in each month of the current year. For calendar month m,
 * the terms sit at positions 2m and 2m+1 in a name list that starts with 小寒, and their dates come
 * from Lunar.getSolarTermCalendar.
 */
package com.velviria.alg.lunar;

import java.util.Calendar;

public class TestClass {

    public static void main(String[] args) {
        Calendar calendar = Calendar.getInstance();
        // Pinning the day to 1 keeps the month changes below from rolling over; on the 31st, for
        // example, setting February would spill into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        String[] jieqiArr = new String[]{"小寒", "大寒", "立春", "雨水", "驚蟄", "春分",
                "清明", "穀雨", "立夏", "小滿", "芒種", "夏至", "小暑", "大暑",
                "立秋", "處暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
        for (int i = 0; i < 3; i++) {
            System.out.print("==================" + calendar.get(Calendar.YEAR) + "=================\n");
            for (int j = 0; j < 12; j++) {
                calendar.set(Calendar.MONTH, j);
                int year = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                // January (m=0) gives positions 0 and 1, 小寒 and 大寒; December (m=11) gives 22 and
                // 23, 大雪 and 冬至.
                int p1 = m * 2;
                int p2 = p1 + 1;
                Calendar jieqi1 = Lunar.getSolarTermCalendar(year, p1);
                Calendar jieqi2 = Lunar.getSolarTermCalendar(year, p2);
                // Calendar months are zero-based, hence the +1 for display.
                System.out.print(jieqiArr[p1] + ":" + (jieqi1.get(Calendar.MONTH) + 1) + "月" + jieqi1.get(Calendar.DAY_OF_MONTH) + "日");
                System.out.print(jieqiArr[p2] + ":" + (jieqi2.get(Calendar.MONTH) + 1) + "月" + jieqi2.get(Calendar.DAY_OF_MONTH) + "日\n");
            }
        }
    }
}
