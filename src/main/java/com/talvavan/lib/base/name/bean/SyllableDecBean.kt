/*
 * Holds a syllable breakdown with pronunciation, analysis and advice content, and renders one
 * syllable row as HTML with one part highlighted.
 */
package com.talvavan.lib.base.name.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SyllableDecBean(
        @SerializedName(alternate = ["yunMu"], value = "shengMu")
        var syllable: List<List<String>>,
        var faYin: List<String>,
        var analyzeContent: NameCommonTitleListDecAnalysisBean,
        var jianYiContent: NameCommonTitleListDecAnalysisBean,
        var syllableType: Int
) : Serializable {

    /**
     * Joins the parts of syllable[i], wrapping the part at index syllableType in a colored font
     * tag; e.g. ["zh","ang"] with syllableType 1 gives zh<font color='#CF403B'>ang</font>.
     */
    fun getSyllableString(i: Int): String {
        var result = ""
        // An empty outer list returns an empty string before any indexing.
        if (syllable.isEmpty()) {
            return result
        }
        val list = syllable[i]
        list.forEachIndexed { position, s ->
            result += if (position == syllableType) {
                "<font color='#CF403B'>$s</font>"
            } else {
                s
            }
        }
        return result
    }
}
