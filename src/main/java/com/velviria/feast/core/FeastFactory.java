/*
 * Loads festival, solar-term and holiday tables from text files once per process and matches them
 * against one HuangLi day. Loading sorts festival lines by the char at index 9 into twelve
 * per-month solar, lunar and weekday lists plus a term list, and keeps holiday lines in one list.
 * getFeast picks the lists for the day's month, filters lines by the category char at index 8
 * against Options, and turns matches into Feasts through addFestivalFromString, which also checks
 * each line's year range. It also sets isHoliday, isPublicHoliday and isTiaoXiu on the passed
 * HuangLi.
 */
package com.velviria.feast.core;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.feast.data.Hook;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeastFactory {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built factory to
     * other threads.
     */
    private static volatile FeastFactory INSTANCE = null;

    private static boolean DEBUG = false;

    private int mLanguageCode; // 语言代码
    private int mCountryCode; // 国家码

    /**
     * Indexes 0 to 11 are months: the solar and week lists use the solar month, and the lunar list
     * uses the lunar month minus one. Entries are raw fixed-column lines, parsed on each lookup.
     */
    private List<String>[] mDatasSolar;
    private List<String>[] mDatasLunar;
    private List<String>[] mDatasWeek;
    private List<String>   mDatasTerm;
    /**
     * Raw holiday-file lines; setupHoliday compares their first eight chars with the day's year,
     * month and day digits.
     */
    private List<String>   mDatasHoliday;

    private FeastFactory(int languageCode, int countryCode) {
        mLanguageCode = languageCode;
        mCountryCode = countryCode;
        init();
    }

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    /**
     * Only the first call's codes are used; later calls return the same instance whatever they
     * pass, until release clears it.
     */
    public static FeastFactory getInstance(int languageCode, int countryCode) {
        if (INSTANCE == null) {
            synchronized (FeastFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FeastFactory(languageCode, countryCode);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Empties and drops every table and clears the singleton so the next getInstance reloads the
     * files. This object's lists are null afterwards, so callers must fetch a new instance rather
     * than keep using it.
     */
    public void release() {
        for (int i = 0; i < 12; i++) {
            mDatasSolar[i].clear();
            mDatasSolar[i] = null;
            mDatasLunar[i].clear();
            mDatasLunar[i] = null;
            mDatasWeek[i].clear();
            mDatasWeek[i] = null;
        }
        mDatasTerm.clear();
        mDatasTerm = null;
        mDatasHoliday.clear();
        mDatasHoliday = null;
        INSTANCE = null;
    }

    /**
     * Also runs from the constructor; calling it again replaces all tables and rereads both files.
     * Each festival line needs at least ten chars and a month of 01 to 12 in chars 3 and 4 (03
     * goes to index 2); lines whose char 9 is not 0 to 3 are dropped.
     */
    public void init() {
        mDatasSolar = new List[12];
        mDatasLunar = new List[12];
        mDatasWeek = new List[12];
        mDatasTerm = new ArrayList<>();
        mDatasHoliday = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            mDatasSolar[i] = new ArrayList<>();
            mDatasLunar[i] = new ArrayList<>();
            mDatasWeek[i] = new ArrayList<>();
        }

        StringBuilder fesival = new StringBuilder("fesival_");
        // language 3 and country 6 share one festival file
        if (mLanguageCode == 3 || mCountryCode == 6) {
            fesival.append(63);
        } else {
            fesival.append(mCountryCode)
                    .append(mLanguageCode);
        }
        fesival.append(".txt");

        InputStream inputStream = Hook.getInputStream(fesival.toString());

        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String strLine;
            while ((strLine = br.readLine()) != null) {
                char type = strLine.charAt(9);
                if (type == '0') {// 阳历节日
                    int i = Integer.parseInt(strLine.substring(3, 5));
                    mDatasSolar[i - 1].add(strLine);
                } else if (type == '1') {// 阴历节日
                    int i = Integer.parseInt(strLine.substring(3, 5));
                    mDatasLunar[i - 1].add(strLine);
                } else if (type == '2') {// 阳历按周节日
                    int i = Integer.parseInt(strLine.substring(3, 5));
                    mDatasWeek[i - 1].add(strLine);
                } else if (type == '3') {// 节气
                    mDatasTerm.add(strLine);
                }
            }

            // start read holiday
            StringBuilder holiday = new StringBuilder();
            holiday.append("holiday_").append(mCountryCode).append(".txt");
            // A holiday file from getFileFromDisk takes precedence; only when it returns null is
            // the stream from getInputStream used.
            InputStream fileFromDisk = Hook.getFileFromDisk(holiday.toString());
            if (fileFromDisk == null) {
                fileFromDisk = Hook.getInputStream(holiday.toString());
            }
            // Closes the festival reader before the variable is reused, so the finally block only
            // has to close the holiday reader.
            br.close();
            br = new BufferedReader(new InputStreamReader(fileFromDisk));
            while ((strLine = br.readLine()) != null) {
                mDatasHoliday.add(strLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException e) {
            }
        }
    }

    private static void log(Object msg) {
        System.out.println("[data] [feast] " + msg);
    }

    /**
     * Fixed columns: 0-2 id, 7 type, 8 vacation, 9 level, 10-13 first year, 14-17 last year, and
     * the text from 18 on. A Feast is added only when the HuangLi solar year lies in that
     * inclusive range; for example, 2015 passes for 2000 to 2099. A type of 0 also marks the day
     * as a holiday.
     */
    private void addFestivalFromString(List<Feast> feasts, HuangLi huangLi, String strLine) {
        int syear = (strLine.charAt(10) - '0') * 1000 + (strLine.charAt(11) - '0') * 100 + (strLine.charAt(12) - '0') * 10 + strLine.charAt(13) - '0';
        int eyear = (strLine.charAt(14) - '0') * 1000 + (strLine.charAt(15) - '0') * 100 + (strLine.charAt(16) - '0') * 10 + strLine.charAt(17) - '0';
        int year = huangLi.solarYear;
        if (year >= syear && year <= eyear) {
            int id = (strLine.charAt(0) - '0') * 100 + (strLine.charAt(1) - '0') * 10 + strLine.charAt(2) - '0';
            int type = strLine.charAt(7) - '0';
            int vacation = strLine.charAt(8) - '0';
            int level = strLine.charAt(9) - '0';
            String content = strLine.substring(18);
            Feast feast = new Feast(id, type, vacation, level, content);
            if (type == 0) {
                huangLi.isHoliday = true;
            }
            if (DEBUG) {
                log("feast= " + feast);
            }
            feasts.add(feast);
        } else {
            if (DEBUG) {
                log("年份不满足条件:" + year + "::" + strLine);
            }
        }
    }

    /**
     * Returns Easter as {month, day} with a one-based month. For 2015: ry 115, rk 1, rr 0, rq 15,
     * rp 28, so rd = 25 - 15 - (159 % 7) = 5, giving {4, 5}, which is 5 April.
     */
    private int[] getFuHuoFeastlDate(int year) {
        int ry = year - 1900;
        int rk = ry % 19;
        int rr = (rk * 7 + 1) / 19;
        int rq = (rk * 11 + 4 - rr) % 29;
        int rm = 4;
        int rp = ry / 4;
        int rd = 25 - rq - (ry + rp + 31 - rq) % 7;
        // A result of 0 means 31 March, and a negative day counts back from there: -3 becomes 28
        // March.
        if (rd != 0) {
            if (rd < 0) {
                rm = 3;
                rd = rd + 31;
            }
        } else {
            rm = 3;
            rd = 31;
        }
        return new int[]{rm, rd};
    }

    /**
     * Adds Easter with id 180 and passes mVacation as the constructor's second (type) argument: 0
     * plus a holiday flag for country code 1, and 3 otherwise. No year range is checked.
     */
    private void addFuHuoFeast(List<Feast> feasts, HuangLi huangLi) {
        int mVacation = 3;
        if (mCountryCode == 1) {
            mVacation = 0;
            huangLi.isHoliday = true;
        }
        feasts.add(new Feast(180, mVacation, 0, 0, "复活节"));
    }

    /**
     * Encodes the day as digit chars; for example, 2015, solarMonth 5, day 20 gives
     * 2,0,1,5,0,6,2,0. solarMonth is zero-based, hence the +1, and a five-digit year cannot match.
     */
    private void setupHoliday(HuangLi huangLi) {
        int year = huangLi.solarYear;
        char yg1 = (char) (year % 10 + '0');
        year = year / 10;
        char yg2 = (char) (year % 10 + '0');
        year = year / 10;
        char yg3 = (char) (year % 10 + '0');
        year = year / 10;
        char yg4 = (char) (year + '0');
        int month = huangLi.solarMonth + 1;
        char mg1 = (char) (month / 10 + '0');
        char mg2 = (char) (month % 10 + '0');
        int dayOfMonth = huangLi.solarDay;
        char dg1 = (char) (dayOfMonth / 10 + '0');
        char dg2 = (char) (dayOfMonth % 10 + '0');
        // The first matching line wins. Because getFeast calls this last, a char 8 other than 0
        // overrides earlier flags: a weekend day listed that way ends with isHoliday false and
        // isTiaoXiu true.
        for (String strLine: mDatasHoliday) {
            if (strLine.length() < 9) {
                continue;
            }
            if (strLine.charAt(0) == yg4
                    && strLine.charAt(1) == yg3
                    && strLine.charAt(2) == yg2
                    && strLine.charAt(3) == yg1
                    && strLine.charAt(4) == mg1
                    && strLine.charAt(5) == mg2
                    && strLine.charAt(6) == dg1
                    && strLine.charAt(7) == dg2)
            {
                if (strLine.charAt(8) == '0') { // 节假日
                    huangLi.isHoliday = true;
                    huangLi.isPublicHoliday = true;
                } else { // 调休
                    huangLi.isHoliday = false;
                    huangLi.isTiaoXiu = true;
                }
                break;
            }
        }
    }

    /**
     * Collects the day's festivals in four passes (solar date, lunar date, weekday rule, solar
     * term) and then applies the holiday file. solarMonth indexes the tables directly, so it must
     * be 0 to 11, while lunarMonth must be 1 to 12.
     */
    public List<Feast> getFeast(HuangLi huangLi, Options options) {
        List<Feast> feasts = new ArrayList<>();
        if (huangLi.isWeekEnd) { // 周末，设置为休假
            huangLi.isHoliday = true;
        }
        boolean lastWeek = huangLi.isLastWeek;
        int weekValue = huangLi.week;
        int weekOfMonthValue = huangLi.weekOfMonth;

        // Single-digit conversion: weekOfMonth and week must each be 0 to 9 to match a line's char
        // 5 or 6.
        char weekN = (char) (weekOfMonthValue + '0');
        char weekN2 = (char) (weekValue + '0');

        /** 阳历节日 **/
        if (options.isInternational || options.isNative) {
            /** 阳历日期 **/
            int dayOfMonth = huangLi.solarDay;
            // Day 20 yields '2' and '0', which are compared with chars 5 and 6 of each line.
            char d1 = (char) (dayOfMonth / 10 + '0');
            char d2 = (char) (dayOfMonth % 10 + '0');

            List<String> mMonthSolarDays = mDatasSolar[huangLi.solarMonth];
            for (int i = 0; i < mMonthSolarDays.size(); i++) {
                String strLine = mMonthSolarDays.get(i);
                char c = strLine.charAt(8);

                // Char 8 values 0 and 1 are gated by the international and native flags; any other
                // value passes both checks.
                if (c == '0' && !options.isInternational) {
                    continue;
                }
                if (c == '1' && !options.isNative) {
                    continue;
                }

                // 是本月的节日
                if (d1 == strLine.charAt(5) && d2 == strLine.charAt(6)) {
                    addFestivalFromString(feasts, huangLi, strLine);
                }
            }

            /** 复活节 **/
            if (options.isInternational && (huangLi.solarMonth == 2 || huangLi.solarMonth == 3)) {
                int[] days = getFuHuoFeastlDate(huangLi.solarYear);
                int m = days[0];
                int d = days[1];
                // The returned month is one-based, hence m - 1; for 2015 this matches solarMonth
                // 3, day 5.
                if (m - 1 == huangLi.solarMonth && d == huangLi.solarDay) {
                    addFuHuoFeast(feasts, huangLi);
                }
            }
        }

        /** 阴历节日 **/
        boolean mLunarIsLeapMonth = huangLi.isLeapMonth;
        int mLunarDay = huangLi.lunarDay;
        int mLunarMonth = huangLi.lunarMonth;
        // True on the last day of the lunar month.
        boolean mMaxDay = huangLi.maxLunarDays == mLunarDay ? true : false;
        if (!mLunarIsLeapMonth && (options.isTraditional || options.isDao || options.isFo)) { // 切记闰月不显示节日
            char c1 = (char) (huangLi.lunarDay / 10 + '0');
            char c2 = (char) (huangLi.lunarDay % 10 + '0');

            // lunarMonth is one-based here, unlike solarMonth.
            List<String> mMonthLunarDays = mDatasLunar[mLunarMonth - 1];
            for (int i = 0; i < mMonthLunarDays.size(); i++) {
                String strLine = mMonthLunarDays.get(i);
                char c = strLine.charAt(8);

                if (c == '2' && !options.isTraditional) {
                    continue;
                }
                if (c == '3' && !options.isDao) {
                    continue;
                }
                if (c == '4' && !options.isFo) {
                    continue;
                }

                if (c1 == strLine.charAt(5) && c2 == strLine.charAt(6)) {// 是本月的节日
                    addFestivalFromString(feasts, huangLi, strLine);
                } else {
                    // On the month's last day, lines whose day tens digit is 3 also match, so a
                    // festival set on day 30 still shows on the 29th of a short month.
                    if (mMaxDay && strLine.charAt(5) == '3') {
                        addFestivalFromString(feasts, huangLi, strLine);
                    }
                }
            }
        }

        /** 按周节日 **/
        if (options.isInternational || options.isNative) {
            List<String> mMonthWeekDays = mDatasWeek[huangLi.solarMonth];
            for(String strLine:mMonthWeekDays){
                char c = strLine.charAt(8);
                if (c == '0' && !options.isInternational) {
                    continue;
                }
                if (c == '1' && !options.isNative) {
                    continue;
                }
                // Char 6 holds the weekday and char 5 the week of the month. A '5' matches the
                // last week of the month.
                if (weekN2 == strLine.charAt(6)) {
                    if (weekN == strLine.charAt(5) || (strLine.charAt(5) == '5' && lastWeek)) {
                        addFestivalFromString(feasts, huangLi, strLine);
                    }
                }
            }
        }

        /** 节气 **/
        if (huangLi.jie != -1) {
            char c1 = (char) (huangLi.jie / 10 + '0');
            char c2 = (char) (huangLi.jie % 10 + '0');
            for(String strLine:mDatasTerm){
                char type = strLine.charAt(8);
                // Unlike the solar and week passes, term lines are filtered against all five
                // categories.
                if (type == '0' && options.isInternational == false) {
                    continue;
                }
                if (type == '1' && options.isNative == false) {
                    continue;
                }
                if (type == '2' && options.isTraditional == false) {
                    continue;
                }
                if (type == '3' && options.isDao == false) {
                    continue;
                }
                if (type == '4' && options.isFo == false) {
                    continue;
                }

                if (c1 == strLine.charAt(5) && c2 == strLine.charAt(6)) {// 节气匹配
                    addFestivalFromString(feasts, huangLi, strLine);
                }
            }
        }

        // Runs after every festival pass, so the holiday file has the last word on isHoliday.
        setupHoliday(huangLi);

        // The result follows Feast's own ordering, not the order of the passes.
        Collections.sort(feasts);
        return feasts;
    }

    /**
     * Enables native and traditional only; the other three flags stay off.
     */
    public static Options getDefaultOptions() {
        Options options = new Options();
        options.isNative = true;
        options.isTraditional = true;
        return options;
    }

    /**
     * Builds on the defaults and turns on the remaining three flags, so every category is enabled.
     */
    public static Options getDefaultFullOptions() {
        Options options = getDefaultOptions();
        options.isInternational = true;
        options.isFo = true;
        options.isDao = true;
        return options;
    }

    /**
     * Switches read by getFeast, each gating one char 8 value: international 0, native 1,
     * traditional 2, isDao 3, isFo 4.
     */
    public static class Options {
        public boolean isInternational = false; // 国际节日
        public boolean isNative = false; // 国家节日
        public boolean isTraditional = false; // 传统节日
        public boolean isFo = false; // 佛教
        public boolean isDao = false; // 道教

        @Override
        public String toString() {
            return "Options{" +
                    "isInternational=" + isInternational +
                    ", isNative=" + isNative +
                    ", isTraditional=" + isTraditional +
                    ", isFo=" + isFo +
                    ", isDao=" + isDao +
                    '}';
        }
    }

    public static Object sContext;

    public static void setAndroidContext(Object context) {
        sContext = context;
    }
}
