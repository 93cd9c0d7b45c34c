package oms.mmc.app.eightcharacters.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

@RunWith(RobolectricTestRunner.class)
public class BaziChartRulesTest {

    private static Calendar solar(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 30);
        return calendar;
    }

    /**
     * 1990-05-15 10:30: 庚午年 辛巳月. 庚 is a yang stem, so a man's luck runs forward from the month
     * pillar towards 芒种 (6 June), a woman's backward towards 立夏 (6 May).
     */
    @Test
    public void daYunRunsForwardForAYangYearManAndBackwardForAWoman() {
        Lunar lunar = LunarCalendarConvert.solarToLundar(solar(1990, 5, 15, 10));
        assertEquals(17, lunar.getCyclicalMonth());

        DaYun man = new DaYun(lunar, 1);
        assertArrayEquals(new int[]{18, 19, 20, 21, 22, 23, 24, 25}, man.getDaYunCyclicaYears());
        assertEquals(7, man.getQiYunYear());
        assertArrayEquals(new int[]{1997, 2007, 2017, 2027, 2037, 2047, 2057, 2067}, man.getDaYunYears());

        DaYun woman = new DaYun(lunar, 0);
        assertArrayEquals(new int[]{16, 15, 14, 13, 12, 11, 10, 9}, woman.getDaYunCyclicaYears());
        assertEquals(3, woman.getQiYunYear());
        assertEquals(1993, woman.getDaYunYears()[0]);
    }

    /**
     * 1960-05-15 10:30: 庚子年, a woman's luck runs backward to 立夏 (5 May), before 1970 as well.
     */
    @Test
    public void daYunCountsBackToTheLastJieForABirthBefore1970() {
        DaYun woman = new DaYun(LunarCalendarConvert.solarToLundar(solar(1960, 5, 15, 10)), 0);
        assertEquals(3, woman.getQiYunYear());
        assertEquals(1963, woman.getDaYunYears()[0]);
    }

    /**
     * 寅月 (after 立春) of a 庚 year: born in the 子 hour the life palace is 卯, in the 卯 hour it is 子;
     * its stem follows 乙庚之岁戊为头.
     */
    @Test
    public void mingGongCountsBackFromTheMonthAndOnToTheHour() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar ziHour = solar(1990, 2, 20, 0);
        assertEquals(3, MingGongUtils.getMinggongDizhiIndex(context, ziHour));
        assertEquals("己卯", MingGongUtils.getMingGong(context, ziHour));

        Calendar maoHour = solar(1990, 2, 20, 5);
        assertEquals(0, MingGongUtils.getMinggongDizhiIndex(context, maoHour));
        assertEquals("戊子", MingGongUtils.getMingGong(context, maoHour));
    }

    /** The example person, born 1978-06-10 17:23, is charted in the 酉 hour on a device outside GMT+8 too. */
    @Test
    public void theLunarBirthdayKeepsTheHourOfBirth() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals(9, UserTools.getLunarBirthday(RuntimeEnvironment.getApplication()).getLunarTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
