/*
 * Two static helpers: a check that a string holds only characters in the common CJK ideograph
 * range, and time formatting in the default locale.
 */
package com.talvavan.appqingmingjieming.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean checkChineseChar(String nameRaw) {
        String regex = "[^\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(nameRaw);
        // Empty input passes, because no disallowed character is found.
        return !m.find();
    }

    public static String getFormatTime(String format, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(time);
    }
}
