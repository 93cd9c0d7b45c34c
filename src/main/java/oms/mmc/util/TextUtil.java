/*
 * Forwards to Util.isEmpty, so blank text and the word "null" both count as empty.
 */
package oms.mmc.util;

/**
 * 文本工具
 */
public class TextUtil {

    public static boolean isEmpty(String text) {
        return Util.isEmpty(text);
    }
}
