package oms.mmc.util;

import java.util.Locale;

/**
 * 日期和时长的格式化
 */
public class DateUtil {

    /**
     * 秒数格式化为 分:秒，如 125 为 "02:05"
     */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
