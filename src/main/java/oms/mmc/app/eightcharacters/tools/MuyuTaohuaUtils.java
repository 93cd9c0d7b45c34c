/*
 * Counts and predicts muyu taohua for a chart. The rigan value selects a target branch from
 * MUYU_TAOHUA. The count compares that target with the chart's four branch values. The yearly
 * check compares it with the branch of a given year, and getLiunianTaohua runs that check over a
 * fixed span of years.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class MuyuTaohuaUtils {
    /**
     * 沐浴桃花也叫水桃花，
     * 每个天干的沐浴桃花则固定为
     * 甲沐浴在子，乙沐浴在巳
     * 丙沐浴在卯，丁沐浴在申
     * 戊沐浴在卯，己沐浴在申
     * 庚沐浴在午，辛沐浴在亥
     * 壬沐浴在酉，癸沐浴在卯
     */
    public static int MUYU_TAOHUA[] = {0 ,5 ,3 ,8 ,3 ,8 ,6 ,11 ,9 ,3};

    /**
     * 判断当前命局，有几个沐浴桃花
     * @param lunar
     * @return
     */
    public static int getMuyuTaohuaCount(Lunar lunar) {
        int rigan = LunarUtils.getRigan(lunar);
        int nianzhi = LunarUtils.getNianzhi(lunar);
        int yuezhi = LunarUtils.getYuezhi(lunar);
        int rizhi = LunarUtils.getRizhi(lunar);
        int shizhi = LunarUtils.getShizhi(lunar);
        int taohua = MUYU_TAOHUA[rigan];
        // Each of the four pillar branches that equals the target adds one, so the result ranges
        // from 0 to 4. Repeated branches are each counted.
        int count = (nianzhi == taohua ? 1 : 0);
        count += (yuezhi == taohua ? 1 : 0);
        count += (rizhi == taohua ? 1 : 0);
        count += (shizhi == taohua ? 1 : 0);
        return count;
    }

    /**
     * 给定生辰8字，计算未来年份走到哪年会有沐浴桃花
     * 以2014年为起点，截止到2050年，太久远的不说了
     */
    public static List<Integer> getLiunianTaohua(Lunar lunar) {
        List<Integer> list = new ArrayList<>();
        // Checks the years 2014 through 2049. The upper bound is exclusive, so 2050 is never
        // tested.
        for(int i=2014; i<2050;i++){
            if(isHaveLiunianTaohua(lunar,i))
                list.add(i);
        }
        return list;
    }

    /**
     * 给定生辰8字，判断其哪年是沐浴桃花
     */
    public static boolean isHaveLiunianTaohua(Lunar lunar, int year) {
        int rigan = LunarUtils.getRigan(lunar);
        int taohua = MUYU_TAOHUA[rigan];
        return LunarUtils.getNianzhi(year) == taohua;
    }
}
