/*
 * Gson model of a profile holding a name, a gender, solar and lunar date texts and a ba_zi string
 * list. getBaZiStr joins that list into one string.
 */
package com.velviria.name.nameanalysis.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelfInfoBean(
    @SerializedName("username")
    val userName: String,
    val gender: String,
    @SerializedName("solar_text")
    val solarStr: String,
    @SerializedName("lunar_text")
    val lunarStr: String,
    @SerializedName("ba_zi")
    val baZiInfo: List<String>
) : Serializable {
    fun getBaZiStr(): String {
        val buffer = StringBuffer()
        baZiInfo.forEachIndexed { index, s ->
            buffer.append(s)
            // No separator is added after the last item, so ["A","B","C"] gives "A、B、C" and an
            // empty list gives "".
            if (index < baZiInfo.size - 1) {
                buffer.append("、")
            }
        }
        return buffer.toString()
    }
}
