/*
 * Works out the ming gong (life palace) from a solar Calendar. Each index method first converts
 * the Calendar to a Lunar. The branch comes from birth month and hour, and the stem from the year
 * stem plus the branch's distance from 寅. getMingGong joins both as text, and getMinggongJiexi
 * puts that into a string resource.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

/**
 * 命宫：从子宫起正月逆数至生月，在生月宫上起生时顺数至卯，卯所落之宫即命宫；
 * 命宫天干由年干按五虎遁推出。
 */
public class MingGongUtils {

    /**
     * 命宫地支，0-11 为子至亥
     */
    public static int getMinggongDizhiIndex(Context context, Calendar calendar) {
        Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
        // 寅月为正月
        int month = (LunarUtils.getYuezhi(lunar) + 10) % 12 + 1;
        int hour = LunarUtils.getShizhi(lunar);
        // Java's % can be negative, so 12 is added and % applied again. Month 1 at hour 子 (0)
        // gives 3, which is 卯. Month 12 at hour 亥 (11): 4-23 = -19, -19%12 = -7, +12 = 5, which is
        // 巳.
        return ((4 - month - hour) % 12 + 12) % 12;
    }

    /**
     * 命宫天干，0-9 为甲至癸
     */
    public static int getMinggongTianganIndex(Context context, Calendar calendar) {
        Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
        // 甲己之年丙作首：寅宫的天干
        int yinGan = (LunarUtils.getNiangan(lunar) % 5 * 2 + 2) % 10;
        int zhi = getMinggongDizhiIndex(context, calendar);
        // (zhi+10)%12 is the palace's distance from 寅: 寅 is 0, 卯 is 1, 子 is 10. So a 甲 year with a
        // 卯 palace gives 2+1 = 3, 丁, which yields 丁卯.
        return (yinGan + (zhi + 10) % 12) % 10;
    }

    /**
     * 命宫干支，如“丁卯”
     */
    public static String getMingGong(Context context, Calendar cal) {
        return Lunar.getTianGanString(context, getMinggongTianganIndex(context, cal))
                + Lunar.getDiZhiString(context, getMinggongDizhiIndex(context, cal));
    }

    /**
     * 命宫解析
     */
    public static String getMinggongJiexi(Context context, Calendar calendar) {
        return context.getString(R.string.bazi_minggong_jiexi, getMingGong(context, calendar));
    }
}
