/*
 * Strict emptiness test: unlike Util.isEmpty, whitespace and the text "null" count as non-empty.
 */
package oms.mmc.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
