/*
 * Chooses weekday labels by widget type: types 0 and 1 get the short weekday names, and every
 * other value gets the English ones.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.c.almanac.util.WeekDayUtils;

/**
 * 根据组件类型加载对应的字符串数组
 */
public class StringArrayResolver {

    public static String[] getLocalizedStrings(Context context, int widgetType) {
        Resources resources = context.getResources();
        if (widgetType != 0 && widgetType != 1) {
            return WeekDayUtils.getEnglishWeekDays(context, resources);
        }
        return WeekDayUtils.getShortWeekDays(context, resources);
    }

}
