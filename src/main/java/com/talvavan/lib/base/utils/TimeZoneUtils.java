/*
 * Returns the default time zone's standard offset from UTC in whole hours.
 */
package com.talvavan.lib.base.utils;

import java.util.TimeZone;

public class TimeZoneUtils {
  /**
   * 获取当前区域的时区
   *
   * @return 时区（小时）
   */
  public static int getTimeZoneOffsetHours() {
    // The raw offset leaves out daylight saving and the division truncates: +5:30 is 19800000 ms
    // and gives 5.
    return TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
  }
}
