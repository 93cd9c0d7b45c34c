/*
 * Loads festival definitions from a text data file and a holiday table into lists, then answers,
 * for one HuangLi date, which festivals fall on it and whether it is a rest day. getInstance
 * builds one shared loader, and its constructor reads all the data once. getFeasts scans the
 * solar, lunar, week-based and solar-term lists, filters each line by the FeastOptions flags, and
 * matches fixed-position digit chars against the date; parseFeastLine turns each match into a
 * Feast. getFeasts also writes back to the HuangLi: weekends, flag-0 festivals and Easter (when
 * subCode is 1) set isHoliday, and the holiday table, applied last, can override it. release
 * empties the lists and drops the shared loader, so the next getInstance rereads the files.
 */
package com.velviria.feast.core;

import com.velviria.alg.huangli.core.HuangLi;

import app.calendar.data.DataFiles;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 节日数据加载
 */
public class FeastDataLoader {
    /**
     * The index is the zero-based month, matching HuangLi.solarMonth; lines stay raw and are
     * decoded only when they match a date.
     */
    private List<String>[] solarFestivals; //阳历节日列表，12个月，每个月一个列表
    /**
     * The index is lunar month minus one, because HuangLi.lunarMonth is one-based.
     */
    private List<String>[] lunarFestivals; //阴历节日列表，12个月，每个月一个列表
    private List<String>[] weekFestivals; //按周计算的节日列表，12个月，每个月一个列表
    /**
     * Not split by month: a line matches when its chars 5-6 equal the two-digit HuangLi.jie index.
     */
    private List<String> solarTermFestivals; //节气节日列表
    /**
     * Each line is yyyyMMdd followed by one marker char: '0' for a public holiday, anything else
     * for a make-up workday.
     */
    private List<String> holidayRecords; //节假日列表

    /**
     * Together with subCode, it selects the festival file in loadData; it is fixed by whichever
     * getInstance call creates the instance.
     */
    private int mainCode = -1; //主代码
    /**
     * Also selects the holiday file and decides whether Easter counts as a rest day.
     */
    private int subCode = -1; //子代码
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built loader.
     */
    private static volatile FeastDataLoader instance = null; //单例
    public static Object sharedLock;
    /**
     * Only gates the log calls in parseFeastLine.
     */
    private static boolean DEBUG = false;

    private FeastDataLoader(int mainCode, int subCode) {
        this.mainCode = mainCode;
        this.subCode = subCode;
        loadData(); //加载数据
    }

    /**
     * 获取节日数据加载实例
     *
     * @param mainCode     主代码
     * @param subCode      子代码
     * @return  节日数据加载实例
     */
    public static FeastDataLoader getInstance(int mainCode, int subCode) {
        // The codes are used only on first creation; later calls get the existing loader even with
        // different codes, until release clears it.
        if (instance == null) {
            synchronized (FeastDataLoader.class) {
                // Checked again under the lock so that two threads that both saw null build only
                // one loader.
                if (instance == null) {
                    instance = new FeastDataLoader(mainCode, subCode);
                }
            }
        }
        return instance;
    }

    /**
     * 创建节日选项
     *
     * @return  节日选项
     */
    public static FeastOptions createOptions() {
        // Native and traditional festivals are on by default; international, fo and dao stay off,
        // because boolean fields start as false.
        FeastOptions feastOptions = new FeastOptions();
        feastOptions.nativeCalendar = true;
        feastOptions.traditional = true;
        return feastOptions;
    }

    /**
     * 节日选项
     */
    public static class FeastOptions {
        public boolean international; //国际节日
        public boolean nativeCalendar; //本土节日
        public boolean traditional; //传统节日
        public boolean fo; //佛历节日
        public boolean dao; //道历节日

        @Override
        public String toString() {
            return "Options{" +
                    "isInternational=" + international +
                    ", isNative=" + nativeCalendar +
                    ", isTraditional=" + traditional +
                    ", isFo=" + fo +
                    ", isDao=" + dao +
                    '}';
        }
    }

    /**
     * 获取节日列表
     *
     * @param huangLi       日期黄历信息
     * @param feastOptions  节日选项
     * @return  指定日期节日列表（阳历，阴历，按周，节气，节假）
     */
    public List<Feast> getFeasts(HuangLi huangLi, FeastOptions feastOptions) {
        List<Feast> feastList = new ArrayList<Feast>();

        // Weekends are marked as rest days first, so a make-up workday in the holiday table,
        // applied last, can clear the flag.
        boolean isWeekend = huangLi.isWeekEnd;
        if (isWeekend) {
            huangLi.isHoliday = true;
        }

        boolean isLastWeek = huangLi.isLastWeek;
        int weekInt = huangLi.week;
        // Numbers become digit chars so they can be compared directly with the fixed-position
        // digits of data lines; for example, week 3 becomes '3'.
        char weekChar = (char) (weekInt + '0');
        char weekCountOfMonthChar = (char) (huangLi.weekOfMonth + '0');

        // 1.阳历（公历）节日
        if (feastOptions.international || feastOptions.nativeCalendar) {
            int getDay = huangLi.solarDay;
            // Day 7 becomes '0','7' and day 25 becomes '2','5', matching the zero-padded day in
            // chars 5-6.
            char dayCharHigh = (char) (getDay / 10 + '0');
            char dayCharLow = (char) (getDay % 10 + '0');

            List<String> solar = solarFestivals[huangLi.solarMonth]; //阳历本月节日列表
            for (int j = 0; j < solar.size(); j++) {
                String str = solar.get(j);
                // Char 8 is the festival type: '0' is international and '1' is native; lines of
                // any other type pass this filter.
                char type = str.charAt(8);
                if (type == '0' && !feastOptions.international) {
                    continue;
                } else if (type == '1' && !feastOptions.nativeCalendar) {
                    continue;
                }

                if ((dayCharHigh == str.charAt(5) && dayCharLow == str.charAt(6))) {
                    parseFeastLine(feastList, huangLi, str);
                }
            }

            // 2.国际节日（复活节）
            if (feastOptions.international) {
                int month = huangLi.solarMonth;
                if (month == 2 || month == 3) { // 复活节只在三月或四月（月份从0开始）
                    // computeEasterDate returns a one-based month, hence the minus one; for
                    // example, 2024 gives {3, 31}, which matches solarMonth 2, day 31.
                    int[] date = computeEasterDate(huangLi.solarYear);
                    if (date[0] - 1 == huangLi.solarMonth && date[1] == huangLi.solarDay) {
                        addEaster(feastList, huangLi);
                    }
                }
            }
        }

        // 3.阴历（农历）节日
        boolean isLeap = huangLi.isLeapMonth;
        int lunarDay = huangLi.lunarDay;
        int lunarMonth = huangLi.lunarMonth;
        // On a 29-day month, day 29 is the last day, so festivals stored for day 30 are shown on
        // it.
        boolean isLastDayOfMonth = huangLi.maxLunarDays == lunarDay;
        // Dates in a leap month get no lunar festivals at all.
        if (!isLeap && (feastOptions.traditional || feastOptions.dao || feastOptions.fo)) {
            char dayCharHigh = (char) (lunarDay / 10 + '0');
            char dayCharLow = (char) (lunarDay % 10 + '0');

            List<String> lunars = lunarFestivals[lunarMonth - 1]; //阴历本月节日列表
            for (int j = 0; j < lunars.size(); j++) {
                String str = lunars.get(j);
                // Types '2', '3' and '4' are gated by traditional, dao and fo; lines of any other
                // type always pass.
                char type = str.charAt(8);
                if (type == '2' && !feastOptions.traditional) {
                    continue;
                } else if (type == '3' && !feastOptions.dao) {
                    continue;
                } else if (type == '4' && !feastOptions.fo) {
                    continue;
                }

                // The else-if keeps a day-30 festival from being added twice on a 30-day month.
                if ((dayCharHigh == str.charAt(5) && dayCharLow == str.charAt(6))) {
                    parseFeastLine(feastList, huangLi, str);
                } else if (isLastDayOfMonth && str.charAt(5) == '3') { //月末（如小月29日）也显示30日的节日
                    parseFeastLine(feastList, huangLi, str);
                }
            }
        }

        // 4.按周计算的节日
        if (feastOptions.international || feastOptions.nativeCalendar) {
            List<String> weekLists = weekFestivals[huangLi.solarMonth];
            for (String str : weekLists) {
                char type = str.charAt(8);
                if (type == '0' && !feastOptions.international) {
                    continue;

                } else if (type == '1' && !feastOptions.nativeCalendar) {
                    continue;
                }

                // Char 6 holds the weekday in the same numbering as HuangLi.week.
                if (weekChar != str.charAt(6)) {
                    continue;
                }

                char weekString = str.charAt(5);

                // Week lines store week-of-month at 5 and weekday at 6. A stored '5' also matches
                // in the last week of the month.
                if (weekCountOfMonthChar == weekString) {
                    parseFeastLine(feastList, huangLi, str);

                } else if (weekString == '5' && isLastWeek) { //最后一周特殊判断
                    parseFeastLine(feastList, huangLi, str);
                }
            }
        }

        // 5.节气 solar term
        int jie = huangLi.jie;
        // A value of -1 means the date is not a solar-term day.
        if (jie != -1) {
            // For example, jie 7 becomes '0','7'.
            char term1 = (char) (jie / 10 + '0');
            char term2 = (char) (jie % 10 + '0');
            for (String str : solarTermFestivals) {
                char type = str.charAt(8);
                if (type == '0' && !feastOptions.international) {
                    continue;
                } else if (type == '1' && !feastOptions.nativeCalendar) {
                    continue;
                } else if (type == '2' && !feastOptions.traditional) {
                    continue;
                } else if (type == '3' && !feastOptions.dao) {
                    continue;
                } else if (type == '4' && !feastOptions.fo) {
                    continue;
                }

                if ((term1 == str.charAt(5) && term2 == str.charAt(6))) {
                    parseFeastLine(feastList, huangLi, str);
                }
            }
        }

        // 6.国家法定假日及调休
        applyHolidayTable(huangLi);

        // 排序
        Collections.sort(feastList);
        return feastList;
    }

    /**
     * 加载节日数据
     *      1.fesival_[子代码][主代码].txt（主代码为3或子代码为6时为fesival_63.txt）
     *      2.holiday_[子代码].txt
     *
     */
    public void loadData() {
        // Called from the constructor; calling it again reallocates all lists and rereads both
        // files.
        solarFestivals = new List[12];
        lunarFestivals = new List[12];
        weekFestivals = new List[12];
        solarTermFestivals = new ArrayList<String>();
        holidayRecords = new ArrayList<String>();

        // Every month gets an empty list, so getFeasts can index any month without null checks.
        for (int i = 0; i < 12; i++) {
            solarFestivals[i] = new ArrayList<String>();
            lunarFestivals[i] = new ArrayList<String>();
            weekFestivals[i] = new ArrayList<String>();
        }

        String fileName = "fesival_";
        if (mainCode == 3 || subCode == 6) {
            fileName += "63";
        } else {
            // For example, subCode 1 and mainCode 2 give fesival_12.txt.
            fileName += "" + subCode + mainCode;
        }
        fileName += ".txt";

        InputStream instream = DataFiles.open(fileName);
        BufferedReader svnReader = new BufferedReader(new InputStreamReader(instream));
        BufferedReader holidayReader = null;
        try {
            String line;
            while ((line = svnReader.readLine()) != null) {
                // Char 9 is the category: '0' solar, '1' lunar, '2' week-based, '3' solar term;
                // lines with other values are dropped. A line shorter than ten chars makes charAt
                // throw, and that exception is not caught here.
                char type = line.charAt(9);
                if (type == '0') { // 阳历节日
                    // Chars 3-4 hold the one-based month, so "05" goes to index 4.
                    String m = line.substring(3, 5);
                    int idx = Integer.parseInt(m);
                    solarFestivals[idx - 1].add(line);

                } else if (type == '1') { //阴历
                    String m = line.substring(3, 5);
                    int idx = Integer.parseInt(m);
                    lunarFestivals[idx - 1].add(line);
                } else if (type == '2') { //按周计算
                    String m = line.substring(3, 5);
                    int idx = Integer.parseInt(m);
                    weekFestivals[idx - 1].add(line);
                } else if (type == '3') {
                    solarTermFestivals.add(line);
                }
            }

            //加载国家节假日数据
            String holidayFileName = "holiday_" +subCode + ".txt";
            // If openIfExists returns null, open is tried for the same name.
            InputStream holidayInStream = DataFiles.openIfExists(holidayFileName);
            if (holidayInStream == null) {
                holidayInStream = DataFiles.open(holidayFileName);
            }

            holidayReader = new BufferedReader(new InputStreamReader(holidayInStream));
            while ((line = holidayReader.readLine()) != null) {
                holidayRecords.add(line);
            }
        } catch (IOException e) {
            // An IOException stops loading, and the lists keep whatever was read so far.
            e.printStackTrace();
        } finally {
            try { svnReader.close(); } catch (IOException e2) {
                // 忽略关闭异常
            }
            // Null when the failure happened before the holiday file was opened.
            if (holidayReader != null) {
                try { holidayReader.close(); } catch (IOException e2) {
                    // 忽略关闭异常
                }
            }
        }
    }

    /**
     * 解析节日数据行
     *
     * @param feasts  节日列表
     * @param huangLi 指定日期黄历信息
     * @param line    节日数据行
     */
    private void parseFeastLine(List<Feast> feasts, HuangLi huangLi, String line) {
        // 判断节日可以应用年份范围
        int startY = (line.charAt(10) - '0') * 1000 + (line.charAt(11) - '0') * 100 +
                (line.charAt(12) - '0') * 10 + line.charAt(13) - '0';
        // Chars 10-13 and 14-17 are the first and last valid years, both inclusive; for example,
        // "19492100" limits the festival to 1949 through 2100.
        int endY = (line.charAt(14) - '0') * 1000 + (line.charAt(15) - '0') * 100 +
                (line.charAt(16) - '0') * 10 + line.charAt(17) - '0';
        if (huangLi.solarYear >= startY && huangLi.solarYear <= endY) {

            // Chars 0-2 give a three-digit id, char 7 the flag, char 8 the type and char 9 the
            // category; the name runs from char 18 to the end.
            int id = (line.charAt(0) - '0') * 100 + (line.charAt(1) - '0') * 10 + line.charAt(2) - '0';
            int flag = line.charAt(7) - '0';
            int type = line.charAt(8) - '0';
            int category = line.charAt(9) - '0';

            String name = line.substring(18);
            Feast f = new Feast(id, flag, type, category, name);
            // Flag 0 marks the date as a rest day, as a side effect on the caller's HuangLi.
            if (flag == 0) {
                huangLi.isHoliday = true;
            }

            if (DEBUG) {
                log("feast= " + f);
            }
            feasts.add(f);
        } else {
            if (DEBUG) {
                log("年份不满足条件:" + huangLi.solarYear + "::" + line);
            }
        }
    }

    /**
     * 加载复活节
     *
     * @param feasts        节日列表
     * @param huangLi    指定日期黄历信息
     */
    private void addEaster(List<Feast> feasts, HuangLi huangLi) {
        String easterName = "复活节";
        // Easter is a rest day only when subCode is 1; its flag is then 0, otherwise 3, and its
        // type and category are both 0.
        int type = 3;
        if (subCode == 1) {
            huangLi.isHoliday = true;
            type = 0;
        }
        // Uses the fixed id 180, as no data line describes Easter.
        Feast f = new Feast(180, type, 0, 0, easterName);
        feasts.add(f);
    }

    /**
     * 计算复活节日期
     *
     * @param year     年
     * @return  复活节日期 {月(1-12), 日}
     */
    private int[] computeEasterDate(int year) {
        int month = 4;
        int day = 31;
        // Counts years from 1900; for example, 2025 gives g=125, n=11, c=31, k=4, m=5, w=0 and
        // offset=20, so April 20.
        int g = year - 1900;
        int n = g % 19;
        int c = g / 4;
        int k = (n * 7 + 1) / 19;
        int m = (n * 11 + 4 - k) % 29;
        int w = (g + c + 31 - m) % 7;
        int offset = 25 - m - w;
        // Offset 0 stands for March 31; positive offsets are April days, and negative ones are
        // added to 31 to give a March day.
        if (offset != 0) {
            if (offset >= 0) { // 4月offset日
                day = offset;
            } else { // 3月
                day = offset + 31;
                month = 3;
            }
        } else { // 3月31日
            month = 3;
        }
        return new int[]{month, day};
    }

    /**
     * 应用国家法定假日及调休
     *
     * @param huangLi 指定日期
     */
    private void applyHolidayTable(HuangLi huangLi) {
        int y = huangLi.solarYear;
        // Digits are built from the units upward; y4 is the thousands digit, so 2024 is matched
        // against '2','0','2','4' in chars 0-3.
        char y1 = (char)(y%10 + '0');
        char y2 = (char)((y/10)%10 + '0');
        char y3 = (char)((y/100)%10 + '0');
        char y4 = (char)((y/1000) + '0');

        int m = huangLi.solarMonth;
        // solarMonth is zero-based, while the table months are one-based.
        m = m + 1;
        char m1 = (char) (m / 10 + '0');
        char m2 = (char) (m % 10 + '0');

        int d = huangLi.solarDay;
        char d1 = (char) (d / 10 + '0');
        char d2 = (char) (d % 10 + '0');

        for (String line : holidayRecords) {
            // Lines too short to hold a date and a marker are ignored.
            if (line.length() < 9) {
                continue;
            }
            if (line.charAt(0) != y4 || line.charAt(1) != y3 || line.charAt(2) != y2 || line.charAt(3) != y1) {
                continue;
            }
            if (line.charAt(4) != m1 || line.charAt(5) != m2) {
                continue;
            }
            if (line.charAt(6) != d1 || line.charAt(7) != d2) {
                continue;
            }
            // A public holiday sets both flags; any other marker is a make-up workday, which
            // clears isHoliday even on a weekend or festival.
            if (line.charAt(8) == '0') {
                huangLi.isHoliday = true;
                huangLi.isPublicHoliday = true;
            } else {
                huangLi.isHoliday = false;
                huangLi.isTiaoXiu = true;
            }
            // Only the first matching line counts.
            break;
        }
    }

    private static void log(Object msg) {
        // Writes to standard output with a fixed prefix.
        System.out.println("[data] [feast] " + msg);
    }

    /**
     * 释放资源，单例实例置空
     */
    public void release() {
        // After this, the lists of this loader are null and getFeasts on it would throw a
        // NullPointerException; callers must get a new loader through getInstance, which rereads
        // the files.
        for (int i = 0; i < 12; i++) {
            solarFestivals[i].clear();
            solarFestivals[i] = null;
            lunarFestivals[i].clear();
            lunarFestivals[i] = null;
            weekFestivals[i].clear();
            weekFestivals[i] = null;
        }
        solarTermFestivals.clear();
        solarTermFestivals = null;
        holidayRecords.clear();
        holidayRecords = null;

        instance = null;
    }
}
