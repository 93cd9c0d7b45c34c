/*
 * Holds names and verse entries; formatText sets each entry's formatText to its verse with every
 * occurrence of every name wrapped in a red font tag.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class ShiCiJieXiBean(
    var name: List<String>,
    var shiCiDianGuList: MutableList<ShiCiDianGuBean>
) :Serializable{
    /**替换文字*/
    fun formatText() {
        // With no entries, nothing is changed.
        if (shiCiDianGuList.isEmpty()) {
            return
        }
        shiCiDianGuList.forEach {
            var verse = it.verse
            name.forEach { n ->
                verse = verse.replace(n, "<font color='#CF403B'>$n</font>")

            }
            it.formatText = verse
        }
    }
}
