/*
 * Gives week day name arrays, English or short, read from string array resources and rotated to
 * start at the week_head preference.
 */
package oms.mmc.c.almanac.util;

import android.content.Context;
import android.content.res.Resources;

import core.common.base.log.Logger;
import oms.mmc.c.almanac.pref.PreferenceHelper;
import oms.mmc.plug.widget.modul.R;

public class WeekDayUtils {
    public WeekDayUtils() {
    }

    // Rotates the week day names so that the configured first day of the week comes first
    public static String[] reorderWeekDays(Context context, String[] weekDays) {
        int firstDayOfWeek = PreferenceHelper.getWeekHead(context);
        Logger.log("firstDayOfWeek :" + firstDayOfWeek);
        String[] result = new String[7];
        // week_head counts from 1: with 2, position starts at 1 and the output takes source
        // indices 1, 2, 3, 4, 5, 6, 0.
        int position = firstDayOfWeek - 1;
        // Only the first seven entries are used. weekDays needs at least seven, and a week_head
        // outside 1..7 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 7; i++) {
            result[i] = weekDays[position];
            position = (position + 1) % 7;
        }
        return result;
    }

    public static String[] getEnglishWeekDays(Context context, Resources resources) {
        String[] weekDays = resources.getStringArray(R.array.alc_data_week_days_e);
        return reorderWeekDays(context, weekDays);
    }

    public static String[] getShortWeekDays(Context context, Resources resources) {
        String[] weekDays = resources.getStringArray(R.array.alc_data_week_days_s);
        return reorderWeekDays(context, weekDays);
    }
}
