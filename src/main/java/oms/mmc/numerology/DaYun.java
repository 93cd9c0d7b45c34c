/*
 * Computes eight ten-year luck pillars from a Lunar birth record. The year stem's parity and the
 * sex set the direction. The pillars step outward from the month pillar. The start age comes from
 * the distance to the nearest jie that findJie locates on that side. Everything is computed once
 * in the constructor, and the getters hand back the internal arrays themselves.
 */
package oms.mmc.numerology;

import java.util.Calendar;

/**
 * 大运：阳年生男、阴年生女顺排，阴年生男、阳年生女逆排，由月柱起逐一进退，共八步。
 * 起运岁数按出生到下一个节（顺排）或上一个节（逆排）的天数折算：三天为一年，一天为四个月。
 */
public class DaYun {

    private static final int COUNT = 8;

    private final int[] daYunCyclicaYears = new int[COUNT];
    private final int[] daYunYears = new int[COUNT];
    private final int qiYunYear;
    private final int qiYunMonth;

    /**
     * @param sex 1 男，0 女
     */
    public DaYun(Lunar lunar, int sex) {
        boolean yangYear = Lunar.getTianGanIndex(lunar.getCyclicalYear()) % 2 == 0;
        // Any sex value other than 1 is treated as female.
        boolean forward = yangYear == (sex == 1);
        int step = forward ? 1 : -1;
        for (int i = 0; i < COUNT; i++) {
            // The double modulo keeps backward steps in 0..59. For example, month pillar 0 with
            // step -1 gives (0 - 1) % 60 = -1, then +60 and % 60 gives 59.
            daYunCyclicaYears[i] = ((lunar.getCyclicalMonth() + step * (i + 1)) % 60 + 60) % 60;
        }

        Calendar birth = LunarCalendarConvert.lundarToSolar(lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay());
        int time = lunar.getLunarTime();
        // Converts the shichen back to an hour: 0 becomes 0, and time t becomes 2t - 1. For
        // example, time 6 gives 11, and time 12 gives 23.
        birth.set(Calendar.HOUR_OF_DAY, time == 0 ? 0 : time * 2 - 1);
        long birthMillis = birth.getTimeInMillis();
        long jieMillis = findJie(birthMillis, birth.get(Calendar.YEAR), forward);
        double days = Math.abs(jieMillis - birthMillis) / (24d * 60 * 60 * 1000);
        // Four months per day, rounded. For example, 7.6 days gives 30.4, which rounds to 30
        // months, so qiYunYear is 2 and qiYunMonth is 6.
        int months = (int) Math.round(days * 4);
        qiYunYear = months / 12;
        qiYunMonth = months % 12;

        // The birth calendar itself is shifted by the start offset, and its year becomes the first
        // step's year. Each later step starts ten years on.
        birth.add(Calendar.MONTH, months);
        int startYear = birth.get(Calendar.YEAR);
        for (int i = 0; i < COUNT; i++) {
            daYunYears[i] = startYear + i * 10;
        }
    }

    /**
     * 顺排取出生后的第一个节，逆排取出生前的最后一个节（节为小寒、立春、惊蛰……双数序号的节气）
     */
    private static long findJie(long birthMillis, int year, boolean forward) {
        // Scans the even-indexed terms of the years before, of and after the birth year, keeping
        // the nearest one on the requested side. A found value of 0 means nothing has been kept
        // yet. Forward search skips a term at the exact birth instant, while backward search
        // includes it.
        long found = 0;
        for (int y = year - 1; y <= year + 1; y++) {
            for (int index = 0; index < 24; index += 2) {
                long t = Lunar.getSolarTermTimeInMillis(y, index);
                if (forward) {
                    if (t > birthMillis && (found == 0 || t < found)) {
                        found = t;
                    }
                } else if (t <= birthMillis && (found == 0 || t > found)) {
                    found = t;
                }
            }
        }
        return found;
    }

    /**
     * 八步大运的干支序号
     */
    public int[] getDaYunCyclicaYears() {
        return daYunCyclicaYears;
    }

    /**
     * 八步大运各自起始的公历年份
     */
    public int[] getDaYunYears() {
        return daYunYears;
    }

    public int getQiYunYear() {
        return qiYunYear;
    }

    public int getQiYunMonth() {
        return qiYunMonth;
    }
}
