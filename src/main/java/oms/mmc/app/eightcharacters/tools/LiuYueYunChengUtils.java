/*
 * Builds month-fortune lookup keys and display ranges for a target lunar month against a birth
 * chart. Stem keys come from the ten-god index that ShishenJieshuoUtils gives for the day stem
 * against the month stem. Branch keys compare one chart branch (day, year or hour) with the month
 * branch through the letter tables below and the bitmask test in strContainABC. The date helpers
 * turn lunar month starts into solar Calendars with LunarCalendarConvert and render them as
 * bracketed "M.D" ranges or millisecond pairs. The only shared state is the static lookup tables.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import java.util.Calendar;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

public class LiuYueYunChengUtils {
	/**
	 * 天干地支索引转换为A-L的索引
	 */
	static String[] TIANGAN_DIZHI_INDEX_TO_ABC = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L" };
	/** 地支六冲 */
	static String[] DIZHI_LIUCHONG = { "06", "17", "28", "39", "410", "510" };

	/** 天干五合 A-L */
	static String[] TIANGAN_WUHE_ABC = { "AF", "BG", "CH", "DI", "EJ" };
	/** 天干相冲 A·E	B·F	C·G	D·H	E·I	F·J	G·A	H·B	I·C	J·D */
	static String[] TIANGAN_XIANGCHONG_ABC = { "AE", "BF", "CG", "DH", "EI", "FJ", "GA", "HB", "IC", "JD" };
	/*** 地支六冲 */
	static String[] DIZHI_LIUCHONG_ABC = { "AG", "BH", "CI", "DJ", "EK", "FL" };
	/*** 地支三合 */
	static String[] DIZHI_SANHE_ABC = { "LDH", "CGK", "FJB", "IAE" };
	/*** 地支六合 */
	static String[] DIZHI_LIUHE_ABC = { "AB", "CL", "DK", "EJ", "FI", "GH" };
	/*** 地支相害 */
	static String[] DIZHI_XIANGHAI_ABC = { "AH", "BG", "CF", "DE", "IL", "JK" };

	/**
	 * 获取月干十神的index
	 * 
	 * 0 劫财 1 比肩 2 正印 3 偏印 4 食神 5 伤官 6 正才 7 偏才 8 正官 9 七杀
	 * 
	 * @param dayLunar
	 *            取日干
	 * @param monthLunar
	 *            取月干
	 * @return 月干十神的index
	 */
	public static int getBenyueTianganShishen(Lunar dayLunar, Lunar monthLunar) {
		return ShishenJieshuoUtils.getYueganShishenIndex(LunarUtils.getRigan(dayLunar), LunarUtils.getYuegan(monthLunar));
	}

	/**
	 * 获取月支十神的index
	 * 
	 * 0 劫财 1 比肩 2 正印 3 偏印 4 食神 5 伤官 6 正才 7 偏才 8 正官 9 七杀
	 * 
	 * @param dayLunar
	 *            取日干
	 * @param monthLunar
	 *            取月支
	 * @return 月支十神的index
	 */
	public static int getBenyueDizhiShishen(Lunar dayLunar, Lunar monthLunar) {
		return ShishenJieshuoUtils.getYuezhiShishenIndex(LunarUtils.getRigan(dayLunar), LunarUtils.getYuezhi(monthLunar));
	}

	/**
	 * 获取总体运程的id
	 * 
	 * @param dayLunar
	 *            取日干
	 * @param monthLunar
	 *            目标日期的月柱(农历) 包含月干 月支
	 * @param shenggan
	 *            1 有生扶气 0 无生扶气
	 */
	public static String getZongtiYunchengId(Lunar dayLunar, Lunar monthLunar, int shenggan) {
		// Both indices use the day stem of dayLunar, against the stem and then the branch of
		// monthLunar.
		int tianganshishen = getBenyueTianganShishen(dayLunar, monthLunar);
		int dizhishishen = getBenyueDizhiShishen(dayLunar, monthLunar);
		StringBuilder sb = new StringBuilder();
		// Four stem/branch pairs get two-digit codes 10 to 13, so with shenggan 1 the pair 9 and 3
		// gives "101".
		if (tianganshishen == 9 && dizhishishen == 3) { // 天干为七杀，地支为偏印
			sb.append(10);
		} else if (tianganshishen == 2 && dizhishishen == 6) {
			sb.append(11);
		} else if (tianganshishen == 6 && dizhishishen == 2) {
			sb.append(12);
		} else if (tianganshishen == 3 && dizhishishen == 9) {
			sb.append(13);
		} else {
			// Any other pair uses the stem index alone, so stem 4 with shenggan 0 gives "40".
			sb.append(tianganshishen);
		}
		// A shenggan other than 0 or 1 appends nothing, leaving just the code.
		if (shenggan == 1) { // 有生扶气
			sb.append("1");
		} else if (shenggan == 0) { // 无生扶气
			sb.append("0");
		}
		return sb.toString();
	}

	/**
	 * The finance key is the month stem's ten-god index, with no branch or shenggan input.
	 */
	public static int getCaiyunFenxiIndex(Lunar dayLunar, Lunar monthLunar) {
		return getBenyueTianganShishen(dayLunar, monthLunar);
	}

	public static String getGanqingIndex(Lunar dayLunar, Lunar monthLunar) {
		// The key is "0" plus a relation digit, tested in order: clash 0, then liuhe or sanhe 1,
		// then harm 2, else 3. A pair matching several takes the first. Day branch 0 against month
		// branch 6 forms "AG", a clash, giving "00".
		int rizhi = LunarUtils.getRizhi(dayLunar);
		int benyuezhi = LunarUtils.getYuezhi(monthLunar);
		StringBuilder sb = new StringBuilder();
		sb.append("0");
		if (isDizhiLiuchong(rizhi, benyuezhi)) {
			sb.append("0");
		} else if (isDizhiLiuhe(rizhi, benyuezhi) || isDizhiSanHe(rizhi, benyuezhi)) {
			sb.append("1");
		} else if (isDizhiXianghai(rizhi, benyuezhi)) {
			sb.append("2");
		} else {
			sb.append("3");
		}
		return sb.toString();
	}

	public static String getZhangbeiIndex(Lunar dayLunar, Lunar monthLunar) {
		// Same scheme with prefix "1", comparing the year branch taken from dayLunar.
		int nianzhi = LunarUtils.getNianzhi(dayLunar);
		int benyuezhi = LunarUtils.getYuezhi(monthLunar);
		StringBuilder sb = new StringBuilder();
		sb.append("1");
		if (isDizhiLiuchong(nianzhi, benyuezhi)) {
			sb.append("0");
		} else if (isDizhiLiuhe(nianzhi, benyuezhi) || isDizhiSanHe(nianzhi, benyuezhi)) {
			sb.append("1");
		} else if (isDizhiXianghai(nianzhi, benyuezhi)) {
			sb.append("2");
		} else {
			sb.append("3");
		}
		return sb.toString();
	}

	public static String getZinvIndex(Lunar dayLunar, Lunar monthLunar) {
		// Same scheme with prefix "2", comparing the hour branch taken from dayLunar.
		int shizhi = LunarUtils.getShizhi(dayLunar);
		int benyuezhi = LunarUtils.getYuezhi(monthLunar);
		StringBuilder sb = new StringBuilder();
		sb.append("2");
		if (isDizhiLiuchong(shizhi, benyuezhi)) {
			sb.append("0");
		} else if (isDizhiLiuhe(shizhi, benyuezhi) || isDizhiSanHe(shizhi, benyuezhi)) {
			sb.append("1");
		} else if (isDizhiXianghai(shizhi, benyuezhi)) {
			sb.append("2");
		} else {
			sb.append("3");
		}
		return sb.toString();
	}

	public static String[] getCurrentMonthNongliAndYangli(Context context, Lunar l) {
		int startYear = l.getLunarYear();
		int startMonth = l.getLunarMonth();
		// The start is the solar date of day 1 of the given lunar month.
		Calendar start = LunarCalendarConvert.lundarToSolar(startYear, startMonth, 1);
		int endYear;
		int endMonth;
		// The end is day 1 of the next lunar month. For month 12 this gives the following year and
		// month 0, passed to lundarToSolar as is.
		if (startMonth >= 12) {
			endYear = startYear;
			endYear++;
			endMonth = startMonth - 12;
		} else {
			endYear = startYear;
			endMonth = startMonth + 1;
		}
		String[] result = new String[2];
		Calendar end = LunarCalendarConvert.lundarToSolar(endYear, endMonth, 1);
		String timeStr = "(" + StringUtils.getGongliYueriStr(context, start, false) + "至" + StringUtils.getGongliYueriStr(context, end, true) + ")";
		String yueStr = Lunar.getLunarMonthString(context, l);
		// result[0] is the month label and result[1] is the bracketed solar range joined by "至".
		result[0] = getString(R.string.eightcharacters_nongli) + yueStr;
		result[1] = timeStr;
		return result;
	}

	public static String[] getNongliAndYangli(Context context, Lunar l) {
		int startYear = l.getLunarYear();
		int startMonth = l.getLunarMonth();
		Calendar start = LunarCalendarConvert.lundarToSolar(startYear, startMonth, 1);
		int endYear;
		int endMonth;
		if (startMonth >= 12) {
			endYear = startYear;
			endYear++;
			endMonth = startMonth - 12;
		} else {
			endYear = startYear;
			endMonth = startMonth + 1;
		}
		String[] result = new String[2];
		Calendar end = LunarCalendarConvert.lundarToSolar(endYear, endMonth, 1);
		// Identical to getCurrentMonthNongliAndYangli except for the "~" separator.
		String timeStr = "(" + StringUtils.getGongliYueriStr(context, start, false) + "~" + StringUtils.getGongliYueriStr(context, end, true) + ")";
		String yueStr = Lunar.getLunarMonthString(context, l);
		result[0] = getString(R.string.eightcharacters_nongli) + yueStr;
		result[1] = timeStr;
		return result;
	}

	public static String[] getMoreNongliAndYangli(Context context, Lunar l) {
		int startYear = l.getLunarYear();
		int startMonth = l.getLunarMonth();
		String[] result = new String[2];

		int startTime = l.getLunarMonth();
		// Spans three lunar months, with endTime as the exclusive month. The test endTime >= 12 is
		// true for start months 10 to 12.
		int endTime = startTime + 2;
		String startTimeStr = StringUtils.getGongliYueriStr(context, LunarCalendarConvert.lundarToSolar(startYear, startMonth, 1), false);
		String endTimeStr;
		String nonglistr;
		// Both branches compute startTime - 9, so start 10, 11 and 12 give month 1, 2 and 3 of the
		// following year.
		if (endTime >= 12) {
			if (endTime == 12) {
				endTime = startTime - 9;
				endTimeStr = StringUtils.getGongliYueriStr(context, LunarCalendarConvert.lundarToSolar(startYear + 1, endTime, 1), true);
			} else {
				endTime = startTime - 9;
				endTimeStr = StringUtils.getGongliYueriStr(context, LunarCalendarConvert.lundarToSolar(startYear + 1, endTime, 1), true);
			}
		} else {
			// For start 5 the end is month 8 of the same year, so the shown span is months 5 to 7.
			endTime = startTime + 3;
			endTimeStr = StringUtils.getGongliYueriStr(context, LunarCalendarConvert.lundarToSolar(startYear, endTime, 1), true);
		}
		String timeStr = "(" + startTimeStr + "~" + endTimeStr + ")";
		String startYueStr = Lunar.getLunarMonthString(context, l);
		// The last month named is endTime - 1, the month before the exclusive end.
		String endYueStr = Lunar.getLunarMonthString(context, endTime - 1);
		// endTime is 1 only for start 10, where endTime - 1 would be 0, so the literal "腊月" is
		// used instead.
		if (endTime == 1) {
			nonglistr = getString(R.string.eightcharacters_nongli) + startYueStr + "至" + "腊月";
		} else {
			nonglistr = getString(R.string.eightcharacters_nongli) + startYueStr + "至" + endYueStr;
		}
		result[0] = nonglistr;
		result[1] = timeStr;
		return result;
	}

	public static String[] getAllNongliAndYangli(Context context, Lunar l) {
		String[] result = new String[2];
		int year = l.getLunarYear();
		String startTimeStr = StringUtils.getGongliYueriStr(context, LunarCalendarConvert.lundarToSolar(year, 1, 1), false);
		// The whole lunar year runs from day 1 of month 1 to month 0 of the next year. The end
		// carries an explicit year because it falls in that year.
		String endTimeStr = StringUtils.getGongliYueriStr(context, LunarCalendarConvert.lundarToSolar(year + 1, 0, 1), true);
		String timeStr = "(" + startTimeStr + "~" + (year + 1) + "年" + endTimeStr + ")";
		result[0] = getString(R.string.eightcharacters_nongli) + "全年";
		result[1] = timeStr;
		return result;
	}

	public static String getString(int resId) {
		// Resolves through the BaseApplication singleton, so the Context parameters above are not
		// used for this label.
		return BaseApplication.getInstance().getResources().getString(resId);
	}

	public static StringBuilder getGongliByNongli(Context context, int currentYue, Lunar l) {
		StringBuilder sb = new StringBuilder();
		int year = l.getLunarYear();
		// Uses the given month with l's year and the same month-12 rollover as above. It formats
		// with the local getGongliYueriStr, so the end shows the day before the next month's first
		// day.
		Calendar start = LunarCalendarConvert.lundarToSolar(year, currentYue, 1);
		int endYear;
		int endMonth;
		if (currentYue >= 12) {
			endYear = year;
			endYear++;
			endMonth = currentYue - 12;
		} else {
			endYear = year;
			endMonth = currentYue + 1;
		}
		Calendar end = LunarCalendarConvert.lundarToSolar(endYear, endMonth, 1);
		sb.append(getGongliYueriStr(start, false) + "~" + getGongliYueriStr(end, true));
		return sb;
	}

	public static String getGongliYueriStr(Calendar date, boolean beforeDay) {
		if (beforeDay) {
			// Shifts the caller's Calendar in place, so a caller reusing it sees the earlier date.
			date.add(Calendar.DAY_OF_MONTH, -1);
		}
		// Calendar.MONTH is zero-based, hence +1. Output is unpadded, so March 5 gives "3.5".
		final int month = date.get(Calendar.MONTH) + 1;
		final int day = date.get(Calendar.DAY_OF_MONTH);
		final String str = String.format("%d.%d", month, day);
		return str;
	}

	public static boolean isDizhiLiuchong(int zhi, int dizhi) {
		// A branch never pairs with itself in any of these relations.
		if (zhi == dizhi) {
			return false;
		}
		// Indices must be 0 to 11 to index the letter table. Order does not matter because
		// strContainABC tests membership, so 6 and 0 form "GA" and still match "AG".
		String abc = TIANGAN_DIZHI_INDEX_TO_ABC[zhi] + TIANGAN_DIZHI_INDEX_TO_ABC[dizhi];

		for (int i = 0; i < DIZHI_LIUCHONG_ABC.length; ++i) {
			if (strContainABC(DIZHI_LIUCHONG_ABC[i], abc)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isDizhiSanHe(int zhi, int dizhi) {
		if (zhi == dizhi) {
			return false;
		}
		String abc = TIANGAN_DIZHI_INDEX_TO_ABC[zhi] + TIANGAN_DIZHI_INDEX_TO_ABC[dizhi];
		// A sanhe match needs any two letters of a trio, so branches 0 and 4 form "AE", which lies
		// within "IAE".
		for (int i = 0; i < DIZHI_SANHE_ABC.length; ++i) {
			if (strContainABC(DIZHI_SANHE_ABC[i], abc)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isDizhiLiuhe(int zhi, int dizhi) {
		if (zhi == dizhi) {
			return false;
		}
		String abc = TIANGAN_DIZHI_INDEX_TO_ABC[zhi] + TIANGAN_DIZHI_INDEX_TO_ABC[dizhi];
		// Branches 0 and 1 form "AB", the first liuhe pair.
		for (int i = 0; i < DIZHI_LIUHE_ABC.length; ++i) {
			if (strContainABC(DIZHI_LIUHE_ABC[i], abc)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isDizhiXianghai(int zhi, int dizhi) {
		// Here the lookup runs before the equality check, so an out-of-range index throws even
		// when both indices are equal.
		String abc = TIANGAN_DIZHI_INDEX_TO_ABC[zhi] + TIANGAN_DIZHI_INDEX_TO_ABC[dizhi];
		if (zhi == dizhi) {
			return false;
		}
		for (int i = 0; i < DIZHI_XIANGHAI_ABC.length; ++i) {
			if (strContainABC(DIZHI_XIANGHAI_ABC[i], abc)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断一个字符串是否包含另一个
	 * 
	 * A_L 只能是大写字母
	 */
	private static boolean strContainABC(String s, String other) {
		// Sets one bit per letter of s, then requires every letter of other to have its bit set.
		// For s "LDH" (bits 11, 3, 7), "DL" returns true and "DA" returns false because bit 0 is
		// unset. An empty other returns true.
		int m = 0;
		for (int i = 0; i < s.length(); ++i) {
			int index = s.charAt(i) - 'A';
			m = m | (1 << index);
		}
		for (int i = 0; i < other.length(); ++i) {
			int index = other.charAt(i) - 'A';
			if ((m & (1 << index)) == 0) {
				return false;
			}
		}
		return true;
	}

	public static long[] getEfficialTime(Lunar l, boolean isContainCurrentMonth) {
		// Returns the begin and end as epoch milliseconds in a two-element array.
		Calendar bCal = getCalender(l, true, isContainCurrentMonth);
		Calendar eCal = getCalender(l, false, isContainCurrentMonth);
		return new long[] { bCal.getTime().getTime(), eCal.getTime().getTime() };
	}

	public static long[] getEfficialTime(Lunar l, int range) {
		Calendar bCal = getCalender(l, true, range);
		Calendar eCal = getCalender(l, false, range);
		return new long[] { bCal.getTime().getTime(), eCal.getTime().getTime() };
	}

	/**
	 * 获取每个时间段的起始或结束时间
	 * 
	 * @return isBegin 为 true 时返回起始时间，否则返回结束时间
	 */
	private static Calendar getCalender(Lunar l, boolean isBegin, boolean isContainCurrentMonth) {
		int year = l.getLunarYear();
		int month = l.getLunarMonth();
		// The end is 3 months ahead when the current month is included, else 1. Past 12 it wraps
		// once: month 11 plus 3 gives 14, then month 2 of the next year, and month 12 plus 1 gives
		// month 1. A result of exactly 12 stays in the same year.
		if (!isBegin) {
			if (isContainCurrentMonth) {
				month += 3;
			} else {
				month++;
			}
			if (month > 12) {
				month %= 12;
				year++;
			}
		}
		return LunarCalendarConvert.lundarToSolar(year, month, 1);
	}

	/**
	 * 获取每个时间段的起始或结束时间
	 * 
	 * @param range
	 *            跨越的月份数量
	 */
	private static Calendar getCalender(Lunar l, boolean isBegin, int range) {
		int year = l.getLunarYear();
		int month = l.getLunarMonth();
		if (!isBegin) {
			// Month 10 with range 3 gives 13, then month 1 of the next year. The year rises by at
			// most one.
			month += range;
			if (month > 12) {
				month %= 12;
				year++;
			}
		}
		return LunarCalendarConvert.lundarToSolar(year, month, 1);
	}
}
