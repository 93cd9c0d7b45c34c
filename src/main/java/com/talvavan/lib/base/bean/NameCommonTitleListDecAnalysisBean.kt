/*
 * Serializable bean pairing a title with description lines, match text and a click callback;
 * getDecString joins the lines, for example ["a","b"] gives "a\nb".
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NameCommonTitleListDecAnalysisBean(
    var title: String, var dec: List<String>
    , var match: String
    , @Transient var matchClick: () -> Unit, var isShow: Boolean) : Serializable {

    fun getDecString(): String {
        var descT = ""
        for (i in 0 until dec.size) {
            descT += dec[i]
            if (i < dec.size - 1) {
                descT += "\n"
            }
        }
        return descT
    }
}
