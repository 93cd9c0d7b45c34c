package com.talvavan.lib.base.utils;

/**
 * 对字符进行处理的类
 *
 */
public class StringUtils {

    /**
     * 判断字符是否为空
     */
    public static boolean isEmptyText(CharSequence str) {
        // Literal "null" or "NULL" also counts as empty. Other casings do not.
        if (str == null || str.length() == 0 || "NULL".equals(str) || "null".equals(str))
            return true;
        return false;
    }

}
