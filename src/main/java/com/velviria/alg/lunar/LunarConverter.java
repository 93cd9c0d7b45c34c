/*
 * Turns a Calendar into a Lunar by wrapping the converted library result, because Lunar's
 * constructor is package-private.
 */
package com.velviria.alg.lunar;

import java.util.Calendar;

import oms.mmc.numerology.LunarCalendarConvert;

/**
 * 公历转农历，换算由 {@link LunarCalendarConvert} 完成
 */
public class LunarConverter {

    public static Lunar solarToLunar(Calendar calendar) {
        return new Lunar(LunarCalendarConvert.solarToLundar(calendar));
    }
}
