/*
 * Uses the same table as QiangneiTaohuaUtils: the rizhi value selects a target from
 * QIANGWAI_TAOHUA. The count compares only the shizhi value with that target, while
 * getLiunianTaohua tests each year's branch against it.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class QiangwaiTaohuaUtils {

    public static int QIANGWAI_TAOHUA[] = {9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0};

    /**
     * 判断当前命局，有几个强外桃花
     * @param lunar
     * @return
     */
    public static int getQiangwaihuaCount(Lunar lunar) {
        int rizhi = LunarUtils.getRizhi(lunar);
        int shizhi = LunarUtils.getShizhi(lunar);
        int taohua = QIANGWAI_TAOHUA[rizhi];
        // Only shizhi is compared, so the result is either 0 or 1.
        int count = (shizhi == taohua ? 1 : 0);
        return count;
    }

    /**
     * 给定生辰8字，计算未来年份走到哪年会有强外桃花
     * 以2014年为起点，截止到2050年，太久远的不说了
     */
    public static List<Integer> getLiunianTaohua(Lunar lunar) {
        List<Integer> list = new ArrayList<>();
        // Checks the years 2014 to 2049. The exclusive bound leaves out 2050.
        for(int i=2014; i<2050;i++){
            if(isHaveLiunianTaohua(lunar,i))
                list.add(i);
        }
        return list;
    }

    /**
     * 给定生辰8字，判断其哪年是强外桃花
     */
    public static boolean isHaveLiunianTaohua(Lunar lunar, int year) {
        int rizhi = LunarUtils.getRizhi(lunar);
        int taohua = QIANGWAI_TAOHUA[rizhi];
        return LunarUtils.getNianzhi(year) == taohua;
    }
}
