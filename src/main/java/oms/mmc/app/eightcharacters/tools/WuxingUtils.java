/*
 * Turns a Lunar date's chart into a flat array of five-element numbers and counts them. getWuxings
 * asks LunarUtils for four stems and four branches and maps each stem through TIAGNGAN_WUXING. It
 * expands each branch into its hidden stems from XiYongData.ZHI_CANG_GAN and maps those through
 * the same stem table. The count and proportion methods rebuild that array from the Lunar on each
 * call and keep no state.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

/**
 * <p>
 * <p>
 * 五行判断类
 * 描述：判断五行的组成和分数<br>
 *
 */
public class WuxingUtils {
    /**
     * 天干的五行标记
     */
    public static final int[] TIAGNGAN_WUXING = {1, 1, 3, 3, 4, 4, 0, 0, 2, 2};

    /**
     * 地支的五行标记
     */
    public static final int[] DIZHI_WUXING = {2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};

    /**
     * 获得天干的五行
     */
    public static int getWuxingIndexByTiangan(int gan) {
        // Expects a stem index 0..9. Stems pair off, so indices 2k and 2k+1 share one element
        // number; for example, 6 and 7 both give 0. An index outside 0..9 throws
        // ArrayIndexOutOfBoundsException.
        return TIAGNGAN_WUXING[gan];
    }

    /**
     * 获得地支的五行
     */
    public static int getWuxingIndexByDizhi(int zhi) {
        // Expects a branch index 0..11, and uses the same element numbering as the stem table.
        return DIZHI_WUXING[zhi];
    }

    /**
     * 获得八字的五行金的占比
     */
    public static String getGoldProportionStr(Lunar lunar) {
        int[] wuxings = getWuxings(lunar);
        // The denominator is the whole array length, stems plus hidden stems, not a fixed 8. For
        // example, an element found 3 times in an 11-entry array passes 3 and 11.
        return StringUtils.percent(getWuxingCount(lunar, 0), wuxings.length);
    }

    /**
     * 获得八字的五行木的占比
     */
    public static String getWoodProportionStr(Lunar lunar) {
        int[] wuxings = getWuxings(lunar);
        return StringUtils.percent(getWuxingCount(lunar, 1), wuxings.length);
    }

    /**
     * 获得八字的五行水的占比
     */
    public static String getWaterProportionStr(Lunar lunar) {
        int[] wuxings = getWuxings(lunar);
        return StringUtils.percent(getWuxingCount(lunar, 2), wuxings.length);
    }

    /**
     * 获得八字的五行火的占比
     */
    public static String getFireProportionStr(Lunar lunar) {
        int[] wuxings = getWuxings(lunar);
        return StringUtils.percent(getWuxingCount(lunar, 3), wuxings.length);
    }

    /**
     * 获得八字的五行土的占比
     */
    public static String getEarthProportionStr(Lunar lunar) {
        int[] wuxings = getWuxings(lunar);
        return StringUtils.percent(getWuxingCount(lunar, 4), wuxings.length);
    }

    /**
     * 统计八字中某一五行出现的次数
     */
    public static int getWuxingCount(Lunar lunar, int wuxingNum) {
        // Matches by plain equality, so a wuxingNum outside 0..4 simply yields 0.
        int result = 0;

        int[] wuxings = getWuxings(lunar);

        for (int i = 0; i < wuxings.length; i++) {
            if (wuxingNum == wuxings[i]) {
                result++;
            }
        }

        return result;
    }

    /**
     * 获得八字的五行信息
     */
    public static int[] getWuxings(Lunar lunar) {

        // 第一步、获得天干的序列号
        // 获得天干的五行
        List<Integer> tiangans = new ArrayList<Integer>();
        int niangan = LunarUtils.getNiangan(lunar);
        //获得月干
        int yuegan = LunarUtils.getYuegan(lunar);
        //获得日干
        int rigan = LunarUtils.getRigan(lunar);
        //获得时干
        int shigan = LunarUtils.getShigan(lunar);

        tiangans.add(getWuxingIndexByTiangan(niangan));
        tiangans.add(getWuxingIndexByTiangan(yuegan));
        tiangans.add(getWuxingIndexByTiangan(rigan));
        tiangans.add(getWuxingIndexByTiangan(shigan));

        // 第二步、获得藏干的序列号
        //获得年支
        int nianzhi = LunarUtils.getNianzhi(lunar);
        //获得月支
        int yuezhi = LunarUtils.getYuezhi(lunar);
        //获得日支
        int rizhi = LunarUtils.getRizhi(lunar);
        //获得时支
        int shizhi = LunarUtils.getShizhi(lunar);

        // Branches add no element of their own here. Each branch index selects its list of one to
        // three hidden stem indices, so the final array holds 8 to 16 entries. For example,
        // branches 0, 1, 2 and 3 add 1+3+2+1 = 7 hidden stems, giving 11 entries.
        int[] zhigan_nianzhi = XiYongData.ZHI_CANG_GAN[nianzhi];
        int[] zhigan_yuezhi = XiYongData.ZHI_CANG_GAN[yuezhi];
        int[] zhigan_rizhi = XiYongData.ZHI_CANG_GAN[rizhi];
        int[] zhigan_shizhi = XiYongData.ZHI_CANG_GAN[shizhi];

        int[] wuxing_nianzhi = getWuxings(zhigan_nianzhi);
        int[] wuxing_yuezhi = getWuxings(zhigan_yuezhi);
        int[] wuxing_rizhi = getWuxings(zhigan_rizhi);
        int[] wuxing_shizhi = getWuxings(zhigan_shizhi);

        // Entries follow a fixed order: four stem elements first, then the hidden stems of the
        // year, month, day and hour branches, each in table order. Counting does not depend on
        // this order.
        for (int i = 0; i < wuxing_nianzhi.length; i++) {
            tiangans.add(wuxing_nianzhi[i]);
        }

        for (int i = 0; i < wuxing_yuezhi.length; i++) {
            tiangans.add(wuxing_yuezhi[i]);
        }

        for (int i = 0; i < wuxing_rizhi.length; i++) {
            tiangans.add(wuxing_rizhi[i]);
        }

        for (int i = 0; i < wuxing_shizhi.length; i++) {
            tiangans.add(wuxing_shizhi[i]);
        }

        // 第三步、转换为数组
        int max = tiangans.size();

        int[] result = new int[max];

        for (int i = 0; i < max; i++) {
            result[i] = tiangans.get(i);
        }

        return result;
    }

    /**
     * Hidden stems are stem indices, so they go through the stem table rather than DIZHI_WUXING.
     */
    private static int[] getWuxings(int[] gans) {
        int[] result = new int[gans.length];
        for (int i = 0; i < gans.length; i++) {
            result[i] = getWuxingIndexByTiangan(gans[i]);
        }
        return result;
    }
}
