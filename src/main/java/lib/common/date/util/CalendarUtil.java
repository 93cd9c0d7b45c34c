/*
 * Compares two Calendars by year and day of year, each read in that Calendar's own time zone.
 */
package lib.common.date.util;

import java.util.Calendar;

public class CalendarUtil {

    /**
     * 两个日历是否同年同月同日
     */
    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
