/*
 * Rotates weekday label arrays so they begin at the first day of the week saved in preferences.
 * Each method reads getWeekHead, subtracts one to get a starting index, and walks seven entries
 * with wrap-around.
 */
package oms.mmc.plug.widget.helper;

import android.content.Context;
import android.content.res.Resources;

import com.velviria.core.log.LG;

import oms.mmc.plug.widget.layout.WeekLabelLayout;
import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.pref.PreferenceUtils;

public class DateHelper {

    public static String[] getWeekNames(final Context context) {
        final int firstDayOfWeek = PreferenceUtils.getWeekHead(context);

        final String[] weekDays = context.getResources().getStringArray(R.array.alc_week_short);
        // Sized to the resource array but filled with exactly seven entries, so the resource must
        // hold at least seven.
        final String[] newWeekDays = new String[weekDays.length];

        // A week head of 1 starts at index 0. A head of 2 gives the order 1,2,3,4,5,6,0, since the
        // modulo wraps the index back to 0. Values outside 1..7 would index out of range.
        int week = firstDayOfWeek - 1;

        int i = 0;
        while (i < 7) {
            newWeekDays[i] = weekDays[week];
            week++;
            week %= 7;
            i++;
        }
        return newWeekDays;
    }

    public static WeekLabelLayout.Items[] getWeekItems(final Context context) {
        final int firstDayOfWeek = PreferenceUtils.getWeekHead(context);

        final String[] weekDays = context.getResources().getStringArray(R.array.alc_week_short);
        final WeekLabelLayout.Items[] newWeekDays = new WeekLabelLayout.Items[7];

        int week = firstDayOfWeek - 1;

        int i = 0;
        while (i < 7) {
            newWeekDays[i] = new WeekLabelLayout.Items();
            newWeekDays[i].label = weekDays[week];
            // Colours follow the source index, not the display position: source entries 0 and 6
            // are red wherever they land. The field holds a colour resource id, not a colour
            // value.
            newWeekDays[i].textColor = week == 0 || week == 6 ? android.R.color.holo_red_light : android.R.color.white;
            week++;
            week %= 7;
            i++;
        }
        return newWeekDays;
    }

    /********************************************
     * 日历用到的星期一、二、三、四、五、六、日（简写）
     * @param context
     * @param resources
     * @return
     **********************************************/
    public static String[] getWidgetWeekDaysLable_s(final Context context, final Resources resources) {
        // The short and full variants differ only in which resource array they pass to the shared
        // rotation.
        final String[] Wday = resources.getStringArray(R.array.alc_data_week_days_s);
        return getWidgetWeekDaysLable(context, Wday);
    }

    /**********************************************
     * 日历用到的星期一、二、三、四、五、六、日 （全拼）
     * @param context
     * @param resources
     * @return
     *********************************************************/
    public static String[] getWidgetWeekDaysLable_e(final Context context, final Resources resources) {
        final String[] wDay = resources.getStringArray(R.array.alc_data_week_days_e);
         return getWidgetWeekDaysLable(context, wDay);
    }

    /**
     * Same rotation as getWeekNames, but for a caller-supplied array that must have at least seven
     * entries.
     */
    public static String[] getWidgetWeekDaysLable(final Context context, final String[] wDay) {
        final int firstDayOfWeek = PreferenceUtils.getWeekHead(context);
        LG.i("firstDayOfWeek :" + firstDayOfWeek);
        final String[] newWeekDays_s = new String[7];

        int week = firstDayOfWeek - 1;

        int i = 0;
        while (i < 7) {
            newWeekDays_s[i] = wDay[week];
            week++;
            week %= 7;
            i++;
        }

        return newWeekDays_s;
    }
}
