/*
 * Formats Calendar values with fixed English patterns or a caller's pattern, and compares two
 * instants by calendar day or month in the default time zone.
 */
package oms.mmc.plug.widget.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil2 {

	// 注意不要随意修改时间格式
	public static String formatMonthDayWeekday(Calendar c) {
		// The fixed English locale keeps month and weekday names the same on every device: short
		// month, two-digit day, then full weekday name.
		SimpleDateFormat f = new SimpleDateFormat("MMM dd EEEE", Locale.ENGLISH);
		return f.format(c.getTime()).toString();
	}

	public static boolean isSameDayMillis(long firstMillis, long secondMillis) {
		Calendar first = Calendar.getInstance();
		first.clear();
		first.setTimeInMillis(firstMillis);
		Calendar second = Calendar.getInstance();
		second.clear();
		second.setTimeInMillis(secondMillis);
		// Both values are read in the default time zone, so two instants an hour apart can fall on
		// different days near midnight.
		return isSameDay(first, second);
	}

	public static boolean isSameDay(Calendar first, Calendar second) {
		// Comparing YEAR as well as MONTH and DATE stops the same day of a different year from
		// matching.
		return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
				&& first.get(Calendar.MONTH) == second.get(Calendar.MONTH)
				&& first.get(Calendar.DATE) == second.get(Calendar.DATE);
	}

	public static boolean isSameMonth(Calendar first, Calendar second) {
		return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
				&& first.get(Calendar.MONTH) == second.get(Calendar.MONTH);
	}

	// t is in seconds
	public static String formatTimestamp(long t, String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		// Seconds become milliseconds here, e.g. t = 90 gives 90000 ms; the pattern uses the
		// default locale and time zone.
		return f.format(new Date(t * 1000));
	}

	// 注意不要随意修改时间格式
	public static String formatWeekdayMonthDay(Calendar c) {
		// Uses the same fields as formatMonthDayWeekday, but puts the weekday first.
		SimpleDateFormat f = new SimpleDateFormat("EEEE MMM dd", Locale.ENGLISH);
		return f.format(c.getTime()).toString();
	}


}
