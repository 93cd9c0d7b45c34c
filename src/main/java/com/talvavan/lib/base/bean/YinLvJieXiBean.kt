/*
 * Serializable holder of pinYi syllables, three combination analyses and an overall analysis,
 * where getChinesePinYin joins the syllables into one display string.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class YinLvJieXiBean(
    var pinYi: List<String>,// 拼音
    var yinDiaoZuHeContent: YinDiaoZuHeContentBean,// 音调组合  分析解释
    var shengMuZuHeContent: SyllableZuHeContentBean,// 声母组合  分析解释
    var yunMuZuHeContent: SyllableZuHeContentBean, // 韵母组合  分析解释
    var analyzeContent: NameCommonTitleStringDecAnalysisBean
) : Serializable {
    fun getChinesePinYin(): String {
        var str = ""
        for (py in pinYi) {
            str += py + "  "
        }
        // Each syllable is followed by two spaces, so trim removes the final pair: ["a","b"]
        // becomes "a  b", and an empty list gives "".
        str = str.trim()
        return str
    }
}
