/*
 * Formats birth dates and stem-branch characters for display. The Gregorian formatters join
 * numbers with localized year, month, day and hour suffixes, and the contact and person variants
 * replace the hour with an unknown-hour label when the record marks the hour as unknown. The lunar
 * formatters turn a millisecond time into a Calendar, convert it through LunarCalendarConvert and
 * read the text from Lunar. The span builders map a stem or branch to an element slot through the
 * static tables and color it, sometimes adding an icon.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.user.PersonMap;
import oms.mmc.util.L;

/**
 * Stateless static helpers. TIAGNGAN_WUXING (10 entries) and DIZHI_WUXING (12 entries) map a stem
 * or branch index to a slot 0..4. That slot selects the same position in WUXING_PHOTO_IDS and
 * WUXING_COLOR_IDS, so both resource arrays must keep one order: gold, wood, water, fire, earth,
 * going by their resource names.
 */
public class StringUtils {

	/**
	 * 十天干五行
	 */
	private static final int[] TIAGNGAN_WUXING = { 1, 1, 3, 3, 4, 4, 0, 0, 2, 2 };
	
	/**
	 * 十二地支五行
	 */
	private static final int[] DIZHI_WUXING = { 2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2 };
	
	/**
	 * 五行对应图片ID
	 */
	private static final int[] WUXING_PHOTO_IDS = new int[] {
		R.drawable.eightcharacters_gold_small,
		R.drawable.eightcharacters_wood_small,
		R.drawable.eightcharacters_water_small,
		R.drawable.eightcharacters_fire_small,
		R.drawable.eightcharacters_earth_small };
	
	/**
	 * 五行对应颜色ID
	 */
	private static final int[] WUXING_COLOR_IDS = new int[] {
		R.color.eightcharacters_color_gold,
		R.color.eightcharacters_color_wood,
		R.color.eightcharacters_color_water,
		R.color.eightcharacters_color_fire,
		R.color.eightcharacters_color_earth };

	/**
	 * 返回公历的生日: 1999年12月25日 12时
	 */
	public static String getGongliStr2(Context mContext, long mMillis, ContactWrapper contact) {
			// 生日
			int[] data = BaZiDateUtils.getContactBirthTime(contact.getBirthday());
			// Indexes 0 to 3 of the array from getContactBirthTime are read as year, month, day
			// and hour, so it must hold at least four entries.
			int mYear = data[0];
			int mMonth = data[1];
			int mDay = data[2];
			int mHour = data[3];
			// The unit words come from string resources and are concatenated into the format
			// pattern itself, so none of them may contain a '%' character, or String.format would
			// read it as a specifier.
			String year = mContext.getString(R.string.oms_mmc_year);
			String Month = mContext.getString(R.string.oms_mmc_month);
			String day = mContext.getString(R.string.oms_mmc_day);
			String hour = mContext.getString(R.string.oms_mmc_hour);
			String unknown_birthday = mContext.getString(R.string.eightcharacters_unknown_birthdayhour);
			if (contact != null) {
				// When the contact's default-hour flag reads yes, the hour is treated as unknown.
				// For 1999, 12, 25, hour 12, the text becomes the year, month and day parts, a
				// non-breaking space and the unknown-hour label, with no 12 plus the hour suffix.
				if (WebConfig.YesNoFormatter.isYes(contact.getDefaultHour())){
					return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0" + unknown_birthday, mYear, mMonth, mDay);
				} else {
					return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0%d" + hour, mYear, mMonth, mDay, mHour);
				}
			}
			return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0%d" + hour, mYear, mMonth, mDay, mHour);
		}
	
	/**
	 * 返回公历的生日: 1999年12月25日 12时   对应某用户信息
	 */
	public static String getGongliStrUserCh(Context mContext, long mMillis, PersonMap person) {
			// 生日
			int mYear = person.getYear();
			int mMonth = person.getMonthOfYear();
			int mDay = person.getDay();
			int mHour = person.getHour();
			String year = mContext.getString(R.string.oms_mmc_year);
			String Month = mContext.getString(R.string.oms_mmc_month);
			String day = mContext.getString(R.string.oms_mmc_day);
			String hour = mContext.getString(R.string.oms_mmc_hour);
			String unknown_birthday = mContext.getString(R.string.eightcharacters_unknown_birthdayhour);
			if (person != null) {
				// The flag is read with a default of true, so a person without the key shows the
				// numeric hour; only an explicit false swaps in the unknown-hour label.
				if (!person.getBoolean("key_person_unknown_hourofbirthday",true)){
					return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0" + unknown_birthday, mYear, mMonth, mDay);
				} else {
					return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0%d" + hour, mYear, mMonth, mDay, mHour);
				}
			}
			return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0%d" + hour, mYear, mMonth, mDay, mHour);
		}
	
	/**
	 * Produces the same text as the overload above, for callers without a millisecond time; a
	 * format change has to be made in both bodies.
	 */
	public static String getGongliStr2(Context mContext, ContactWrapper contact) {
		// 生日
		int[] data = BaZiDateUtils.getContactBirthTime(contact.getBirthday());
		int mYear = data[0];
		int mMonth = data[1];
		int mDay = data[2];
		int mHour = data[3];
		String year = mContext.getString(R.string.oms_mmc_year);
		String Month = mContext.getString(R.string.oms_mmc_month);
		String day = mContext.getString(R.string.oms_mmc_day);
		String hour = mContext.getString(R.string.oms_mmc_hour);
		String unknown_birthday = mContext.getString(R.string.eightcharacters_unknown_birthdayhour);
		if (contact != null) {
			if (WebConfig.YesNoFormatter.isYes(contact.getDefaultHour())){
				return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0" + unknown_birthday, mYear, mMonth, mDay);
			} else {
				return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0%d" + hour, mYear, mMonth, mDay, mHour);
			}
		}
		return String.format("%d" + year + "%d" + Month + "%d" + day + "\u00A0%d" + hour, mYear, mMonth, mDay, mHour);
	}
	
	/******
	 * 
	 * 返回农历的农历生日: 一九七二年五月初十,时辰戌
	 */
	public static String getNongliStr(Context mContext, long mMillis) {
			// Calendar.getInstance uses the default time zone, so the same millis can fall on a
			// different solar day, and lunar date, on a device set to another zone.
			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTimeInMillis(mMillis);

			Lunar mLunar = LunarCalendarConvert.solarToLundar(mCalendar);
			int huor = mCalendar.get(Calendar.HOUR_OF_DAY);
			// Odd hours round up before halving, which turns a 24-hour clock hour into an index.
			// 13 becomes 14 and then 7, 0 stays 0, and 23 becomes 24 and then 12, so the value
			// passed on ranges from 0 to 12.
			if ((huor % 2) != 0) {

				huor++;
			}
			huor = huor / 2;
			// Only the year text gets a suffix added here; the month and day strings are used as
			// Lunar returns them, and the four parts are joined by single spaces.
			return String.format("%s %s %s %s",
					Lunar.getLunarYearString(mContext, mLunar) + mContext.getString(R.string.oms_mmc_year),
					Lunar.getLunarMonthString(mContext, mLunar),
					Lunar.getLunarDayString(mContext, mLunar), Lunar.getLunarTimeString(mContext, huor));
		}
	
	/**
	 * 
	 * 返回农历的农历生日: 一九七二年五月初十,时辰戌
	 */
	public static String getNongliStr2(Context mContext, long mMillis, ContactWrapper contact) {
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(mMillis);
		
		Lunar mLunar = LunarCalendarConvert.solarToLundar(mCalendar);
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		if ((hour % 2) != 0) {
			hour++;
		}
		hour = hour / 2;
		String shunnian = Lunar.getLunarYearString(mContext, mLunar) + mContext.getString(R.string.oms_mmc_year);
		String shuyue = Lunar.getLunarMonthString(mContext, mLunar);
		String shuri = Lunar.getLunarDayString(mContext, mLunar);
		String shushichen = Lunar.getLunarTimeString(mContext, hour);
		String unknown_birthday = mContext.getString(R.string.eightcharacters_unknown_birthdayhour);
		if (contact != null) {
			// With the unknown-hour flag, the shichen text is still computed but dropped, and the
			// label follows the day after one space. The same no-'%' rule applies because the
			// label is part of the pattern.
			if (WebConfig.YesNoFormatter.isYes(contact.getDefaultHour())){
				return String.format("%s %s %s " + unknown_birthday, shunnian, shuyue, shuri);
			} else {
				return String.format("%s %s %s %s", shunnian, shuyue, shuri, shushichen);
			}
		} 
		return String.format("%s %s %s %s", shunnian, shuyue, shuri, shushichen);
	}

	/******
	 * 
	 * 返回公历的时间: 1999年12月25日12时
	 */
	public static String getTimeString(Context mContext, long mTime) {
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(mTime);
		int mYear = mCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added to print December as 12. Unlike the birthday
		// formatters, no space separates the day from the hour.
		int mMonth = mCalendar.get(Calendar.MONTH) + 1;
		int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
		int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);

		return String.format("%d" + mContext.getString(R.string.oms_mmc_year) + "%d" + mContext.getString(R.string.oms_mmc_month) + "%d"
				+ mContext.getString(R.string.oms_mmc_day) + "%d" + mContext.getString(R.string.oms_mmc_hour), mYear, mMonth, mDay, mHour);
	}

	/******
	 * 
	 * 返回公历的日期: 1984年 9月 27日 11时
	 */
	public static String getBirthday_gregorian(Context mContext, Calendar mCalendar, int time) {
		// Only the date comes from the Calendar; the hour is the caller's time argument, printed
		// as given, and each number-suffix pair is a separate space-joined field.
		int mYear = mCalendar.get(Calendar.YEAR);
		int mMonth = mCalendar.get(Calendar.MONTH) + 1;
		int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

		return String.format("%s %s %s %s", mYear + mContext.getResources().getString(R.string.oms_mmc_year), 
				mMonth + mContext.getResources().getString(R.string.oms_mmc_month), mDay
				+ mContext.getResources().getString(R.string.oms_mmc_day), time
				+ mContext.getResources().getString(R.string.oms_mmc_hour));
	}

	/*****
	 * 
	 * 返回农历的日期: 癸亥年 八月 廿五 辰时
	 */
	public static String getBirthday_lunar(Context mContext, Lunar mLunar, int hour) {
		// The year suffix here is the literal 年 rather than the oms_mmc_year resource, so it stays
		// Chinese in every locale. The hour goes straight to getLunarTimeString without the
		// odd-hour rounding used above.
		return String.format("%s %s %s %s", Lunar.getLunarYearString(mContext, mLunar) + "年",
				Lunar.getLunarMonthString(mContext, mLunar), Lunar.getLunarDayString(mContext, mLunar),
				Lunar.getLunarTimeString(mContext, hour));
	}

	/**
	 * 将多个汉字变为竖着显示的
	 */
	public static String getString(String str) {
		char[] cTimesString = str.toCharArray();
		int length = str.length();
		String mString = "";
		// Characters are dealt into two lines by position: even positions form the first line and
		// odd ones the second. "abcdef" becomes "ace\nbdf" and "ab" becomes "a\nb"; any length
		// other than 2, 4 or 6 returns an empty string.
		if (length == 6) {
			mString = mString + cTimesString[0] + cTimesString[2] + cTimesString[4] + "\n" + cTimesString[1] + cTimesString[3] + cTimesString[5];
		} else if (str.length() == 4) {
			mString = mString + cTimesString[0] + cTimesString[2] + "\n" + cTimesString[1] + cTimesString[3];
		} else if (str.length() == 2) {
			mString = cTimesString[0] + "\n" + cTimesString[1];
		}

		return mString;
	}

	/**
	 * 得到带颜色的four pillar's string
	 */
	public static SpannableString getStringColor(Context context, String paifa) {
		// paifa must be non-empty, because substring(0, 1) throws on an empty string. A character
		// found in none of the five groups below gets no span.
		SpannableString spannableString = new SpannableString(paifa);
		//第一个字符
		String str_first = paifa.substring(0, 1);
		//最后一个字符
		String str_second = paifa.substring(paifa.length() - 1, paifa.length());
		// Groups: 甲乙寅卯 take the mu color, 丙丁巳午 huo, 戊己丑辰未戌 tu, 庚辛申酉 jin and 壬癸亥子 shui. The same
		// lists are repeated for the last and middle characters, so a change must be made in all
		// three places.
		if (str_first.equals("甲") || str_first.equals("乙")
				|| str_first.equals("寅") || str_first.equals("卯")) {
			spannableString.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.oms_mmc_color_mu)), 0, 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (str_first.equals("丙") || str_first.equals("丁")
				|| str_first.equals("巳") || str_first.equals("午")) {
			spannableString.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.oms_mmc_color_huo)), 0, 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (str_first.equals("戊") || str_first.equals("己")
				|| str_first.equals("丑") || str_first.equals("辰")
				|| str_first.equals("未") || str_first.equals("戌")) {
			spannableString.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.oms_mmc_color_tu)), 0, 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (str_first.equals("庚") || str_first.equals("辛")
				|| str_first.equals("申") || str_first.equals("酉")) {
			spannableString.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.oms_mmc_color_jin)), 0, 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (str_first.equals("壬") || str_first.equals("癸")
				|| str_first.equals("亥") || str_first.equals("子")) {
			spannableString.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.oms_mmc_color_shui)), 0, 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// pillar's字符创长度不为1是另一个字符
		if (paifa.length() != 1) {
			// A one-character string skips this block, because its last character is the first
			// one, which is already colored.
			if (str_second.equals("甲") || str_second.equals("乙")
					|| str_second.equals("寅") || str_second.equals("卯")) {
				spannableString.setSpan(new ForegroundColorSpan(context
						.getResources().getColor(R.color.oms_mmc_color_mu)),
						paifa.length() - 1, paifa.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str_second.equals("丙") || str_second.equals("丁")
					|| str_second.equals("巳") || str_second.equals("午")) {
				spannableString.setSpan(new ForegroundColorSpan(context
						.getResources().getColor(R.color.oms_mmc_color_huo)),
						paifa.length() - 1, paifa.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str_second.equals("戊") || str_second.equals("己")
					|| str_second.equals("丑") || str_second.equals("辰")
					|| str_second.equals("未") || str_second.equals("戌")) {
				spannableString.setSpan(new ForegroundColorSpan(context
						.getResources().getColor(R.color.oms_mmc_color_tu)),
						paifa.length() - 1, paifa.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str_second.equals("庚") || str_second.equals("辛")
					|| str_second.equals("申") || str_second.equals("酉")) {
				spannableString.setSpan(new ForegroundColorSpan(context
						.getResources().getColor(R.color.oms_mmc_color_jin)),
						paifa.length() - 1, paifa.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str_second.equals("壬") || str_second.equals("癸")
					|| str_second.equals("亥") || str_second.equals("子")) {
				spannableString.setSpan(new ForegroundColorSpan(context
						.getResources().getColor(R.color.oms_mmc_color_shui)),
						paifa.length() - 1, paifa.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// Only a three-character string gets its middle colored. For 甲子丑, positions 0, 2 and 1
		// each get a span; a string of length 4 or more leaves its inner characters plain.
		if (paifa.length() == 3) {
			//第二个字符
			String str = paifa.substring(1, 2);
			if (str.equals("甲") || str.equals("乙")
					|| str.equals("寅") || str.equals("卯")) {
				spannableString.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.oms_mmc_color_mu)), 1, 2,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str.equals("丙") || str.equals("丁")
					|| str.equals("巳") || str.equals("午")) {
				spannableString.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.oms_mmc_color_huo)), 1, 2,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str.equals("戊") || str.equals("己")
					|| str.equals("丑") || str.equals("辰")
					|| str.equals("未") || str.equals("戌")) {
				spannableString.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.oms_mmc_color_tu)), 1, 2,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str.equals("庚") || str.equals("辛")
					|| str.equals("申") || str.equals("酉")) {
				spannableString.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.oms_mmc_color_jin)), 1, 2,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (str.equals("壬") || str.equals("癸")
					|| str.equals("亥") || str.equals("子")) {
				spannableString.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.oms_mmc_color_shui)), 1, 2,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	/**
	 * 
	 * @param hour
	 *            小时
	 * @param minute
	 *            分钟
	 * @return 返回时分 例如 13:05
	 */
	public static String getTimeStr(int hour, int minute) {
		StringBuilder mReturn = new StringBuilder();
		// Values below 10 get a leading zero, so (9, 5) gives "09:05" and (13, 45) gives "13:45".
		if (hour < 10) {
			mReturn.append("0").append(hour).append(":");
		} else {
			mReturn.append(hour).append(":");
		}
		if (minute < 10) {
			mReturn.append("0").append(minute);
		} else {
			mReturn.append(minute);
		}
		return mReturn.toString();
	}

	/**
	 * 
	 * @return 返回百分比 例如 50.00%
	 */
	public static String percent(double antecedent, double consequent) {
		// The percent formatter multiplies by 100 and follows the default locale; at least two
		// fraction digits are forced, so 1 of 2 gives "50.00%".
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMinimumFractionDigits(2);
		double percent = antecedent / consequent;
		String result = nf.format(percent);
		// A result with a single integer digit is padded to two: 0.05 formats as "5.00%", char 1
		// is '.', and "05.00%" is returned. Only a '.' separator is detected, so a locale that
		// uses another separator is not padded.
		if (String.valueOf(result.charAt(1)).equals(".")) {
			result = "0" + result;
		}
		return result;
	}

	/**
	 * 返回天干
	 * @param tiangan (0~9)
	 * @param repeatImage 是否重复绘制图标
	 */
	public static SpannableString getTianganSpannableString(Context context, int tiangan, boolean repeatImage) {
		String mcharacter = Lunar.getTianGanString(context, tiangan);
		// The stem index selects the slot, and the slot selects both the color and the icon: stem
		// 0 maps to slot 1, which gives the wood color and wood icon. An index outside 0..9 throws
		// ArrayIndexOutOfBoundsException.
		int mWuxing = TIAGNGAN_WUXING[tiangan];
		SpannableString mspan = null;
		// With repeatImage, a trailing space is appended and covered by an ImageSpan, so the icon
		// is drawn after the character; the color span covers only the character.
		if (repeatImage) {
			mspan = new SpannableString(mcharacter + " ");
			int mcolorid = WUXING_COLOR_IDS[mWuxing];
			int mimageid = WUXING_PHOTO_IDS[mWuxing];
			mspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(mcolorid)), 0, mcharacter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mspan.setSpan(new ImageSpan(context, mimageid), mcharacter.length(), mcharacter.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			mspan = new SpannableString(mcharacter);
			int mcolorid = WUXING_COLOR_IDS[mWuxing];
			mspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(mcolorid)), 0, mcharacter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return mspan;
	}

	/**
	 * 返回地支
	 * @param dizhi   (0~11：子丑寅卯辰巳午未申酉戌亥)
	 * @param repeatImage 是否重复绘制表情
	 */
	public static SpannableString getDizhiSpannableString(Context context, int dizhi, boolean repeatImage) {
		String mcharacter = Lunar.getDiZhiString(context, dizhi);
		// Branch 0 maps to slot 2, the water color and icon, and branch 4 maps to slot 4, earth.
		// An index outside 0..11 throws.
		int mWuxing = DIZHI_WUXING[dizhi];
		SpannableString mspan = null;
		if (repeatImage) {
			mspan = new SpannableString(mcharacter + " ");
			int mcolor = WUXING_COLOR_IDS[mWuxing];
			int mimage = WUXING_PHOTO_IDS[mWuxing];
			// Here the color span runs to mspan.length(), so it also covers the trailing space
			// under the icon, unlike the stem version.
			mspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(mcolor)), 0, mspan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mspan.setSpan(new ImageSpan(context, mimage), mcharacter.length(), mcharacter.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			mspan = new SpannableString(mcharacter);
			int mcolor = WUXING_COLOR_IDS[mWuxing];
			mspan.setSpan(new ForegroundColorSpan(context.getResources().getColor(mcolor)), 0, mcharacter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return mspan;
	}

	/**
	 * 读取文本文件,以String形式返回文本文件内容
	 * @param inputStream 文件流
	 */
	public static String getStringByInputStream(InputStream inputStream) {
		String content = null;
		try {
			// Text is decoded as UTF-8 and "\n" is appended after each line read. "\r\n" endings
			// therefore become "\n", non-empty output always ends with a newline, and an empty
			// stream gives "".
			InputStreamReader isr = new InputStreamReader(inputStream, "utf-8");
			BufferedReader br = new BufferedReader(isr);
			String temp = "";
			StringBuffer sb = new StringBuffer("");
			while ((temp = br.readLine()) != null) {
				sb.append(temp);
				sb.append("\n");
			}
			content = sb.toString();
		} catch (Exception e) {
			// Any exception, including the NullPointerException from a null stream, is printed and
			// logged, and null is returned rather than partial text.
			e.printStackTrace();
			L.e(e.getMessage());
			return null;
		}
		return content;
	}
	
	/**
	 * 
	 * @param isbeforeday 是否是居前一日：true——居前一日
	 */
	public static String getGongliYueriStr(Context mContext, Calendar mCalendar, boolean isbeforeday) {
		// The day is subtracted on the caller's own Calendar, so after a true call that object
		// stays one day earlier. Calendar.add carries across months, so March 1 becomes the last
		// day of February.
		if(isbeforeday) {	//居前一日
			mCalendar.add(Calendar.DAY_OF_MONTH, -1);
		}
		int mMonth = mCalendar.get(Calendar.MONTH) + 1;
		int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
		return String.format("%d" + mContext.getString(R.string.oms_mmc_month) + "%d" + mContext.getString(R.string.oms_mmc_day), mMonth, mDay);
	}
	
	/**
	 * Along with null and zero length, the text "null" or "NULL" counts as empty. String.equals
	 * matches only String arguments, so another CharSequence holding "null" is not treated as
	 * empty.
	 */
	public static boolean isEmpty(CharSequence str) {
		return str==null || str.length()==0 || "NULL".equals(str) || "null".equals(str);
    }
}
