/*
 * Checks the day records AlmanacDataSource builds from a Calendar: lunar date, stem-branch day,
 * day officer, lunar mansion, clash, day spirit, solar-term text, hour omens, festivals and the
 * yi/ji lists. The tests cover a lunar new year, a second date after a first to rule out a stale
 * cache, a missing data file, a short twelfth month and the switch for international festivals.
 * Each date is built at 09:30 local time by one helper.
 */
package oms.mmc.plug.widget.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import oms.mmc.c.almanac.pref.PreferenceHelper;
import oms.mmc.plug.widget.util.AssetZipReader;

@RunWith(RobolectricTestRunner.class)
public class AlmanacDataSourceTest {

    /**
     * Month is one-based here and shifted for Calendar. clear() removes seconds and milliseconds,
     * so two calls for the same date build equal calendars.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 9, 30);
        return calendar;
    }

    /**
     * 2024-02-10 是甲辰年正月初一（星期六），甲辰日：寅月辰日为满，氐宿，冲戊戌狗煞南，金匮，六九第 6 天
     */
    @Test
    public void lunarNewYearsDay() {
        Context context = RuntimeEnvironment.getApplication();
        AlmanacData data = AlmanacDataSource.getAlmanacData(context, day(2024, 2, 10));

        assertEquals("甲辰年正月初一", data.lunarDateStr);
        assertEquals("星期六", data.weekCNStr);
        assertEquals("甲#辰", data.cyclicalDayStr);
        assertEquals("龙年正月小", data.lunarStr);
        assertEquals("满", data.jianChuStr);
        assertEquals("氐", data.xingXiuStr);
        assertEquals("龙日冲狗(7岁) 煞南", data.animalzcStr);
        assertEquals("金匮", data.xingshenStr);
        assertEquals("六九第6天", data.jieQiStr);
        // 辰日青龙在辰时：子丑凶，寅吉，卯凶，辰巳吉，午未凶，申酉吉，戌凶，亥吉
        assertArrayEquals(new int[]{-1, -1, 1, -1, 1, 1, -1, -1, 1, 1, -1, 1}, data.shichenxiongji);
        assertEquals("Spring Festival", data.festivalList.get(0).name);
        assertTrue(data.isHoliday);
    }

    /**
     * 2 月 11 日与 12 月 1 日各有各的缓存：12 月 1 日是甲辰年冬月初一
     */
    @Test
    public void aCachedDayIsNotReturnedForAnotherDate() {
        Context context = RuntimeEnvironment.getApplication();
        AlmanacDataSource.getAlmanacData(context, day(2024, 2, 11));
        // Asking for 12-01 right after 02-11 must give 12-01's own lunar date, not the record just
        // built.
        AlmanacData data = AlmanacDataSource.getAlmanacData(context, day(2024, 12, 1));
        assertEquals("甲辰年冬月初一", data.lunarDateStr);
    }

    /**
     * 宜忌表在加密的 data_hl.dt 里，应用没有带它：宜忌为空，其余照算
     */
    @Test
    public void withoutTheDataFileYiJiIsEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // A null entry is the precondition here: the data file or its entry is absent.
        assertNull(AssetZipReader.openZipEntry(context, "data_hl.dt", "yiji"));

        AlmanacData data = AlmanacDataSource.getAlmanacData(context, day(2024, 6, 21));
        assertEquals("", data.yidata);
        assertEquals("", data.jidata);
        // The solar-term text carries the term's time in parentheses; only the hour is fixed, so
        // the minute is not pinned.
        assertTrue(data.jieQiStr, data.jieQiStr.matches("夏至\\(04:\\d\\d\\)"));
    }

    /**
     * 除夕记作腊月三十，腊月是小月时落在廿九
     */
    @Test
    public void newYearsEveFallsOnTheLastDayOfAShortTwelfthMonth() {
        Context context = RuntimeEnvironment.getApplication();
        AlmanacData data = AlmanacDataSource.getAlmanacData(context, day(2025, 1, 28));
        assertEquals(29, data.maxLunarDays);
        assertEquals("Chinese New Year's Eve", data.festivalList.get(0).name);
    }

    /**
     * 国际节日跟着设置开关（默认关）：母亲节是五月第二个星期日
     */
    @Test
    public void internationalFestivalsFollowTheirSwitch() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar mothersDay = day(2024, 5, 12);
        // With the switch at its default, the same day lists no festival at all.
        assertTrue(AlmanacDataSource.getAlmanacDataCached(context, mothersDay, false).festivalList.isEmpty());

        PreferenceHelper.putBoolean2(context, "huangli_setting_internation", true);
        assertEquals("Mother's Day", AlmanacDataSource.getAlmanacDataCached(context, mothersDay, false).festivalList.get(0).name);
    }
}
