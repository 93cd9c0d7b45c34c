/*
 * Static helpers that turn the device's current date into today's almanac and fortune texts.
 * Almost every method builds a fresh Calendar.getInstance(), converts it with
 * LunarCalendarConvert.solarToLundar, and uses the resulting stem and branch indices to pick
 * entries from string-array resources. The score path combines the user's favourable element (from
 * XiYongGuide) with today's day stem through SHISHEN and shiShenScoreTable. The lucky-direction
 * path combines today's day pillar with getIndexJiaZi through the positive or opposite fei
 * offsets. The results depend on the clock at call time, so two calls that straddle midnight can
 * disagree.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Calendar;
import java.util.GregorianCalendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.tools.UrlManagerFactory;
import oms.mmc.util.L;

/**
 * 今日运程数据的相关计算和转换
 */
public class JinriYunchengUtils {

    private static final int[] shiShenIds = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    /**
     * Score thresholds in descending order. getYunshiDuanping takes the first position whose
     * threshold is at or below the score, so the position doubles as the index of the comment
     * text.
     */
    private static final int[] scoreRange = {95, 90, 85, 80, 75, 70, 55};

    /**
     * Twelve 0/1 flags, one per hour-branch offset computed by getShiChenJiXiong(int, int).
     * getJiXiong returns the flag directly.
     */
    private static final int[] shiChenJiXiong = new int[]{0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1};

    private static final int[][] yunShiAiQingShiShen = {{1, 1, 4, 4, 5, 5, 3, 3, 2, 2}, {3, 3, 2, 2, 1, 1, 5, 5, 4, 4}};

    private static final int[] yunShiCaiYunShiShen = {1, 1, 2, 2, 5, 5, 4, 4, 3, 3};

    private static final int[] yunShiShiYeShiShen = {2, 2, 1, 1, 4, 4, 5, 5, 3, 3};

    // 十神组合得分表：[用户喜用十神][今日十神]
    private static int[][] shiShenScoreTable = {{85, 50, 85, 95, 85, 55, 75, 50, 95, 50},
            {85, 50, 55, 95, 50, 50, 75, 75, 85, 50}, {85, 75, 50, 90, 80, 95, 55, 55, 90, 75},
            {90, 70, 80, 95, 95, 95, 90, 50, 95, 50}, {95, 85, 75, 95, 95, 85, 95, 90, 95, 75},
            {85, 50, 90, 95, 90, 95, 80, 85, 95, 55}, {95, 85, 50, 95, 95, 95, 90, 55, 95, 55},
            {85, 80, 50, 80, 95, 80, 50, 50, 95, 80}, {90, 90, 50, 95, 55, 90, 95, 95, 85, 85},
            {85, 50, 55, 55, 98, 95, 80, 50, 80, 55}};

    /**
     * 今日运城固定开始日期设置为1901年1月1日
     */
    public static final Calendar DATE_1901 = new GregorianCalendar(1901, 0, 1);

    /**
     * Ten-god id, indexed as [day stem][other stem], with stems 0-9. The diagonal is always 0, so
     * a stem measured against itself gives id 0. getYunshiDefen uses it to express both the
     * favourable stem and today's stem relative to the user's day stem.
     */
    static final int[][] SHISHEN = {{0, 1, 3, 2, 5, 4, 7, 6, 9, 8}, {1, 0, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 0, 1, 3, 2, 5, 4, 7, 6}, {8, 9, 1, 0, 2, 3, 4, 5, 6, 7}, {7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
            {6, 7, 8, 9, 1, 0, 2, 3, 4, 5}, {5, 4, 7, 6, 9, 8, 0, 1, 3, 2}, {4, 5, 6, 7, 8, 9, 1, 0, 2, 3},
            {3, 2, 5, 4, 7, 6, 9, 8, 0, 1}, {2, 3, 4, 5, 6, 7, 8, 9, 1, 0}};

    public static String getGongliStr(Context context) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);// 公历年
        int month = calendar.get(Calendar.MONTH) + 1;// 公历月
        int day = calendar.get(Calendar.DAY_OF_MONTH);// 公历日
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so the subtraction yields 0-6 with Sunday
        // first, matching the order the weekday array must have.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return String.format("%d" + context.getString(R.string.oms_mmc_year) + "%d"
                + context.getString(R.string.oms_mmc_month) + "%d" + context.getString(R.string.oms_mmc_day) + " "
                + context.getResources().getStringArray(R.array.eightcharacters_day_of_week)[week], year, month, day);
    }

    public static String getNongliStr(Context context) {
        Calendar calendar = Calendar.getInstance();
        Lunar lunarCalendar = LunarCalendarConvert.solarToLundar(calendar);
        return Lunar.getLunarDateString(context, lunarCalendar);
    }

    public static String getGanzhiStr(Context context) {
        Lunar today = getTodayLunar();
        String yearUnit = context.getString(R.string.oms_mmc_year);
        String monthUnit = context.getString(R.string.oms_mmc_month);
        String dayUnit = context.getString(R.string.oms_mmc_day);
        String year = Lunar.getCyclicalString(context, today.getCyclicalYear());
        String month = Lunar.getCyclicalString(context, today.getCyclicalMonth());
        String day = Lunar.getCyclicalString(context, today.getCyclicalDay());
        return String.format("%s" + yearUnit + " %s" + monthUnit + " %s" + dayUnit + " ", year, month, day);
    }

    // 当日正冲
    public static String getZhengchongStr(Context context) {
        Lunar today = getTodayLunar();
        // Takes the day's branch from the cyclical index and adds 6 to reach the opposite branch.
        // For example, branch 2 gives 8 and branch 9 gives 3. The same index then selects both the
        // branch name and the animal.
        int index = (today.getCyclicalDay() % 12 + 6) % 12;
        return context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[index] + Lunar.getAnimal(context, index);
    }

    public static String getCaiweiStr(Context context) {
        // 7 and 8 (below) are the base positions that getDirection shifts by today's fei number.
        return getDirection(context, 7);
    }

    public static String getTaohuaweiStr(Context context) {
        return getDirection(context, 8);
    }

    /**
     * 获取今日吉祥色
     */
    public static String getJixiangseStr(Context context, Lunar lunar) {
        // getMascot returns the '#'-separated fields of one row. Field 1 is the lucky number,
        // field 2 the colour and field 3 the food, as used by the three getters.
        return getMascot(context, lunar)[2];
    }

    /**
     * 获取今日幸运数
     */
    public static String getXingyunshuStr(Context context, Lunar lunar) {
        return getMascot(context, lunar)[1];
    }

    /**
     * 获取今日开运食物
     */
    public static String getKaiyunshiwuStr(Context context, Lunar lunar) {
        return getMascot(context, lunar)[3];
    }

    /**
     * 宜/忌解析，日支与年支相冲时大事不议
     */
    public static String[] getYiJiStr(Context context) {
        String[] item = new String[2];
        Calendar calendar = Calendar.getInstance();
        Lunar day = LunarCalendarConvert.solarToLundar(calendar);
        int dizhi = Lunar.getDiZhiIndex(day.getCyclicalDay());
        int year = Lunar.getDiZhiIndex(day.getCyclicalYear());

        // Opposite branch of the day branch. For example, day branch 8 clashes with 2 and day
        // branch 3 clashes with 9. If the year branch equals it, the fixed "major matters not
        // discussed" pair is returned instead of the normal entries.
        int chong = 0;
        if (dizhi >= 6) {
            chong = dizhi - 6;
        } else {
            chong = dizhi + 6;
        }
        Resources res = context.getResources();
        L.i("Bazi:   ", "rizhi:" + dizhi + " nianzhi:" + year + " chongzhi:" + chong);
        if (year == chong) {
            item[0] = res.getString(R.string.eightcharacters_rizhisuibo);
            item[1] = res.getString(R.string.eightcharacters_dashibuyi);// 大事不议
            return item;
        }
        L.i("jianchu id :" + getJianchuShierShenIndex(calendar));
        // Outside the clash case, both texts come from the fixed positions 8 and 9 of the shared
        // 宜/忌 array, whatever the day.
        item[0] = res.getStringArray(R.array.eightcharacters_yi_ji_shixiang)[8];
        item[1] = res.getStringArray(R.array.eightcharacters_yi_ji_shixiang)[9];
        return item;
    }

    /**
     * 获取今日运势的得分
     */
    public static int getYunshiDefen(Context mContext, Lunar mUserLunar) {

        int xiyongshen = getUserXiyongshenIndex(mContext, mUserLunar);
        getTodayGanZhi();
        Lunar today = getTodayLunar();
        // 今日干
        int rigan = Lunar.getTianGanIndex(today.getCyclicalDay());
        // 用户日干
        int userri = Lunar.getTianGanIndex(mUserLunar.getCyclicalDay());
        // 喜用神对应的十神组
        int shiShen;
        // Maps the favourable-element index to a ten-god pair group: 0→3, 1→0, 2→4, 3→1, 4→2. Any
        // other value also falls to group 0.
        if (xiyongshen == 0) {
            shiShen = 3;
        } else if (xiyongshen == 1) {
            shiShen = 0;
        } else if (xiyongshen == 2) {
            shiShen = 4;
        } else if (xiyongshen == 3) {
            shiShen = 1;
        } else if (xiyongshen == 4) {
            shiShen = 2;
        } else {
            shiShen = 0;
        }
        L.i("今日运势喜用神：" + shiShen);
        // Picks the stem within the group that has the same yin/yang parity as the user's day
        // stem. For example, group 3 with day stem 0 gives stem 6.
        int xiyonggan = shiShen * 2 + userri % 2;
        int shen = SHISHEN[userri][xiyonggan];
        int zheng = SHISHEN[userri][rigan];
        // Worked case: user day stem 0 with group 3 gives xiyonggan 6 and SHISHEN[0][6]=7. Today's
        // stem 4 gives SHISHEN[0][4]=5. shiShenScoreTable[7][5]=80.
        int df = shiShenScoreTable[shen][zheng];
        L.i(" xiYongGan:" + xiyonggan + " userShiShenId " + shen + " todayShiShenId" + zheng + " yunShiFenShu" + df);
        // Adds 0-4 based on today's lunar day. In the case above, lunar day 12 adds 2, giving 82.
        // The table's largest value, 98, plus 4 would be 102, which the cap reduces to 100.
        df += LunarCalendarConvert.solarToLundar(Calendar.getInstance()).getLunarDay() % 5;
        if (df > 100) {
            df = 100;
        }
        return df;
    }

    /**
     * 获取运势的今日段评
     */
    public static Spanned getYunshiDuanping(Context context, Lunar mUserLunar, int index) {
        // index is passed on as the index argument of the other overload; it is not a score.
        int score = getYunshiDefen(mUserLunar, index);
        String[] db = context.getResources().getStringArray(R.array.eightcharacters_yunshi_duanping);
        int type = -1;
        // Example: a score of 88 first meets 85 at position 2. A score below 55 matches nothing,
        // and the method then returns null.
        for (int i = 0; i < scoreRange.length; i++) {
            if (scoreRange[i] <= score) {
                type = i;
                break;
            }
        }
        if (type == -1) {
            return null;
        }
        Spanned item;
        if (type == 6) {
            item = Html.fromHtml(db[type]);
        } else if (type == 7) {
            item = new UrlManagerFactory(context).getTextSpannableString(db[type]);
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            item = sb;
            sb.append(Html.fromHtml(db[type]));
        }
        return item;
    }

    /**
     * 获取当日的农历对象
     */
    private static Lunar getTodayLunar() {
        Calendar calendar = Calendar.getInstance();
        Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
        return lunar;
    }

    /**
     * 获取当日的干支标识
     */
    private static int[][] getTodayGanZhi() {
        Lunar lunar = getTodayLunar();
        int[] day = new int[4];
        day[0] = lunar.getCyclicalYear();
        day[1] = lunar.getCyclicalMonth();
        day[2] = lunar.getCyclicalDay();
        day[3] = lunar.getCyclicalTime();

        // Row 0 holds the stems and row 1 the branches. The columns are year, month, day and hour,
        // so [0][2] is today's day stem and [1][2] today's day branch.
        int[][] ganzhi = new int[2][4];
        for (int i = 0; i < day.length; i++) {
            int g = Lunar.getTianGanIndex(day[i]);
            int z = Lunar.getDiZhiIndex(day[i]);
            ganzhi[0][i] = g;
            ganzhi[1][i] = z;
        }
        return ganzhi;
    }

    /**
     * 获取用户运势的干支标识
     */
    private static int[][] getUserGanZhi(Lunar lunar) {
        int[] day = new int[4];
        day[0] = lunar.getCyclicalYear();
        day[1] = lunar.getCyclicalMonth();
        day[2] = lunar.getCyclicalDay();
        day[3] = lunar.getCyclicalTime();

        int[][] ganzhi = new int[2][4];
        for (int i = 0; i < day.length; i++) {
            int g = Lunar.getTianGanIndex(day[i]);
            int z = Lunar.getDiZhiIndex(day[i]);
            ganzhi[0][i] = g;
            ganzhi[1][i] = z;
        }
        return ganzhi;
    }

    /**
     * 获取喜用神
     */
    private static int getUserXiyongshenIndex(Context mContext, Lunar lunarDate) {
        XiYongGuide g = new XiYongGuide(lunarDate, mContext);
        return g.getXiyongshenIndex();
    }

    /**
     * 由天干、地支索引求六十甲子序号
     */
    private static int getBaZiIndex(int gan, int zhi) {
        // Recovers the 0-59 cycle position from a stem/branch pair, assuming both have the same
        // parity as every pair in the cycle does. For example, gan 2 and zhi 4 give n = -2, then
        // 6-1 = 5, so the result is 52, and 52%10=2 and 52%12=4. For gan 4 and zhi 2, n = 1,
        // giving 14.
        int n = gan - zhi;
        if (n < 0) {
            n = 6 - (-n) / 2;
        } else {
            n = n / 2;
        }
        return n * 10 + gan;
    }

    /**
     * 由干支序号和日干求天干十神，日干为阴干时十神两两互换
     */
    private static int getTianGanShiShenId(int baziIndex, int ri) {
        if (ri % 2 == 1) {
            for (int i = 0; i < shiShenIds.length / 2; i++) {
                int n = shiShenIds[i * 2];
                shiShenIds[i * 2] = shiShenIds[i * 2 + 1];
                shiShenIds[i * 2 + 1] = n;
            }
        }
        int index = ri / 2 * 2;
        index = 5 * 2 - index;
        index += 10;
        index = (index + baziIndex) % 10;
        index = shiShenIds[index];
        return index;
    }

    /**
     * 获取正飞，顺时针求方位
     *
     * @param c 元运索引（0-2）
     */
    private static int getPositiveFei(int g, int z, int c) {
        // c must be 0-2 to index d, and the result is 0-8. For example, cycle index 52 with c=1
        // gives 58 % 9 = 4.
        int n = getBaZiIndex(g, z);
        int d[] = new int[]{0, 6, 3};
        n += d[c];
        n = n % 9;
        return n;
    }

    /**
     * 获取反飞，逆时针求方位
     *
     * @param c 元运索引（3-5）
     */
    private static int getOppositeFei(int g, int z, int c) {
        // Counts the cycle backwards from 59 and adds an offset chosen by c-3, so c must be 3-5.
        // For example, n=52 with c=3 gives 59-52+3 = 10, and 10 % 9 = 1.
        int n = getBaZiIndex(g, z);
        int d[] = new int[]{3, 6, 0};
        n = 6 * 10 - 1 - n + d[c - 3];
        n = n % 9;
        return n;
    }

    /**
     * 根据节气求今日所在的元运索引（0-5），年份超出1901-2051时返回0
     */
    private static int getIndexJiaZi() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (!(year > 1900 && year <= 2051)) {
            return 0;
        }
        // Six solar terms of the current year in descending order, followed by term 23 of the
        // previous year. The loop takes the most recent term that has already passed.
        int d[][] = {{year, 23}, {year, 19}, {year, 15}, {year, 11}, {year, 7}, {year, 3}, {year - 1, 23}};
        for (int i = 0; i < d.length; i++) {
            long l = (Lunar.getSolarTermTimeInMillis(d[i][0], d[i][1]));
            if (calendar.getTimeInMillis() > l) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(l);
                Lunar limi = LunarCalendarConvert.solarToLundar(cal);
                // Milliseconds from that term's date to the next day whose cyclical index would
                // reach 60, i.e. the start of the next sixty-day cycle.
                long jia = (60 - limi.getCyclicalDay()) * 86400000L;
                if (l + jia >= calendar.getTimeInMillis()) {
                    // Before that cycle start the position maps to (11-i)%6, and after it to
                    // (6-i)%6. For example, i=0 gives 5 or 0, and i=2 gives 3 or 4. The method
                    // returns 0 when no listed term has passed yet.
                    i = 11 - i;
                } else {
                    i = 6 - i;
                }
                return i % 6;
            }
        }
        return 0;
    }

    /**
     * 获取方位
     */
    private static String getDirection(Context mContext, int index) {
        Resources r = mContext.getResources();
        String[] direction = r.getStringArray(R.array.eightcharacters_yunshi_fangwei);
        int[][] gz = getTodayGanZhi();
        int jiazi = getIndexJiaZi();
        int n = 0;
        if (jiazi < 3) {
            n = getPositiveFei(gz[0][2], gz[1][2], jiazi);
        } else {
            n = getOppositeFei(gz[0][2], gz[1][2], jiazi);
        }

        // Both values lie in 0-8, so the difference lies in -8 to 8, and adding 9 before %9 keeps
        // it non-negative. For example, base 7 with a forward fei of 4 gives 3, and 12 % 9 = 3.
        // The direction array needs at least nine entries.
        index = jiazi < 3 ? index - n : n - index;
        index += 9;
        index = index % 9;
        return direction[index];
    }

    /**
     * 获取今日吉祥物信息（以#分隔）
     */
    private static String[] getMascot(Context mContext, Lunar lunar) {
        String[] mascot = mContext.getResources().getStringArray(R.array.eightcharacters_yunshi_mascot);
        int[][] gz = getTodayGanZhi();
        int xyong = getUserXiyongshenIndex(mContext, lunar);
        String[] item = null;
        // Rows are grouped five per favourable-element index. The first row whose first field
        // contains today's day-stem digit wins. If none matches, the fields of the group's fifth
        // row are returned.
        for (int i = 0; i < 5; i++) {
            int index = xyong * 5 + i;
            item = mascot[index].split("#");
            if (item[0].contains(gz[0][2] + "")) {
                break;
            }
        }
        return item;
    }

    /**
     * 获取建除十二神索引
     */
    private static int getJianchuShierShenIndex(Calendar c) {
        // The year, month and day are read before c is handed to removeHMSDatePart, which receives
        // the caller's own Calendar object.
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        LunarCalendarConvert.removeHMSDatePart(c);

        long n = LunarCalendarConvert.daysBetween(DATE_1901, c);
        // Subtracts one step per calendar month elapsed since 1901 from the day count. If the day
        // has reached the solar term of month m*2, it steps back one more.
        int index = (int) n - (y - 1901) * 12 - m;
        if (day >= Lunar.getSolarTermDay(y, m * 2)) {
            index--;
        }
        // Shifts by 3 and wraps to 0-11. Any non-zero value then drops by one, so both 0 and 1 end
        // up as 0.
        index += 3;
        index %= 12;
        if (index != 0) {
            index--;
        }
        return index;
    }

    public static int getJiXiong(int shichen) {
        return shiChenJiXiong[getShiChenJiXiong(shichen)];
    }

    private static int getShiChenJiXiong(int shichen) {
        return getShiChenJiXiong(getTodayGanZhi()[1][2], shichen);
    }

    /**
     * 由日支和时辰地支求时辰吉凶表索引
     */
    private static int getShiChenJiXiong(int dayZhi, int shiZhi) {
        // Offset of the hour branch from a start point tied to the day branch. For example, dayZhi
        // 0 gives (10%12)*2 = 20, and shiZhi 5 gives (5-20+24)%12 = 9, which is flag 1. The +24
        // keeps the value non-negative for branches 0-11.
        return (shiZhi - (dayZhi + 10) % 12 * 2 + 24) % 12;
    }

    /**
     * 根据吉祥色获取颜色索引
     */
    public static int getJixiangwuIndex(String jixiangse) {
        // Accepts both simplified and traditional spellings where they differ. An unrecognised
        // name falls through to 0, the same index as 白色. A null argument throws
        // NullPointerException at the first equals call.
        int index = 0;// 颜色索引
        if (jixiangse.equals("白色")) {
            index = 0;
        } else if (jixiangse.equals("黄色") || jixiangse.equals("黃色")) {
            index = 1;
        } else if (jixiangse.equals("咖啡色")) {
            index = 2;
        } else if (jixiangse.equals("银色") || jixiangse.equals("銀色")) {
            index = 3;
        } else if (jixiangse.equals("褐色")) {
            index = 4;
        } else if (jixiangse.equals("绿色") || jixiangse.equals("綠色")) {
            index = 5;
        } else if (jixiangse.equals("灰色")) {
            index = 6;
        } else if (jixiangse.equals("青色")) {
            index = 7;
        } else if (jixiangse.equals("黑色")) {
            index = 8;
        } else if (jixiangse.equals("蓝色") || jixiangse.equals("藍色")) {
            index = 9;
        } else if (jixiangse.equals("金色")) {
            index = 10;
        } else if (jixiangse.equals("红色") || jixiangse.equals("紅色")) {
            index = 11;
        } else if (jixiangse.equals("紫色")) {
            index = 12;
        } else if (jixiangse.equals("翠色")) {
            index = 13;
        } else if (jixiangse.equals("茶色")) {
            index = 14;
        }
        return index;
    }

    /**
     * 获取配饰和建议
     *
     * @param context
     * @param jxs     吉祥色
     * @param yijishi 追加在建议之后的文字
     * @return 配饰和建议
     */
    public static String getPeishi_jianyi(Context context, String jxs, String yijishi) {
        Resources r = context.getResources();
        // The prefix text is fixed in code. Only the middle phrase comes from resources, and
        // yijishi is appended unchanged.
        return "今天你的吉祥色是："+jxs + "    " +r.getString( R.string.eightcharacters_jinri_tuncheng_shihe) + yijishi;
    }

    public static String getYunchengData_yunshi_duanping(Context mContext, Lunar lunar) {
        Lunar today = getTodayLunar();
        int r = Lunar.getTianGanIndex(today.getCyclicalDay());
        int userri = LunarUtils.getRigan(lunar);

        // The user's day stem and today's day stem together select one of the per-pair arrays.
        // Only its first entry is returned.
        int arrayID = getArrayResource_yunshi_duanping(mContext, userri, r);
        String[] yunshi_duanping_strings = mContext.getResources().getStringArray(arrayID);

        return yunshi_duanping_strings[0];
    }

    private static int getArrayResource_yunshi_duanping(Context context, int ri, int rr) {
        try {
            // getIdentifier returns 0 when no array matches the built name, for example one
            // containing _3_7_ for ri 3 and rr 7. In that case, or when lookup throws, the 0_0
            // array is used.
            int result = context.getResources().getIdentifier("eightcharacters_" + ri + "_" + rr + "_2015_yunshi_duanping", "array", context.getPackageName());
            return result != 0 ? result : R.array.eightcharacters_0_0_2015_yunshi_duanping;
        } catch (Exception e) {
            L.e("info", "没有找到改资源", e);
            return R.array.eightcharacters_0_0_2015_yunshi_duanping;
        }
    }

    public static int getYunshiDefen(Lunar lunar, int index) {
        // Score comes entirely from JinRiYunChengDeFenUtils. Unlike getYunshiDefen(Context,
        // Lunar), this overload never consults SHISHEN or shiShenScoreTable.
        return JinRiYunChengDeFenUtils.getYunShiDayZhengTiScore(lunar, index);
    }
}
