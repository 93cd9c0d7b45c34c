/*
 * Strips a string down to its CJK ideographs in the range U+4E00 to U+9FA5.
 */
package com.talvavan.lib.base.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseTextFilter {

  /**
   * 仅保留汉字字符
   *
   * @param string 原字符串
   * @return 过滤后的字符串
   */
  public static String keepChineseOnly(String string) {
    // The leading caret negates the set, and the parentheses inside it are literal, so "(" and ")"
    // are kept as well.
    String regEx = "[^(\\u4e00-\\u9fa5)]";
    Pattern pattern = Pattern.compile(regEx);
    Matcher matcher = pattern.matcher(string);
    return matcher.replaceAll("");
  }
}
