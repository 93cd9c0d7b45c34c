/*
 * Static text checks. isEmptyText treats null, an empty string and the literal text "null" or
 * "NULL" as empty.
 */
package com.talvavan.lib.base.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对字符进行处理的类
 *
 */
public class StringUtils {

    /**
     * 判断字符是否为空
     */
    public static boolean isEmptyText(CharSequence str) {
        if (str == null || str.length() == 0 || "NULL".equals(str) || "null".equals(str))
            return true;
        return false;
    }

    /*
    * 传入的内容是否“全部为中文” 如果是“全部为中文”则返回 true 否则返回false
    * */
    public static boolean isAllChineseChar(String content) {
        // Looks for any character outside U+4E00–U+9FA5; finding none gives true, so an empty
        // string also returns true.
        Pattern p = Pattern.compile("[^\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(content);
        return !m.find();
    }

}
