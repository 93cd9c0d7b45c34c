package com.talvavan.lib.base.utils

import java.util.regex.Pattern

object ChineseTextChecker {
    /**
     * 判断是否全为中文
     *
     * @param content 输入文字
     * @return 返回是否全为中文
     */
    fun isChineseOnly(content: String): Boolean {
        // Any character outside U+4E00–U+9FA5 fails the check; an empty string returns true.
        val pattern = Pattern.compile("[^\\u4e00-\\u9fa5]")
        val matcher = pattern.matcher(content)
        return !matcher.find()
    }
}
