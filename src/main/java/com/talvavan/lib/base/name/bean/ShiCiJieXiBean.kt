/*
 * Pairs names with poem entries. formatText copies each verse into formatText, with every
 * occurrence of each name wrapped in a colored font tag.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class ShiCiJieXiBean(
    var name: MutableList<String>,
    var shiCiDianGuList: MutableList<ShiCiDianGuBean>
) : Serializable {
    /**
     * 格式化文本 - 将诗句中出现的每个名字替换为 "<font color='#CF403B'>" + text + "</font>"
     */
    fun formatText() {
        if (shiCiDianGuList.isEmpty()) {
            return
        }

        shiCiDianGuList.forEach {  dianguBean ->
            var formatText = dianguBean.verse
            name.forEach {  name ->
                formatText = formatText.replace(name, "<font color='#CF403B'>$name</font>")
            }
            // With an empty name list, formatText is the unchanged verse.
            dianguBean.formatText = formatText
        }
    }
}
