/*
 * Holds a title, description lines and match text; matchClick is @Transient, so Java serialization
 * skips that lambda.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable
import kotlin.jvm.Transient

data class NameCommonTitleListDecAnalysisBean(
    var title: String,
    var dec: MutableList<String>,
    var match: String,
    @Transient
    var matchClick: () -> Unit
) : Serializable {
    fun getDecString(): String {
        var decString = ""
        for (index in dec.indices) {
            decString += dec[index]
            // A newline goes only between entries, so ["a","b"] yields "a\nb" with no trailing
            // newline, and an empty dec yields "".
            if (index < dec.size - 1) {
                decString += "\n"
            }
        }
        return decString
    }
}
