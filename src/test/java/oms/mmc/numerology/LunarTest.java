/*
 * Checks LunarCalendarConvert and the helpers on Lunar against known dates. It covers lunar new
 * years and their eves, leap months, the reverse conversion, stem-branch pillars around a solar
 * term, and the Chinese date text. One helper turns a solar date into a Lunar, and another
 * compares its year, month and day.
 */
package oms.mmc.numerology;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LunarTest {

    /**
     * Takes a one-based month and subtracts one for Calendar. clear() zeroes seconds and
     * milliseconds, and the minute is fixed at 30 so each call lands inside the given hour.
     */
    private static Lunar lunar(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 30);
        return LunarCalendarConvert.solarToLundar(calendar);
    }

    private static void assertLunar(int year, int month, int day, Lunar lunar) {
        assertEquals(year, lunar.getLunarYear());
        assertEquals(month, lunar.getLunarMonth());
        assertEquals(day, lunar.getLunarDay());
    }

    @Test
    public void newYearsDaysAndTheDaysBeforeThem() {
        assertLunar(1984, 1, 1, lunar(1984, 2, 2, 8));
        assertLunar(2000, 1, 1, lunar(2000, 2, 5, 8));
        assertLunar(2024, 1, 1, lunar(2024, 2, 10, 8));
        assertLunar(2025, 1, 1, lunar(2025, 1, 29, 8));
        // The day before a new year gives the last day of the previous lunar year: the 30th after
        // a long twelfth month, the 29th after a short one.
        assertLunar(2023, 12, 30, lunar(2024, 2, 9, 8));
        assertLunar(2024, 12, 29, lunar(2025, 1, 28, 8));
    }

    @Test
    public void leapMonthsAreTheMonthPlusTwelve() {
        // A leap month comes back as its number plus twelve, so 2023's leap second month reads 14,
        // one day after the ordinary second month's 30th.
        assertLunar(2023, 2 + 12, 1, lunar(2023, 3, 22, 8));
        assertLunar(2023, 2, 30, lunar(2023, 3, 21, 8));
        assertLunar(2020, 4 + 12, 1, lunar(2020, 5, 23, 8));
        assertLunar(2020, 5, 1, lunar(2020, 6, 21, 8));
        assertEquals(2, LunarCalendarConvert.getLunarLeapMonth(2023));
        assertEquals(4, LunarCalendarConvert.getLunarLeapMonth(2020));
        assertEquals(0, LunarCalendarConvert.getLunarLeapMonth(2024));
    }

    @Test
    public void lunarDatesConvertBackToTheSolarDay() {
        Calendar leap = LunarCalendarConvert.lundarToSolar(2023, 2 + 12, 1);
        assertEquals(2023, leap.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, leap.get(Calendar.MONTH));
        assertEquals(22, leap.get(Calendar.DAY_OF_MONTH));
        Calendar newYear = LunarCalendarConvert.lundarToSolar(2024, 1, 1);
        assertEquals(Calendar.FEBRUARY, newYear.get(Calendar.MONTH));
        assertEquals(10, newYear.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void fourPillarsFollowTheSolarTermsAndTheDayCycle() {
        // 1949-10-01 was a 甲子 day; the 甲 day starts at 甲子 hour, and noon is 庚午
        assertEquals(0, lunar(1949, 10, 1, 0).getCyclicalDay());
        assertEquals(0, lunar(1949, 10, 1, 0).getCyclicalTime());
        // Noon falls in the 午 hour, the seventh of the day's twelve, so on a day whose first hour
        // is index 0 it reads 6.
        assertEquals(6, lunar(1949, 10, 1, 12).getCyclicalTime());
        // 2024 立春 is on February 4: the year pillar turns from 癸卯 (39) to 甲辰 (40), the month to 丙寅 (2)
        assertEquals(39, lunar(2024, 2, 3, 12).getCyclicalYear());
        assertEquals(40, lunar(2024, 2, 5, 12).getCyclicalYear());
        assertEquals(1, lunar(2024, 2, 3, 12).getCyclicalMonth());
        assertEquals(2, lunar(2024, 2, 5, 12).getCyclicalMonth());
        // Index 2 gives 立春's day, so term indices start at 小寒 as 0; that makes index 5 春分 on March
        // 20 and index 23 冬至 on December 21.
        assertEquals(4, Lunar.getSolarTermDay(2024, 2));
        assertEquals(21, Lunar.getSolarTermDay(2024, 23));
        assertEquals(20, Lunar.getSolarTermDay(2024, 5));
    }

    @Test
    public void datesAreWrittenWithTheYearsStemAndBranch() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("甲辰年正月初一", Lunar.getLunarDateString(context, lunar(2024, 2, 10, 8)));
        assertEquals("癸卯年闰二月初一", Lunar.getLunarDateString(context, lunar(2023, 3, 22, 8)));
        assertEquals("龙", Lunar.getAnimal(context, lunar(2024, 2, 10, 8).getAnimal()));
    }
}
