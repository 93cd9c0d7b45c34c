/*
 * Holds one day's almanac as public fields: the Gregorian date and week position, the lunar date,
 * the sexagenary indices, the solar term, the fu or jiu span, and optional detail indices.
 * HuangLiFactory.getHuangLi fills a new instance field by field. Detail fields it was not asked
 * for keep their Java defaults of 0, null or false. The exceptions are jieqi and jie, which start
 * at -1, and yidata and jidata, which start as empty strings. The protected constructor lets a
 * subclass start from an already filled instance.
 */
package com.velviria.alg.huangli.core;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

/**
 * 一天的黄历，由 {@link HuangLiFactory} 算出。序号的含义见各字段。
 */
public class HuangLi {

    /**
     * Date-only calendar from LunarCalendarConvert.getDatePart; solarYear, solarMonth, solarDay
     * and week are all read from it.
     */
    public Calendar solar;
    public int solarYear;
    /**
     * 0 到 11
     */
    public int solarMonth;
    public int solarDay;
    /**
     * Calendar.DAY_OF_WEEK，1 为星期日
     */
    public int week;
    /**
     * 本月第几个这样的星期几，1 起
     */
    public int weekOfMonth;
    /**
     * True only for Saturday and Sunday; Settings.weekHead does not change it.
     */
    public boolean isWeekEnd;
    /**
     * 本月最后一个这样的星期几
     */
    public boolean isLastWeek;
    public boolean isHoliday;
    public boolean isPublicHoliday;
    public boolean isTiaoXiu;

    /**
     * Result of LunarConverter.solarToLunar; the lunar and cyclical int fields below are copied
     * from it.
     */
    public Lunar lunar;
    public int lunarYear;
    /**
     * 1 到 12，闰月加 12
     */
    public int lunarMonth;
    public int lunarDay;
    /**
     * Derived as lunarMonth > 12, so a leap fifth month is stored as lunarMonth 17 with this flag
     * true.
     */
    public boolean isLeapMonth;
    /**
     * 本农历月的天数，29 或 30
     */
    public int maxLunarDays;
    /**
     * The factory reads cyclicalDay % 10 as the day stem and cyclicalDay % 12 as the day branch,
     * and cyclicalMonth % 12 as the month branch.
     */
    public int cyclicalYear;
    public int cyclicalMonth;
    public int cyclicalDay;
    public int cyclicalTime;

    /**
     * 本日交的节气（0 小寒……23 冬至），没有为 -1；jie 同 jieqi
     */
    public int jieqi = -1;
    public int jie = -1;
    /**
     * 本公历月的节与中气交节的时刻（北京时间）
     */
    public Calendar jieInMonth;
    /**
     * Calendars for term indices solarMonth * 2 and solarMonth * 2 + 1, as returned by
     * Lunar.getSolarTermCalendar.
     */
    public Calendar qiInMonth;
    /**
     * 三伏、数九，如 初伏第1天、一九第1天；不在其中为 null
     */
    public String fujiu;

    /**
     * 建除十二神：0 建……11 闭
     */
    public int jianchu;
    /**
     * 二十八宿：0 角……27 轸
     */
    public int xingxiu;
    /**
     * 本日生肖（日支）、所冲生肖、煞方（0 东 1 南 2 西 3 北）、所冲干支之人今年的虚岁
     */
    public int animal;
    /**
     * animal and animalzc are branch indices 0 to 11, with animalzc six branches on from animal.
     */
    public int animalzc;
    public int animalfw;
    public int animalns;
    /**
     * 值日星神：0 青龙 1 明堂 2 天刑 3 朱雀 4 金匮 5 天德 6 白虎 7 玉堂 8 天牢 9 玄武 10 司命 11 勾陈
     */
    public int xingshen;
    /**
     * 喜神、阳贵神、阴贵神、财神、生门的方位；本工厂不推算，见 {@link HuangLiFactory.Settings#fangWei}
     */
    public int xishenfw;
    public int guishenfw;
    public int yinguishenfw;
    public int caishenfw;
    public int shengmenfw;
    /**
     * 十二时辰（子到亥）的吉凶：1 吉（黄道），-1 凶（黑道）
     */
    public int[] shichenxiongji;
    /**
     * 宜、忌，'#' 分隔的文字或 {@link HuangLiFactory.YIJI}；没有宜忌表时为空串
     */
    public Object yidata = "";
    public Object jidata = "";
    public Object yidataExt;

    public HuangLi() {
    }

    /**
     * Copies each field by reference, so solar, lunar, jieInMonth, qiInMonth and shichenxiongji
     * are shared with li; changing one of those objects shows in both.
     */
    protected HuangLi(HuangLi li) {
        solar = li.solar;
        solarYear = li.solarYear;
        solarMonth = li.solarMonth;
        solarDay = li.solarDay;
        week = li.week;
        weekOfMonth = li.weekOfMonth;
        isWeekEnd = li.isWeekEnd;
        isLastWeek = li.isLastWeek;
        isHoliday = li.isHoliday;
        isPublicHoliday = li.isPublicHoliday;
        isTiaoXiu = li.isTiaoXiu;
        lunar = li.lunar;
        lunarYear = li.lunarYear;
        lunarMonth = li.lunarMonth;
        lunarDay = li.lunarDay;
        isLeapMonth = li.isLeapMonth;
        maxLunarDays = li.maxLunarDays;
        cyclicalYear = li.cyclicalYear;
        cyclicalMonth = li.cyclicalMonth;
        cyclicalDay = li.cyclicalDay;
        cyclicalTime = li.cyclicalTime;
        jieqi = li.jieqi;
        jie = li.jie;
        jieInMonth = li.jieInMonth;
        qiInMonth = li.qiInMonth;
        fujiu = li.fujiu;
        jianchu = li.jianchu;
        xingxiu = li.xingxiu;
        animal = li.animal;
        animalzc = li.animalzc;
        animalfw = li.animalfw;
        animalns = li.animalns;
        xingshen = li.xingshen;
        xishenfw = li.xishenfw;
        guishenfw = li.guishenfw;
        yinguishenfw = li.yinguishenfw;
        caishenfw = li.caishenfw;
        shengmenfw = li.shengmenfw;
        shichenxiongji = li.shichenxiongji;
        yidata = li.yidata;
        jidata = li.jidata;
        yidataExt = li.yidataExt;
    }

    @Override
    public String toString() {
        // Adds 1 to the zero-based solarMonth, but prints lunarMonth as stored, so a leap month
        // shows above 12.
        return "HuangLi{" + solarYear + "-" + (solarMonth + 1) + "-" + solarDay + ", lunar=" + lunarYear + "-" + lunarMonth
                + "-" + lunarDay + ", cyclicalDay=" + cyclicalDay + ", jieqi=" + jieqi + ", jianchu=" + jianchu
                + ", xingxiu=" + xingxiu + '}';
    }
}
