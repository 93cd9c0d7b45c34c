/*
 * Holds syllable rows, read from JSON under either shengMu or yunMu, along with pronunciation and
 * analysis content; getSyllableString joins one row into a single string and colours the element
 * at position syllableType red.
 */
package com.talvavan.lib.base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SyllableDecBean(
    @SerializedName(value = "shengMu", alternate = ["yunMu"])
    var syllable: List<List<String>>,
    var faYin: List<String>,
    var analyzeContent: NameCommonTitleListDecAnalysisBean,
    var jianYiContent: NameCommonTitleListDecAnalysisBean,

    var syllableType: Int,
) : Serializable {

    /**获取声母或韵母汉字*/
    fun getSyllableString(index: Int): String {
        if (syllable.isEmpty()) {
            return ""
        }
        var text = ""
        // An empty syllable list returns early, but a non-empty list still needs index within
        // range.
        val list = syllable[index]
        list.indices.forEach {
            // For example, row [b, p, m] with syllableType 1 gives b<font
            // color='#CF403B'>p</font>m.
            text += if (it == syllableType) {
                "<font color='#CF403B'>${list[it]}</font>"
            } else {
                list[it]
            }
        }
        return text
    }
}
