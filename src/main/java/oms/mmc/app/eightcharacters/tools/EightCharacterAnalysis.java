/*
 * Derives yearly fortune levels and texts for a birth date, given as a Lunar, and a target year.
 * It maps stems and branches to small indices and looks them up in fixed tables and string-array
 * resources. The target year's stem and branch come from GanZhiIndex, the chart value from
 * XiYongGuide and the period from DaYun. getScore and getTableScore give the row and column into
 * RELATION_TABLE. getFortuneCategory folds the cell into a category 0 to 2, and that category
 * picks the array read by the shiye, liunianshensha and liunianyunshi texts. All methods are
 * static and keep no state.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.LogUtil;

public class EightCharacterAnalysis {
    /**
     * Five labels for levels 0 to 4, the same range as the values stored in SCORE_TABLE.
     */
    public static final String[] LEVEL_NAMES = {
            "大吉", "吉", "平", "差", "很差"
    };

    /**
     * Indexed as [pillar value][mapped stem][mapped branch], each index 0 to 4, and every cell
     * holds 0 to 4. getPillarScore supplies the first index and STEM_INDEX_MAP and
     * BRANCH_INDEX_MAP supply the other two. The cell value is later used as an index into
     * RELATION_TABLE.
     */
    public static final int[][][] SCORE_TABLE = new int[][][]{
            {
                    {0, 0, 0, 2, 0},
                    {0, 2, 2, 4, 2},
                    {0, 2, 2, 3, 2},
                    {2, 4, 3, 4, 3},
                    {0, 2, 2, 3, 1}
            },
            {
                    {4, 3, 2, 2, 4},
                    {3, 0, 0, 1, 1},
                    {2, 0, 1, 2, 2},
                    {2, 1, 2, 2, 2},
                    {4, 1, 2, 2, 3}
            },
            {
                    {1, 2, 0, 2, 3},
                    {2, 2, 1, 2, 3},
                    {0, 1, 0, 2, 3},
                    {2, 2, 2, 3, 4},
                    {3, 3, 3, 4, 4}
            },
            {
                    {2, 2, 4, 1, 3},
                    {2, 1, 3, 0, 2},
                    {4, 3, 4, 4, 3},
                    {1, 0, 4, 0, 1},
                    {3, 2, 3, 1, 2}
            },
            {
                    {2, 3, 2, 2, 0},
                    {3, 4, 4, 2, 3},
                    {2, 4, 3, 1, 1},
                    {2, 2, 1, 2, 0},
                    {0, 3, 1, 0, 0}
            },
    };

    /**
     * Indexed as [birth day stem 0-9][target year stem 0-9]. Each row holds every value 0 to 9
     * exactly once, and equal stems always give 8. The result indexes the caifu, shiye and
     * liunianyunshi arrays, so those arrays need ten entries. Example: day stem 2 with year stem 0
     * gives 5.
     */
    static final int[][] COMBINE_TABLE = new int[][]{
            {8, 9, 6, 7, 3, 2, 1, 0, 5, 4},
            {9, 8, 7, 6, 2, 3, 0, 1, 4, 5},
            {5, 4, 8, 9, 6, 7, 3, 2, 1, 0},
            {4, 5, 9, 8, 7, 6, 2, 3, 0, 1},
            {1, 0, 5, 4, 8, 9, 6, 7, 3, 2},
            {0, 1, 4, 5, 9, 8, 7, 6, 2, 3},
            {3, 2, 1, 0, 5, 4, 8, 9, 6, 7},
            {2, 3, 0, 1, 4, 5, 9, 8, 7, 6},
            {6, 7, 3, 2, 1, 0, 5, 4, 8, 9},
            {7, 6, 2, 3, 0, 1, 4, 5, 9, 8},
    };

    /**
     * Indexed as [getScore][getTableScore], each 0 to 4, with cells 0 to 6. getFortuneCategory
     * groups the cell into three categories. Example: score 2 and table score 3 give 5, which is
     * category 2.
     */
    static final int[][] RELATION_TABLE = new int[][]{
            {0, 0, 1, 3, 2},
            {0, 1, 3, 2, 4},
            {1, 3, 2, 5, 6},
            {3, 2, 4, 6, 6},
            {2, 4, 5, 6, 6},
    };

    /**
     * Seven labels, one per possible RELATION_TABLE value 0 to 6.
     */
    static final String[] ADVICE_LABELS = new String[]{
            "大吉", "吉", "平", "较好", "不好", "差", "很差"
    };

    /**
     * Fold stem indices 0-9 and branch indices 0-11 into 0-4, the index range of SCORE_TABLE. The
     * values are the same as STEM_ELEMENTS and BRANCH_ELEMENTS in GanZhiIndex.
     */
    private static final int[] STEM_INDEX_MAP = {1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
    private static final int[] BRANCH_INDEX_MAP = {2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};

    /**
     * 获取年天干地支索引
     */
    public static int[] getYearGanZhi(int year) {
        // GanZhiIndex reads the year from the lunar date of June 6 in the solar year, so the
        // result is the stem 0-9 and branch 0-11 that hold after the lunar new year.
        int[] GanZhi = new int[2];
        GanZhi[0] = GanZhiIndex.getYearStemFromSolar(year);
        GanZhi[1] = GanZhiIndex.getYearBranchFromSolar(year);
        int[] GanZhi2 = new int[2];
        GanZhi2[0] = GanZhi[0];
        GanZhi2[1] = GanZhi[1];
        return GanZhi2;
    }

    /**
     * 依据岁运关系返回对应提示。
     */
    public static int getRelationLevel(Lunar day, int year) {
        // 取出流年地支序
        int YearZhi = getYearGanZhi(year)[1];

        // 取出日主之地支
        int Dizhi = getDayBranchIndex(day);

        // The checks run in order and the first match wins. For example, branches 2 and 8 meet the
        // six-apart test before any pair list is tried.
        int level;
        // Branches exactly six apart in either direction give 4. Example: year branch 0 and day
        // branch 6.
        if (YearZhi == Dizhi - 6 || Dizhi == YearZhi - 6) {
            level = 4;
        } else if (YearZhi == ((Dizhi - 4 < 0) ? Dizhi + 8 : Dizhi - 4) || Dizhi == ((YearZhi - 4 < 0) ? YearZhi + 8 : YearZhi - 4)) {
            level = 3;
        } else if ((YearZhi == 5 && Dizhi == 8) || (YearZhi == 0 && Dizhi == 1) || (YearZhi == 2 && Dizhi == 11)
                || (YearZhi == 3 && Dizhi == 10) || (YearZhi == 4 && Dizhi == 9) || (YearZhi == 6 && Dizhi == 7)
                || (YearZhi == 8 && Dizhi == 5) || (YearZhi == 1 && Dizhi == 0) || (YearZhi == 11 && Dizhi == 2)
                || (YearZhi == 10 && Dizhi == 3) || (YearZhi == 9 && Dizhi == 4) || (YearZhi == 7 && Dizhi == 6)) {
            level = 2;
        } else if ((YearZhi == 0 && Dizhi == 7) || (YearZhi == 1 && Dizhi == 6) || (YearZhi == 2 && Dizhi == 5)
                || (YearZhi == 3 && Dizhi == 4) || (YearZhi == 8 && Dizhi == 11) || (YearZhi == 9 && Dizhi == 10)
                || (YearZhi == 7 && Dizhi == 0) || (YearZhi == 6 && Dizhi == 1) || (YearZhi == 5 && Dizhi == 2)
                || (YearZhi == 4 && Dizhi == 3) || (YearZhi == 11 && Dizhi == 8) || (YearZhi == 10 && Dizhi == 9)) {
            level = 5;
        } else if ((YearZhi == 0 && Dizhi == 9) || (YearZhi == 6 && Dizhi == 3) || (YearZhi == 4 && Dizhi == 1)
                || (YearZhi == 10 && Dizhi == 7) || (YearZhi == 9 && Dizhi == 0) || (YearZhi == 3 && Dizhi == 6)
                || (YearZhi == 1 && Dizhi == 4) || (YearZhi == 7 && Dizhi == 10)) {
            level = 5;
        } else {
            // -1 means no relation applies, and getGanqingText then falls through to
            // getSpecialIndex.
            level = -1;
        }

        return level;
    }

    /**
     * 获取特殊岁
     */
    public static int getSpecialLevel(Lunar day, int sex, int year) {
        // Returns 0 only for sex 0 with caifu index 0 or 1, and 1 only for sex 1 with caifu index
        // 2 or 3. Every other combination, including any other sex value, gives -1.
        int caifu = getCaifuIndex(day, year);
        if (sex == 0) {
            if (caifu == 0 || caifu == 1) {
                return 0;
            }
        } else if (sex == 1) {
            if (caifu == 2 || caifu == 3) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * 依据干支关系返回财富等第。
     */
    public static String getCaifuText(Context context, Lunar day, int year) {
        // The index is 0 to 9 from COMBINE_TABLE, so the caifu array needs at least ten entries.
        int caifu = getCaifuIndex(day, year);
        String[] names = context.getResources().getStringArray(R.array.eightcharacters_2017_caifu);
        return names[caifu];
    }

    /**
     * 返回评分。
     */
    public static int getScore(Context context, Lunar day, int sex, int year) {
        // Uses the chart value, then the mapped stem and branch of the DaYun period that contains
        // year. Each getDaYunGanZhi call builds its own DaYun.
        int baZiIndex = getPillarScore(context, day);
        int stemIndex = getDaYunGanZhi(context, day, sex, year)[0];
        int zhiIndex = getDaYunGanZhi(context, day, sex, year)[1];
        return SCORE_TABLE[baZiIndex][stemIndex][zhiIndex];
    }

    /**
     * Example: a year stem of 2 and branch of 5 map to [3, 3].
     */
    public static int[] getMappedYearGanZhi(int year) {
        int[] g = getYearGanZhi(year);
        int[] ng = new int[2];
        ng[0] = STEM_INDEX_MAP[g[0]];
        ng[1] = BRANCH_INDEX_MAP[g[1]];
        return ng;
    }

    public static int[] getDaYunGanZhi(Context context, Lunar day, int sex, int year) {
        DaYun daYunInfo = new DaYun(day, sex);
        int[] startYears = daYunInfo.getDaYunYears();
        // Years that fall in no period leave num at 0, which selects the first period.
        int num = 0;
        // Each period except the last runs from its start year up to, but not including, the next
        // start. The last runs from its start through start + 9. Example: starts 2001, 2011 and
        // 2021 put 2015 in period 1; 2031 matches no period.
        for (int i = 0; i < startYears.length; i++) {
            if (i < startYears.length - 1) {
                if (startYears[i] <= year && startYears[i + 1] > year) {
                    num = i;
                }
            } else {
                if (startYears[i] <= year && startYears[i] + 9 >= year) {
                    num = i;
                }
            }
        }
        int[] cyclicalYears = daYunInfo.getDaYunCyclicaYears();
        int[] dayun = new int[2];
        // The period's cyclical year value is split into stem and branch and then folded to 0-4
        // for SCORE_TABLE.
        dayun[0] = STEM_INDEX_MAP[Lunar.getTianGanIndex(cyclicalYears[num])];
        dayun[1] = BRANCH_INDEX_MAP[Lunar.getDiZhiIndex(cyclicalYears[num])];
        return dayun;
    }

    /**
     * 依据干支关系分析出当年运势之感情等第
     */
    public static String getGanqingText(Context context, Lunar day, int sex, int year) {
        // The checks run in order: getSpecialLevel gives 0 or 1, getRelationLevel gives 2 to 5,
        // getSpecialIndex gives 6, and anything else gives 7. The array therefore needs eight
        // entries.
        String[] names = context.getResources().getStringArray(R.array.eightcharacters_2017_ganqing);

        int level = getSpecialLevel(day, sex, year);
        if (level != -1) {
            return names[level];
        }

        level = getRelationLevel(day, year);
        if (level != -1) {
            return names[level];
        }

        level = getSpecialIndex(day, year);
        if (level != -1) {
            return names[level];
        }

        return names[7];
    }

    /**
     * 依据地支论其健康状况。
     */
    public static String getJiankangText(Context context, Lunar day, int year) {
        // 年支序号
        int level = getYearBranchIndex(day);

        // The index is the birth year's branch, 0 to 11. The target year only chooses the array:
        // 2017, 2018 and 2019 have their own, and every other year uses the 2016 array.
        int labelResId;
        if (year == 2017) {
            labelResId = R.array.eightcharacters_2017_jiankang;
        } else if (2018 == year) {
            labelResId = R.array.eightcharacters_2018_jiankang;
        } else if (2019 == year) {
            labelResId = R.array.eightcharacters_2019_jiankang;
        } else {
            labelResId = R.array.eightcharacters_2016_jiankang;
        }
        String[] labels = context.getResources().getStringArray(labelResId);
        return labels[level];
    }

    /**
     * 返回流年评分等级。
     */
    public static int getTableScore(Context context, Lunar day, int year) {
        // Indexed like getScore, but with the target year's own mapped stem and branch in place of
        // the DaYun period. Example: a year with stem 2 and branch 5 reads
        // SCORE_TABLE[pillar][3][3].
        return SCORE_TABLE[getPillarScore(context, day)][getMappedYearGanZhi(year)[0]][getMappedYearGanZhi(year)[1]];
    }

    // 以下为计算辅助方法

    /**
     * 返回财富等第序号。
     */
    public static int getCaifuIndex(Lunar day, int year) {
        // Combines the birth day's stem with the target year's stem. Example: day stem 9 with year
        // stem 4 gives COMBINE_TABLE[9][4] = 0.
        int[] yearGanZhi = getYearGanZhi(year);

        int DayGan = getDayStemIndex(day);
        int YearGan = yearGanZhi[0];
        int index = COMBINE_TABLE[DayGan][YearGan];
        return index;
    }

    /**
     * 依据“特殊”干支论其当年运势之感情等第。
     */
    public static int getSpecialIndex(Lunar day, int year) {
        // Returns 6 when the month, day or hour branch equals the value XIANCHI_TAOHUA gives for the
        // year branch. The birth year's branch is not compared.
        int mb = GanZhiIndex.getMonthBranch(day);
        int db = GanZhiIndex.getDayBranch(day);
        int hb = GanZhiIndex.getTimeBranch(day);

        int yearZhi = getYearGanZhi(year)[1];
        int yearElement = XianchiTaohuaUtils.XIANCHI_TAOHUA[yearZhi];
        if (mb == yearElement || db == yearElement || hb == yearElement) {
            return 6;
        }
        return -1;
    }

    /**
     * The next three helpers read the birth year's branch and the birth day's stem and branch
     * through Lunar's index methods.
     */
    public static int getYearBranchIndex(Lunar day) {
        return Lunar.getDiZhiIndex(day.getCyclicalYear());
    }

    public static int getDayStemIndex(Lunar day) {
        return Lunar.getTianGanIndex(day.getCyclicalDay());
    }

    public static int getDayBranchIndex(Lunar day) {
        return Lunar.getDiZhiIndex(day.getCyclicalDay());
    }

    /**
     * Example: age 1 or 13 gives 0, and age 28 gives 3. Java's remainder keeps the sign, so age 0
     * gives -1, which getLiunianShenshaText clamps to 0.
     */
    public static int getZodiacIndex(int age) {
        int n = age;
        n = (n - 1) % 12;
        return n;
    }

    /**
     * The category 0 to 2 picks the array eightcharacters_2017_shiye_<state>, and the caifu index
     * 0 to 9 picks the entry.
     */
    public static String getShiyeText(Context context, Lunar day, int sex, int year) {
        int state = getFortuneCategory(context, day, sex, year);
        int index = getCaifuIndex(day, year);
        int arrayId = getShiyeArrayId(context, state);
        return context.getResources().getStringArray(arrayId)[index];
    }

    /**
     * The resource name is built from the category; state 2, for example, looks up
     * eightcharacters_2017_shiye_2. The _0 array is used only when the lookup throws.
     */
    private static int getShiyeArrayId(Context context, int state) {
        int arrayId;
        try {
            arrayId = context.getResources().getIdentifier("eightcharacters_2017_shiye_" + state, "array", context.getPackageName());
        } catch (Exception e) {
            LogUtil.log("info", "没有找到改资源", e);
            arrayId = R.array.eightcharacters_2017_shiye_0;
        }
        return arrayId;
    }

    /**
     * 返回虚岁。
     */
    public static int getLunarAge(Lunar day, int year) {
        // Returns 1 when the birth lunar year lies after the current calendar year; the target
        // year does not affect that test. Otherwise it counts the birth year as age 1. Example:
        // born in lunar 1990, target 2017 gives 28.
        int nowY = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        int birthY = day.getLunarYear();

        int age;
        if (birthY > nowY) {
            return 1;
        } else {
            age = year - day.getLunarYear() + 1;
        }
        return age;
    }

    /**
     * 流年神煞。
     */
    public static String getLiunianShenshaText(Context context, Lunar day, int sex, int year) {
        // The array comes from the category and the entry from the age. The index is clamped to
        // 0-11, so the array needs twelve entries.
        int state = getFortuneCategory(context, day, sex, year);
        int index = getZodiacIndex(getLunarAge(day, year));
        int arrayId = getLiunianShenshaArrayId(context, state);
        String[] labels = context.getResources().getStringArray(arrayId);
        if (index < 0) {
            index = 0;
        }
        if (index > 11) {
            index = 11;
        }
        return labels[index];
    }

    private static int getLiunianShenshaArrayId(Context context, int state) {
        int arrayId;
        try {
            arrayId = context.getResources().getIdentifier("eightcharacters_2017_liunianshensha_" + state, "array", context.getPackageName());
        } catch (Exception e) {
            LogUtil.log("info", "没有找到改资源", e);
            arrayId = R.array.eightcharacters_2017_liunianshensha_0;
        }
        return arrayId;
    }

    /**
     * 流年运势。
     */
    public static String getLiunianYunshiText(Context context, Lunar day, int sex, int year) {
        // Picks the array in the same way as getShiyeText but under the liunianyunshi prefix,
        // indexed by the caifu index 0 to 9.
        int state = getFortuneCategory(context, day, sex, year);
        int index = getCaifuIndex(day, year);
        int arrayId = getLiunianYunshiArrayId(context, state);
        return context.getResources().getStringArray(arrayId)[index];
    }

    private static int getLiunianYunshiArrayId(Context context, int state) {
        int arrayId;
        try {
            arrayId = context.getResources().getIdentifier("eightcharacters_2017_liunianyunshi_" + state, "array", context.getPackageName());
        } catch (Exception e) {
            LogUtil.log("info", "没有找到改资源", e);
            arrayId = R.array.eightcharacters_2017_liunianyunshi_0;
        }
        return arrayId;
    }

    /**
     * 获取分类状态：第一步，获取评分；第二步，获取分类。
     */
    public static int getFortuneCategory(Context context, Lunar day, int sex, int year) {
        // RELATION_TABLE values 0, 1 and 3 give category 0, 2 gives 1, and 4, 5 and 6 give 2.
        // Example: getScore 1 with getTableScore 2 reads 3, so the category is 0.
        int t = RELATION_TABLE[getScore(context, day, sex, year)][getTableScore(context, day, year)];
        int state = 1;
        switch (t) {
            case 0:
            case 1:
            case 3:
                state = 0;
                break;
            case 2:
                state = 1;
                break;
            case 4:
            case 5:
            case 6:
                state = 2;
                break;
        }
        return state;
    }

    /**
     * The value is used as the first SCORE_TABLE index, so XiYongGuide's result must lie in 0 to
     * 4.
     */
    public static int getPillarScore(Context context, Lunar day) {
        XiYongGuide mLunarFortune = new XiYongGuide(day, context);
        int result = mLunarFortune.getXiyongshenIndex();
        return result;
    }
}
