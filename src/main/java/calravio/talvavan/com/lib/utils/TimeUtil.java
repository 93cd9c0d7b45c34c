/*
 * Date helpers for a time window: whether now falls inside it, how long remains shown as hours,
 * minutes and seconds, and whether its end has passed.
 */
package calravio.talvavan.com.lib.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static boolean isEffectiveDate(Date startTime, Date endTime) {
        Date nowTime = new Date();
        // Calendar.after and before are strict, so landing exactly on either bound is checked
        // first and counts as inside.
        if (nowTime.getTime() == startTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getDatePoor(Date endDate, Date nowDate) {
        // Days are folded into the hour count: a difference of 1 day, 2 h, 3 min and 4 s gives
        // hour 2 + 24 = 26 and "26:03:04".
        long diff = endDate.getTime() - nowDate.getTime();
        //计算差多少天
        long day = diff / (24 * 60 * 60 * 1000);
        //计算差多少小时
        long hour = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        //计算差多少分钟
        long min = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);
        //计算差多少秒
        long s = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000;
        if (day > 0) {
            hour = hour + (day * 24);
        }
        // Each part under 10 gets one leading zero, while larger hour counts such as 120 print in
        // full.
        String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minStr = min < 10 ? "0" + min : String.valueOf(min);
        String sStr = s < 10 ? "0" + s : String.valueOf(s);
        return hourStr + ":" + minStr + ":" + sStr;
    }

    public static boolean isOverTime(Date endTime) {
        Date nowTime = new Date();
        long diff = endTime.getTime() - nowTime.getTime();
        // An end time equal to now already counts as over.
        if (diff <= 0) {
            return true;
        } else {
            return false;
        }
    }
}
