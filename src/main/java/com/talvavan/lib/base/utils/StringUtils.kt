package com.talvavan.lib.base.utils

import java.util.regex.Pattern

/*
* 传入的内容是否“全部为中文” 如果是“全部为中文”则返回 true 否则返回false
* */
object StringUtils {

    fun  isAllChineseChar(content:String):Boolean {
        // Matches any character outside U+4E00 to U+9FA5. An empty string has none, so it returns
        // true.
        val p = Pattern.compile("[^\\u4e00-\\u9fa5]")
        val m = p.matcher(content)
        return !m.find()
    }

}
