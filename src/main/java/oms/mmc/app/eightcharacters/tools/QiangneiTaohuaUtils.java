/*
 * Counts and predicts qiangnei taohua for a chart. The rizhi value selects a target from
 * QIANGNEI_TAOHUA. The count compares that target with the year and month branch values. The
 * yearly check compares it with each year's branch.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class QiangneiTaohuaUtils {

    /**
     * Indexed by rizhi, with 12 entries, so the valid indices are 0 to 11. The values cycle 9, 6,
     * 3, 0, so rizhi 5 gives 6.
     */
    public static int QIANGNEI_TAOHUA[] = {9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0};

    /**
     * 判断当前命局，有几个强内桃花
     *
     * @param lunar
     * @return
     */
    public static int getQiangneiTaohuaCount(Lunar lunar) {
        int nianzhi = LunarUtils.getNianzhi(lunar);
        int yuezhi = LunarUtils.getYuezhi(lunar);
        int rizhi = LunarUtils.getRizhi(lunar);
        int taohua = QIANGNEI_TAOHUA[rizhi];
        // Only the year and month branches are counted, so the result ranges from 0 to 2. The day
        // branch only selects the target, and the hour branch is not checked.
        int count = (nianzhi == taohua ? 1 : 0);
        count += (yuezhi == taohua ? 1 : 0);
        return count;
    }

    /**
     * 给定生辰8字，计算未来年份走到哪年会有强内桃花
     * 以2014年为起点，截止到2050年，太久远的不说了
     */
    public static List<Integer> getLiunianTaohua(Lunar lunar) {
        List<Integer> list = new ArrayList<>();
        // Checks the years 2014 to 2049 inclusive, which is 36 years.
        for (int i = 2014; i < 2050; i++) {
            if (isHaveLiunianTaohua(lunar, i))
                list.add(i);
        }
        return list;
    }

    /**
     * 给定生辰8字，判断其哪年是强内桃花
     */
    public static boolean isHaveLiunianTaohua(Lunar lunar, int year) {
        int rizhi = LunarUtils.getRizhi(lunar);
        int taohua = QIANGNEI_TAOHUA[rizhi];
        return LunarUtils.getNianzhi(year) == taohua;
    }
}
