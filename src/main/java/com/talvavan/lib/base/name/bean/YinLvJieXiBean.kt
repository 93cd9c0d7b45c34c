/*
 * Serializable pronunciation analysis of a name, which can also join its syllable strings into one
 * display line.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class YinLvJieXiBean constructor(
    var pinYi: MutableList<String>,
    var yinDiaoZuHeContent: YinDiaoZuHeContentBean,
    var shengMuZuHeContent: SyllableZuHeContentBean,
    var yunMuZuHeContent: SyllableZuHeContentBean,
    var analyzeContent: NameCommonTitleStringDecAnalysisBean
):Serializable
{
    // 返回中文拼音
    fun getChinesePinYin(): String {
        var pingYi = ""
        for (item in pinYi) {
            pingYi += "$item  "
        }
        // Trim drops the trailing spaces, so ["zhang", "san"] gives "zhang  san" with two spaces
        // between, and an empty list gives an empty string.
        return pingYi.trim()
    }


}
