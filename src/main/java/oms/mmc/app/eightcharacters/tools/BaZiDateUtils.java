package oms.mmc.app.eightcharacters.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oms.mmc.util.DateUtil;

/** 生辰八字日期操作 */
public class BaZiDateUtils extends DateUtil {
  /** 日期格式"yyyyMMddHHmmss" */
  private static final String KEY_DATE_FORMAT = "yyyyMMddHHmmss";
  /** 日期格式"yyyy年MM月dd日 HH时"，不含分和秒 */
  private static final String KEY_DATE_FORMAT1 = "yyyy年MM月dd日\u00a0HH时";

  /**
   * 根据long返回格式化的日期
   *
   * @param millis 时间
   */
  public static String getForMatDate(long millis) {
    SimpleDateFormat simpleDateFormat = getSimpleDateFormat();
    String format = simpleDateFormat.format(new Date(millis));
    return format;
  }

  /**
   * 按东八区解析yyyyMMddHHmmss格式的日期，失败时返回当前时间
   *
   * @param s 时间
   */
  public static Date getDateParse(String s) {
    Date date = null;
    SimpleDateFormat simpleDateFormat = getSimpleDateFormat();
    try {
      // Only this parser fixes the zone at GMT+8. getDateParseLong uses the device default zone,
      // so the same string can give different instants.
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
      date = simpleDateFormat.parse(s);
    } catch (ParseException e) {
      e.printStackTrace();
      date = new Date();
    }
    return date;
  }

  /**
   * 获取日期数值
   *
   * @param s 时间
   */
  public static long getDateParseLong(String s) {
    // Returns epoch milliseconds. Unparseable input yields the current time, never 0.
    long res = 0;
    SimpleDateFormat simpleDateFormat = getSimpleDateFormat();
    try {
      Date date = simpleDateFormat.parse(s);
      res = date.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      res = new Date().getTime();
    }
    return res;
  }

  /**
   * 获取出生时间
   *
   * @param birthTime yyyyMMddHHmmss
   */
  public static int[] getContactBirthTime(String birthTime) {
    int[] times = new int[4];
    try {
      // Only the 14-character yyyyMMddHHmmss form is split. Minutes and seconds are ignored, and
      // the month is kept 1-based, e.g. "20240315083000" gives {2024, 3, 15, 8}.
      if (birthTime.length() == 14) {
        String year = birthTime.substring(0, 4);
        String month = birthTime.substring(4, 6);
        String day = birthTime.substring(6, 8);
        String hour = birthTime.substring(8, 10);
        times[0] = Integer.valueOf(year);
        times[1] = Integer.valueOf(month);
        times[2] = Integer.valueOf(day);
        times[3] = Integer.valueOf(hour);
        return times;
      } else {
        // The fallback is the current time, with Calendar's 0-based month made 1-based.
        Calendar t = Calendar.getInstance();
        times[0] = t.get(Calendar.YEAR);
        times[1] = t.get(Calendar.MONTH) + 1;
        times[2] = t.get(Calendar.DAY_OF_MONTH);
        times[3] = t.get(Calendar.HOUR_OF_DAY);
        return times;
      }
    } catch (Exception e) {
      e.printStackTrace();
      Calendar t = Calendar.getInstance();
      times[0] = t.get(Calendar.YEAR);
      times[1] = t.get(Calendar.MONTH) + 1;
      times[2] = t.get(Calendar.DAY_OF_MONTH);
      times[3] = t.get(Calendar.HOUR_OF_DAY);
      return times;
    }
  }

  /**
   * 根据时间字符串返回X年X月X日XX时的格式化日期
   *
   * @param birthTime 时间yyyyMMddHHmmss
   */
  public static String getForMatDate2(String birthTime) {
    // Parses in the device default zone before formatting. Input that cannot be parsed shows the
    // current hour.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(KEY_DATE_FORMAT1);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(getDateParseLong(birthTime));
    String format = simpleDateFormat.format(calendar.getTime());
    return format;
  }

  /**
   * 根据年月日时返回格式化的日期
   *
   * @param year yyyy 时间
   * @param month MM 时间
   * @param date dd 时间
   * @param hour 时 24小时制
   */
  public static String getForMatDate(int year, int month, int date, int hour) {
    SimpleDateFormat simpleDateFormat = getSimpleDateFormat();
    Calendar t = Calendar.getInstance();
    // The month goes straight to Calendar.set, so it is 0-based: 0 is January. Milliseconds from
    // getInstance are dropped by the pattern.
    t.set(year, month, date, hour, 0, 0);
    String format = simpleDateFormat.format(t.getTime());
    return format;
  }

  /**
   * 根据年月日时分返回格式化的日期
   *
   * @param year yyyy 时间
   * @param month MM 时间
   * @param date dd 时间
   * @param hour 时 24小时制
   * @param mim 分
   */
  public static String getForMatDate(int year, int month, int date, int hour, int mim) {
    SimpleDateFormat simpleDateFormat = getSimpleDateFormat();
    Calendar t = Calendar.getInstance();
    t.set(year, month, date, hour, mim, 0);
    String format = simpleDateFormat.format(t.getTime());
    return format;
  }

  /**
   * 根据年月日时分秒返回格式化的日期
   *
   * @param year yyyy 时间
   * @param month MM 时间
   * @param date dd 时间
   * @param hour 时 24小时制
   * @param mim 分
   * @param sec 秒
   */
  public static String getForMatDate(int year, int month, int date, int hour, int mim, int sec) {
    SimpleDateFormat simpleDateFormat = getSimpleDateFormat();
    Calendar t = Calendar.getInstance();
    t.set(year, month, date, hour, mim, sec);
    String format = simpleDateFormat.format(t.getTime());
    return format;
  }

  //得到上一个月
  public static String getData(int year,int month){
    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMM");
    Calendar c = Calendar.getInstance();
    // Day 0 rolls back to the last day of the previous Calendar month. For example, set(2024, 3,
    // 0) is 31 March and formats as "202403".
    c.set(year,month,0);
    Date date = c.getTime();
    String dateStr = sdf.format(date);
    return dateStr;
  }



  /**
   * @param year 农历年
   * @param month 农历月
   * @param date 农历日
   * @param hour 农历时
   * @param minute 农历分
   * @param second 农历秒
   */
  public static String getLunarFormat(int year, int month, int date, int hour, int minute, int second) {
    StringBuilder formatBuilder = new StringBuilder();
    formatBuilder.append(year);
    // 月份小于10时补0
    if (month < 10) {
      // For example, month 5 becomes "05", so the month always takes two characters.
      formatBuilder.append(0);
      formatBuilder.append(month);
    } else {
      formatBuilder.append(month);
    }
    formatBuilder.append(date < 10 ? "0" + date : String.valueOf(date));
    formatBuilder.append(hour < 10 ? "0" + hour : String.valueOf(hour));
    // Zero minutes or seconds are written as "00", keeping a fixed tail when time parts are
    // absent.
    if (minute == 0) {
      formatBuilder.append("00");
    } else {
      formatBuilder.append(minute < 10 ? "0" + minute : String.valueOf(minute));
    }
    if (second == 0) {
      formatBuilder.append("00");
    } else {
      formatBuilder.append(second < 10 ? "0" + second : String.valueOf(second));
    }
    return formatBuilder.toString();
  }

  /**
   * @param year 农历年
   * @param month 农历月
   * @param date 农历日
   * @param hour 农历时
   * @param minute 农历分
   */
  public static String getLunarFormat(int year, int month, int date, int hour, int minute) {
    return getLunarFormat(year, month, date, hour, minute, 0);
  }

  /**
   * @param year 农历年
   * @param month 农历月
   * @param date 农历日
   * @param hour 农历时
   */
  public static String getLunarFormat(int year, int month, int date, int hour) {
    // Lunar birthdays are built through this overload, so they always end in "0000".
    return getLunarFormat(year, month, date, hour, 0, 0);
  }


  /**
   * 获取简单的日期格式化初始数值
   *
   * @return 简单的日期格式化初始数值
   */
  private static SimpleDateFormat getSimpleDateFormat() {
    // A new instance is made on every call because SimpleDateFormat is not thread-safe and
    // getDateParse changes its zone.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(KEY_DATE_FORMAT);
    return simpleDateFormat;
  }

  /**
   * 根据秒级时间戳字符串获取订单创建时间
   *
   * @param orderTimeDesc 秒级时间戳
   */
  public static String getOrderTime(String orderTimeDesc) {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd  HH.mm", Locale.CHINA);
    Date date;
    try {
      date = new Date();
      long orderTimeL = Long.parseLong(orderTimeDesc);
      // Input is in seconds, so it is multiplied by 1000 for Date.
      date.setTime((orderTimeL * 1000));
    } catch (Exception e) {
      e.printStackTrace();
      // A null or non-numeric string shows the current time instead of failing.
      date = new Date(System.currentTimeMillis());
    }
    return formatter.format(date);
  }
}
