/*
 * Finds the target branch for a chart from its year branch through TIANXI_TAOHUA. It then counts
 * how many pillar branches match that target, or lists the years whose branch matches it.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

/**
 * 天喜、桃花相关的工具类
 */
public class TianxiTaohuaUtils {

    /**
     * 天喜、桃花：index下标为地支（0-11：子丑寅卯辰巳午未申酉戌亥）
     */
    public static int[] TIANXI_TAOHUA = {9,	8, 7, 6, 5, 4, 3, 2, 1,	0, 11, 10};

    /**
     * 本命天喜和桃花个数
     * @param a8Lunar   阴历的八字汇总
     */
    public static int getTianxiTaohuaCount(Lunar a8Lunar) {
        // 四柱：年柱、月柱、日柱、时柱
        int liunian = LunarUtils.getNianzhi(a8Lunar);
        int liuyue = LunarUtils.getYuezhi(a8Lunar);
        int liuri = LunarUtils.getRizhi(a8Lunar);
        int liushi = LunarUtils.getShizhi(a8Lunar);

        // The table maps branch i to (21 - i) mod 12: year branch 0 gives 9, and year branch 10
        // gives 11.
        int shui = TIANXI_TAOHUA[liunian];
        int hua = 0;
        if (liunian == shui) {
            hua += 1;
        }
        if (liuyue == shui) {
            hua += 1;
        }
        if (liuri == shui) {
            hua += 1;
        }
        if (liushi == shui) {
            hua += 1;
        }

        // Each of the four pillars adds at most one, so the count runs from 0 to 4.
        return hua;
    }

    /**
     * 流年都有哪些天喜、桃花
     * @param a8Lunar   阴历的八字汇总
     */
    public static List<Integer> getLiunianTaohua(Lunar a8Lunar) {
        List<Integer> list = new ArrayList<>();
        // Checks the years 2014 through 2049 in ascending order, so the list is sorted and holds
        // at most 36 years.
        for (int i = 2014; i < 2050; i++) {
            if (isHaveLiunianTaohua(a8Lunar, i)) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * 某这年是否有天喜、桃花
     * @param myGongliYear 公历年份
     */
    public static boolean isHaveLiunianTaohua(Lunar a8Lunar, int myGongliYear) {
        int shui = TIANXI_TAOHUA[LunarUtils.getNianzhi(a8Lunar)];    // 求出天喜(桃花)

        return shui == LunarUtils.getNianzhi(myGongliYear);
    }
}
