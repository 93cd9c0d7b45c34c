package oms.mmc.app.eightcharacters.tools;

import android.text.TextUtils;

import java.util.List;

/**
 * Turns the text lists of a paipan analysis into the text that the pages show.
 */
public class TextFormatTools {

    /**
     * Paragraphs, one a line; an empty list gives "".
     */
    public static String format(List<String> paragraphs) {
        if (paragraphs == null) {
            return "";
        }
        return TextUtils.join("\n", paragraphs);
    }

    /**
     * Zodiac signs in one line, separated by "、".
     */
    public static String formatShengXiao(List<String> shengXiao) {
        if (shengXiao == null) {
            return "";
        }
        return TextUtils.join("、", shengXiao);
    }

    /**
     * Years in one line, separated by "、".
     */
    public static String formatYears(List<String> years) {
        return formatShengXiao(years);
    }
}
