/*
 * Scores how strong the day master is. The score is the share of the chart's five-element entries
 * that match the day stem's element or generate it. The string form cuts that score at 60.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.factory.BaziFactory;
import oms.mmc.numerology.Lunar;

/**
 * 日主旺弱：八字天干与地支藏干中，与日干同五行及生日干的五行所占的百分比
 */
public class RiganWangruoUtils {

    /**
     * 日主旺弱分数，0-100，60 及以上为旺
     */
    public static int getRizhuWangruoScore(Lunar lunar) {
        int riganWuxing = BaziFactory.TIAGNGAN_WUXING[LunarUtils.getRigan(lunar)];
        int[] wuxings = WuxingUtils.getWuxings(lunar);
        int help = 0;
        for (int wuxing : wuxings) {
            // 比劫与印星
            if (wuxing == riganWuxing || BaziFactory.WUXING_XIANGSHENG[wuxing] == riganWuxing) {
                help++;
            }
        }
        // Integer division truncates. For example, 5 helping entries out of 8 give 500/8 = 62,
        // which is strong.
        return help * 100 / wuxings.length;
    }

    public static String getRizhuWangruoStr(Context context, Lunar lunar) {
        return context.getString(getRizhuWangruoScore(lunar) >= 60 ? R.string.bazi_rizhu_wang : R.string.bazi_rizhu_ruo);
    }
}
