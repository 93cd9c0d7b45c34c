/*
 * Derives wealth-luck results from Lunar dates: which day stems and branches favour a given day
 * master, a star rating for each weekday, today's flying-star grid and where a value sits in it,
 * and a code built from strength and favour checks on a birth chart. The per-stem table
 * CAIYYUNDAY_RIYUAN feeds both the direction lookup and the weekly rating, and CAIYUNSTAR turns
 * the group a day falls into into stars. getJiuGongFeixing picks a solar-term segment and a start
 * star, then getInitialFeixing and vaildation lay out the grid. getCaiyunXianTian combines three
 * private helpers into a row index of CAIYUNXIJI. Methods that read Calendar.getInstance give
 * different results on different days.
 */
package oms.mmc.app.eightcharacters.tools;

import com.velviria.alg.huangli.core.HuangLiFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.eightcharacters.factory.BaziFactory;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.L;

public class CaiYunUtils {

    /**
     * Ten rows, one per day master as the row comments mark, each with six groups. Values below 10
     * are matched against a day's stem index and values 10-21 against its branch index plus 10,
     * while -1 matches neither. A group's position selects its star in CAIYUNSTAR, so moving a
     * value to another group changes getCaiYunDayStar's ratings.
     */
    private static final int[][][] CAIYYUNDAY_RIYUAN = {
            //甲
            {{17,11},{14,10},{15},{4},{12,15,18},{-1}},
            //乙
            {{14,20},{17,11},{4},{15},{12,15,18},{-1}},
            //丙
            {{19},{18},{6},{7},{15,20,11},{-1}},
            //丁
            {{18},{19},{7},{8},{15,20,11},{-1}},
            //戊
            {{21},{10},{9},{8},{14,18,11},{-1}},
            //己
            {{10},{21},{8},{9},{14,18,11},{-1}},
            //庚
            {{13},{12},{1},{0},{14,17,8},{-1}},
            //辛
            {{12},{13},{0},{1},{14,17,8},{-1}},
            //壬
            {{15},{16},{2},{3},{12,17,20},{-1}},
            //癸
            {{16},{15},{3},{4},{12,17,20},{-1}},
    };

    /**
     * Every combination of day-master strength (0 or 1), wealth strength (0 or 1) and favour (1, 0
     * or -1) appears exactly once, so the row index identifies the combination; reordering rows
     * changes the ids getCaiyunXianTian returns.
     */
    private static final int[][] CAIYUNXIJI = {
            //日主旺弱  财旺弱   喜忌
            {0,1,0},
            {0,1,1},
            {0,1,-1},
            {0,0,0},
            {0,0,1},
            {0,0,-1},
            {1,0,1},
            {1,0,0},
            {1,0,-1},
            {1,1,1},
            {1,1,0},
            {1,1,-1},
    };

    /**
     * Indexed by group position in CAIYYUNDAY_RIYUAN: group 0 gives 5 and group 4 gives 1. Group 5
     * holds only -1, which no stem or branch index equals, so its 0 is never assigned.
     */
    private static final int[] CAIYUNSTAR = {
            5,4,3,2,1,0
    };

    /**
     * 获取方位的索引
     * [0]天干索引
     * [1]地支索引
     *
     * @param dayYuan
     * @return
     */
    public static int[] getCaiYunFangWeiIndex(int dayYuan){
        // A slot left at -1 means today's stem or branch appears in none of this day master's
        // groups.
        int[] caiyunIndex = new int[]{-1, -1};
        // dayYuan must be a stem index 0-9, or the array access throws.
        int[][] caiyunRiyuan = CAIYYUNDAY_RIYUAN[dayYuan];
        Lunar lunar = LunarCalendarConvert.solarToLundar(Calendar.getInstance());
        int riganIndex = Lunar.getTianGanIndex(lunar.getCyclicalDay());
        // The +10 offset lets branch indices be compared with the table's branch values without
        // clashing with stem values 0-9.
        int rizhiIndex = Lunar.getDiZhiIndex(lunar.getCyclicalDay()) + 10;
        L.i("日元：" + dayYuan + " 日天干：" + riganIndex + "  日地支：" + rizhiIndex);
        // All groups are scanned without stopping, so if a value sat in several groups the last
        // match would win. The stored value is the table entry itself, so a branch hit comes back
        // with its offset, e.g. branch 2 as 12.
        for (int i = 0; i < caiyunRiyuan.length; i++) {
            int[] riyuanIndex = caiyunRiyuan[i];
            for (int j = 0; j < riyuanIndex.length; j++) {
                int index = riyuanIndex[j];
                if (riganIndex == index)
                    caiyunIndex[0] = index;
                if (rizhiIndex == index)
                    caiyunIndex[1] = index;
            }
        }
        return caiyunIndex;
    }

    /**
     * 今日财神方位
     * @param jiugongIndex
     * @return
     */
    public static int[] getCaiYunFangWeiIndex2(int jiugongIndex){
        // Grid values are always 1-9 (see vaildation), so an argument outside that range finds no
        // cell and the result stays at {0, 0}.
        int[] caiyunIndex = new int[2];
        int[][] jiugong = getJiuGongFeixing(Calendar.getInstance());
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Row-major scan returning [row, column]; if a value occurred twice the last match
                // would win.
                if(jiugong[i][j] == jiugongIndex){
                    caiyunIndex[0] = i;
                    caiyunIndex[1] = j;
                }
            }
        }
        return caiyunIndex;
    }

    /**
     * 获取飞星排列
     * @param c
     * @return
     */
    public static int[][] getJiuGongFeixing(Calendar c) {
        //转零点
        Calendar date = LunarCalendarConvert.getDatePart(c);
        // year comes from the caller's Calendar, while the comparisons below use date, the same
        // day truncated to midnight, so the time of day never changes which segment is chosen.
        int year = c.get(Calendar.YEAR);

        long currentTime = date.getTimeInMillis();
        // Solar term 23 of the previous year is the starting point for dates that fall before this
        // year's term-3 boundary.
        Calendar xiazhi = Lunar.getSolarTermCalendar(year - 1, 23);
        LunarCalendarConvert.removeHMSDatePart(xiazhi);
        Lunar xiazhiNongli = LunarCalendarConvert.solarToLundar(xiazhi);

        Calendar dongzhi = Lunar.getSolarTermCalendar(year, 3);
        LunarCalendarConvert.removeHMSDatePart(dongzhi);

        boolean isUpPoint = isPoint(xiazhiNongli);
        Lunar dongzhiNongli = LunarCalendarConvert.solarToLundar(dongzhi);
        int day = dongzhiNongli.getCyclicalDay();
        // Each term date is snapped to a boundary: a cyclical-day value of 29 or less moves it
        // back by that many days (25 gives 25 back), a larger value moves it forward by 60 minus
        // it (40 gives 20 forward), landing on the nearest restart of the 60-day cycle.
        if (isPoint(dongzhiNongli)) {
            dongzhi.add(Calendar.DAY_OF_MONTH, -day);
        } else {
            dongzhi.add(Calendar.DAY_OF_MONTH, 60 - day);
        }

        // Boundaries are tested in order through the year (terms 3, 7, 11, 15, 19, 23); the first
        // one the date is before decides the segment, and the day count runs from the previous
        // boundary. Before term 3: count from last year's term 23, start star 2, ascending.
        if (isBeforeTime(currentTime, dongzhi)) {
            day = xiazhiNongli.getCyclicalDay();
            if (isUpPoint) {
                xiazhi.add(Calendar.DAY_OF_MONTH, -day);
            } else {
                xiazhi.add(Calendar.DAY_OF_MONTH, 60 - day);
            }
            int stryDay = (int) LunarCalendarConvert.daysBetween(xiazhi, date);
            return getInitialFeixing(stryDay, 2, true);
        }

        Calendar qingming = Lunar.getSolarTermCalendar(year, 7);
        LunarCalendarConvert.removeHMSDatePart(qingming);
        Lunar qingmingNongli = LunarCalendarConvert.solarToLundar(qingming);

        day = qingmingNongli.getCyclicalDay();
        if (isPoint(qingmingNongli)) {
            qingming.add(Calendar.DAY_OF_MONTH, -day);
        } else {
            qingming.add(Calendar.DAY_OF_MONTH, 60 - day);
        }

        // Before term 7: count from the term-3 boundary, start star 7, ascending.
        if (isBeforeTime(currentTime, qingming)) {
            long daysBetween = LunarCalendarConvert.daysBetween(dongzhi, date);
            int stryDay = (int) daysBetween;
            return getInitialFeixing(stryDay, 7, true);
        }

        Calendar guyu = Lunar.getSolarTermCalendar(year, 11);
        LunarCalendarConvert.removeHMSDatePart(guyu);

        Lunar guyuNongli = LunarCalendarConvert.solarToLundar(guyu);
        day = guyuNongli.getCyclicalDay();
        if (isPoint(guyuNongli)) {
            guyu.add(Calendar.DAY_OF_MONTH, -day);
        } else {
            guyu.add(Calendar.DAY_OF_MONTH, 60 - day);
        }

        // From the term-11 boundary on, the descending segments are handled inside; earlier dates
        // fall through to the count from term 7 with start star 4, ascending.
        if (!isBeforeTime(currentTime, guyu)) {
            Calendar xiazhi1 = Lunar.getSolarTermCalendar(year, 15);
            LunarCalendarConvert.removeHMSDatePart(xiazhi1);

            Lunar xiazhiNongli1 = LunarCalendarConvert.solarToLundar(xiazhi1);
            day = xiazhiNongli1.getCyclicalDay();
            if (isPoint(xiazhiNongli1)) {
                xiazhi1.add(Calendar.DAY_OF_MONTH, -day);
            } else {
                xiazhi1.add(Calendar.DAY_OF_MONTH, 60 - day);
            }

            // Before term 15: count from the term-11 boundary, start star 9, descending.
            if (isBeforeTime(currentTime, xiazhi1)) {
                int hangDay = (int) LunarCalendarConvert.daysBetween(guyu, date);
                return getInitialFeixing(hangDay, 9, false);
            }

            Calendar xiaoman = Lunar.getSolarTermCalendar(year, 19);
            LunarCalendarConvert.removeHMSDatePart(xiaoman);

            Lunar xiaomanNongli = LunarCalendarConvert.solarToLundar(xiaoman);
            day = xiaomanNongli.getCyclicalDay();
            if (isPoint(xiaomanNongli)) {
                xiaoman.add(Calendar.DAY_OF_MONTH, -day);
            } else {
                xiaoman.add(Calendar.DAY_OF_MONTH, 60 - day);
            }

            // Before term 19: count from the term-15 boundary, start star 3, descending.
            if (isBeforeTime(currentTime, xiaoman)) {
                long daysBetween = LunarCalendarConvert.daysBetween(xiazhi1, date);
                int hangDay = (int) daysBetween;
                return getInitialFeixing(hangDay, 3, false);
            }

            Calendar nextXiazhi = Lunar.getSolarTermCalendar(year, 23);
            Lunar nextXiazhiNongli = LunarCalendarConvert.solarToLundar(nextXiazhi);
            // 除去时分秒
            LunarCalendarConvert.removeHMSDatePart(nextXiazhi);
            day = nextXiazhiNongli.getCyclicalDay();

            if (isPoint(nextXiazhiNongli)) {
                nextXiazhi.add(Calendar.DAY_OF_MONTH, -day);
            } else {
                nextXiazhi.add(Calendar.DAY_OF_MONTH, 60 - day);
            }
            // Before this year's term 23: count from term 19, start star 6, descending; on or
            // after it, count from term 23 with start star 1, ascending.
            if (isBeforeTime(currentTime, nextXiazhi)) {
                int hangDay = (int) LunarCalendarConvert.daysBetween(xiaoman, date);
                return getInitialFeixing(hangDay, 6, false);
            }

            int hangDay = (int) LunarCalendarConvert.daysBetween(nextXiazhi, date);
            return getInitialFeixing(hangDay, 1, true);
        }

        // Dates from the term-7 boundary up to the term-11 boundary.
        int hangDay = (int) LunarCalendarConvert.daysBetween(qingming, date);
        return getInitialFeixing(hangDay, 4, true);
    }

    // 由天数和起始星算出当日入中宫的星，再排出九宫飞星（flySubtraction 为 true 时顺飞）
    private static int[][] getInitialFeixing(int days, int starIndex, boolean flySubtraction) {
        // Ascending: (days + starIndex) % 9, e.g. 10 days from start 7 gives 17 % 9 = 8, and a
        // result of 0 ends up as 9. Descending: (starIndex - days - 1) % 9 + 1, e.g. start 9 gives
        // 9 after 0 days, 8 after 1 day and -1 after 10 days; Java's % keeps the sign, so the
        // centre may be 0 or negative here and is only wrapped below.
        int centerStar = flySubtraction ? (days + starIndex) % 9 : (starIndex - days - 1) % 9 + 1;
        // DATA_FEIXING must be no larger than 3x3, or the copy overruns this array.
        int[][] feixing = new int[3][3];
        for (int i = 0; i < HuangLiFactory.DATA_FEIXING.length; i++) {
            for (int j = 0; j < HuangLiFactory.DATA_FEIXING[i].length; j++) {
                // Each base value is shifted by centerStar - 1 and wrapped into 1-9: with centre
                // 8, base 1 becomes 8 and base 2 becomes 9 via 0, so a base-1 cell always shows
                // the centre star.
                feixing[i][j] = vaildation((HuangLiFactory.DATA_FEIXING[i][j] - 1 + centerStar) % 9);
            }
        }
        return feixing;
    }

    private static boolean isBeforeTime(long currentTime, Calendar c) {
        // Strictly before: a date equal to a boundary's midnight already belongs to the following
        // segment.
        return currentTime < c.getTimeInMillis();
    }

    private static boolean isPoint(Lunar nongli) {
        // Values 0-29 snap back to the cycle start behind them; 30-59 snap forward to the next
        // one.
        return nongli.getCyclicalDay() <= 29;
    }

    // 将取模结果换算到1-9
    private static int vaildation(int index) {
        // Inputs come from % 9 and so lie in -8..8: 0 becomes 9, -3 becomes 6, positives stay, so
        // the result is always 1-9.
        return index == 0 ? 9 : (index < 0 ? 9 + index : index);
    }

    /**
     * 先天财运在CAIYUNXIJI中的索引，未匹配时为2
     * @param lunar
     * @param caiyunWangRuo
     * @return
     */
    public static int getCaiyunXianTian(Lunar lunar, int caiyunWangRuo){
        int rizhu = getRizhuWangRuo(lunar);
        int caiyun = getCaiyunWangRuo(lunar);
        int xiji = getCaiYunXiJI(lunar, caiyunWangRuo);
        // 2 is only a fallback: the helpers return 0/1, 0/1 and -1/0/1 and CAIYUNXIJI lists all
        // twelve combinations, so a row always matches; e.g. strong day master 1, weak wealth 0
        // and neutral -1 give row 8.
        int caiyunId = 2;
        for (int i = 0; i < CAIYUNXIJI.length; i++){
            int[] value = CAIYUNXIJI[i];
            if(rizhu == value[0] && caiyun == value[1] && xiji == value[2]){
                caiyunId = i;
                break;
            }
        }
        L.i("身旺弱：" + rizhu + " 財旺弱：" + caiyun + " 財喜忌：" + xiji +
        " 財運ID:" + caiyunId);
        return caiyunId;
    }

    public static String getCaiyunXianTianId(Lunar lunar, int caiyunWangRuo){
        // Concatenates the same three values, e.g. 10-1 for 1, 0 and -1, so the neutral case
        // yields four characters instead of three.
        return "" + getRizhuWangRuo(lunar) + getCaiyunWangRuo(lunar) + getCaiYunXiJI(lunar, caiyunWangRuo);
    }

    /**
     * 日主旺弱
     * 旺
     * 弱
     * @return
     */
    private static int getRizhuWangRuo(Lunar lunar){
        int score = RiganWangruoUtils.getRizhuWangruoScore(lunar);
        // A score of exactly 60 already counts as strong.
        if(score >= 60){//旺
            return 1;
        }else {//弱
            return 0;
        }
    }

    /**
     * 财旺弱
     * 旺
     * 弱
     * @param lunar
     * @return
     */
    private static int getCaiyunWangRuo(Lunar lunar){
        // The day stem is the reference for every pillar, including the day branch's own hidden
        // stems.
        int riganIndex = Lunar.getTianGanIndex(lunar.getCyclicalDay());
        int[] nianzhuCang = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalYear())];
        int[] yuezhuCang = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalMonth())];
        int[] rizhuCang = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalDay())];
        int[] shizhuCang = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalTime())];

        int[] nianzhu = ZhiShenUtil.getZhiShen(riganIndex, nianzhuCang);
        int[] yuezhu = ZhiShenUtil.getZhiShen(riganIndex, yuezhuCang);
        int[] rizhu = ZhiShenUtil.getZhiShen(riganIndex, rizhuCang);
        int[] shizhu = ZhiShenUtil.getZhiShen(riganIndex, shizhuCang);
        // Counts, over the hidden stems of all four pillars, each relation equal to 5 or 4.
        int caiyunNumber = 0;
        for (int i = 0; i < nianzhu.length; i++) {
            //正财
            if(nianzhu[i] == 5){
                caiyunNumber ++;
            }
            //偏财
            else if(nianzhu[i] == 4){
                caiyunNumber ++;
            }
        }
        for (int i = 0; i < yuezhu.length; i++) {
            //正财
            if(yuezhu[i] == 5){
                caiyunNumber ++;
            }
            //偏财
            else if(yuezhu[i] == 4){
                caiyunNumber ++;
            }
        }
        for (int i = 0; i < rizhu.length; i++) {
            //正财
            if(rizhu[i] == 5){
                caiyunNumber ++;
            }
            //偏财
            else if(rizhu[i] == 4){
                caiyunNumber ++;
            }
        }
        for (int i = 0; i < shizhu.length; i++) {
            //正财
            if(shizhu[i] == 5){
                caiyunNumber ++;
            }
            //偏财
            else if(shizhu[i] == 4){
                caiyunNumber ++;
            }
        }
        // Four or more matches count as strong; e.g. 3 matches returns 0.
        if(caiyunNumber >= 4){//旺
            return 1;
        }else{//弱
            return 0;
        }
    }

    /**
     * 获取忌神五行
     * @param caiyunIndex
     * @return
     */
    public static int getJishenIndex(int caiyunIndex){
        // Returns WUXING at the last position whose WUXING_XIANGKE entry equals caiyunIndex, or 0
        // when none does; getCaiYunXiJI repeats this lookup inline.
        int[] wuxingxunhuan = BaziFactory.WUXING_XIANGKE;
        int jishenIndex = 0;
        for (int i = 0; i < wuxingxunhuan.length; i++){
            if(caiyunIndex == wuxingxunhuan[i]){
                jishenIndex = BaziFactory.WUXING[i];
            }
        }
        return jishenIndex;
    }

    /**
     * 是否为喜神或忌神
     * 1：喜
     * 0：忌
     * -1：不喜不忌
     * @param lunar
     * @param caiyunIndex
     * @return
     */
    private static int getCaiYunXiJI(Lunar lunar, int caiyunIndex){
        // 日干天干五行
        int rigan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
        // The day stem's element is then used as an index into WUXING_XIANGKE, so TIAGNGAN_WUXING
        // values must be valid indices there.
        int riganWuxingIndex = BaziFactory.TIAGNGAN_WUXING[rigan];
        int[] wuxingxunhuan = BaziFactory.WUXING_XIANGKE;
        int[] wuxingxunhuan1 = BaziFactory.WUXING_XIANGSHENG;
        // 忌神五行
        int jishenCaiyunIndex = 0;
        for (int i = 0; i < wuxingxunhuan.length; i++){
            if(caiyunIndex == wuxingxunhuan[i]){
                jishenCaiyunIndex = BaziFactory.WUXING[i];
            }
        }
        L.i("日干五行：" + riganWuxingIndex + "喜用神五行：" + caiyunIndex +" 喜用忌神：" + jishenCaiyunIndex);
        int xiji = 0;
        // The favourable test runs first, so if the day element's entry equalled both caiyunIndex
        // and its jishen value the result would be 1.
        if(wuxingxunhuan[riganWuxingIndex] == caiyunIndex){//喜
            xiji = 1;
            L.i("日干五行克喜用神五行，为喜神");
        }else if(wuxingxunhuan[riganWuxingIndex] == jishenCaiyunIndex) {//忌
            xiji = 0;
            L.i("日干五行克忌神五行，为忌神！");
        }else {
            xiji = -1;
            L.i("先天財不喜不忌！");
        }
        return xiji;
    }

    /**
     * 一周七天每天的财运星级
     * @param riganIndex
     * @return
     */
    public static int[] getCaiYunDayStar(int riganIndex){
        // Days with no match in any group keep the default 0 stars.
        int[] shishenStar = new int[7];
        // riganIndex must be 0-9; the seven slots follow getAllCalendar's order, which always
        // yields exactly seven days.
        int[][] caiyunDay = CAIYYUNDAY_RIYUAN[riganIndex];
        List<Calendar> calendars = getAllCalendar();
        for (int i = 0; i < calendars.size(); i++){
            Lunar lunar = LunarCalendarConvert.solarToLundar(calendars.get(i));
            int tianganIndex = Lunar.getTianGanIndex(lunar.getCyclicalDay());
            int dizhiIndex = Lunar.getDiZhiIndex(lunar.getCyclicalDay()) + 10;
            L.i(i + "  日元：" + riganIndex + " 日天干：" + tianganIndex + " 日地支：" + dizhiIndex);
            boolean isFound = false;
            // Groups are searched in table order and the first hit, stem or branch, sets the star:
            // a day whose stem is in group 0 gets CAIYUNSTAR[0] = 5 even if its branch is in a
            // later group. The inner break only leaves the current group; isFound then makes each
            // later group break at its first element.
            for (int j = 0; j < caiyunDay.length; j++) {
                int[] caiyunIndex = caiyunDay[j];
                for (int k = 0; k < caiyunIndex.length; k++) {
                    int index = caiyunIndex[k];
                    if(isFound){
                        break;
                    }else {
                        if (tianganIndex == index) {
                            shishenStar[i] = CAIYUNSTAR[j];
                            isFound = true;
                            break;
                        }else if(dizhiIndex == index){
                            shishenStar[i] = CAIYUNSTAR[j];
                            isFound = true;
                            break;
                        }
                    }
                }
            }
        }
        return shishenStar;
    }

    /**
     * 获取7天日期
     * @return
     */
    public static List<Calendar> getAllCalendar(){
        // Every branch below adds exactly seven Calendars, Monday first, for the week containing
        // the possibly shifted current weekday.
        List<Calendar> data = new ArrayList<Calendar>();
        Calendar c = Calendar.getInstance();
        // 当前星期
        int w = c.get(Calendar.DAY_OF_WEEK);
        // 今天时间
        long today = c.getTimeInMillis();
        // 23点以后算作新的一天
        if (c.get(Calendar.HOUR_OF_DAY)>=23){
            w += 1;
            if (w > 7) w = 1;
        }
        // 星期
        if(w == Calendar.MONDAY){
            // c itself is stored, so the current-day slot keeps the current time; the other slots
            // are new Calendars shifted by whole days from the same instant.
            data.add(c);
            data.add(getCalendar(today, 1));
            data.add(getCalendar(today, 2));
            data.add(getCalendar(today, 3));
            data.add(getCalendar(today, 4));
            data.add(getCalendar(today, 5));
            data.add(getCalendar(today, 6));
            System.out.print("今天是星期一");
        }else if(w == Calendar.TUESDAY){
            // 当前日期 一天一个单位
            data.add(getCalendar(today, -1)); // 星期一
            data.add(c); // 星期二
            data.add(getCalendar(today, 1)); // 星期三
            data.add(getCalendar(today, 2)); // 星期四
            data.add(getCalendar(today, 3)); // 星期五
            data.add(getCalendar(today, 4)); // 星期六
            data.add(getCalendar(today, 5)); // 星期日
            System.out.print("今天是星期二");
        }else if(w == Calendar.WEDNESDAY){
            // 当前日期 一天一个单位
            data.add(getCalendar(today, -2)); // 星期一
            data.add(getCalendar(today, -1)); // 星期二
            data.add(c); // 星期三
            data.add(getCalendar(today, 1)); // 星期四
            data.add(getCalendar(today, 2)); // 星期五
            data.add(getCalendar(today, 3)); // 星期六
            data.add(getCalendar(today, 4)); // 星期日
            System.out.print("今天是星期三");
        }else if(w == Calendar.THURSDAY){
            // 当前日期 一天一个单位
            data.add(getCalendar(today, -3)); // 星期一
            data.add(getCalendar(today, -2)); // 星期二
            data.add(getCalendar(today, -1)); // 星期三
            data.add(c); // 星期四
            data.add(getCalendar(today, 1)); // 星期五
            data.add(getCalendar(today, 2)); // 星期六
            data.add(getCalendar(today, 3)); // 星期日
            System.out.print("今天是星期四");
        }else if(w == Calendar.FRIDAY){
            // 当前日期 一天一个单位
            data.add(getCalendar(today, -4)); // 星期一
            data.add(getCalendar(today, -3)); // 星期二
            data.add(getCalendar(today, -2)); // 星期三
            data.add(getCalendar(today, -1)); // 星期四
            data.add(c); // 星期五
            data.add(getCalendar(today, 1)); // 星期六
            data.add(getCalendar(today, 2)); // 星期日
            System.out.print("今天是星期五");
        }else if(w == Calendar.SATURDAY){
            // 当前日期 一天一个单位
            data.add(getCalendar(today, -5)); // 星期一
            data.add(getCalendar(today, -4)); // 星期二
            data.add(getCalendar(today, -3)); // 星期三
            data.add(getCalendar(today, -2)); // 星期四
            data.add(getCalendar(today, -1)); // 星期五
            data.add(c); // 星期六
            data.add(getCalendar(today, 1)); // 星期日
            System.out.print("今天是星期六");
        }else if(w == Calendar.SUNDAY){
            // 当前日期 一天一个单位
            data.add(getCalendar(today, -6)); // 星期一
            data.add(getCalendar(today, -5)); // 星期二
            data.add(getCalendar(today, -4)); // 星期三
            data.add(getCalendar(today, -3)); // 星期四
            data.add(getCalendar(today, -2)); // 星期五
            data.add(getCalendar(today, -1)); // 星期六
            data.add(c); // 星期日
            System.out.print("今天是星期日");
        }
        return data;
    }

    public static Calendar getCalendar(long today,int addday){
        // Copies the instant into a fresh Calendar and moves it by addday days (negative moves
        // back), keeping the time of day and rolling over month and year ends.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today);
        c.add(Calendar.DAY_OF_MONTH, addday);
        return c;
    }
}
