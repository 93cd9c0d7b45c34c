/*
 * Forwards each call unchanged to LunarCalendarConvert and returns its result as it is;
 * solarToLunar and toLunar are two names for the same conversion, and both take the hour from the
 * Calendar.
 */
package oms.mmc.numerology;

import android.content.Context;

import java.util.Calendar;

/**
 * 公历转农历，同 LunarCalendarConvert
 */
public class LunarConverter {

    public static Lunar solarToLunar(Calendar calendar) {
        return LunarCalendarConvert.solarToLundar(calendar);
    }

    public static Lunar toLunar(Calendar calendar) {
        return LunarCalendarConvert.solarToLundar(calendar);
    }

    /**
     * 农历日期的文字，noTime 为 true 时不带时辰
     */
    public static String formatLunarDate(Context context, Calendar calendar, boolean noTime) {
        return LunarCalendarConvert.getNongliStr(context, calendar, noTime);
    }
}
