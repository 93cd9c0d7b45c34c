/*
 * Keeps fixed score tables for pillar matching. On construction it turns the chart's and the
 * target's pillar codes into matrices of stem and branch indices, then takes matchScore from an
 * XiYongData built over the target matrix. Row 0 of each matrix holds Lunar.getTianGanIndex
 * results and row 1 holds Lunar.getDiZhiIndex results, one column per pillar.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.numerology.Lunar;

/**
 * 柱位匹配度计算器
 */
public class PillarMatchCalculator {
    
    private Calendar calendar;
    private Context context;
    private int matchScore;
    private int pillarInput[][];
    private int targetInput[][];
    
    private static final int zhuWeiZhiShuList[] = {95, 90, 85, 80, 75, 70, 55, 50};
    private static final int yueLiuZhuLiuHePanZhuWeiBiaoList[] = {0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1};
    /**
     * 10 rows by 10 columns, so both indices must be 0-9.
     */
    private static final int nianParamList[][] = {
            {85, 50, 85, 95, 85, 55, 75, 50, 95, 50},
            {85, 50, 55, 95, 50, 50, 75, 75, 85, 50},
            {85, 75, 50, 90, 80, 95, 55, 55, 90, 75},
            {90, 70, 80, 95, 95, 95, 90, 50, 95, 50},
            {95, 85, 75, 95, 95, 85, 95, 90, 95, 75},
            {85, 50, 90, 95, 90, 95, 80, 85, 95, 55},
            {95, 85, 50, 95, 95, 95, 90, 55, 95, 55},
            {85, 80, 50, 80, 95, 80, 50, 50, 95, 80},
            {90, 90, 50, 95, 55, 90, 95, 95, 85, 85},
            {85, 50, 55, 55, 98, 95, 80, 50, 80, 55}
    };
    /**
     * 5 rows by 12 columns.
     */
    private static final int ywsParamList[][] = {
            {5, 2, 4, 4, 2, 3, 3, 2, 1, 1, 2, 5},
            {1, 3, 5, 5, 3, 4, 4, 3, 2, 2, 3, 1},
            {2, 4, 1, 1, 4, 5, 5, 4, 3, 3, 4, 2},
            {3, 5, 2, 2, 5, 1, 1, 5, 4, 4, 5, 3},
            {4, 1, 3, 3, 1, 2, 2, 1, 5, 5, 1, 4}
    };
    /**
     * 2 rows by 10 columns; shiParamList below has the same shape.
     */
    private static final int yjParamList[][] = {
            {1, 1, 4, 4, 5, 5, 3, 3, 2, 2},
            {3, 3, 2, 2, 1, 1, 5, 5, 4, 4}
    };
    private static final int sitpParamList[] = {1, 1, 2, 2, 5, 5, 4, 4, 3, 3};
    private static final int sipfParamList[] = {2, 2, 1, 1, 4, 4, 5, 5, 3, 3};
    private static final int shiParamList[][] = {
            {55, 50, 80, 85, 95, 90, 75, 70, 65, 60},
            {75, 70, 60, 65, 55, 50, 95, 90, 85, 80}
    };
    private static final int shitParamList[] = {55, 50, 60, 65, 95, 90, 85, 80, 75, 70};
    private static final int shipfParamList[] = {65, 60, 50, 55, 85, 80, 95, 90, 75, 70};

    public PillarMatchCalculator(Context ctx, int pillar[], int target[]) {
        calendar = Calendar.getInstance();
        context = ctx;
        pillarInput = new int[2][pillar.length];
        targetInput = new int[2][target.length];
        // Loops over pillar's length for both arrays, so target needs at least as many entries;
        // any extra target columns keep the int default 0 in targetInput.
        for (int i = 0; i < pillar.length; i++) {
            pillarInput[0][i] = Lunar.getTianGanIndex(pillar[i]);
            pillarInput[1][i] = Lunar.getDiZhiIndex(pillar[i]);
            targetInput[0][i] = Lunar.getTianGanIndex(target[i]);
            targetInput[1][i] = Lunar.getDiZhiIndex(target[i]);
        }
        // Only the target indices reach XiYongData, and matchScore keeps its getXiYongWuXingId
        // result.
        XiYongData zw = new XiYongData(targetInput);
        matchScore = zw.getXiYongWuXingId();
    }
    
    /**
     * 柱位匹配结果持有者
     */
    public class ResultHolder {
    }
}
