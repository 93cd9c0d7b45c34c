/*
 * Serializable description of characters with index-aligned jiegou and biHua lists plus analysis
 * beans. Its index-based helpers read those lists for display and fall back when an index runs
 * past the end.
 */
package com.talvavan.lib.base.bean

import com.talvavan.lib.base.R
import com.talvavan.lib.base.constants.DefaultConfig
import com.talvavan.lib.base.ext.getString
import java.io.Serializable

data class ZiXingDecBean(
    var character: List<String>,
    var jiegou: List<String>,
    var biHua: List<String>,
    var ziXingContent: NameCommonTitleStringDecAnalysisBean, // 字形结构
    var biHuaContent: NameCommonTitleStringDecAnalysisBean, // 笔画
    var jianYiContent: NameCommonTitleListDecAnalysisBean,
    var analyzeContent: NameCommonTitleStringDecAnalysisBean // 名字 整体
) : Serializable {
    fun getStructureAndBiHua(index: Int): String {
        // The index must fit both jiegou and biHua: with sizes 3 and 2, index 2 fails the check
        // and yields "".
        return if (index <= jiegou.size - 1 && index <= biHua.size - 1) {
            String.format(
                getString(R.string.name_structure_and_bihua),
                jiegou[index], biHua[index]
            )
        } else {
            ""
        }
    }

    fun getShapeBg(index: Int): Int {
        // Past the end of jiegou, an empty string is handed to DefaultConfig.getDrawableOfShape in
        // place of a structure value.
        return if (index > jiegou.size - 1) {
            DefaultConfig.getDrawableOfShape("")
        } else {
            DefaultConfig.getDrawableOfShape(jiegou[index])
        }
    }
}
