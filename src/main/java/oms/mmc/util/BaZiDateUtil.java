/*
 * Gives the five-element display color of a single heavenly stem or earthly branch, and the
 * branches allowed once a stem is picked. Both use the character's index in the stem or branch
 * string to look up the element tables.
 */
package oms.mmc.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 四柱选择用的干支工具：干支的五行颜色，天干可配的地支
 */
public class BaZiDateUtil {

    private static final String TIAN_GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String DI_ZHI = "子丑寅卯辰巳午未申酉戌亥";

    /**
     * 五行（木、火、土、金、水）的显示颜色
     */
    private static final int[] WU_XING_COLORS = {
            Color.parseColor("#3FA34D"), Color.parseColor("#E0473C"), Color.parseColor("#A8733A"),
            Color.parseColor("#D49B0B"), Color.parseColor("#2F7FD1")};

    /**
     * 天干两个一组依次为木火土金水
     */
    private static final int[] GAN_WU_XING = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4};

    /**
     * 地支：子水 丑土 寅木 卯木 辰土 巳火 午火 未土 申金 酉金 戌土 亥水
     */
    private static final int[] ZHI_WU_XING = {4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4};

    /**
     * 一个天干或地支的五行颜色，认不出的显示灰色
     */
    public static int getShowWuXingColorByGanZhi(String ganZhi) {
        // Only a single character counts; a longer string that contains a stem or branch falls
        // through to gray.
        int gan = TIAN_GAN.indexOf(ganZhi);
        if (ganZhi.length() == 1 && gan >= 0) {
            return WU_XING_COLORS[GAN_WU_XING[gan]];
        }
        int zhi = DI_ZHI.indexOf(ganZhi);
        if (ganZhi.length() == 1 && zhi >= 0) {
            return WU_XING_COLORS[ZHI_WU_XING[zhi]];
        }
        return Color.GRAY;
    }

    /**
     * 天干可配的地支：阳干配阳支，阴干配阴支（六十甲子），未选天干时十二地支都可选
     */
    public static List<String> getDzSelectOptions(String gan) {
        int ganIndex = gan == null || gan.length() != 1 ? -1 : TIAN_GAN.indexOf(gan);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < DI_ZHI.length(); i++) {
            // Stems and branches pair by parity. Stem index 0 (甲) takes branches 0, 2, 4 and so
            // on, that is 子寅辰午申戌, and stem index 1 takes the odd ones. A null, multi-character or
            // unknown stem keeps all twelve.
            if (ganIndex < 0 || i % 2 == ganIndex % 2) {
                options.add(String.valueOf(DI_ZHI.charAt(i)));
            }
        }
        return options;
    }
}
