/*
 * Holds a name's tones, tone levels and analysis and advice sections, and maps a level to its tone
 * drawable.
 */
package com.talvavan.lib.base.bean

import android.graphics.drawable.Drawable
import com.talvavan.lib.base.R
import com.talvavan.lib.base.ext.getDrawable
import java.io.Serializable

data class YinDiaoDecBean(
    var tone: List<String>,
    var yinDiao: List<String>,
    var level: List<Int>,
    var analyzeContent: NameCommonTitleListDecAnalysisBean,
    var jianYiContent: NameCommonTitleListDecAnalysisBean
) :
    Serializable {
    fun getYinDiaoPicRes(index: Int): Drawable? {
        // Returns null when the index is past the end of the level list.
        if (index >= level.size) {
            return null
        }

        // Levels 1 to 4 pick tone1 to tone4, and any other value gives null; for example, level 3
        // gives tone3.
        return when (level[index]) {
            1 -> {
                getDrawable(R.drawable.name_temperament_tone1)
            }
            2 -> {
                getDrawable(R.drawable.name_temperament_tone2)
            }
            3 -> {
                getDrawable(R.drawable.name_temperament_tone3)
            }
            4 -> {
                getDrawable(R.drawable.name_temperament_tone4)
            }
            else -> null
        }
    }
}
